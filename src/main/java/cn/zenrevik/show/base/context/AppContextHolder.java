package cn.zenrevik.show.base.context;

import android.content.Context;

import cn.zenrevik.show.ShowApp;

public class AppContextHolder {
    public static Context getContext() { return ShowApp.getContext(); }
}
