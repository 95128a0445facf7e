// Stands in for skin-support's SkinCompatManager: checks for skin files in the skin folder; a missing file fails through the listener, the default theme is what is shown.
package skin.support;

import android.content.Context;

import java.io.File;

import skin.support.utils.SkinFileUtils;

public class SkinCompatManager {
    private static final SkinCompatManager INSTANCE = new SkinCompatManager();
    private Context context;
    private String skinName = "";

    public static SkinCompatManager init(Context context) {
        INSTANCE.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return INSTANCE;
    }

    public static SkinCompatManager getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public String getCurSkinName() {
        return skinName;
    }

    public boolean isSkinExists(String name) {
        return context != null && new File(SkinFileUtils.getSkinDir(context), name).isFile();
    }

    public void restoreDefaultTheme() {
        skinName = "";
    }

    public void loadFileSkin(String name, SkinLoaderListener listener) {
        if (listener != null) listener.onStart();
        if (!isSkinExists(name)) {
            if (listener != null) listener.onFailed("skin file not found: " + name);
            return;
        }
        skinName = name;
        if (listener != null) listener.onSuccess();
    }

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }
}
