package cn.zenrevik.show.base.stats;

import android.content.Context;

import cn.zenrevik.show.ShowApp;

/** Keeps small values under a group and key (e.g. the file name of a photo being taken). */
public class EventStatistics {
    public static void saveValue(String group, String key, String value, boolean commit) {
        android.content.SharedPreferences.Editor e = ShowApp.getContext().getSharedPreferences("live_stats" + group, Context.MODE_PRIVATE).edit().putString(key, value);
        if (commit) e.commit(); else e.apply();
    }
}
