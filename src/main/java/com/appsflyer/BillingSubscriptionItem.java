/*
 * Plain fields. Only id is ever set here, so expireTime keeps its default of zero and the game
 * receives 0.
 */
package com.appsflyer;

/** A bought subscription. */
public class BillingSubscriptionItem {
    public String id;
    public long expireTime;
}
