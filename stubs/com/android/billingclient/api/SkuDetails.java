/*
 * Stand-in for the app store's billing library (com.android.billingclient): no store is reached. It answers unpaid:
 * it knows no product and no purchase until a test's own call adds one.
 */
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String type;
    private final String price;
    private final String originalPrice;

    /**
     * Built from separate fields here, while the library's parses one JSON string.
     */
    SkuDetails(String sku, String type, String price, String originalPrice) {
        this.sku = sku;
        this.type = type;
        this.price = price;
        this.originalPrice = originalPrice;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }
}
