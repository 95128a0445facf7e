// Stands in for skin-support's SkinCompatResources: resources of the current skin, which is always the app's own here.
package skin.support.content.res;

import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import skin.support.SkinCompatManager;

public class SkinCompatResources {
    private static final SkinCompatResources INSTANCE = new SkinCompatResources();

    public static SkinCompatResources getInstance() {
        return INSTANCE;
    }

    public ColorStateList getColorStateList(int resId) {
        return ContextCompat.getColorStateList(SkinCompatManager.getInstance().getContext(), resId);
    }
}
