package com.quavifen.d1bus.blocbloc.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonUtilsAs {
    /** Milliseconds to "yyyy-MM-dd HH:mm:ss". */
    public static String stampToDate(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timeMillis));
    }
}
