/*
 * Declares an abstract subclass of requests.BaseRequest with no members of its own.
 */
package adapters;

public abstract  class  LayoutWrapper extends requests.BaseRequest  {
}
