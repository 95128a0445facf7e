package com.brilafen.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.brilafen.guide.model.GuidePage;
import com.brilafen.guide.model.HighLight;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows guide pages one after another over the activity: a dark mask with holes for the
 * highlighted views and the page's layout. A label is shown once unless alwaysShow is set.
 */
public class NewbieGuide {
    private final Activity mActivity;
    private final List<GuidePage> mPages = new ArrayList<>();
    private String mLabel;
    private boolean mAlwaysShow;
    private ViewGroup mParent;

    private NewbieGuide(Activity activity) {
        mActivity = activity;
    }

    public static NewbieGuide with(Activity activity) {
        return new NewbieGuide(activity);
    }

    public static NewbieGuide with(Fragment fragment) {
        return new NewbieGuide(fragment.getActivity());
    }

    public NewbieGuide setLabel(String label) {
        mLabel = label;
        return this;
    }

    public NewbieGuide alwaysShow(boolean alwaysShow) {
        mAlwaysShow = alwaysShow;
        return this;
    }

    public NewbieGuide addGuidePage(GuidePage page) {
        mPages.add(page);
        return this;
    }

    public void show() {
        if (mLabel == null || mLabel.isEmpty()) throw new IllegalArgumentException("NewbieGuide needs setLabel()");
        SharedPreferences sp = mActivity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        if (mPages.isEmpty() || (!mAlwaysShow && sp.getBoolean(mLabel, false))) return;
        sp.edit().putBoolean(mLabel, true).apply();
        mParent = (ViewGroup) mActivity.getWindow().getDecorView();
        mParent.post(() -> showPage(0));
    }

    private void showPage(int index) {
        GuidePage page = mPages.get(index);
        GuideLayout layout = new GuideLayout(mActivity, page);
        View.OnClickListener next = v -> dismissPage(layout, index);
        if (page.layoutResId != 0) {
            View content = LayoutInflater.from(mActivity).inflate(page.layoutResId, layout, false);
            layout.addView(content);
            for (int id : page.clickToDismissIds) {
                View button = content.findViewById(id);
                if (button != null) button.setOnClickListener(next);
            }
        }
        layout.setOnClickListener(page.everywhereCancelable ? next : null);
        mParent.addView(layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (page.enterAnimation != null) layout.startAnimation(page.enterAnimation);
    }

    private void dismissPage(GuideLayout layout, int index) {
        if (layout.getParent() == null || layout.closing) return;
        layout.closing = true;
        Animation exit = mPages.get(index).exitAnimation;
        Runnable remove = () -> {
            mParent.removeView(layout);
            if (index + 1 < mPages.size()) showPage(index + 1);
        };
        if (exit == null) {
            remove.run();
        } else {
            layout.startAnimation(exit);
            layout.postDelayed(remove, exit.getDuration());
        }
    }

    private static class GuideLayout extends FrameLayout {
        private final GuidePage mPage;
        private final Paint mClear = new Paint(Paint.ANTI_ALIAS_FLAG);
        boolean closing;

        GuideLayout(Context context, GuidePage page) {
            super(context);
            mPage = page;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            mClear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xb2000000);
            for (HighLight h : mPage.highLights) {
                RectF r = h.getRectF(this);
                if (h.shape == HighLight.Shape.ROUND_RECTANGLE) canvas.drawRoundRect(r, h.round, h.round, mClear);
                else canvas.drawRect(r, mClear);
            }
        }
    }
}
