package cn.zenrevik.jx.base.utils;

public class StringUtils {
    public static boolean equals(String a, String b) { return ParseUtils.isEqual(a, b); }
    public static boolean isNotEmpty(String s) { return ParseUtils.isNotEmpty(s); }
    public static boolean isNumeric(String s) { return ParseUtils.isNumeric(s); }
}
