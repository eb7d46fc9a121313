/*
 * Models a quota response whose payload pairs a label with an integer count. The constructor sets
 * the envelope type through StringDecoder, so count starts at 0.
 */
package app.net;

import util.StringDecoder;
import com.google.gson.annotations.SerializedName;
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
        @SerializedName("")
        public String label;
        @SerializedName("")
        public int count;
    }
}
