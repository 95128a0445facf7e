package cn.zenrevik.jx.base.utils;

/** Finds level icons by name (prefix + level) in a generated R.drawable class; 0 when there is none. */
public class ResourceUtil {
    private static final ResourceUtil INSTANCE = new ResourceUtil();

    public static ResourceUtil getInstance() { return INSTANCE; }

    public int getLevelResId(String prefix, int level, Class<?> drawables) {
        try { return drawables.getField(prefix + level).getInt(null); } catch (Exception e) { return 0; }
    }

    private int byName(String prefix, String level, Class<?> drawables) {
        return getLevelResId(prefix, ParseUtils.parseInt(level, 0), drawables);
    }

    public int getRichLevelResId(String level, Class<?> drawables) { return byName("kwjx_rich_level_", level, drawables); }
    public int getStarLevelResId(String level, Class<?> drawables) { return byName("kwjx_star_level_", level, drawables); }
    public int getWealthLevelResId(String level, Class<?> drawables) { return byName("kwjx_wealth_level_", level, drawables); }
}
