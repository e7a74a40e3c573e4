/*
 * Returns an empty request body with no media type, ignoring the converter and value.
 */
package app.http.convert;

import okhttp3.RequestBody;

import rxhttp.wrapper.callback.IConverter;

public abstract class RequestBodyConverter {
    public static RequestBody convertToRequestBody(IConverter converter, Object value) {
        return RequestBody.create(null, new byte[0]);
    }
}
