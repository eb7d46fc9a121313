/*
 * Thin pass-through to Android's debug log under the given tag.
 */
package com.appsflyer.billing;

import android.util.Log;

public class BillingLogUtils {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
