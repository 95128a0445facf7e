package cn.zenrevik.show.base.constants;

import android.Manifest;

public class Permissions {
    public static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
}
