/*
 * Thin pass-through to Android's verbose log, so callers never touch android.util.Log directly.
 */
package com.appsflyer;

import android.util.Log;

public class LogTools {
    public static void v(String tag, String message) {
        Log.v(tag, message);
    }
}
