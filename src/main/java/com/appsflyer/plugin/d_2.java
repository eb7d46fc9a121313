/*
 * Starts the plugin for the game's activity. init stores the activity and the bridge and registers
 * this object as billing's listener. It then brings up billing, the interstitial, rewarded and
 * banner managers, and the overlay on the window's decor view. queryProducts records the requested
 * ids so that, once billing reports its details query has finished, the same ids are turned into
 * detail lists and sent to the game. Purchase callbacks parse the store's purchase JSON and
 * forward one-item lists. The bridge is only set in init, so no callback can reach the game before
 * it.
 */
package com.appsflyer.plugin;

import android.app.Activity;
import android.view.ViewGroup;

import com.android.billingclient.api.BillingClient;
import com.appsflyer.BillingIapUnconsumedItem;
import com.appsflyer.BillingItemDetails;
import com.appsflyer.BillingSubscriptionItem;
import com.appsflyer.billing.BillingGlobal;
import com.appsflyer.billing.BillingViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.BannerAdManager;
import ads.InterstitialAdManager;
import ads.RewardedVideoAdManager;
import app.device.MaskOverlay;

/** The plugin core: the game's activity starts it, and it hands billing's results on to the game. */
public class d_2 implements BillingGlobal.BillingListener {
    private static final d_2 instance = new d_2();

    /** Whether the core has started. */
    public boolean gV = false;
    /** The game's activity. */
    public Activity A;
    GameBridge bridge;

    /**
     * Empty until queryProducts runs, so a details callback that comes earlier sends two empty
     * lists.
     */
    private String[] iapIds = new String[0];
    private String[] subsIds = new String[0];

    public static d_2 aG() {
        return instance;
    }

    /** The start: the game's activity calls it once with its engine's bridge. */
    public void init(Activity activity, GameBridge bridge) {
        A = activity;
        this.bridge = bridge;
        // Billing code reads these statics, and setting them before billing's own init means they
        // are already in place when it starts.
        BillingGlobal.ACTIVITY = activity;
        BillingGlobal.LISTENER = this;
        BillingViewModel.getInstance().init(activity);
        InterstitialAdManager.getInstance().init(activity);
        RewardedVideoAdManager.getInstance().init(activity);
        // The banner and the overlay share the window's decor view as their parent.
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        BannerAdManager.getInstance().init(activity, decorView);
        MaskOverlay.getInstance().attach(activity, decorView);
        // Set last, so it reads true only once every manager above has been set up without
        // throwing.
        gV = true;
    }

    /** The game's in-app and subscription product ids; their details reach the game once the store has answered. */
    public void queryProducts(String[] iapIds, String[] subsIds) {
        this.iapIds = iapIds;
        this.subsIds = subsIds;
        BillingViewModel.getInstance().queryBillingProductDetails(iapIds, subsIds);
    }

    /**
     * Builds one entry per requested id, in request order, whether or not the store described it.
     * The price values come straight from the view model.
     */
    private List<BillingItemDetails> details(String[] ids, String type) {
        List<BillingItemDetails> list = new ArrayList<>();
        for (String id : ids) {
            BillingItemDetails details = new BillingItemDetails();
            details.id = id;
            details.type = type;
            details.price = BillingViewModel.getInstance().getProductPrice(id);
            details.originalPrice = BillingViewModel.getInstance().getProductOriginalPrice(id);
            list.add(details);
        }
        return list;
    }

    @Override
    public void onBillingQueryItemDetailsFinished() {
        // In-app details always go out before subscription details, as two separate messages.
        bridge.sendIapItemDetails(details(iapIds, BillingClient.SkuType.INAPP));
        bridge.sendSubscriptionItemDetails(details(subsIds, BillingClient.SkuType.SUBS));
    }

    @Override
    public void onBillingSubscribePurchased(String json) {
        BillingSubscriptionItem item = new BillingSubscriptionItem();
        try {
            // Only productId is read. The other purchase fields, expiry included, are not copied,
            // so expireTime goes out as zero.
            item.id = new JSONObject(json).getString("productId");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        bridge.sendSubscriptionItems(Collections.singletonList(item));
    }

    @Override
    public void onBillingIapPurchased(String json, String signature) {
        BillingIapUnconsumedItem item = new BillingIapUnconsumedItem();
        try {
            JSONObject purchase = new JSONObject(json);
            item.id = purchase.getString("productId");
            // Both productId and orderId must be present, since getString throws when either is
            // missing and the catch then returns with nothing sent.
            item.orderId = purchase.getString("orderId");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        bridge.sendIapUnconsumedItems(Collections.singletonList(item));
    }

    @Override
    public void onBillingPurchasesResult(int code) {
        // The code goes out as decimal text, so an OK result reaches the game as "0".
        bridge.send("onBillingPurchasesResult", String.valueOf(code));
    }
}
