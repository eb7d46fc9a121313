/*
 * Stand-in for the app store's billing library (com.android.billingclient): no store is reached. It answers unpaid:
 * it knows no product and no purchase until a test's own call adds one.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String originalJson;
    private final String signature;

    /**
     * Stores the JSON unparsed, while the library's constructor parses it and throws
     * JSONException.
     */
    public Purchase(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String getSku() {
        try {
            return new JSONObject(originalJson).getString("productId");
        } catch (JSONException e) {
            return null;
        }
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }
}
