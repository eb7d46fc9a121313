package app.promo;

import i.c_2;
import protocol.Envelope;

public class TimeResponse extends Envelope<TimeResponse.TimeData> {

    /**
     * 响应数据
     */
    public static class TimeData {
        @c_2("")
        public int time;
    }
}
