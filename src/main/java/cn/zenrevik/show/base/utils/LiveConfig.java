package cn.zenrevik.show.base.utils;

public class LiveConfig {
    public static boolean isPlayerReady = true;
}
