package cn.zenrevik.show.base.utils;

import android.widget.Toast;

import cn.zenrevik.show.ShowApp;

public class ToastUtil {
    public static void show(String msg) { if (msg != null) Toast.makeText(ShowApp.getContext(), msg, Toast.LENGTH_SHORT).show(); }
    public static void show(int resId) { show(ShowApp.getContext().getString(resId)); }
}
