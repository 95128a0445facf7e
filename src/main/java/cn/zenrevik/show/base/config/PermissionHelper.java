package cn.zenrevik.show.base.config;

import android.Manifest;

public class PermissionHelper {
    public static String[] getRecordPermissions() { return new String[]{Manifest.permission.RECORD_AUDIO}; }
}
