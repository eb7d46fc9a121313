/*
 * Models an update response: UpdateData gathers version bounds, counters, source and time strings,
 * three untyped payloads and nested parts. UpdateInfo describes a downloadable file by url,
 * mirror, path, name, md5 and flags, and UpdateAsset gives an asset's name, title, size and flags.
 * UpdateData reuses ProductResponse.ProductDetail and PromotionResponse.PromotionState, so
 * changing those types changes this payload's shape.
 */
package app.promo;

import com.google.gson.annotations.SerializedName;
import protocol.Envelope;

public class UpdateResponse extends Envelope<UpdateResponse.UpdateData> {

    public static class UpdateAsset {
        @SerializedName("")
        public int sizeBytes;

        @SerializedName("")
        public int flags;

        @SerializedName("")
        public String title;

        @SerializedName("")
        public String assetName;
    }

    /**
     * 响应数据
     */
    public static class UpdateData {
        /**
         * ProductDetail is a non-static inner class, so code cannot create one without an
         * enclosing ProductResponse; it starts null here.
         */
        @SerializedName("")
        public ProductResponse.ProductDetail detail;

        @SerializedName("")
        public UpdateInfo content;

        @SerializedName("")
        public UpdateAsset asset;

        @SerializedName("")
        public int minVersion;

        @SerializedName("")
        public int priorityLevel;

        @SerializedName("")
        public String tag;

        @SerializedName("")
        public int cooldown;

        @SerializedName("")
        public int maxVersion;

        @SerializedName("")
        public String category;

        @SerializedName("")
        public String header;

        @SerializedName("")
        public int attempts;

        @SerializedName("")
        public boolean flagged;

        /**
         * Typed as Object, so Gson fills these three fields with generic maps, lists, strings,
         * doubles or booleans, not specific classes.
         */
        @SerializedName("")
        public Object payloadA;

        @SerializedName("")
        public Object payloadB;

        @SerializedName("")
        public Object payloadC;

        @SerializedName("")
        public int sourceId;

        @SerializedName("")
        public String uid;

        @SerializedName("")
        public String endTime;

        @SerializedName("")
        public String startTime;

        @SerializedName("")
        public String sourceName;

        @SerializedName("")
        public int retryCount;

        @SerializedName("")
        public String sourceId2;

        @SerializedName("")
        public String footer;

        @SerializedName("")
        public String label;

        /**
         * Null means no promotion, so check it before calling mergeFrom on it or passing it as the
         * argument.
         */
        @SerializedName("")
        public PromotionResponse.PromotionState promotion = null;
    }

    public static class UpdateInfo {
        @SerializedName("")
        public boolean force;

        @SerializedName("")
        public String path;

        @SerializedName("")
        public boolean required;

        @SerializedName("")
        public String md5;

        @SerializedName("")
        public String mirror;

        @SerializedName("")
        public String fileName;

        @SerializedName("")
        public boolean enabled;

        @SerializedName("")
        public String url;
    }
}
