package com.prinodex.user.utils;

import android.content.Context;

import com.brilafen.app.AppUtil;

/** Device values sent with the requests. */
public class FormatTools {
    public static String getCPUSerial(Context context) {
        return AppUtil.getCPUSerial(context);
    }
}
