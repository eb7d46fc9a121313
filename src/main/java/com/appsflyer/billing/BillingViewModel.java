/*
 * Process-wide singleton that connects a BillingManager to the global BillingGlobal.LISTENER
 * callbacks. init must run first, because the price and launch methods use mBillingManager without
 * a null check. queryBillingProductDetails records the requested SKUs in per-type sets and clears
 * a per-type success flag for each type it queries. The asynchronous responses set those flags
 * back, and the listener is told once both are set. Purchase updates are routed by which set holds
 * the SKU. onDestroyed releases the manager.
 */
package com.appsflyer.billing;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArraySet;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class BillingViewModel implements BillingManager.BillingUpdatesListener {
    private static final String TAG = "BillingViewModel";
    private BillingManager mBillingManager;

    /**
     * Both flags start true, so a type that is never queried does not block readiness. A flag goes
     * false when its query is issued and returns to true only on an OK response.
     */
    private boolean mIsIapQuerySkuDetailsSuccess = true;
    private boolean mIsSubsQuerySkuDetailsSuccess = true;

    /**
     * SKUs accumulate across calls and duplicates collapse. These sets are the only way
     * onPurchasesUpdated decides whether a purchase is reported as a subscription or as in-app.
     */
    private Set<String> mIapSet = new ArraySet<>();
    private Set<String> mSubsSet = new ArraySet<>();

    /**
     * Returns false before init, after onDestroyed, and while any issued query lacks an OK reply.
     */
    public boolean isBillingInitSuccess() {
        //初始化成功，并且查询到商品
        return mBillingManager != null && mBillingManager.isBillingClientSetupFinish()
                && mIsIapQuerySkuDetailsSuccess && mIsSubsQuerySkuDetailsSuccess;
    }

    /**
     * Throws if init was not called or onDestroyed already ran.
     */
    public String getProductPrice(String productId) {
        return mBillingManager.getProductPrice(productId);
    }

    public  String getProductOriginalPrice(String productId){
        return  mBillingManager.getProductOriginalPrice(productId);
    }

    public static BillingViewModel getInstance() {
        return holder.instance;
    }

    public boolean launchBillingFlow(String sku) {
        return mBillingManager.launchBillingFlow(sku);
    }

    /**
     * Example: inappSKUs {"a"} with subSKUs null clears only the in-app flag. One OK reply then
     * leaves both flags true and notifies the listener.
     */
    public void queryBillingProductDetails(String[] inappSKUs, String[] subSKUs) {
        if (inappSKUs != null) {
            mIapSet.addAll(Arrays.asList(inappSKUs));
            mIsIapQuerySkuDetailsSuccess = false;
            querySkuDetails("inapp", inappSKUs);
        }
        if (subSKUs != null) {
            mSubsSet.addAll(Arrays.asList(subSKUs));
            mIsSubsQuerySkuDetailsSuccess = false;
            querySkuDetails("subs", subSKUs);
        }
    }

    private void querySkuDetails(final String skuType, String[] skus){
        // When this skips the query, the flag the caller just cleared stays false, so
        // isBillingInitSuccess stays false until a later successful query.
        if(mBillingManager != null && mBillingManager.getBillingClientResponseCode() >-1) {
            ArrayList<String> skuList = new ArrayList<>(Arrays.asList(skus));

            mBillingManager.querySkuDetailsAsync(skuType, skuList, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        BillingLogUtils.d(TAG, "Unsuccessful query for type: " + skuType + ". Error code: " + billingResult.getResponseCode() + ", " + billingResult.getDebugMessage());
                    } else {
                        if (TextUtils.equals(skuType, BillingClient.SkuType.INAPP)) {
                            mIsIapQuerySkuDetailsSuccess = true;
                        } else {
                            mIsSubsQuerySkuDetailsSuccess = true;
                        }
                    }
                    // This also runs after a failed reply. The listener fires only for the reply
                    // that leaves both flags true.
                    if (mIsIapQuerySkuDetailsSuccess && mIsSubsQuerySkuDetailsSuccess) {
                        BillingGlobal.LISTENER.onBillingQueryItemDetailsFinished();
                    }
                }
            });
        }
    }

    @Override
    public void onBillingClientSetupFinished() {

    }

    @Override
    public void onConsumeFinished(String token, int result) {
        // Consumption results are only logged here and never forwarded to the listener.
        Log.d(TAG, "Consumption finished. Purchase token: " + token + ", result: " + result);
    }

    @Override
    public void onPurchasesUpdated(Purchase purchase) {
        //更新购买信息
        BillingLogUtils.d(TAG, "onPurchasesUpdated: " + purchase.toString());
        if (purchase.getSku() == null) {
            return;
        }

        // A subscription whose SKU is missing from mSubsSet falls through to the in-app check. If
        // JSON handling throws, the listener still receives the empty initial value.
        if (mBillingManager.isSubs(purchase) && mSubsSet.contains(purchase.getSku())) {
            String originalJson = "";
            try {
                JSONObject jsonObject = new JSONObject(purchase.getOriginalJson());
                // Reads the package name from BillingGlobal.ACTIVITY, so that activity must be set
                // before purchases arrive.
                String packageName = BillingGlobal.ACTIVITY.getPackageName();
                jsonObject.put("packageName", packageName);
                originalJson = jsonObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            BillingGlobal.LISTENER.onBillingSubscribePurchased(originalJson);
        } else if (mIapSet.contains(purchase.getSku())) {
            BillingGlobal.LISTENER.onBillingIapPurchased(purchase.getOriginalJson(), purchase.getSignature());
        }

    }

    @Override
    public void onPurchasesResult(int code) {
        BillingGlobal.LISTENER.onBillingPurchasesResult(code);
    }

    public void queryPurchaseHistory(){
        // This needs exactly OK, which is stricter than the code check in querySkuDetails.
        if (mBillingManager != null && mBillingManager.getBillingClientResponseCode() == BillingClient.BillingResponseCode.OK) {
            mBillingManager.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP);
            mBillingManager.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS);
        }
    }

    public void init(Activity activity) {
        // Each call replaces the manager without destroying the previous one.
        mBillingManager = new BillingManager(activity, this);
    }

    public void onResume(Activity activity) {

    }

    public void onDestroyed(Activity activity) {
        if (mBillingManager != null) {
            mBillingManager.destroy();
            // Cleared so that readiness checks report false after teardown.
            mBillingManager = null;
        }
    }


    /**
     * The holder is initialised on the first getInstance call, and the JVM's class initialisation
     * makes sure only one instance is created.
     */
    private static final class holder {
        static final BillingViewModel instance = new BillingViewModel();
    }

    private BillingViewModel() {

    }
}
