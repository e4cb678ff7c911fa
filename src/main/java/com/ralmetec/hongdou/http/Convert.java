/*
 * Routes all JSON parsing and serialising through one shared Gson instance. It also adds helpers
 * that turn JSON into a formatted string for display.
 */
package com.ralmetec.hongdou.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.readystatesoftware.chuck.internal.support.JsonConvertor;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert {

    /**
     * Every fromJson and toJson overload goes through here, so all of them use the same Gson
     * configuration.
     */
    private static Gson create() {
        return GsonHolder.gson;
    }


    public static <T> T fromJson(String json, Class<T> cls) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, cls);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return create().fromJson(json, typeOfT);
    }

    public static <T> T fromJson(JsonReader reader, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader, typeOfT);
    }

    public static <T> T fromJson(Reader json, Class<T> cls) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json, cls);
    }

    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    public static String toJson(Object src) {
        return create().toJson(src);
    }

    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }


    // Returns the input unchanged when it is not valid JSON
    public static String formatJson(String originalJson) {
        String json = originalJson;
        try {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            // Re-serialises the parsed tree with JsonConvertor's formatting; a parse failure skips
            // this line and leaves json as the original text.
            json = JsonConvertor.getInstance().toJson(element);
        } catch (Exception e) {
        }

        return json;
    }

    public static String formatJson(Object src) {
        try {
            JsonParser parser = new JsonParser();
            // Serialises src with the shared Gson, then parses it back into a tree so that it can
            // be formatted.
            JsonElement jsonElement = parser.parse(toJson(src));
            return JsonConvertor.getInstance().toJson(jsonElement);
        } catch (Exception e) {
            // Unlike the String overload, a failure returns the exception message instead of the
            // input, so the result may not be JSON.
            return e.getMessage();
        }
    }

    /**
     * The Gson is built when GsonHolder is first used, which is the first create call, and is
     * reused after that.
     */
    private static class GsonHolder {
        private static Gson gson = new Gson();
    }
}
