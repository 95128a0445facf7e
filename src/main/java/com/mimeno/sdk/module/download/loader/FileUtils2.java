package com.mimeno.sdk.module.download.loader;

import android.content.Context;

import java.io.File;

/** Where the shortcut configs live, and safe deletion. */
public final class FileUtils2 {

    public static File getShortcutConfigFile(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return null;
        }
        return new File(new File(context.getFilesDir(), "shortcut_config"), packageName + ".json");
    }

    /** Renames before deleting, so a half-deleted file never stands under the old name. */
    public static void safeDelete(File file) {
        if (file != null && file.exists()) {
            File gone = new File(file.getAbsolutePath() + System.currentTimeMillis());
            if (file.renameTo(gone)) {
                gone.delete();
            } else {
                file.delete();
            }
        }
    }
}
