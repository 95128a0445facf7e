package com.prinodex.user.constans;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Session and search values shared by the screens. */
public class StaticValues {
    public static boolean LoginYn = false;
    public static boolean yn = false;
    public static String LoginName, Mobile, Birthday, ChangeName;
    public static String MyCity = "";
    public static double MyLatitude, MyLongitude;
    public static boolean searchyn = false;
    public static String searchstart, searchend;

    /** Two decimals at most, without trailing zeros: 3.456 → "3.46", 2.0 → "2". */
    public static String formatDouble(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** Logs out: clears the session values and the saved login. */
    public static void appexitvalueclear(Context context) {
        LoginYn = false;
        yn = false;
        LoginName = Mobile = Birthday = ChangeName = null;
        context.getSharedPreferences("diyibusagain", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
