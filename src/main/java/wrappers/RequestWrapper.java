/*
 * Declares an empty abstract subclass of requests.BaseRequest with nothing added.
 */
package wrappers;

public abstract class RequestWrapper extends requests.BaseRequest {
}
