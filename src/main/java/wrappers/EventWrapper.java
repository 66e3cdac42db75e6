/*
 * Declares an abstract subclass of requests.BaseRequest with no added members.
 */
package wrappers;

public abstract class EventWrapper extends requests.BaseRequest {
}
