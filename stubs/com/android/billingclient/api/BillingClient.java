/*
 * Stand-in for the app store's billing library (com.android.billingclient): no store is reached. It answers unpaid:
 * it knows no product and no purchase until a test's own call adds one.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** Answers on the main thread, later, as the store does. */
public class BillingClient {
    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private static final Map<String, SkuDetails> products = new HashMap<>();
    private static final List<Purchase> purchases = new ArrayList<>();
    private static final Set<String> toBeBought = new HashSet<>();
    private static int nextQueryResponseCode = BillingResponseCode.OK;

    /** A test's own call: the store sells this product. */
    public static void addProduct(String sku, String type, String price, String originalPrice) {
        products.put(sku, new SkuDetails(sku, type, price, originalPrice));
    }

    /** A test's own call: the user owns a product that the store sells. */
    public static Purchase addPurchase(String sku) {
        Map<String, String> json = new HashMap<>();
        json.put("productId", sku);
        json.put("orderId", "GPA." + UUID.randomUUID());
        Purchase purchase = new Purchase(new JSONObject(json).toString(), "");
        purchases.add(purchase);
        return purchase;
    }

    /** A test's own call: the next flow for this product ends bought instead of USER_CANCELED. */
    public static void setToBeBought(String sku) {
        toBeBought.add(sku);
    }

    /** A test's own call: the next product query is refused with this code. */
    public static void refuseNextQuery(int code) {
        nextQueryResponseCode = code;
    }

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here, while the library's client uses it to reach the store's billing
     * service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here, while the library's build() throws unless this was called.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /**
     * Always reports OK on a later main-looper turn and never disconnects, while the library's
     * connection can fail or drop.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
            }
        });
    }

    public void endConnection() {
        handler.removeCallbacksAndMessages(null);
    }

    public void querySkuDetailsAsync(final SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        final int code = nextQueryResponseCode;
        nextQueryResponseCode = BillingResponseCode.OK;
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<SkuDetails> found = new ArrayList<>();
                for (String sku : params.skus) {
                    SkuDetails details = products.get(sku);
                    if (code == BillingResponseCode.OK && details != null && details.getType().equals(params.type)) {
                        found.add(details);
                    }
                }
                responseListener.onSkuDetailsResponse(new BillingResult(code, ""), found);
            }
        });
    }

    /**
     * Ignores the activity and shows no purchase screen, while the library's opens the store's
     * purchase flow.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final String sku = params.skuDetails.getSku();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (toBeBought.remove(sku)) {
                    List<Purchase> bought = new ArrayList<>();
                    bought.add(addPurchase(sku));
                    listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), bought);
                } else {
                    listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, ""), null);
                }
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void queryPurchasesAsync(final String skuType, final PurchasesResponseListener responseListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<Purchase> owned = new ArrayList<>();
                for (Purchase purchase : purchases) {
                    SkuDetails details = products.get(purchase.getSku());
                    if (details != null && details.getType().equals(skuType)) {
                        owned.add(purchase);
                    }
                }
                responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), owned);
            }
        });
    }
}
