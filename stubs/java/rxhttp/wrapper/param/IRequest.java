package rxhttp.wrapper.param;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Stand-in for RxHttp's IRequest (not served by the registry): what an OkHttp request is built from.
 */
public interface IRequest {

    String getUrl();

    HttpUrl getHttpUrl();

    String getMethod();

    /** The body to send, or null for methods that carry none (GET, HEAD). */
    RequestBody getRequestBody();

    Request buildRequest();
}
