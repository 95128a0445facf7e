package com.brilafen.entity.bannerjump;

/**
 * Public fields are named exactly after the JSON keys in the sample, so renaming one breaks
 * name-based mapping.
 */
public class DataJson {


    /**
     * code : 1000
     * data : {"Url":"..."}
     * iosClassName : MainViewController
     * androidClassName : com.diyi.jjt.home.HomeActivity
     */

    public String code;
    public DataBean data;
    public String iosClassName;
    public String androidClassName;

    public static class DataBean {

        public String Url;

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }
    }
}
