/*
 * Returns the given request's body by calling its getRequestBody.
 */
package app.http.param;

import okhttp3.RequestBody;

import rxhttp.wrapper.param.IRequest;

public abstract class RequestBodyHelper {
    public static RequestBody getRequestBody(IRequest request) {
        return request.getRequestBody();
    }
}
