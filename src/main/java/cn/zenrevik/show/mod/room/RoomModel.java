package cn.zenrevik.show.mod.room;

import cn.zenrevik.show.base.bean.StreamInfo;

public class RoomModel {
    public static String buildPlayUrl(StreamInfo stream) { return stream == null ? null : stream.getUrl(); }
}
