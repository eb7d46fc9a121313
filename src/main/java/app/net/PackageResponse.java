/*
 * Models a package response whose payload names a package, its app name and a zone. The
 * constructor sets the envelope type through StringDecoder and allocates an empty PackageData.
 */
package app.net;

import util.StringDecoder;
import com.google.gson.annotations.SerializedName;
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
        @SerializedName("")
        public String packageName;
        @SerializedName("")
        public String appName;
        @SerializedName("")
        public String zone;
    }
}
