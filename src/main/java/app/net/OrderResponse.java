package app.net;

import util.StringDecoder;
import i.c_2;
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
        @c_2("")
        public String orderId;

        @c_2("")
        public String packageName;

        @c_2("")
        public String receiptId;

        @c_2("")
        public String orderNumber;
    }
}
