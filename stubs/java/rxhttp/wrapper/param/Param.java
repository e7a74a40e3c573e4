package rxhttp.wrapper.param;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Stand-in for RxHttp's Param (not served by the registry): collects the URL, method, query and
 * body parameters, headers and tags of one request and builds the OkHttp Request from them. Body
 * parameters go out as a form body for methods that carry a body.
 */
public class Param implements IParam, IHeaders, IRequest {

    private final String url;
    private final String method;
    private final Headers.Builder headers = new Headers.Builder();
    private final List<String[]> queries = new ArrayList<>();
    private final List<Object[]> bodyParams = new ArrayList<>();
    private final Map<Class<?>, Object> tags = new LinkedHashMap<>();

    public Param(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public static Param get(String url) {
        return new Param(url, "GET");
    }

    public static Param postForm(String url) {
        return new Param(url, "POST");
    }

    @Override
    public Param add(String key, Object value) {
        bodyParams.add(new Object[]{key, value});
        return this;
    }

    @Override
    public Param addQuery(String key, Object value) {
        queries.add(new String[]{key, value == null ? null : String.valueOf(value), "0"});
        return this;
    }

    @Override
    public Param addEncodedQuery(String key, Object value) {
        queries.add(new String[]{key, value == null ? null : String.valueOf(value), "1"});
        return this;
    }

    @Override
    public Param removeAllQuery(String key) {
        queries.removeIf(q -> q[0].equals(key));
        return this;
    }

    @Override
    public <T> Param tag(Class<? super T> type, T tag) {
        tags.put(type, tag);
        return this;
    }

    @Override
    public Headers.Builder getHeadersBuilder() {
        return headers;
    }

    @Override
    public Param addHeader(String name, String value) {
        headers.add(name, value);
        return this;
    }

    @Override
    public Param setHeader(String name, String value) {
        headers.set(name, value);
        return this;
    }

    @Override
    public Param setRangeHeader(long startIndex, long endIndex) {
        String range = "bytes=" + startIndex + "-" + (endIndex >= 0 ? String.valueOf(endIndex) : "");
        return addHeader("Range", range);
    }

    @Override
    public String getUrl() {
        return getHttpUrl().toString();
    }

    @Override
    public HttpUrl getHttpUrl() {
        HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
        for (String[] q : queries) {
            if ("1".equals(q[2])) {
                b.addEncodedQueryParameter(q[0], q[1]);
            } else {
                b.addQueryParameter(q[0], q[1]);
            }
        }
        return b.build();
    }

    @Override
    public String getMethod() {
        return method;
    }

    @Override
    public RequestBody getRequestBody() {
        if ("GET".equals(method) || "HEAD".equals(method)) {
            return null;
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Object[] p : bodyParams) {
            form.add(String.valueOf(p[0]), p[1] == null ? "" : String.valueOf(p[1]));
        }
        return form.build();
    }

    @Override
    public Request buildRequest() {
        Request.Builder b = new Request.Builder()
                .url(getHttpUrl())
                .headers(headers.build())
                .method(method, getRequestBody());
        for (Map.Entry<Class<?>, Object> e : tags.entrySet()) {
            @SuppressWarnings("unchecked")
            Class<Object> type = (Class<Object>) e.getKey();
            b.tag(type, e.getValue());
        }
        return b.build();
    }
}
