/*
 * Holds a check-in points reply as in the sample. It records the total Integral, whether today is
 * already signed in along with the text to show, and one ListBean per day with that day's flag and
 * points.
 */
package com.brilafen.entity;

import java.util.List;

/**
 * 签到字段
 *
 * {"status":"1",
 * "Integral":4194,
 * "list":[{"day":"2016-05-12","ifsignin":true,"Integral":0},
 *         {"day":"2016-05-13","ifsignin":true,"Integral":0},
 *         {"day":"2016-05-14","ifsignin":true,"Integral":0},
 *         {"day":"2016-05-15","ifsignin":true,"Integral":0},
 *         {"day":"2016-05-16","ifsignin":true,"Integral":0},
 *         {"day":"2016-05-17","ifsignin":true,"Integral":0},
 *         {"day":"2016-05-18","ifsignin":false,"Integral":0}],
 * "dayifsignin":false,
 * "signinStr":"未签到",
 * "is_show_new_year":"1","is_show_forum":"1"}
 */

public class ClickIntegralEntity {


    /**
     * status : 1
     * Integral : 4194
     * dayifsignin : false
     * signinStr : 未签到
     * is_show_new_year : 1
     * is_show_forum : 1
     * list : [{"day":"2016-05-12","ifsignin":true,"Integral":0},{"day":"2016-05-13","ifsignin":true,"Integral":0},{"day":"2016-05-14","ifsignin":true,"Integral":0},{"day":"2016-05-15","ifsignin":true,"Integral":0},{"day":"2016-05-16","ifsignin":true,"Integral":0},{"day":"2016-05-17","ifsignin":true,"Integral":0},{"day":"2016-05-18","ifsignin":false,"Integral":0}]
     */

    public int status;
    public String result;
    /**
     * The overall points figure; each ListBean's own Integral holds the points for that single
     * day.
     */
    public int Integral;
    /**
     * Whether today is already signed in; signinStr holds the matching display text.
     */
    public boolean dayifsignin;
    public String signinStr;
    public String is_show_new_year;
    public String is_show_forum;
    public String resource;
    public String d1_social_bus_uuid_api;
    public String serverLocTime;
    /**
     * One entry per day, oldest first in the sample.
     */
    public List<ListBean> list;

    public static class ListBean {
        /**
         * day : 2016-05-12
         * ifsignin : true
         * Integral : 0
         */

        public String day;
        public boolean ifsignin;
        public int Integral;
    }
}
