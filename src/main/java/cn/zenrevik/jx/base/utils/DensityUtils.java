package cn.zenrevik.jx.base.utils;

import android.content.Context;

public class DensityUtils {
    public static int dip2px(Context context, float dp) { return DensityUtil.dip2px(context, dp); }
}
