package cn.zenrevik.show.base.bean.config;

public class VideoPlayInfo {
    public boolean videoSuspensionPlay;

    public boolean isVideoSuspensionPlay() { return videoSuspensionPlay; }
}
