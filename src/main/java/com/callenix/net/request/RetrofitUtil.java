/*
 * Builds OkHttp JSON request bodies from a Gson JsonObject or a map, serializing each with a new
 * Gson instance and tagging it with the UTF-8 JSON media type.
 */
package com.callenix.net.request;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RetrofitUtil{

    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=UTF-8");
    /**
     * 使用gson.toJson(map)的方式将JsonObject转换成json请求体
     *
     * @param map
     */
    public static RequestBody createMapRequest(JsonObject map){
        return RequestBody.create(new Gson().toJson(map), MEDIA_TYPE_JSON);
    }
    public static RequestBody createJsonRequest(HashMap<String, String> map){
        return RequestBody.create(new Gson().toJson(map), MEDIA_TYPE_JSON);
    }
    /**
     * Gson serializes each Object value by its runtime type, so nested objects or lists become
     * nested JSON rather than strings.
     */
    public static RequestBody createObjectJsonRequest(HashMap<String, Object> map){
        return RequestBody.create(new Gson().toJson(map), MEDIA_TYPE_JSON);
    }
}
