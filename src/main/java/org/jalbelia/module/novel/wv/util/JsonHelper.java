/*
 * Null-tolerant wrappers over org.json lookups: each returns its fallback when the object is null,
 * the key is absent or the value is JSON null, and otherwise defers to the matching opt method.
 * The short overloads fix the fallbacks at false and -1.
 */
package org.jalbelia.module.novel.wv.util;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonHelper {
    public static boolean optBoolean(JSONObject object, String name) {
        return optBoolean(object, name, false);
    }

    public static int optInt(@Nullable JSONObject jsonObject, String optName, int def) {
        // A present but non-numeric value reaches optInt and yields 0, not def.
        return null != jsonObject && jsonObject.has(optName) && !jsonObject.isNull(optName) ? jsonObject.optInt(optName) : def;
    }

    @Nullable
    public static JSONArray optJSONArray(@Nullable JSONObject jsonObject, String optName) {
        return null != jsonObject && jsonObject.has(optName) && !jsonObject.isNull(optName) ? jsonObject.optJSONArray(optName) : null;
    }

    public static long optLong(@Nullable JSONObject jsonObject, String optName, long def) {
        return null != jsonObject && jsonObject.has(optName) && !jsonObject.isNull(optName) ? jsonObject.optLong(optName) : def;
    }

    @Nullable
    public static String optString(@Nullable JSONObject jsonObject, String optName) {
        // A present value of any type comes back as text, so 12 gives "12".
        return null != jsonObject && jsonObject.has(optName) && !jsonObject.isNull(optName) ? jsonObject.optString(optName) : null;
    }

    @Nullable
    public static JSONObject optionJSONObject(@Nullable JSONObject jsonObject, String optName) {
        return null != jsonObject && jsonObject.has(optName) && !jsonObject.isNull(optName) ? jsonObject.optJSONObject(optName) : null;

    }

    public static boolean optBoolean(@Nullable JSONObject jsonObject, String name, boolean def) {
        // Here def also covers values that are present but are neither a boolean nor boolean text.
        return null != jsonObject && jsonObject.has(name) && !jsonObject.isNull(name) ? jsonObject.optBoolean(name, def) : def;
    }

    public static int optInt(JSONObject object, String name) {
        return optInt(object, name, -1);
    }
}
