package app.net;

import util.StringDecoder;
import i.c_2;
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
        @c_2("")
        public String message;
    }
}
