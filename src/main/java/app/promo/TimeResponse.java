/*
 * Wraps an integer time value as an Envelope payload; no constructor sets type or data.
 */
package app.promo;

import com.google.gson.annotations.SerializedName;
import protocol.Envelope;

public class TimeResponse extends Envelope<TimeResponse.TimeData> {

    /**
     * 响应数据
     */
    public static class TimeData {
        @SerializedName("")
        public int time;
    }
}
