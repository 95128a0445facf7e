package com.mimeno.sdk.module.download.loader;

import android.graphics.Bitmap;

/** Name, icon and package of an apk file. */
public class ApkInfo {
    public String appName;
    public Bitmap icon;
    public String packageName;
}
