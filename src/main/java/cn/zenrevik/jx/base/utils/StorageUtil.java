package cn.zenrevik.jx.base.utils;

import java.io.File;

import cn.zenrevik.show.ShowApp;

public class StorageUtil {
    public static String getDirPath(int type) {
        File dir = new File(ShowApp.getContext().getExternalFilesDir(null), type == 9 ? "photo" : "dir" + type);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
