package com.brilafen.utils;

import java.math.BigDecimal;

/** Money arithmetic on BigDecimal; a null counts as zero. */
public class MyMathUtils {
    private static BigDecimal v(BigDecimal b) {
        return b == null ? BigDecimal.ZERO : b;
    }

    public static BigDecimal add(BigDecimal a, BigDecimal b) {
        return v(a).add(v(b));
    }

    public static BigDecimal sub(BigDecimal a, BigDecimal b) {
        return v(a).subtract(v(b));
    }

    public static BigDecimal mul(BigDecimal a, BigDecimal b) {
        return v(a).multiply(v(b));
    }

    public static BigDecimal round(BigDecimal a, int scale) {
        return v(a).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }
}
