package com.brilafen.encrypt;

import java.io.File;

public class FileSafeCode {
    /** MD5 of the file's bytes in hex, "" if it can't be read. */
    public static String getMD5(File file) {
        String md5 = file == null || !file.isFile() ? null : MD5.getStreamMD5(file.getAbsolutePath());
        return md5 == null ? "" : md5;
    }
}
