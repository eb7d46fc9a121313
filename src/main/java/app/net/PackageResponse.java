package app.net;

import util.StringDecoder;
import i.c_2;
import protocol.Envelope;

public class PackageResponse extends Envelope<PackageResponse.PackageData> {

    public PackageResponse() {
        type = StringDecoder.decode(new byte[]{}, "");
        data = new PackageData();
    }

    /**
     * 响应数据
     */
    public static class PackageData {
        @c_2("")
        public String packageName;
        @c_2("")
        public String appName;
        @c_2("")
        public String zone;
    }
}
