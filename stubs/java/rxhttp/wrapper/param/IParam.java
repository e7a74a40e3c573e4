package rxhttp.wrapper.param;

/**
 * Stand-in for RxHttp's IParam (not served by the registry): body and query parameters and tags.
 */
public interface IParam {

    /** A body parameter (form field). */
    Param add(String key, Object value);

    /** A query parameter, encoded when the URL is built. */
    Param addQuery(String key, Object value);

    /** A query parameter that is already encoded. */
    Param addEncodedQuery(String key, Object value);

    Param removeAllQuery(String key);

    <T> Param tag(Class<? super T> type, T tag);
}
