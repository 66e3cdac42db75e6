/*
 * Declares an empty abstract subclass of requests.BaseRequest, adding no members.
 */
package adapters;

public abstract  class  ViewWrapper  extends requests.BaseRequest {
}
