/*
 * Models promotion payloads: PromotionData wraps a PromotionState holding PromotionItem entries
 * plus weight, maxAge, active, priority and title. mergeFrom overlays another state, skipping
 * values equal to the unset sentinels from the field initializers. PromotionItem checks validity
 * against TimeSync server time and compares by id alone.
 */
package app.promo;

import util.StringDecoder;
import android.text.TextUtils;
import billing.TimeSync;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import protocol.Envelope;

public class PromotionResponse extends Envelope<PromotionResponse.PromotionData> {

    public class PromotionState {
        @SerializedName("")
        public List<PromotionItem> items;

        @SerializedName("")
        public float weight = 0.0f;

        @SerializedName("")
        public float maxAge = -1.0f;

        @SerializedName("")
        public boolean active;

        @SerializedName("")
        public int priority = Integer.MIN_VALUE;

        @SerializedName("")
        public String title;

        /**
         * 合并另一个状态中已设置的值
         * @param other 要合并的状态
         */
        public void mergeFrom(PromotionState other) {
            // Objects are copied only when non-null; priority MIN_VALUE, weight 0 and negative
            // maxAge mean unset. So an explicit 0 weight or negative maxAge in other cannot
            // override this state.
            if (other.items != null) items = other.items;
            if (other.priority != Integer.MIN_VALUE) priority = other.priority;
            if (other.weight != 0.0f) weight = other.weight;
            // active has no unset marker, so it always ends equal to other.active.
            if (other.active != active) active = other.active;
            if (other.maxAge >= 0.0f) maxAge = other.maxAge;
            if (other.title != null) title = other.title;
        }
    }

    public class PromotionItem {
        @SerializedName("")
        public String name;

        @SerializedName("")
        public String id;

        @SerializedName("")
        public int durationSec;

        @SerializedName("")
        public int count;

        @SerializedName("")
        public String title;

        /**
         * durationSec 为 0 时始终有效，否则其毫秒值须晚于当前时间
         */
        public boolean isValid() {
            if (durationSec == 0) return true;
            // The 1000L makes this a long multiply; in int, durationSec * 1000 would overflow once
            // durationSec passes 2,147,483.
            long expirationTime = durationSec * 1000L;
            long currentTime = TimeSync.getInstance().getServerTime();
            return expirationTime > currentTime;
        }

        public boolean hasIdPrefix() {
            return id.startsWith(StringDecoder.decode(new byte[]{}, ""));
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;
            PromotionItem item = (PromotionItem) obj;
            // Only id decides equality, and two items with null ids are equal; hashCode returns 0
            // for null to stay consistent.
            return TextUtils.equals(item.id, id);
        }

        @Override
        public int hashCode() {
            return id != null ? id.hashCode() : 0;
        }
    }

    /**
     * 响应数据
     */
    public class PromotionData {
        @SerializedName("")
        public PromotionState state;
    }
}
