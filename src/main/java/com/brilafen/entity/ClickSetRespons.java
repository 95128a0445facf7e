package com.brilafen.entity;

import java.math.BigDecimal;

/**
 * {"now":"1","result":"lock",
 * "seatInfo"{
 * "isbuy":0,"priceIncrease":6.20,
 * "seatNum":"7",
 * "seatType":1,
 * "buslinetimeId":5033,
 * "businfoId":855219,
 * "changePrice":0},
 * "status":"1",
 * "is_show_new_year":"1",
 * "is_show_forum":"1",
 * "resource":"pc"}
 */

public class ClickSetRespons {


    /**
     * now : 1
     * result : lock
     * status : 1
     * seatInfo : {"isbuy":0,"priceIncrease":6.2,
     * "seatNum":"7","seatType":1,
     * "buslinetimeId":5033,
     * "businfoId":855219,"changePrice":0}
     * is_show_new_year : 1
     * is_show_forum : 1
     * reSource : pc
     */

    public String UserName;
    public String PassWord;
    public String now;
    public String result;
    public int status;
    public SeatInfoBean seatInfo;
    public String is_show_new_year;
    public String is_show_forum;
    public String resource;
    public String d1_social_bus_uuid_api;
    public String serverLocTime;
    //价格
    public BigDecimal priceIncrease;

    public static class SeatInfoBean {
        /**
         * isbuy : 0
         * priceIncrease : 6.2
         * seatNum : 7
         * seatType : 1
         * buslinetimeId : 5033
         * businfoId : 855219
         * changePrice : 0
         */

        public int isbuy;
        public int seatNum;
        public int seatType;
        public int buslinetimeId;
        public int memberId;
        public int businfoId;
        public BigDecimal changePrice;
    }
}
