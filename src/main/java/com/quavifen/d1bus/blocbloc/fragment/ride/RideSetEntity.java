/*
 * Data holder with only public fields and no logic: status and result plus other scalar values,
 * and a list of nested CarSeatPriceBean records with their own numeric fields and one string
 * seatNum.
 */
package com.quavifen.d1bus.blocbloc.fragment.ride;

import java.util.List;

public class RideSetEntity {

    public int status;
    public String result;
    public String d1_social_bus_uuid_api;
    public String serverLocTime;
    public String now;
    public String UserName;
    public String PassWord;
    public String is_show_forum;
    public String resource;
    public String is_show_new_year;
    public int seatNum;
    public List<CarSeatPriceBean> carSeatPrice;

    public static class CarSeatPriceBean {

        public int ID;
        public int seatType;
        public int listNum;
        public int isDelete;
        public int isSelect;
        public double changePrice;
        public int businfoID;
        public int lineNum;
        public String seatNum;
    }
}
