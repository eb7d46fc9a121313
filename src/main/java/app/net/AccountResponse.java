package app.net;

import util.StringDecoder;
import i.c_2;
import java.util.List;
import protocol.Envelope;

public class AccountResponse extends Envelope<AccountResponse.AccountData> {

    public AccountResponse() {
        type = StringDecoder.decode(new byte[]{}, "");
        data = new AccountData();
    }

    /**
     * 响应数据
     */
    public static class AccountData {
        @c_2("")
        public String token;

        @c_2("")
        public int expiresIn;

        @c_2("")
        public boolean enabled;

        @c_2("")
        public boolean isVerified;

        @c_2("")
        public int sessionType;

        @c_2("")
        public List<String> features;

        @c_2("")
        public List<String> permissions;

        @c_2("")
        public DeviceInfo device = new DeviceInfo();

        @c_2("")
        public NetworkInfo2 network = new NetworkInfo2();

        @c_2("")
        public String carrier;
    }


    public static class DeviceInfo {
        @c_2("")
        public String osName;

        @c_2("")
        public String osVersion;

        @c_2("")
        public String deviceBrand;

        @c_2("")
        public String deviceModel;

        @c_2("")
        public int screenDensity;

        @c_2("")
        public String uid;
    }

    public static class NetworkInfo2 {

        @c_2("")
        public String locale;

        @c_2("")
        public String language;

        @c_2("")
        public String timezone;

        @c_2("")
        public String country;

        @c_2("")
        public String carrierName;

        @c_2("")
        public String region;

        @c_2("")
        public String ipAddress;

        @c_2("")
        public int connectionType;

        @c_2("")
        public String network;

        @c_2("")
        public String appVersion;

        @c_2("")
        public String userAgent;

        @c_2("")
        public int mnc;

        @c_2("")
        public int signalStrength;

        @c_2("")
        public int mcc;
    }
}
