package com.quavifen.d1bus.blocbloc.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.brilafen.app.BaseApplication;

public class ClipboardUtils {
    public static void copyText(String text) {
        ClipboardManager cm = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
