package com.brilafen.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date and time text in the server's forms: "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "HH:mm:ss". */
public class TimeFormatUtils {
    private static final String LONG = "yyyy-MM-dd HH:mm:ss", SHORT = "yyyy-MM-dd";
    private static final long HOUR = 3600 * 1000L, DAY = 24 * HOUR;

    private static String fmt(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** The first pattern that reads the text; null if none does. */
    private static Date parse(String s, String... patterns) {
        if (s == null) return null;
        s = s.trim().replace('T', ' ').replace('/', '-');
        for (String p : patterns) {
            try {
                return new SimpleDateFormat(p, Locale.CHINA).parse(s);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static Date anyDate(String s) {
        return parse(s, LONG, "yyyy-MM-dd HH:mm", SHORT);
    }

    private static Date anyTime(String s) {
        return parse(s, LONG, "yyyy-MM-dd HH:mm", "HH:mm:ss", "HH:mm");
    }

    private static String reformat(Date d, String s, String pattern) {
        return d == null ? (s == null ? "" : s) : fmt(d, pattern);
    }

    public static Date getNow() {
        return new Date();
    }

    public static String getStringDate() {
        return fmt(new Date(), LONG);
    }

    public static String getStringDateShort() {
        return fmt(new Date(), SHORT);
    }

    public static String getTimeShort() {
        return fmt(new Date(), "HH:mm:ss");
    }

    public static String dateToStr(Date date) {
        return fmt(date, SHORT);
    }

    public static String dateToStrLong(Date date) {
        return fmt(date, LONG);
    }

    public static String dateToStrByHHmm(Date date) {
        return fmt(date, "HH:mm");
    }

    public static String dateToStrByMMdd(Date date) {
        return fmt(date, "MM-dd");
    }

    public static String dateToStrByMM(Date date) {
        return fmt(date, "yyyy-MM");
    }

    public static Date strToDate(String s) {
        return parse(s, SHORT);
    }

    public static Date strToDateLong(String s) {
        return anyDate(s);
    }

    public static Date strToDateByHHmm(String s) {
        return parse(s, "HH:mm");
    }

    /** "08:30:00" or "2018-03-03 08:30:00" to "08:30". */
    public static String strToStrByHHmm(String s) {
        return reformat(anyTime(s), s, "HH:mm");
    }

    public static String strToStrByHHmmss(String s) {
        return reformat(anyTime(s), s, "HH:mm:ss");
    }

    public static String strToStrByYYYYMMDD(String s) {
        return reformat(anyDate(s), s, SHORT);
    }

    /** "2018-03-03" to "03月03日". */
    public static String StrToStrByCN(String s) {
        return reformat(anyDate(s), s, "MM月dd日");
    }

    /** "2018-03-03" to "3月3日". */
    public static String StrToStrByCNv(String s) {
        return reformat(anyDate(s), s, "M月d日");
    }

    /** "2018-03-03" to "2018年03月". */
    public static String strToUpStr(String s) {
        return reformat(anyDate(s), s, "yyyy年MM月");
    }

    public static String strTostrBydd(String s) {
        return reformat(anyDate(s), s, "dd");
    }

    public static String strToStrBydot(Date date) {
        return fmt(date, "MM.dd");
    }

    /** Date part of a date-time text. */
    public static String getDate(String s) {
        return reformat(anyDate(s), s, SHORT);
    }

    /** Time part (HH:mm) of a date-time text. */
    public static String getTime(String s) {
        return reformat(anyTime(s), s, "HH:mm");
    }

    /** Milliseconds of a date-time text as a string, "" if it can't be read. */
    public static String strToStamp(String s) {
        Date d = anyDate(s);
        return d == null ? "" : String.valueOf(d.getTime());
    }

    /** Days from date2 to date1 (date1 - date2, by calendar day) as text, "" if either can't be read. */
    public static String getTwoDay(String date1, String date2) {
        Date a = strToDate(date1), b = strToDate(date2);
        return a == null || b == null ? "" : String.valueOf(Math.round((a.getTime() - b.getTime()) / (double) DAY));
    }

    /** Days from date2 to date1 (date1 - date2), 0 if either can't be read. */
    public static int getTwoDay(String date1, String date2, boolean asNumber) {
        String d = getTwoDay(date1, date2);
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }

    /** Whole days from time2 to time1 (time1 - time2), 0 if either can't be read. */
    public static long getDays(String time1, String time2) {
        Date a = anyDate(time1), b = anyDate(time2);
        return a == null || b == null ? 0 : (a.getTime() - b.getTime()) / DAY;
    }

    /** Whole hours from time1 to time2 (time2 - time1), 0 if either can't be read. */
    public static long getHours(String time1, String time2) {
        Date a = anyDate(time1), b = anyDate(time2);
        return a == null || b == null ? 0 : (b.getTime() - a.getTime()) / HOUR;
    }

    /** Time from nowDate to endDate as "hours:minutes". */
    public static String getDatePoor(Date endDate, Date nowDate) {
        long diff = endDate.getTime() - nowDate.getTime();
        return String.format(Locale.CHINA, "%02d:%02d", diff / HOUR, diff % HOUR / 60000);
    }
}
