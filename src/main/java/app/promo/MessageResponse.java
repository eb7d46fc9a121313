/*
 * Wraps a single message string as an Envelope payload, with no constructor setting type or data.
 */
package app.promo;

import com.google.gson.annotations.SerializedName;
import protocol.Envelope;

public class MessageResponse extends Envelope<MessageResponse.MessageData> {

    /**
     * 响应数据
     */
    public static class MessageData {
        @SerializedName("")
        public String message;
    }
}
