/*
 * Models a product response as nested types: ProductState holds a detail and a title, and the
 * detail pairs a PriceInfo with a ProductList. That list splits ProductItem entries into regular
 * and bonus items.
 */
package app.promo;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import protocol.Envelope;

public class ProductResponse extends Envelope<ProductResponse.ProductState> {

    public static class ProductState {
        @SerializedName("")
        public ProductDetail detail = null;

        @SerializedName("")
        public String title = null;
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing ProductResponse instance;
     * UpdateResponse.UpdateData reuses this type.
     */
    public class ProductDetail {
        @SerializedName("")
        public PriceInfo priceInfo;

        @SerializedName("")
        public ProductList itemList;
    }

    public static class ProductList {
        @SerializedName("")
        public List<ProductItem> items;

        @SerializedName("")
        public List<ProductItem> bonusItems;
    }

    public static class ProductItem {
        @SerializedName("")
        public String product_id;

        @SerializedName("")
        public String name;
    }

    public class PriceInfo {
        @SerializedName("")
        public float price;
    }
}
