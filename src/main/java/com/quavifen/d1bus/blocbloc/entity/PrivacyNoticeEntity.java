/*
 * Holds a privacy notice response: json carries the notice texts and switches, jsonPicUrl a
 * picture URL and jsonstr a plain string, alongside status and server fields.
 */
package com.quavifen.d1bus.blocbloc.entity;

public class PrivacyNoticeEntity {

    public JsonBean json;
    public String jsonstr;
    public JsonPicUrlBean jsonPicUrl;
    public int status;
    public String d1_social_bus_uuid_api;
    public String is_show_new_year;
    public String serverLocTime;
    public String resource;
    public String result;
    public String is_show_forum;

    /**
     * isShow and showNumber are ints, and every other field is a string, including version and the
     * showHintData date text.
     */
    public static class JsonBean {
        /**
         * isShow : 1
         * title : 用户隐私政策更新
         * content : 1、请您仔细阅读本提示 2、尊重并保护您的身份信息，任何未经您同意的不会采集的身份信息。
         * version : v1.0.2
         * showHintData : 2019-09-27
         * buttonok : 已阅读
         * buttoncancle : 取消
         * showNumber : 0
         */

        public int isShow;
        public String title;
        public String content;
        public String version;
        public String showHintData;
        public String buttonok;
        public String buttoncancle;
        public int showNumber;

    }

    public static class JsonPicUrlBean {
        public String PicUrl;
    }
}
