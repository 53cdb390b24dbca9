/*
 * Stores objects in Bundles as JSON strings from a lenient Gson and reads them back. Without an
 * explicit key, the key is the object's canonical class name, so unbundle with a Class finds the
 * value only when that class equals the runtime class that was bundled.
 */
package com.sysatra.android.utilities;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class Bundler {
    private Bundler(){}

    public static <T> void bundle(Bundle bundle, T object){
        Gson gson = new GsonBuilder().setLenient().create();
        String value  = gson.toJson(object);
        // Two objects of the same class written to one bundle this way share a key, so the later
        // one replaces the earlier.
        bundle.putString(object.getClass().getCanonicalName(), value);
    }
    public static <T> Bundle bundle(T object){
        Gson gson = new GsonBuilder().setLenient().create();
        Bundle bundle = new Bundle();
        String value  = gson.toJson(object);
        bundle.putString(object.getClass().getCanonicalName(), value);
        return bundle;
    }

    public static <T> void bundle(Bundle bundle, T object, String key){
        Gson gson = new GsonBuilder().setLenient().create();
        String value  = gson.toJson(object);
        bundle.putString(key, value);
    }
    public static <T> Bundle bundle(T object, String key){
        Gson gson = new GsonBuilder().setLenient().create();
        Bundle bundle = new Bundle();
        String value  = gson.toJson(object);
        bundle.putString(key, value);
        return bundle;
    }



    public static <T> T unbundle(Bundle bundle, Class<T> clazz){
        Gson gson = new GsonBuilder().setLenient().create();
        String key = clazz.getCanonicalName();
        // A null bundle or a missing key parses "[]" or "{}", which gives an empty array or a
        // default-filled object rather than null.
        String str = clazz.isArray() ? "[]" : "{}";
        String value = bundle != null ? bundle.getString(key, str) : str;
        return gson.fromJson(value, clazz);
    }

    public static <T> T unbundle(Bundle bundle, Type type, String key){
        Gson gson = new GsonBuilder().setLenient().create();
        // The "[]" default yields an empty value only when type is an array or collection type.
        String json = bundle != null ? bundle.getString(key, "[]") : "[]";
        return gson.fromJson(json,type);
    }
}
