package app.promo;

import i.c_2;
import protocol.Envelope;

public class UpdateResponse extends Envelope<UpdateResponse.UpdateData> {

    public static class UpdateAsset {
        @c_2("")
        public int sizeBytes;

        @c_2("")
        public int flags;

        @c_2("")
        public String title;

        @c_2("")
        public String assetName;
    }

    /**
     * 响应数据
     */
    public static class UpdateData {
        @c_2("")
        public ProductResponse.ProductDetail detail;

        @c_2("")
        public UpdateInfo content;

        @c_2("")
        public UpdateAsset asset;

        @c_2("")
        public int minVersion;

        @c_2("")
        public int priorityLevel;

        @c_2("")
        public String tag;

        @c_2("")
        public int cooldown;

        @c_2("")
        public int maxVersion;

        @c_2("")
        public String category;

        @c_2("")
        public String header;

        @c_2("")
        public int attempts;

        @c_2("")
        public boolean flagged;

        @c_2("")
        public Object payloadA;

        @c_2("")
        public Object payloadB;

        @c_2("")
        public Object payloadC;

        @c_2("")
        public int sourceId;

        @c_2("")
        public String uid;

        @c_2("")
        public String endTime;

        @c_2("")
        public String startTime;

        @c_2("")
        public String sourceName;

        @c_2("")
        public int retryCount;

        @c_2("")
        public String sourceId2;

        @c_2("")
        public String footer;

        @c_2("")
        public String label;

        @c_2("")
        public PromotionResponse.PromotionState promotion = null;
    }

    public static class UpdateInfo {
        @c_2("")
        public boolean force;

        @c_2("")
        public String path;

        @c_2("")
        public boolean required;

        @c_2("")
        public String md5;

        @c_2("")
        public String mirror;

        @c_2("")
        public String fileName;

        @c_2("")
        public boolean enabled;

        @c_2("")
        public String url;
    }
}
