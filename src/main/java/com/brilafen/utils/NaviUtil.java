package com.brilafen.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.Locale;

/** Route from a start to a destination in the AMap app, or on AMap's web page where the app is missing. */
public class NaviUtil {
    private final Activity activity;
    private final int dev;
    private final String mode;

    private NaviUtil(Activity activity, int dev, String mode) {
        this.activity = activity;
        this.dev = dev;
        this.mode = mode;
    }

    /** mode: "car", "bus", "walk" or "ride"; dev: 1 if the points are GPS coordinates AMap must shift, else 0. */
    public static NaviUtil with(Activity activity, int dev, String mode) {
        return new NaviUtil(activity, dev, mode);
    }

    public void navi(double sLat, double sLon, String sName, double dLat, double dLon, String dName, String sourceApplication) {
        String uri;
        if (installed("com.autonavi.minimap")) {
            int t = "car".equals(mode) ? 0 : "bus".equals(mode) ? 1 : "ride".equals(mode) ? 3 : 2;
            uri = String.format(Locale.US, "amapuri://route/plan/?sourceApplication=%s&slat=%f&slon=%f&sname=%s&dlat=%f&dlon=%f&dname=%s&dev=%d&t=%d",
                    Uri.encode(sourceApplication), sLat, sLon, Uri.encode(sName), dLat, dLon, Uri.encode(dName), dev, t);
        } else {
            uri = String.format(Locale.US, "https://uri.amap.com/navigation?from=%f,%f,%s&to=%f,%f,%s&mode=%s&src=%s&coordinate=%s&callnative=0",
                    sLon, sLat, Uri.encode(sName), dLon, dLat, Uri.encode(dName), mode, Uri.encode(sourceApplication), dev == 1 ? "wgs84" : "gaode");
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (Exception e) {
            com.brilafen.ui.ToastUtil.showToast("没有可用的地图应用");
        }
    }

    private boolean installed(String pkg) {
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
