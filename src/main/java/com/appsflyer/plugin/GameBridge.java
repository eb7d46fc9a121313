/*
 * Subclasses decide how a method name and a string message reach the engine. The public helpers
 * turn billing lists into Gson JSON and send each one under a fixed method name that the game
 * listens for. A fresh Gson is built on every call, and an empty list goes out as [].
 */
package com.appsflyer.plugin;

import com.appsflyer.BillingIapUnconsumedItem;
import com.appsflyer.BillingItemDetails;
import com.appsflyer.BillingSubscriptionItem;
import com.google.gson.Gson;

import java.util.List;

/** The bridge to the game: each engine's bridge sends a named message its own way. */
public abstract class GameBridge {
    protected abstract void send(String methodName, String message);

    public void sendIapItemDetails(List<BillingItemDetails> list) {
        send("onBillingIapItemDetails", new Gson().toJson(list));
    }

    public void sendIapUnconsumedItems(List<BillingIapUnconsumedItem> list) {
        send("onBillingIapUnconsumedItems", new Gson().toJson(list));
    }

    public void sendSubscriptionItemDetails(List<BillingItemDetails> list) {
        send("onBillingSubscriptionItemDetails", new Gson().toJson(list));
    }

    public void sendSubscriptionItems(List<BillingSubscriptionItem> list) {
        send("onBillingSubscriptionItems", new Gson().toJson(list));
    }
}
