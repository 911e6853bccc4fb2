/*
 * Turns JSON into objects and back, all through the one Gson instance that HttpManager supplies,
 * so its settings apply here as well.
 */
package com.quaralin.ybirdsclient.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quaralin.ybirdsclient.http.HttpManager;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ParseUtils {

	private static Gson mGson = HttpManager.getGSON();

	public static <T> T parse(String json, Class<T> clazz) {
		return mGson.fromJson(json, clazz);
	}

	/**
	 * T is not known at runtime, so the array is read first as generic JsonObjects and then each
	 * element is mapped to clazz; an element that is not an object makes the first parse throw.
	 */
	public static <T> ArrayList<T> parseList(String json,Class<T> clazz) {
		Type type=new TypeToken<ArrayList<JsonObject>>(){}.getType();
		ArrayList<JsonObject> jsonList=mGson.fromJson(json,type);
		ArrayList<T> arrayList=new ArrayList<>();
		for (JsonObject o:jsonList) {
			arrayList.add(mGson.fromJson(o,clazz));
		}
		return arrayList;
	}

	/**
	 * type must describe the whole list, for example one taken from a TypeToken, because the
	 * result is returned unchecked as ArrayList<T>.
	 */
	public static <T> ArrayList<T> parseList(String json, Type type) {
		return mGson.fromJson(json, type);
	}

	public static String toJson(Object object) {
		return mGson.toJson(object);
	}
}
