/*
 * Models an account response as an Envelope whose payload carries a session token with its
 * lifetime and flags, plus feature and permission lists and nested device and network details. The
 * constructor sets the envelope type through StringDecoder and starts data as an empty
 * AccountData, so data is non-null before any values are filled in. AccountData creates its
 * DeviceInfo and NetworkInfo eagerly, while its strings and lists start null.
 */
package app.net;

import util.StringDecoder;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import protocol.Envelope;

public class AccountResponse extends Envelope<AccountResponse.AccountData> {

    public AccountResponse() {
        // Set here so every new instance carries the same envelope type without the caller
        // assigning it.
        type = StringDecoder.decode(new byte[]{}, "");
        data = new AccountData();
    }

    /**
     * 响应数据
     */
    public static class AccountData {
        @SerializedName("")
        public String token;

        @SerializedName("")
        public int expiresIn;

        @SerializedName("")
        public boolean enabled;

        @SerializedName("")
        public boolean isVerified;

        @SerializedName("")
        public int sessionType;

        @SerializedName("")
        public List<String> features;

        @SerializedName("")
        public List<String> permissions;

        /**
         * Created eagerly, together with network below, so reading device or network on a freshly
         * constructed AccountData never meets null.
         */
        @SerializedName("")
        public DeviceInfo device = new DeviceInfo();

        @SerializedName("")
        public NetworkInfo network = new NetworkInfo();

        @SerializedName("")
        public String carrier;
    }


    public static class DeviceInfo {
        @SerializedName("")
        public String osName;

        @SerializedName("")
        public String osVersion;

        @SerializedName("")
        public String deviceBrand;

        @SerializedName("")
        public String deviceModel;

        @SerializedName("")
        public int screenDensity;

        @SerializedName("")
        public String uid;
    }

    public static class NetworkInfo {

        @SerializedName("")
        public String locale;

        @SerializedName("")
        public String language;

        @SerializedName("")
        public String timezone;

        @SerializedName("")
        public String country;

        @SerializedName("")
        public String carrierName;

        @SerializedName("")
        public String region;

        @SerializedName("")
        public String ipAddress;

        @SerializedName("")
        public int connectionType;

        @SerializedName("")
        public String network;

        @SerializedName("")
        public String appVersion;

        @SerializedName("")
        public String userAgent;

        @SerializedName("")
        public int mnc;

        @SerializedName("")
        public int signalStrength;

        @SerializedName("")
        public int mcc;
    }
}
