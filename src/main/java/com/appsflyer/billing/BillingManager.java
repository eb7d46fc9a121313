/*
 * Connects to the store's billing client as soon as it is built. It caches every product
 * description a query returns and uses that cache to price products, launch purchases and tell
 * subscriptions apart. Purchases arrive through onPurchasesUpdated and through the purchases
 * query, and each one goes to the updates listener on its own. New-purchase flows also end with
 * the overall response code. A purchase can only be launched for a product whose details were
 * queried first, so querySkuDetailsAsync must have answered before launchBillingFlow is called.
 */
package com.appsflyer.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Wraps the store's BillingClient: its connection, the product details it gave, its purchases. */
public class BillingManager implements PurchasesUpdatedListener {
    private static final String TAG = "BillingManager";

    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();

        void onConsumeFinished(String token, int result);

        void onPurchasesUpdated(Purchase purchase);

        void onPurchasesResult(int code);
    }

    private final Activity mActivity;
    private final BillingUpdatesListener mBillingUpdatesListener;
    private final BillingClient mBillingClient;
    /**
     * True only after setup answers OK. Disconnect and destroy clear it, and nothing in this class
     * connects again, so a new instance is needed after that.
     */
    private boolean mIsServiceConnected = false;
    /**
     * Stays -1 until the setup callback reports a code. A non-OK code is kept here while the
     * connected flag stays false.
     */
    private int mBillingClientResponseCode = -1;
    /**
     * Keyed by product id and filled only from successful queries. A later answer for the same id
     * replaces its entry.
     */
    private final Map<String, SkuDetails> mSkuDetailsMap = new HashMap<>();

    public BillingManager(Activity activity, BillingUpdatesListener listener) {
        mActivity = activity;
        mBillingUpdatesListener = listener;
        // The billing library requires enablePendingPurchases before build. The manager registers
        // itself to receive purchase updates.
        mBillingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                mBillingClientResponseCode = billingResult.getResponseCode();
                BillingLogUtils.d(TAG, "Setup finished. Response code: " + mBillingClientResponseCode);
                // The listener hears only about a successful setup. A failed setup can be seen
                // only through getBillingClientResponseCode.
                if (mBillingClientResponseCode == BillingClient.BillingResponseCode.OK) {
                    mIsServiceConnected = true;
                    mBillingUpdatesListener.onBillingClientSetupFinished();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                mIsServiceConnected = false;
            }
        });
    }

    public boolean isBillingClientSetupFinish() {
        return mIsServiceConnected;
    }

    public int getBillingClientResponseCode() {
        return mBillingClientResponseCode;
    }

    public void querySkuDetailsAsync(String skuType, List<String> skuList, final SkuDetailsResponseListener listener) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(skuType).build();
        mBillingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                // Only an OK answer that has a list updates the cache. The caller's listener is
                // still called every time with the raw result, so it must handle a failure or a
                // null list itself.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                    for (SkuDetails details : skuDetailsList) {
                        mSkuDetailsMap.put(details.getSku(), details);
                    }
                }
                listener.onSkuDetailsResponse(billingResult, skuDetailsList);
            }
        });
    }

    public String getProductPrice(String productId) {
        SkuDetails details = mSkuDetailsMap.get(productId);
        return details == null ? null : details.getPrice();
    }

    public String getProductOriginalPrice(String productId) {
        SkuDetails details = mSkuDetailsMap.get(productId);
        return details == null ? null : details.getOriginalPrice();
    }

    /**
     * Returns false without contacting the store when the id was never described. Otherwise true
     * means only that the store accepted the launch; the purchase itself arrives later through
     * onPurchasesUpdated.
     */
    public boolean launchBillingFlow(String productId) {
        SkuDetails details = mSkuDetailsMap.get(productId);
        if (details == null) {
            return false;
        }
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(details).build();
        return mBillingClient.launchBillingFlow(mActivity, params).getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    /**
     * Relies on the cached details, so a purchase whose product was never queried counts as not a
     * subscription.
     */
    public boolean isSubs(Purchase purchase) {
        SkuDetails details = mSkuDetailsMap.get(purchase.getSku());
        return details != null && BillingClient.SkuType.SUBS.equals(details.getType());
    }

    /**
     * Asks queryPurchasesAsync for the purchases the store currently holds for this type and feeds
     * each one to the listener just like a new purchase. A non-OK answer passes nothing on and
     * reports no code.
     */
    public void queryPurchaseHistoryAsync(String skuType) {
        mBillingClient.queryPurchasesAsync(skuType, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    for (Purchase purchase : purchases) {
                        mBillingUpdatesListener.onPurchasesUpdated(purchase);
                    }
                }
            }
        });
    }

    /**
     * Ends the connection and clears the flag. No method here starts the connection again.
     */
    public void destroy() {
        mBillingClient.endConnection();
        mIsServiceConnected = false;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Every purchase is handed over before the result code, so on success the listener hears
        // the items first. A flow that bought nothing still reports its code below.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                mBillingUpdatesListener.onPurchasesUpdated(purchase);
            }
        }
        mBillingUpdatesListener.onPurchasesResult(billingResult.getResponseCode());
    }
}
