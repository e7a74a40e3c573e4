package rxhttp.wrapper.param;

import okhttp3.Headers;

/**
 * Stand-in for RxHttp's IHeaders (not served by the registry): the request's headers.
 */
public interface IHeaders {

    Headers.Builder getHeadersBuilder();

    Param addHeader(String name, String value);

    Param setHeader(String name, String value);

    /** Adds "Range: bytes=start-end"; an end below 0 leaves the range open. */
    Param setRangeHeader(long startIndex, long endIndex);
}
