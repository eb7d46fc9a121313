/*
 * Models a reward response whose payload pairs an integer status with a PromotionItem held in its
 * device field.
 */
package app.promo;

import com.google.gson.annotations.SerializedName;
import protocol.Envelope;

public class RewardResponse extends Envelope<RewardResponse.RewardData> {

    /**
     * 响应数据
     */
    public static class RewardData {
        @SerializedName("")
        public int status;

        @SerializedName("")
        public PromotionResponse.PromotionItem device;
    }
}
