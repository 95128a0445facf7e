package com.quavifen.d1bus.blocbloc.entity.jumpentity;

/**
 * 链接  充值页面   统计用
 * 1   充值页面
 * 2   首页
 */

public class JumpWeb {
    /**
     * code : 5
     * data : {"url":"https://www.baidu.com"}
     * position : 2
     */
    public String code;
    public DataBean data;
    public String position;
    public String androidClassName;

    /**
     * url stays null when the key is absent from the JSON.
     */
    public static class DataBean {
        /**
         * url : https://www.baidu.com
         */
        public String url;
    }
}
