/*
 * Static wrappers over android.util.Log that print only while isDebug is true; all three methods,
 * i and f included, write at error level through Log.e.
 */
package com.melnevan.tools;

import android.util.Log;

/**
 * 日志类
 */
public class LogUtils {
    /**
     * Private and never reassigned in this class, so every call logs.
     */
    private static boolean isDebug = true;

    public static void e(String TAG, String message) {
        if (isDebug) {
            Log.e(TAG, message);
        }
    }

    public static void i(String TAG, String message) {
        if (isDebug) {
            Log.e(TAG, message);
        }
    }

    public static void f(String TAG, String message) {
        if (isDebug) {
            Log.e(TAG, message);
        }
    }
}
