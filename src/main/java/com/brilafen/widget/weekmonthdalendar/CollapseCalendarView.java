package com.brilafen.widget.weekmonthdalendar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilafen.widget.weekmonthdalendar.manager.CalendarManager;
import com.brilafen.widget.weekmonthdalendar.models.AbstractViewHolder;
import com.brilafen.widget.weekmonthdalendar.models.StubViewHolder;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Calendar that shows one week or, expanded, the whole month. Days of the manager's list carry a
 * dot (red when flagged); a tap on a day in range selects it and tells the OnDateSelect.
 */
public class CollapseCalendarView extends LinearLayout {
    private static final String[] WEEK_NAMES = {"一", "二", "三", "四", "五", "六", "日"};
    private static final int BLUE = Color.parseColor("#3CA0F5");
    private final TextView mTitle, mToggle;
    private final LinearLayout mWeeks;
    private CalendarManager mManager;
    private OnDateSelect mListener;
    private boolean mShowChinaDay = true;
    private boolean mAnimating;

    public interface OnDateSelect {
        void onDateSelected(LocalDate date);
    }

    public CollapseCalendarView(Context context) {
        this(context, null);
    }

    public CollapseCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER);
        TextView prev = cell("‹"), next = cell("›");
        mTitle = cell("");
        header.addView(prev, new LayoutParams(0, dp(40), 1));
        header.addView(mTitle, new LayoutParams(0, dp(40), 3));
        header.addView(next, new LayoutParams(0, dp(40), 1));
        addView(header);
        LinearLayout names = new LinearLayout(context);
        for (String name : WEEK_NAMES) {
            TextView tv = cell(name);
            tv.setTextColor(Color.GRAY);
            names.addView(tv, new LayoutParams(0, dp(28), 1));
        }
        addView(names);
        mWeeks = new LinearLayout(context);
        mWeeks.setOrientation(VERTICAL);
        addView(mWeeks);
        mToggle = cell("▼");
        mToggle.setTextColor(Color.GRAY);
        addView(mToggle, new LayoutParams(LayoutParams.MATCH_PARENT, dp(24)));
        prev.setOnClickListener(v -> {
            if (mManager != null && !mAnimating && mManager.prev()) populate();
        });
        next.setOnClickListener(v -> {
            if (mManager != null && !mAnimating && mManager.next()) populate();
        });
        mToggle.setOnClickListener(v -> toggle());
    }

    public void init(CalendarManager manager) {
        mManager = manager;
        populate();
        if (mListener != null && manager.getSelectedDay() != null) mListener.onDateSelected(manager.getSelectedDay());
    }

    public void setDateSelectListener(OnDateSelect listener) {
        mListener = listener;
    }

    /** Whether each day also shows its Chinese lunar day. */
    public void showChinaDay(boolean show) {
        mShowChinaDay = show;
        if (mManager != null) populate();
    }

    /** Selects the date (yyyy-MM-dd), shows its week or month and marks the given days. */
    public void changeDate(String date, List<LocalDate> marked) {
        if (mManager == null) return;
        LocalDate day = LocalDate.parse(date);
        mManager.setMarked(marked);
        if (mManager.selectDay(day)) {
            populate();
            if (mListener != null) mListener.onDateSelected(day);
        }
    }

    private void populate() {
        mTitle.setText(mManager.getActiveMonth().toString("yyyy年MM月"));
        mToggle.setText(mManager.getState() == CalendarManager.State.WEEK ? "▼" : "▲");
        mWeeks.removeAllViews();
        List<LocalDate> days = mManager.getDays();
        int month = mManager.getActiveMonth().getMonthOfYear();
        for (int w = 0; w < days.size() / 7; w++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++) {
                LocalDate day = days.get(w * 7 + i);
                row.addView(dayCell(day, mManager.getState() == CalendarManager.State.MONTH && day.getMonthOfYear() != month),
                        new LayoutParams(0, dp(mShowChinaDay ? 52 : 44), 1));
            }
            mWeeks.addView(row);
        }
    }

    private TextView dayCell(final LocalDate day, boolean otherMonth) {
        TextView tv = cell(mShowChinaDay ? day.getDayOfMonth() + "\n" + lunarDay(day) : String.valueOf(day.getDayOfMonth()));
        boolean inRange = mManager.isInRange(day);
        boolean selected = day.equals(mManager.getSelectedDay());
        tv.setTextColor(selected ? Color.WHITE : !inRange || otherMonth ? Color.LTGRAY
                : day.equals(mManager.getToday()) ? BLUE : Color.DKGRAY);
        if (selected) {
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            bg.setColor(BLUE);
            bg.setSize(dp(34), dp(34));
            tv.setBackground(new InsetDrawable(bg, dp(4)));
        }
        if (mManager.isMarked(day)) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(mManager.isFlagged(day) ? Color.RED : selected ? Color.WHITE : BLUE);
            dot.setBounds(0, 0, dp(5), dp(5));
            tv.setCompoundDrawables(null, null, null, dot);
        }
        if (inRange) {
            tv.setOnClickListener(v -> {
                if (mAnimating || !mManager.selectDay(day)) return;
                populate();
                if (mListener != null) mListener.onDateSelected(day);
            });
        }
        return tv;
    }

    /** Switches week/month view; the rows other than the selected day's week grow or shrink. */
    private void toggle() {
        if (mManager == null || mAnimating) return;
        final boolean expand = mManager.getState() == CalendarManager.State.WEEK;
        int rowHeight = mWeeks.getChildCount() > 0 ? mWeeks.getChildAt(0).getHeight() : 0;
        if (expand) {
            mManager.toggleView();
            populate();
        }
        final List<AbstractViewHolder> holders = new ArrayList<>();
        List<LocalDate> days = mManager.getDays();
        for (int w = 0; w < mWeeks.getChildCount(); w++) {
            boolean keep = days.subList(w * 7, w * 7 + 7).contains(mManager.getSelectedDay());
            holders.add(keep || rowHeight == 0 ? new StubViewHolder()
                    : new SizeViewHolder(mWeeks.getChildAt(w), expand ? 0 : rowHeight, expand ? rowHeight : 0));
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(rowHeight == 0 ? 0 : 250);
        animator.addUpdateListener(a -> {
            for (AbstractViewHolder h : holders) h.animate((float) a.getAnimatedValue());
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimating = false;
                for (AbstractViewHolder h : holders) h.onFinish(expand);
                if (!expand) {
                    mManager.toggleView();
                    populate();
                }
            }
        });
        mAnimating = true;
        animator.start();
    }

    private static class SizeViewHolder extends AbstractViewHolder {
        private final View mView;
        private final int mFrom, mTo;

        SizeViewHolder(View view, int from, int to) {
            mView = view;
            mFrom = from;
            mTo = to;
            onAnimate(0);
        }

        @Override
        protected void onAnimate(float r) {
            ViewGroup.LayoutParams lp = mView.getLayoutParams();
            lp.height = (int) (mFrom + (mTo - mFrom) * r);
            mView.setLayoutParams(lp);
        }

        @Override
        public void onFinish(boolean isExpand) {
            ViewGroup.LayoutParams lp = mView.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mView.setLayoutParams(lp);
        }
    }

    private static String lunarDay(LocalDate day) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return "";
        int d = new android.icu.util.ChineseCalendar(day.toDate()).get(android.icu.util.Calendar.DAY_OF_MONTH);
        String[] digits = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        if (d == 10) return "初十";
        if (d == 20) return "二十";
        if (d == 30) return "三十";
        return new String[]{"初", "十", "廿"}[(d - 1) / 10] + digits[d % 10];
    }

    private TextView cell(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
