// Stands in for AutoLayout's AutoLayoutConifg: design size from the manifest meta-data design_width/design_height (750x1334 if absent) and the screen size.
package com.zhy.autolayout.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

public class AutoLayoutConifg {
    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();
    private int designWidth = 750, designHeight = 1334, screenWidth, screenHeight;

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle md = ai.metaData;
            if (md != null && md.getInt("design_width") > 0 && md.getInt("design_height") > 0) {
                designWidth = md.getInt("design_width");
                designHeight = md.getInt("design_height");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public int getScreenWidth() {
        return screenWidth > 0 ? screenWidth : Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return screenHeight > 0 ? screenHeight : Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public int getDesignWidth() {
        return designWidth;
    }

    public int getDesignHeight() {
        return designHeight;
    }
}
