package app.http.param;

import java.util.List;
import java.util.Map;
import java.util.Set;

import rxhttp.wrapper.param.IParam;
import rxhttp.wrapper.param.Param;

public abstract class ParamHelper {

    /**
     * Keys must be Strings or the cast throws. Values are passed on as given.
     */
    public static Param addParamMap(IParam iParam, Map map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            iParam.add((String) entry.getKey(), entry.getValue());
        }
        return (Param) iParam;
    }

    /**
     * A null list adds the key once with a null value, and an empty list adds nothing. Otherwise
     * each element is added under the same key.
     */
    public static Param addEncodedQueryList(IParam iParam, String str, List list) {
        if (list == null) {
            return iParam.addEncodedQuery(str, null);
        }
        for (Object obj : list) {
            iParam.addEncodedQuery(str, obj);
        }
        return (Param) iParam;
    }

    public static Param addEncodedQueryMap(IParam iParam, Map map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            iParam.addEncodedQuery((String) entry.getKey(), entry.getValue());
        }
        return (Param) iParam;
    }

    public static Param addQueryList(IParam iParam, String str, List list) {
        if (list == null) {
            return iParam.addQuery(str, null);
        }
        for (Object obj : list) {
            iParam.addQuery(str, obj);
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
     * Here and in setQuery, all earlier values for the key are dropped first, so only the new one
     * remains.
     */
    public static Param setEncodedQuery(IParam iParam, String str, Object obj) {
        iParam.removeAllQuery(str);
        return iParam.addEncodedQuery(str, obj);
    }

    public static Param setQuery(IParam iParam, String str, Object obj) {
        iParam.removeAllQuery(str);
        return iParam.addQuery(str, obj);
    }

    public static Param tagParam(IParam iParam, Object obj) {
        return iParam.tag(Object.class, obj);
    }
}
