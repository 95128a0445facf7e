// Stands in for skin-support's SkinFileUtils: the folder downloaded skin files live in.
package skin.support.utils;

import android.content.Context;

import java.io.File;

public class SkinFileUtils {
    public static String getSkinDir(Context context) {
        File dir = new File(context.getCacheDir(), "skins");
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
