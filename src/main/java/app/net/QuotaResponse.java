package app.net;

import util.StringDecoder;
import i.c_2;
import protocol.Envelope;

public class QuotaResponse extends Envelope<QuotaResponse.QuotaData> {

    public QuotaResponse() {
        type = StringDecoder.decode(new byte[]{}, "");
        data = new QuotaData();
    }

    /**
     * 响应数据
     */
    public static class QuotaData {
        @c_2("")
        public String label;
        @c_2("")
        public int count;
    }
}
