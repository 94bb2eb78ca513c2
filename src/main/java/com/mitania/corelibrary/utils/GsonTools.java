/*
 * Converts Java objects to JSON text and JSON back into beans, lists and maps with Gson, and reads
 * single values from a JSON object with org.json. Each call builds its own Gson, so the methods
 * share no state and can be called in any order. Parse failures are logged, not thrown: most
 * converters then return null, changeGsonObjectList keeps the elements added before the failure,
 * and changeJsonObjects keeps only the keys it could read.
 */
package com.mitania.corelibrary.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：
 *  * 1.Gson使用和工具类的封装
 *  * 2.Gson为Google提供的将Java对象转换成json
 */
public class GsonTools {

    /**
     * 将对象转化成Json
     */
    public static String createGsonString(Object object) {
        Gson gson = new Gson();
        String gsonString = gson.toJson(object);
        return gsonString;
    }

    /**
     * 将Json转化为对象
     *
     * @return 泛型
     */
    public static <T> T changeGsonToBean(String gsonString, Class<T> cls) {
        T t = null;
        try {
            Gson gson = new Gson();
            t = gson.fromJson(gsonString, cls);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            Log.e("Gson", "数据解析有误");
        }
        return t;
    }

    /**
     * 将Json转化为泛型对象
     */
    public static <T> List<T> changeGsonToList(String gsonString, Class<T> cls) {
        List<T> list = null;
        try {
            Gson gson = new Gson();
            // TypeToken.getParameterized builds List<cls> at runtime, so Gson knows the element
            // class; List.class alone would give untyped elements.
            list = gson.fromJson(gsonString, TypeToken.getParameterized(List.class, cls).getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            Log.e("Gson", "数据解析有误");
        }
        return list;
    }

    /**
     * 将Json转化为List<Map<String,T>>
     */
    public static <T> List<Map<String, T>> changeGsonToListMaps(String gsonString) {
        List<Map<String, T>> list = null;
        try {
            Gson gson = new Gson();
            // Inside the anonymous TypeToken, T is still a type variable, so Gson builds values
            // from the JSON's own shape, for example numbers as Double and objects as maps. This
            // catch takes any exception, not only syntax errors.
            list = gson.fromJson(gsonString, new TypeToken<List<Map<String, T>>>() {
            }.getType());

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Gson", "数据解析有误");
        }
        return list;
    }

    /**
     * 将Json转化为Map<String,T>
     */
    public static <T> Map<String, T> changeGsonToMaps(String gsonString) {
        Map<String, T> map = null;
        try {
            Gson gson = new Gson();
            // As in the list variant, values follow the JSON shape, so {"a":1} gives a map with
            // "a" mapped to 1.0.
            map = gson.fromJson(gsonString, new TypeToken<Map<String, T>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Gson", "数据解析有误");
        }
        return map;
    }

    /**
     * 将Json数据解析成相应的映射对象
     */
    public static <T> List<T> changeGsonObjectList(String gsonString, Class<T> cls) {
        List<T> list = new ArrayList<>();
        try {
            Gson gson = new Gson();
            // The whole input must be a JSON array, or getAsJsonArray throws and the list stays
            // empty. Elements are mapped one by one, so a bad element stops the loop with the
            // earlier ones kept.
            JsonArray jsonArray = new JsonParser().parse(gsonString).getAsJsonArray();
            for (JsonElement user : jsonArray) {
                list.add(gson.fromJson(user, cls));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Gson", "数据解析有误");
        }

        return list;
    }

    /**
     * 获取JsonObject中的值
     */
    public static Object changeJsonObject(String json, String key) {
        if (TextUtils.isEmpty(json)) {
            return "";
        }
        try {
            JSONObject obj = new JSONObject(json);
            // JSONObject.get throws JSONException for a missing key, so a missing key and
            // malformed JSON both reach the null return.
            return obj.get(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 获取多个JsonObject中的值
     */
    public static Map<String, String> changeJsonObjects(String json, String... keys) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(json)) {
            return map;
        }
        try {
            Object obj = null;
            String val;
            // Each key re-parses the whole JSON through changeJsonObject. A null result becomes ""
            // and is skipped, so the map holds only keys with non-empty values. Nested objects and
            // arrays are stored as their toString text.
            for (String key : keys) {
                obj = changeJsonObject(json, key);
                val = obj == null ? "" : obj.toString();
                if (!TextUtils.isEmpty(val)) {
                    map.put(key, val);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
