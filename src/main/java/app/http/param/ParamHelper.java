/*
 * Static helpers that add, replace or tag query and body parameters on a request parameter object,
 * returning it cast to Param for chaining.
 */
package app.http.param;

import java.util.List;
import java.util.Map;
import java.util.Set;

import rxhttp.wrapper.param.IParam;
import rxhttp.wrapper.param.Param;

public abstract class ParamHelper {

    /**
     * Keys are cast to String while values pass through untyped, and the object passed in must
     * also be a Param.
     */
    public static Param addParamMap(IParam iParam, Map map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            iParam.add((String) entry.getKey(), entry.getValue());
        }
        return (Param) iParam;
    }

    public static Param addEncodedQueryList(IParam iParam, String key, List list) {
        // A null list still adds the key once with a null value, while an empty list adds nothing.
        if (list == null) {
            return iParam.addEncodedQuery(key, null);
        }
        for (Object value : list) {
            iParam.addEncodedQuery(key, value);
        }
        return (Param) iParam;
    }

    public static Param addEncodedQueryMap(IParam iParam, Map map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            iParam.addEncodedQuery((String) entry.getKey(), entry.getValue());
        }
        return (Param) iParam;
    }

    /**
     * Same null and empty handling as the encoded variant above, but values go through addQuery.
     */
    public static Param addQueryList(IParam iParam, String key, List list) {
        if (list == null) {
            return iParam.addQuery(key, null);
        }
        for (Object value : list) {
            iParam.addQuery(key, value);
        }
        return (Param) iParam;
    }

    public static Param addQueryMap(IParam iParam, Map map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            iParam.addQuery((String) entry.getKey(), entry.getValue());
        }
        return (Param) iParam;
    }

    /**
     * Removing every existing value first leaves this key with only the one value added here.
     */
    public static Param setEncodedQuery(IParam iParam, String key, Object value) {
        iParam.removeAllQuery(key);
        return iParam.addEncodedQuery(key, value);
    }

    public static Param setQuery(IParam iParam, String key, Object value) {
        iParam.removeAllQuery(key);
        return iParam.addQuery(key, value);
    }

    /**
     * The tag is stored under the Object.class key.
     */
    public static Param tagParam(IParam iParam, Object tag) {
        return iParam.tag(Object.class, tag);
    }
}
