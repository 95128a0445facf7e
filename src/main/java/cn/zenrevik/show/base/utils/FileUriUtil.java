package cn.zenrevik.show.base.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileUriUtil {
    public static Uri getUriForFile(Context context, File file) { return Uri.fromFile(file); }
}
