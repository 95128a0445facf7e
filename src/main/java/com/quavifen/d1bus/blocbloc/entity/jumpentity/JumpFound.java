/*
 * Holds a jump payload with code, position, Android and iOS class names, and a DataBean whose only
 * field is the int androidposition.
 */
package com.quavifen.d1bus.blocbloc.entity.jumpentity;

/**
 * 发现页面，统计用
 */

public class JumpFound {

    /**
     * code : 3
     * data : {"androidposition":1}
     * position : 7
     */

    public String code;
    public DataBean data;
    public String position;
    public String androidClassName;
    public String iosClassName;

    public static class DataBean {
        /**
         * androidposition : 1
         */

        public int androidposition;
    }
}
