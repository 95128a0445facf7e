// Stands in for AutoLayout's AutoUtils: scales design pixels to this screen (the Bigger variants round up).
package com.zhy.autolayout.utils;

import com.zhy.autolayout.config.AutoLayoutConifg;

public class AutoUtils {
    private static AutoLayoutConifg c() {
        return AutoLayoutConifg.getInstance();
    }

    public static int getPercentWidthSize(int val) {
        return (int) ((long) val * c().getScreenWidth() / c().getDesignWidth());
    }

    public static int getPercentWidthSizeBigger(int val) {
        return ceil((long) val * c().getScreenWidth(), c().getDesignWidth());
    }

    public static int getPercentHeightSizeBigger(int val) {
        return ceil((long) val * c().getScreenHeight(), c().getDesignHeight());
    }

    private static int ceil(long a, int b) {
        return (int) (a % b == 0 ? a / b : a / b + 1);
    }
}
