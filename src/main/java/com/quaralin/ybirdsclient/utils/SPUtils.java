/*
 * Reads and writes key-value data through one static SharedPreferences file. init must run before
 * any other method: it stores the preferences and the application context, and until then every
 * call throws NullPointerException. put picks the typed setter from the runtime type of the value.
 * Each getter has a plain form and a ByRes form, which reads its default from an app resource
 * through the stored context.
 */
package com.quaralin.ybirdsclient.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.ArrayRes;
import android.support.annotation.BoolRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Desc: 用于存储简单数据<br>
 */
public class SPUtils {

    public static final String FILE_NAME = "user_profile_data";

    private static SharedPreferences sPreferences;
    private static Context mContext;

    /**
     * Calling init again switches every later call to the file named here.
     */
    public static void init(Context ctx, String fileName) {
        mContext = ctx.getApplicationContext();
        sPreferences = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * 获取SharedPreferences对象
     */
    public static SharedPreferences getPreferences() {
        return sPreferences;
    }

    /**
     * 存储数据
     */
    public static SharedPreferences.Editor put(String key, Object value) {
        // A value of any other type, such as Double, matches no branch; apply still runs, so
        // nothing is stored and no error is raised.
        SharedPreferences.Editor editor = sPreferences.edit();

        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Set) {
            // The cast is unchecked, so a Set holding non-String elements is accepted here.
            editor.putStringSet(key, (Set<String>) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }

        // apply updates the in-memory values at once and writes to disk asynchronously.
        editor.apply();
        // The returned editor has already been applied, so further edits on it need another apply
        // or commit.
        return editor;
    }

    /**
     * 获取保存的数据
     */
    public static String getString(String key, String defaultValue) {
        return sPreferences.getString(key, defaultValue);
    }

    public static String getStringByRes(String key, @StringRes int defaultValue) {
        // The default string is looked up from resources on every call, even when the key exists.
        return sPreferences.getString(key, mContext.getResources().getString(defaultValue));
    }

    public static Set<String> getStringSet(String key, Set<String> defaultValue) {
        return sPreferences.getStringSet(key, defaultValue);
    }

    public static Set<String> getStringSetByRes(String key, @ArrayRes int defaultValue) {
        // The default set is built again from the string-array resource on every call.
        return sPreferences.getStringSet(key, new HashSet<>(Arrays.asList(mContext.getResources().getStringArray(defaultValue))));
    }

    /**
     * As with any SharedPreferences getter, a key stored with a different type throws
     * ClassCastException rather than returning the default.
     */
    public static int getInt(String key, int defaultValue) {
        return sPreferences.getInt(key, defaultValue);
    }

    public static int getIntByRes(String key, @IntegerRes int defIntArrRes) {
        return sPreferences.getInt(key, mContext.getResources().getInteger(defIntArrRes));
    }

    public static long getLong(String key, long defaultValue) {
        return sPreferences.getLong(key, defaultValue);
    }

    public static long getLongByRes(String key, @IntegerRes int defLongArrRes) {
        // The integer resource default is widened to long.
        return sPreferences.getLong(key, mContext.getResources().getInteger(defLongArrRes));
    }

    public static float getFloat(String key, float defaultValue) {
        return sPreferences.getFloat(key, defaultValue);
    }

    public static float getFloatByRes(String key, @IntegerRes int defFloatArrRes) {
        // The default comes from an integer resource and is widened to float.
        return sPreferences.getFloat(key, mContext.getResources().getInteger(defFloatArrRes));
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return sPreferences.getBoolean(key, defaultValue);
    }

    public static boolean getBooleanByRes(String key, @BoolRes int defBoolArrRes) {
        return sPreferences.getBoolean(key, mContext.getResources().getBoolean(defBoolArrRes));
    }

    /**
     * 获取所有键值对
     *
     * @return Map对象
     */
    public static Map<String, ?> getAll() {
        return sPreferences.getAll();
    }

    /**
     * 删除
     */
    public static SharedPreferences.Editor remove(String key) {
        SharedPreferences.Editor editor = sPreferences.edit();
        // The removal is applied asynchronously, like put.
        editor.remove(key).apply();
        return editor;
    }

    /**
     * 查询某个key是否存在
     *
     * @return boolean
     */
    public static boolean containerKey(String key) {
        // Returns true for a stored key of any type.
        return sPreferences.contains(key);
    }
}
