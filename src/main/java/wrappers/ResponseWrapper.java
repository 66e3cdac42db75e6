/*
 * Declares an abstract subclass of requests.BaseRequest that adds no members.
 */
package wrappers;

public abstract class ResponseWrapper extends requests.BaseRequest {
}
