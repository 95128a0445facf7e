package com.brilafen.utils.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilafen.utils.dialog.listener.OnBtnClickL;
import com.brilafen.utils.dialog.widget.base.BaseDialog;

/**
 * Title, message and two buttons (cancel, confirm). Style 0 puts the title on the left, style 1
 * centres title and message.
 */
public class NormalDialog extends BaseDialog<NormalDialog> {
    public static final int STYLE_ONE = 0;
    public static final int STYLE_TWO = 1;
    private TextView mTvTitle, mTvContent, mTvLeft, mTvRight;
    private String mContent = "";
    private int mStyle = STYLE_ONE;
    private float mTitleTextSize = 22;
    private int mLeftColor = Color.parseColor("#8a8a8a"), mRightColor = Color.parseColor("#8a8a8a");
    private OnBtnClickL mLeftL, mRightL;

    public NormalDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(5));
        root.setBackground(bg);
        mTvTitle = text("温馨提示", Color.parseColor("#61AEDC"));
        mTvContent = text("", Color.parseColor("#383838"));
        mTvContent.setMinHeight(dp(68));
        root.addView(mTvTitle);
        root.addView(mTvContent);
        View line = new View(mContext);
        line.setBackgroundColor(Color.parseColor("#DCDCDC"));
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        LinearLayout btns = new LinearLayout(mContext);
        mTvLeft = text("取消", mLeftColor);
        mTvRight = text("确定", mRightColor);
        btns.addView(mTvLeft, new LinearLayout.LayoutParams(0, dp(45), 1));
        View divider = new View(mContext);
        divider.setBackgroundColor(Color.parseColor("#DCDCDC"));
        btns.addView(divider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        btns.addView(mTvRight, new LinearLayout.LayoutParams(0, dp(45), 1));
        root.addView(btns);
        return root;
    }

    private TextView text(String s, int color) {
        TextView tv = new TextView(mContext);
        tv.setText(s);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(15), dp(10), dp(15), dp(10));
        return tv;
    }

    @Override
    public void setUiBeforShow() {
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize);
        mTvTitle.setGravity(mStyle == STYLE_ONE ? Gravity.CENTER_VERTICAL | Gravity.START : Gravity.CENTER);
        mTvContent.setGravity(mStyle == STYLE_ONE ? Gravity.CENTER_VERTICAL | Gravity.START : Gravity.CENTER);
        mTvContent.setText(mContent);
        mTvLeft.setTextColor(mLeftColor);
        mTvRight.setTextColor(mRightColor);
        mTvLeft.setOnClickListener(v -> {
            if (mLeftL != null) mLeftL.onBtnClick();
            else dismiss();
        });
        mTvRight.setOnClickListener(v -> {
            if (mRightL != null) mRightL.onBtnClick();
            else dismiss();
        });
    }

    public NormalDialog content(String content) {
        mContent = content;
        if (mTvContent != null) mTvContent.setText(content);
        return this;
    }

    public NormalDialog style(int style) {
        mStyle = style;
        return this;
    }

    public NormalDialog titleTextSize(float sp) {
        mTitleTextSize = sp;
        return this;
    }

    public NormalDialog btnTextColor(int left, int right) {
        mLeftColor = left;
        mRightColor = right;
        return this;
    }

    /** First listener for the left button, second for the right one. */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        mLeftL = listeners.length > 0 ? listeners[0] : null;
        mRightL = listeners.length > 1 ? listeners[1] : null;
    }
}
