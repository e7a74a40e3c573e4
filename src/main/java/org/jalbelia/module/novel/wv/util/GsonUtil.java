/*
 * Provides one lazily built Gson whose adapters make reading lenient: empty strings or the text
 * null in numeric fields become zero, and String fields accept any JSON element. fromJson lets
 * parse errors propagate, getObject turns them into null, and toJson writes with the same
 * configuration. The adapters are registered for both primitive and boxed types, so plain int,
 * long and double fields go through them as well.
 */
package org.jalbelia.module.novel.wv.util;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;

public class GsonUtil {
    /**
     * Created on the first buildGson call and reused by every helper afterwards.
     */
    private static Gson gson;

    public static Gson buildGson() {
        if (gson == null) {
            gson = new GsonBuilder()
                    .disableHtmlEscaping()//禁止转义html标签
                    .registerTypeAdapter(String.class, new StringAdapter())
                    .registerTypeAdapter(int.class, new IntegerDefault0Adapter())//如果字符串为null或者空，返回0
                    .registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())//如果字符串为null或者空，返回0
                    .registerTypeAdapter(double.class, new DoubleDefault0Adapter())//如果字符串为null或者空，返回0
                    .registerTypeAdapter(Double.class, new DoubleDefault0Adapter())//如果字符串为null或者空，返回0
                    .registerTypeAdapter(long.class, new LongDefault0Adapter())//如果字符串为null或者空，返回0
                    .registerTypeAdapter(Long.class, new LongDefault0Adapter()).create();//如果字符串为null或者空，返回0
        }
        return gson;
    }

    @NonNull
    public static <T> T fromJson(String json, Type type) {
        return buildGson().fromJson(json, type);
    }

    @Nullable
    public static <T> T getObject(String json, Type type) {
        try {
            return fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJson(Object src) {
        return buildGson().toJson(src);
    }

    public static class StringAdapter implements JsonSerializer<String>, JsonDeserializer<String> {

        @Override
        public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Strings, numbers and booleans come back as text, so 5 becomes "5"; an object or
            // array becomes its JSON text instead of failing.
            if (json instanceof JsonPrimitive) {
                return json.getAsString();
            }
            return json.toString();
        }

        @Override
        public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src);
        }

    }

    public static class IntegerDefault0Adapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {

        @Override
        public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                // getAsString throws for a JSON object, so the catch skips the zero check and
                // leaves getAsInt to raise the error.
                String value = json.getAsString();
                if ("".equals(value) || "null".equals(value)) {
                    return 0;
                }
            } catch (Exception ignore) {
            }
            // Numbers and numeric text both convert here, so "7" gives 7; other text such as "abc"
            // throws NumberFormatException.
            return json.getAsInt();
        }

        @Override
        public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
            // Serialization writes the value as a plain JSON number.
            return new JsonPrimitive(src);
        }

    }

    public static class DoubleDefault0Adapter implements JsonSerializer<Double>, JsonDeserializer<Double> {

        @Override
        public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                String value = json.getAsString();
                if ("".equals(value) || "null".equals(value)) {
                    return 0D;
                }
            } catch (Exception ignore) {
            }
            // Same flow as the integer adapter: "2.5" gives 2.5, while "" and "null" give 0.
            return json.getAsDouble();
        }

        @Override
        public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src);
        }

    }

    public static class LongDefault0Adapter implements JsonSerializer<Long>, JsonDeserializer<Long> {

        @Override
        public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                String value = json.getAsString();
                if ("".equals(value) || "null".equals(value)) {
                    return 0L;
                }
            } catch (Exception ignore) {
            }
            // Same flow for long values, which keeps ids above the int range, such as 3000000000,
            // intact.
            return json.getAsLong();
        }

        @Override
        public JsonElement serialize(Long src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src);
        }

    }
}
