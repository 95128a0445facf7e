/*
 * Holds a seat-sale response for one vehicle: businfo carries its ids and counts, carSeatPrice
 * lists each seat with its price and flags, and sold, unsold and list counts sit beside three seat
 * prices. Money uses BigDecimal, so a price such as 0.3 is kept exactly rather than as a binary
 * double.
 */
package com.quavifen.d1bus.blocbloc.entity;

import java.math.BigDecimal;
import java.util.List;

public class SetEntity {
    public int status;

    public String d1_social_bus_uuid_api;
    public int listSize;
    public BigDecimal vipSeat;
    public int unsoldNum;
    public BusinfoBean businfo;
    public String is_show_new_year;
    public String serverLocTime;
    public int soldNum;
    public BigDecimal aixinSeat;
    public String PassWord;
    public String UserName;
    public String resource;
    public BigDecimal ordinarySeat;
    public String now;
    public String result;
    public String is_show_forum;
    public List<CarSeatPriceBean> carSeatPrice;

    public static class BusinfoBean {
        /**
         * ID : 0
         * CarNo : null
         * listCou : 0
         * lineCou : 9
         */

        public int ID;
        public String CarNo;
        public int listCou;
        public int lineCou;
    }

    /**
     * In the sample, numkey is a string such as 0_36, while seatNum is a separate string and
     * seatType is an int.
     */
    public static class CarSeatPriceBean {
        /**
         * ID : 1
         * numkey : 0_36
         * seatNum : 0
         * seatType : 0
         * changePrice : 0.3
         * isSold : 1
         * businfoID : 0
         * isDelete : 1
         * listNum : 0
         * lineNum : 0
         * isBuy : false
         * isseat : true
         */

        public int ID;
        public String numkey;
        public String seatNum;
        public int seatType;
        public BigDecimal changePrice;
        /**
         * isSold and isDelete are ints (1 in the sample), while isBuy and isseat are booleans, so
         * the two kinds need different checks.
         */
        public int isSold;
        public int businfoID;
        public int isDelete;
        public int listNum;
        public int lineNum;
        public boolean isBuy;
        public boolean isseat;
    }
}
