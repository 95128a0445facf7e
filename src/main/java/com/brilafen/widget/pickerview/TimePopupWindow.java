package com.brilafen.widget.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Bottom popup with wheels for a date (year, month, day) or a time (hour, minute); confirm hands
 * the chosen Date and the view the popup was shown for to the OnTimeSelectListener.
 */
public class TimePopupWindow extends PopupWindow {

    public enum Type {
        YEAR_MONTH_DAY, HOURS_MINS
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(View view, Date date);
    }

    private final Type mType;
    private final Date mDefaultDate;
    private final NumberPicker[] mWheels;
    private OnTimeSelectListener mListener;
    private View mParent;

    public TimePopupWindow(Context context, Type type, Date defaultDate) {
        super(context);
        mType = type;
        mDefaultDate = defaultDate;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor("#F2F2F2"));
        TextView cancel = button(context, "取消", Gravity.START | Gravity.CENTER_VERTICAL);
        TextView submit = button(context, "确定", Gravity.END | Gravity.CENTER_VERTICAL);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        mWheels = new NumberPicker[type == Type.YEAR_MONTH_DAY ? 3 : 2];
        int[][] ranges = type == Type.YEAR_MONTH_DAY ? new int[][]{{1900, 2100}, {1, 12}, {1, 31}} : new int[][]{{0, 23}, {0, 59}};
        for (int i = 0; i < mWheels.length; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(ranges[i][1]);
            wheel.setFormatter(v -> String.format("%02d", v));
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            mWheels[i] = wheel;
        }
        if (type == Type.YEAR_MONTH_DAY) {
            mWheels[0].setOnValueChangedListener((p, o, n) -> updateDays());
            mWheels[1].setOnValueChangedListener((p, o, n) -> updateDays());
        }
        root.addView(wheels);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            if (mListener != null) mListener.onTimeSelect(mParent, getSelectedDate());
            dismiss();
        });
        setTime(defaultDate);
    }

    private static TextView button(Context context, String text, int gravity) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#057DFF"));
        tv.setGravity(gravity);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mWheels[0].getValue(), mWheels[1].getValue() - 1, 1);
        mWheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private void setTime(Date date) {
        Calendar c = Calendar.getInstance();
        if (date != null) c.setTime(date);
        if (mType == Type.YEAR_MONTH_DAY) {
            mWheels[0].setValue(c.get(Calendar.YEAR));
            mWheels[1].setValue(c.get(Calendar.MONTH) + 1);
            updateDays();
            mWheels[2].setValue(c.get(Calendar.DAY_OF_MONTH));
        } else {
            mWheels[0].setValue(c.get(Calendar.HOUR_OF_DAY));
            mWheels[1].setValue(c.get(Calendar.MINUTE));
        }
    }

    private Date getSelectedDate() {
        Calendar c = Calendar.getInstance();
        if (mType == Type.YEAR_MONTH_DAY) {
            c.clear();
            c.set(mWheels[0].getValue(), mWheels[1].getValue() - 1, mWheels[2].getValue());
        } else {
            c.set(Calendar.HOUR_OF_DAY, mWheels[0].getValue());
            c.set(Calendar.MINUTE, mWheels[1].getValue());
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        return c.getTime();
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mListener = listener;
    }

    /** Shows the popup with the wheels set to date (or the default date given at construction). */
    public void showAtLocation(View parent, int gravity, int x, int y, Date date) {
        mParent = parent;
        setTime(date != null ? date : mDefaultDate);
        showAtLocation(parent, gravity, x, y);
    }
}
