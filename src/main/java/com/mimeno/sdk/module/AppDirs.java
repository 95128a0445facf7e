package com.mimeno.sdk.module;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** The shortcut SDK's folders and small text files under the app's files dir. */
public final class AppDirs {

    public static String getIconDir(Context context) {
        File dir = new File(context.getFilesDir(), "shortcut_icons");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The file's text, or null when it can't be read. */
    public static String readFile(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger.log("AppDirs", "read failed: " + e);
            return null;
        }
    }

    public static boolean writeFile(String text, File file) {
        if (text == null || file == null) {
            return false;
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            Logger.log("AppDirs", "write failed: " + e);
            return false;
        }
    }
}
