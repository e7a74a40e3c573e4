/*
 * Reads one field from an org.json JSONObject and returns a fallback when the object is null, the
 * key is absent, or the value is JSON null. Every reader runs the same three-part guard before it
 * delegates to the matching JSONObject opt method, so an explicit null and a missing key give the
 * same result. Primitive readers return a default value, while String, array and object readers
 * return null.
 */
package org.dalsano.shortdrama.ui.home.competitive.bean;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *  JSON工具类
 */
public class JsonHelper {


    /**
     * Passes false as the fallback to the three-argument overload below.
     */
    public static boolean optBoolean(JSONObject jsonObject, String key){
       return optBoolean(jsonObject,key,false);
    }

    /**
     * Falls back to -1, so a stored -1 and a missing key look the same to the caller.
     */
    public static int optInt(JSONObject jsonObject, String key){
        return optInt(jsonObject,key,-1);
    }

    public static int optInt(@Nullable JSONObject jsonObject, String key, int defaultValue){
        // The isNull test matters because org.json keeps an explicit null as a present key, and
        // has() alone would let it through.
        if(null == jsonObject || !jsonObject.has(key) || jsonObject.isNull(key)){
            return defaultValue;
        }else{
            // A present value that is not numeric gives org.json's 0 here, not defaultValue.
            return jsonObject.optInt(key);
        }
    }

    public static long optLong(@Nullable JSONObject jsonObject, String key, long defaultValue){
        if(null == jsonObject || !jsonObject.has(key) || jsonObject.isNull(key)){
            return defaultValue;
        }else{
            return jsonObject.optLong(key);
        }
    }

    @Nullable
    public static String optString(@Nullable JSONObject jsonObject, String key){
        if(null == jsonObject || !jsonObject.has(key) || jsonObject.isNull(key)){
            return null;
        }else{
            // Non-string values come back as their text form, so a stored number 5 gives "5".
            return jsonObject.optString(key);
        }
    }
    @Nullable
    public static JSONArray optJSONArray(@Nullable JSONObject jsonObject, String key) {
        if (null == jsonObject || !jsonObject.has(key) || jsonObject.isNull(key)) {
            return null;
        } else {
            // A present value that is not an array still yields null from optJSONArray.
            return  jsonObject.optJSONArray(key);
        }
    }

    @Nullable
    public static JSONObject optionJSONObject(@Nullable JSONObject jsonObject, String key){
        if(null == jsonObject || !jsonObject.has(key) || jsonObject.isNull(key)){
            return null;
        }else{
            return jsonObject.optJSONObject(key);
        }
    }

    public static boolean optBoolean(@Nullable JSONObject jsonObject, String key, boolean defaultValue){
        if(null == jsonObject || !jsonObject.has(key) || jsonObject.isNull(key)){
            return defaultValue;
        }else{
            // defaultValue is passed on again, so a value that cannot be read as a boolean also
            // falls back to it.
            return jsonObject.optBoolean(key,defaultValue);
        }
    }



}
