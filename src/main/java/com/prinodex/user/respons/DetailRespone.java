/*
 * Holds a list of payment detail rows, each with success time, id, order type and total money, the
 * last two as text.
 */
package com.prinodex.user.respons;

import java.util.List;

public class DetailRespone {

    public String result;
    public String resource;
    public String d1_social_bus_uuid_api;
    public int status;
    public List<DetailList> list;

    public class DetailList {

        public String PaySuccessTime;
        public int ID;
        public String PayOrderType;
        public String TotalMoney;

    }
}
