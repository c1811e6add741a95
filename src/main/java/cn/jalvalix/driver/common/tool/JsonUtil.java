/*
 * Parses JSON into objects through one shared Gson instance; the Class overload only forwards to
 * the Type overload, so both share one error path.
 */
package cn.jalvalix.driver.common.tool;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    /**
     * Parses the text, or gives null for empty or malformed text.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        // The cast selects the Type overload instead of recursing into this one.
        return fromJson(json, (Type) type);
    }

    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            LogUtil.e("JsonUtil", e.toString());
            return null;
        }
    }
}
