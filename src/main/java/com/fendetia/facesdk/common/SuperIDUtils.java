package com.fendetia.facesdk.common;

import android.content.Context;

import java.util.UUID;

/** Helpers of the face SDK: the app's action rights and this device's id. */
public class SuperIDUtils {

    /** Whether the app holds the named right ("needHackDetect", "needDetails"...), as cached "true". */
    public static boolean appActionRight(Context context, String name) {
        return "true".equals(Cache.getCached(context, name));
    }

    /** A device id made once and kept. */
    public static String getSidDeviceID(Context context) {
        String id = Cache.getCached(context, "sid_device_id");
        if (id == null) {
            id = UUID.randomUUID().toString();
            Cache.saveCached(context, "sid_device_id", id);
        }
        return id;
    }
}
