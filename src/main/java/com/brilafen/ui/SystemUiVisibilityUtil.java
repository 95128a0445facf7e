package com.brilafen.ui;

import android.view.Window;
import android.view.WindowManager;

public class SystemUiVisibilityUtil {
    /** Hides (true) or shows (false) the status bar of the window. */
    public static void hideStatusBar(Window window, boolean enable) {
        if (enable) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
