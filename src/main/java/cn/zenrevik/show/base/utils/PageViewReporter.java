package cn.zenrevik.show.base.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

/** Page views of the live part, and the status bar of its pages. */
public class PageViewReporter {
    public static int getStatusBarHeight(Context context) { return StatusBarUtil.getStatusBarHeight(context); }
    public static void setStatusBarMode(Activity activity, int mode) { StatusBarUtil.setStatusBarStyle(activity, mode); }
    public static void setStatusBarView(View view, Context context) { StatusBarUtils.fitStatusBar(view, context); }
    public static void report(Activity activity, int page) { Log.i("PageView", (activity == null ? "" : activity.getClass().getSimpleName()) + " page " + page); }
}
