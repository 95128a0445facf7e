package com.brilafen.entity.bannerjump;

public class JumpCompanyLineDetailsRespons {


    /**
     * code : 2604
     * data : {"BusLineID":45,"BusLineName":"云浮--太平"}
     * iosClassName : MainViewController
     * androidClassName : com.diyi.jjt.home.HomeActivity
     */

    public String code;
    public Data data;
    public String iosClassName;
    public String androidClassName;

    /**
     * Non-static inner class, so creating a Data by hand needs an enclosing instance.
     */
    public class Data {
        /**
         * BusLineID : 45
         * BusLineName : 云浮--太平
         */
        public int BusLineID;
        public String BusLineName;

    }
}
