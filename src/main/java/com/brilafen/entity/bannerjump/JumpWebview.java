package com.brilafen.entity.bannerjump;

public class JumpWebview {


    /**
     * code : 2109
     * data : {"Url":"..."}
     * iosClassName : MainViewController
     * androidClassName : com.diyi.jjt.home.HomeActivity
     */

    public String code;
    public DataBean data;
    public String iosClassName;
    public String androidClassName;

    /**
     * The same shape as DataJson.DataBean but with no accessors; Url is read from the field
     * directly.
     */
    public static class DataBean {

        public String Url;
    }
}
