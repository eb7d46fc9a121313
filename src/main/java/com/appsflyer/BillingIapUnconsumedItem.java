/*
 * Plain fields, filled by the plugin core and serialised by Gson when they are sent to the game.
 */
package com.appsflyer;

/** A bought in-app product, not yet consumed. */
public class BillingIapUnconsumedItem {
    public String id;
    public String orderId;
}
