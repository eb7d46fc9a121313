package app.promo;

import i.c_2;
import protocol.Envelope;

public class MessageResponse extends Envelope<MessageResponse.MessageData> {

    /**
     * 响应数据
     */
    public static class MessageData {
        @c_2("")
        public String message;
    }
}
