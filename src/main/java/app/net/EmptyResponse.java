/*
 * Models a response with no payload fields; the constructor sets type through StringDecoder and
 * data to an empty EmptyData.
 */
package app.net;

import util.StringDecoder;
import protocol.Envelope;

public class EmptyResponse extends Envelope<EmptyResponse.EmptyData> {

    public EmptyResponse() {
        type = StringDecoder.decode(new byte[]{}, "");
        data = new EmptyData();
    }

    /**
     * 响应数据
     */
    public static class EmptyData {
    }
}
