package com.quavifen.d1bus.blocbloc.entity.jumpentity;

/**
 * 新闻连接
 */

public class JumpNewsUrl {

    /**
     * code : 2
     * data : {"id":2024092,"url":"https://www.baidu.com/"}
     * iosClassName : InfomationDetail
     * androidClassName : WebViewActivity
     * position : 2
     */

    public String code;
    public DataBean data;
    public String iosClassName;
    public String androidClassName;
    public String position;

    /**
     * url is kept exactly as sent. Nothing here checks its scheme or form.
     */
    public static class DataBean {
        /**
         * id : 2024092
         * url : https://www.baidu.com/
         */

        public int id;
        public String url;
    }
}
