package com.brilafen.widget.weekmonthdalendar.manager;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * State of the collapsing calendar: the selected day, week or month view, the shown week/month,
 * the allowed range and the marked days (with an optional flag per marked day).
 */
public class CalendarManager {

    public enum State {
        MONTH, WEEK
    }

    private final LocalDate mMinDate, mMaxDate;
    private State mState;
    private LocalDate mSelected, mActive, mToday = LocalDate.now();
    private List<LocalDate> mMarked;
    private List<Boolean> mFlags;

    public CalendarManager(LocalDate selected, State state, LocalDate minDate, LocalDate maxDate, List<LocalDate> marked) {
        this(selected, state, minDate, maxDate, marked, null);
    }

    public CalendarManager(LocalDate selected, State state, LocalDate minDate, LocalDate maxDate,
                           List<LocalDate> marked, List<Boolean> flags) {
        mState = state;
        mMinDate = minDate;
        mMaxDate = maxDate;
        mMarked = marked == null ? Collections.<LocalDate>emptyList() : marked;
        mFlags = flags;
        selectDay(selected);
    }

    public void setToday(LocalDate today) {
        mToday = today;
    }

    public LocalDate getToday() {
        return mToday;
    }

    public LocalDate getSelectedDay() {
        return mSelected;
    }

    public State getState() {
        return mState;
    }

    public void setMarked(List<LocalDate> marked) {
        if (marked == null) return;
        if (mFlags != null) {
            List<Boolean> flags = new ArrayList<>();
            for (LocalDate day : marked) flags.add(isFlagged(day));
            mFlags = flags;
        }
        mMarked = marked;
    }

    public boolean isInRange(LocalDate day) {
        return (mMinDate == null || !day.isBefore(mMinDate)) && (mMaxDate == null || !day.isAfter(mMaxDate));
    }

    public boolean isMarked(LocalDate day) {
        return mMarked.contains(day);
    }

    /** The flag given with the marked day (the red point), false when there is none. */
    public boolean isFlagged(LocalDate day) {
        int i = mMarked.indexOf(day);
        return mFlags != null && i >= 0 && i < mFlags.size() && Boolean.TRUE.equals(mFlags.get(i));
    }

    public boolean selectDay(LocalDate day) {
        if (day == null || !isInRange(day)) return false;
        mSelected = day;
        mActive = mState == State.WEEK ? weekStart(day) : day.withDayOfMonth(1);
        return true;
    }

    public void toggleView() {
        if (mState == State.WEEK) {
            mActive = getActiveMonth();
            mState = State.MONTH;
        } else {
            boolean inMonth = mSelected != null && mSelected.withDayOfMonth(1).equals(mActive);
            mActive = weekStart(inMonth ? mSelected : mActive);
            mState = State.WEEK;
        }
    }

    public boolean next() {
        LocalDate next = mState == State.WEEK ? mActive.plusWeeks(1) : mActive.plusMonths(1);
        if (mMaxDate != null && next.isAfter(mMaxDate)) return false;
        mActive = next;
        return true;
    }

    public boolean prev() {
        LocalDate prev = mState == State.WEEK ? mActive.minusDays(1) : mActive.minusMonths(1).dayOfMonth().withMaximumValue();
        if (mMinDate != null && prev.isBefore(mMinDate)) return false;
        mActive = mState == State.WEEK ? weekStart(prev) : prev.withDayOfMonth(1);
        return true;
    }

    /** The month the header names: of the shown month, or of the selected day when it is in the shown week. */
    public LocalDate getActiveMonth() {
        if (mState == State.WEEK && mSelected != null && !mSelected.isBefore(mActive) && mSelected.isBefore(mActive.plusWeeks(1))) {
            return mSelected.withDayOfMonth(1);
        }
        return mActive.withDayOfMonth(1);
    }

    /** Shown days, in whole weeks from Monday. */
    public List<LocalDate> getDays() {
        LocalDate start = weekStart(mActive);
        LocalDate end = mState == State.WEEK ? start.plusWeeks(1)
                : weekStart(mActive.dayOfMonth().withMaximumValue()).plusWeeks(1);
        List<LocalDate> days = new ArrayList<>();
        for (LocalDate d = start; d.isBefore(end); d = d.plusDays(1)) days.add(d);
        return days;
    }

    private static LocalDate weekStart(LocalDate day) {
        return day.withDayOfWeek(DateTimeConstants.MONDAY);
    }
}
