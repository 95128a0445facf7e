package cn.zenrevik.show.mod.floatwindow;

import android.view.Gravity;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.zenrevik.show.core.data.LiveDataCenter;
import cn.zenrevik.show.live.activities.MainActivity;

/** Keeps the room's stream playing in a small window over the live pages after the room is left. */
public class FloatVideoManager {
    private static SurfaceView floatView;

    public static void show(int corner) {
        MainActivity a = MainActivity.getInstance();
        if (a != null && floatView != null && floatView.getContext() != a) hide();
        if (a == null || floatView != null) return;
        floatView = new SurfaceView(a);
        int w = a.getResources().getDisplayMetrics().widthPixels / 3;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, w * 4 / 3, corner == 0 ? Gravity.END | Gravity.BOTTOM : Gravity.START | Gravity.BOTTOM);
        ((ViewGroup) a.getWindow().getDecorView()).addView(floatView, lp);
        LiveDataCenter.getPlayerMgr().setSurfaceView(floatView);
    }

    public static void hide() {
        if (floatView == null) return;
        if (floatView.getParent() != null) ((ViewGroup) floatView.getParent()).removeView(floatView);
        floatView = null;
    }
}
