package app.promo;

import i.c_2;
import java.util.List;
import protocol.Envelope;

public class ProductResponse extends Envelope<ProductResponse.ProductState> {

    public static class ProductState {
        @c_2("")
        public ProductDetail detail = null;

        @c_2("")
        public String title = null;
    }

    public class ProductDetail {
        @c_2("")
        public PriceInfo priceInfo;

        @c_2("")
        public ProductList itemList;
    }

    public static class ProductList {
        @c_2("")
        public List<ProductItem> items;

        @c_2("")
        public List<ProductItem> bonusItems;
    }

    public static class ProductItem {
        @c_2("")
        public String product_id;

        @c_2("")
        public String name;
    }

    public class PriceInfo {
        @c_2("")
        public float price;
    }
}
