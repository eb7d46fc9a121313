package com.appsflyer.plugin;

import com.appsflyer.BillingIapUnconsumedItem;
import com.appsflyer.BillingItemDetails;
import com.appsflyer.BillingSubscriptionItem;
import com.google.gson.Gson;

import java.util.List;

/** The bridge to the game: each engine's bridge sends a named message its own way. */
public abstract class e_2 {
    protected abstract void b(String methodName, String message);

    /** In-app products' details. */
    public void a(List<BillingItemDetails> list) {
        b("onBillingIapItemDetails", new Gson().toJson(list));
    }

    /** Bought in-app products, not yet consumed. */
    public void b(List<BillingIapUnconsumedItem> list) {
        b("onBillingIapUnconsumedItems", new Gson().toJson(list));
    }

    /** Subscriptions' details. */
    public void c(List<BillingItemDetails> list) {
        b("onBillingSubscriptionItemDetails", new Gson().toJson(list));
    }

    /** Bought subscriptions. */
    public void d(List<BillingSubscriptionItem> list) {
        b("onBillingSubscriptionItems", new Gson().toJson(list));
    }
}
