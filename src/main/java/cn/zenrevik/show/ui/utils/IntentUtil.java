package cn.zenrevik.show.ui.utils;

import android.content.Intent;

import cn.zenrevik.show.ShowApp;

public class IntentUtil {
    public static boolean canHandleCapture(Intent intent) { return intent.resolveActivity(ShowApp.getContext().getPackageManager()) != null; }
    public static boolean canHandlePick(Intent intent) { return canHandleCapture(intent); }
}
