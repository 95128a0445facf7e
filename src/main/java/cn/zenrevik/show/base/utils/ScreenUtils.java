package cn.zenrevik.show.base.utils;

import android.content.Context;

import cn.zenrevik.show.ShowApp;

public class ScreenUtils {
    public static int getScreenWidth() { return ShowApp.getContext().getResources().getDisplayMetrics().widthPixels; }
    public static int getScreenHeight() { return ShowApp.getContext().getResources().getDisplayMetrics().heightPixels; }
    public static int getScreenHeight(Context context) { return context.getResources().getDisplayMetrics().heightPixels; }
}
