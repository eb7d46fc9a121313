/*
 * Models a tag list response whose payload is a list of strings. The constructor sets the envelope
 * type through StringDecoder, and tags stays null until filled.
 */
package app.net;

import util.StringDecoder;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import protocol.Envelope;

public class TagListResponse extends Envelope<TagListResponse.TagListData> {

    public TagListResponse() {
        type = StringDecoder.decode(new byte[]{}, "");
        data = new TagListData();
    }

    /**
     * 响应数据
     */
    public static class TagListData {
        @SerializedName("")
        public List<String> tags;
    }
}
