/*
 * Models an order response whose payload carries order, package, receipt and order-number strings.
 * The constructor sets the envelope type through StringDecoder and allocates an OrderData whose
 * fields start null.
 */
package app.net;

import util.StringDecoder;
import com.google.gson.annotations.SerializedName;
import protocol.Envelope;

public class OrderResponse extends Envelope<OrderResponse.OrderData> {

    public OrderResponse() {
        type = StringDecoder.decode(new byte[]{}, "");
        data = new OrderData();
    }

    /**
     * 响应数据
     */
    public static class OrderData {
        @SerializedName("")
        public String orderId;

        @SerializedName("")
        public String packageName;

        @SerializedName("")
        public String receiptId;

        @SerializedName("")
        public String orderNumber;
    }
}
