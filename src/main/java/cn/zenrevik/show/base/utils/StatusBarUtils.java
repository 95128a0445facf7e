package cn.zenrevik.show.base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class StatusBarUtils {
    public static void fitStatusBar(View view, Context context) {
        if (view != null) view.setPadding(view.getPaddingLeft(), StatusBarUtil.getStatusBarHeight(context), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setStatusBarMode(Activity activity, int mode) { StatusBarUtil.setStatusBarStyle(activity, mode); }
}
