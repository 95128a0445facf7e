/*
 * Holds a jump payload with code, position, Android and iOS class names, and a DataBean carrying a
 * single int id.
 */
package com.quavifen.d1bus.blocbloc.entity.jumpentity;

public class JumpNews {

    /**
     * code : 1
     * data : {"id":779145}
     * iosClassName : InfomationDetail
     * androidClassName : InfomationDetailActivity
     * position : 78
     */

    public String code;
    public DataBean data;
    public String iosClassName;
    public String androidClassName;
    public String position;

    public static class DataBean {
        /**
         * id : 779145
         */

        public int id;
    }
}
