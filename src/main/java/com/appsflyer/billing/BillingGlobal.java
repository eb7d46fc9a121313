/*
 * The plugin core sets these static fields during its init, and billing code reads them later.
 * They stay null until that init runs. Whoever replaces LISTENER receives every callback that
 * comes after.
 */
package com.appsflyer.billing;

import android.app.Activity;

/** Where billing finds the game's activity and the listener that hands its results on to the game. */
public class BillingGlobal {
    public static Activity ACTIVITY;
    public static BillingListener LISTENER;

    public interface BillingListener {
        void onBillingQueryItemDetailsFinished();

        void onBillingSubscribePurchased(String json);

        void onBillingIapPurchased(String json, String signature);

        void onBillingPurchasesResult(int code);
    }
}
