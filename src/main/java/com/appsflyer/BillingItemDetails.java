/*
 * Plain fields that the plugin core fills for each requested id before Gson sends the list to the
 * game.
 */
package com.appsflyer;

/** One product as the store describes it. */
public class BillingItemDetails {
    public String id;
    public String type;
    public String price;
    public String originalPrice;
}
