package cn.zenrevik.show.core.data;

import cn.zenrevik.show.base.bean.config.VideoPlayInfo;

public class ConfigMgr {
    private final VideoPlayInfo videoPlayInfo = new VideoPlayInfo();

    public VideoPlayInfo getVideoPlayInfo() { return videoPlayInfo; }
}
