package cn.zenrevik.jx.base.utils;

public class ResUtils {
    private static final ResUtils INSTANCE = new ResUtils();

    public static ResUtils getInstance() { return INSTANCE; }
    public int getRichLevelIconId(String level, Class<?> drawables) { return ResourceUtil.getInstance().getRichLevelResId(level, drawables); }
    public int getStarIconId(String level, Class<?> drawables) { return ResourceUtil.getInstance().getStarLevelResId(level, drawables); }
    public int getVipIconId(String prefix, int level, Class<?> drawables) { return ResourceUtil.getInstance().getLevelResId(prefix, level, drawables); }
    public int getVipGrade(int vip) { return Math.max(0, Math.min(vip, 7)); }
}
