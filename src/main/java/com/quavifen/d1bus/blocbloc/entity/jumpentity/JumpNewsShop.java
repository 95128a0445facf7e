/*
 * Holds a jump payload with code, position, Android and iOS class names, and a DataBean carrying
 * two ints: id and findnativeID.
 */
package com.quavifen.d1bus.blocbloc.entity.jumpentity;

public class JumpNewsShop {

    /**
     * code : 1
     * data : {"id":779145,"findnativeID":6}
     * iosClassName : ReserveActivity
     * androidClassName : ReserveActivity
     * position : 79
     */

    public String code;
    public DataBean data;
    public String iosClassName;
    public String androidClassName;
    public String position;

    public static class DataBean {
        /**
         * id : 779145
         * findnativeID : 6
         */

        public int id;
        public int findnativeID;
    }
}
