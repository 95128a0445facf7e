package cn.zenrevik.show;

public class ShowConfig {
    public static boolean needRefreshCoin = true;
}
