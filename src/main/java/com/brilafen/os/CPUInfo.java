package com.brilafen.os;

import android.os.Build;

public class CPUInfo {
    /** One line describing the device and its CPU ABIs. */
    public static String printDeviceInf() {
        return "BRAND=" + Build.BRAND + " MODEL=" + Build.MODEL + " DEVICE=" + Build.DEVICE + " HARDWARE=" + Build.HARDWARE
                + " SDK=" + Build.VERSION.SDK_INT + " RELEASE=" + Build.VERSION.RELEASE + " ABIS=" + java.util.Arrays.toString(Build.SUPPORTED_ABIS);
    }
}
