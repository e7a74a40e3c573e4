/*
 * Static helpers that edit a request parameter object's headers, each returning that same object
 * cast to Param so calls can chain. Map-based methods forward each entry to the object's own add
 * or set method, while the rest work on its OkHttp headers builder directly.
 */
package app.http.param;

import java.util.Map;
import java.util.Set;

import okhttp3.Headers;

import rxhttp.wrapper.param.IHeaders;
import rxhttp.wrapper.param.Param;

public abstract class HeaderParamHelper {
    /**
     * Keys and values are cast to String, so a map holding other types throws ClassCastException
     * partway through, after earlier entries were already added.
     */
    public static Param addHeaderMap(IHeaders iHeaders, Map map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            iHeaders.addHeader((String) entry.getKey(), (String) entry.getValue());
        }
        // The object passed in must also be a Param, or this cast fails.
        return (Param) iHeaders;
    }

    public static Param addHeaders(IHeaders iHeaders, Headers headers) {
        iHeaders.getHeadersBuilder().addAll(headers);
        return (Param) iHeaders;
    }

    public static Param addHeaderLine(IHeaders iHeaders, String line) {
        iHeaders.getHeadersBuilder().add(line);
        return (Param) iHeaders;
    }

    public static Param addHeader(IHeaders iHeaders, String name, String value) {
        iHeaders.getHeadersBuilder().add(name, value);
        return (Param) iHeaders;
    }

    public static Param addUnsafeHeader(IHeaders iHeaders, String name, String value) {
        iHeaders.getHeadersBuilder().addUnsafeNonAscii(name, value);
        return (Param) iHeaders;
    }

    public static String getHeader(IHeaders iHeaders, String name) {
        return iHeaders.getHeadersBuilder().get(name);
    }

    public static Param removeHeader(IHeaders iHeaders, String name) {
        iHeaders.getHeadersBuilder().removeAll(name);
        return (Param) iHeaders;
    }

    public static Param setHeaderMap(IHeaders iHeaders, Map map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            iHeaders.setHeader((String) entry.getKey(), (String) entry.getValue());
        }
        return (Param) iHeaders;
    }

    public static Param setHeader(IHeaders iHeaders, String name, String value) {
        iHeaders.getHeadersBuilder().set(name, value);
        return (Param) iHeaders;
    }

    /**
     * Removing first drops any earlier values for this name, and the new value is then added
     * without OkHttp's non-ASCII value check.
     */
    public static Param replaceHeader(IHeaders iHeaders, String name, String value) {
        Headers.Builder headersBuilder = iHeaders.getHeadersBuilder();
        headersBuilder.removeAll(name);
        headersBuilder.addUnsafeNonAscii(name, value);
        return (Param) iHeaders;
    }

    public static Param setRangeFrom(IHeaders iHeaders, long start) {
        return iHeaders.setRangeHeader(start, -1L);
    }

    /**
     * Example: start 0, end 499 gives bytes=0-499, and start 100, end 50 gives bytes=100-. The
     * header is added, not replaced.
     */
    public static Param setRange(IHeaders iHeaders, long start, long end) {
        // An end before the start leaves the range open-ended
        if (end < start) {
            end = -1;
        }
        String rangePrefix = "bytes=" + start + "-";
        return iHeaders.addHeader("Range", end >= 0 ? rangePrefix + end : rangePrefix);
    }
}
