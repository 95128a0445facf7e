package cn.zenrevik.jx.base.utils;

public class ParseUtils {
    public static boolean isNotEmpty(String s) { return s != null && s.trim().length() > 0 && !"null".equals(s); }
    public static boolean isEqual(String a, String b) { return a == null ? b == null : a.equals(b); }
    public static boolean isNumeric(String s) { return isNotEmpty(s) && s.matches("-?\\d+(\\.\\d+)?"); }
    public static int parseInt(String s, int def) {
        try { return Integer.parseInt(s.trim()); } catch (Exception e) { return def; }
    }
}
