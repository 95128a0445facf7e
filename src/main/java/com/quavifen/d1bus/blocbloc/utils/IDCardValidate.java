package com.quavifen.d1bus.blocbloc.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Checks a mainland ID number: 15 digits, or 17 digits plus the ISO 7064 check character.
 */
public class IDCardValidate {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CHARS = "10X98765432";

    public static boolean validate_effective(String id) {
        if (id == null) return false;
        id = id.trim().toUpperCase();
        if (id.matches("\\d{15}")) return validDate("19" + id.substring(6, 12));
        if (!id.matches("\\d{17}[0-9X]") || !validDate(id.substring(6, 14))) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * WEIGHTS[i];
        return CHECK_CHARS.charAt(sum % 11) == id.charAt(17);
    }

    private static boolean validDate(String ymd) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        f.setLenient(false);
        try {
            return f.parse(ymd).getTime() < System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }
}
