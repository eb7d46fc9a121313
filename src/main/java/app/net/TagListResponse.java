package app.net;

import util.StringDecoder;
import i.c_2;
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
        @c_2("")
        public List<String> tags;
    }
}
