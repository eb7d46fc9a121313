package app.promo;

import i.c_2;
import protocol.Envelope;

public class RewardResponse extends Envelope<RewardResponse.RewardData> {

    /**
     * 响应数据
     */
    public static class RewardData {
        @c_2("")
        public int status;

        @c_2("")
        public PromotionResponse.PromotionItem device;
    }
}
