/*
 * Models an error response whose payload holds only a message string; the constructor sets the
 * envelope type through StringDecoder and creates an empty ErrorData.
 */
package app.net;

import util.StringDecoder;
import com.google.gson.annotations.SerializedName;
import protocol.Envelope;

public class ErrorResponse extends Envelope<ErrorResponse.ErrorData> {

    public ErrorResponse() {
        type = StringDecoder.decode(new byte[]{}, "");
        data = new ErrorData();
    }

    /**
     * 响应数据
     */
    public static class ErrorData {
        @SerializedName("")
        public String message;
    }
}
