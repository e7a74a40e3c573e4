package rxhttp.wrapper.callback;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Stand-in for RxHttp's IConverter (not served by the registry): turns a response body into an
 * object and an object into a request body.
 */
public interface IConverter {

    <T> T convert(ResponseBody body, Type type, boolean needDecodeResult) throws IOException;

    default <T> RequestBody convert(T value) throws IOException {
        return RequestBody.create(String.valueOf(value), MediaType.parse("text/plain; charset=utf-8"));
    }
}
