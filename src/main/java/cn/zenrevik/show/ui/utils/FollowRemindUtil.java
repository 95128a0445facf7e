package cn.zenrevik.show.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import cn.zenrevik.show.base.utils.ToastUtil;

/** Reminds the viewer to follow, at most once a day. */
public class FollowRemindUtil {
    private static SharedPreferences prefs(Activity a) { return a.getSharedPreferences("live_follow_remind", Context.MODE_PRIVATE); }

    private static long today() { return System.currentTimeMillis() / DateUtils.DAY_IN_MILLIS; }

    public static boolean shouldRemind(Activity a) { return a != null && prefs(a).getLong("day", -1) != today(); }

    public static boolean shouldShowRemind(Activity a) { return shouldRemind(a); }

    public static void showRemind(Activity a) {
        if (a == null) return;
        prefs(a).edit().putLong("day", today()).apply();
        ToastUtil.show("喜欢TA就关注一下吧");
    }
}
