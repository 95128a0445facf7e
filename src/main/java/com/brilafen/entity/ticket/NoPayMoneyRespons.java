/*
 * Holds a list of ListBean entries, and SeatNum starts as an empty string, not null, in new
 * instances.
 */
package com.brilafen.entity.ticket;

import java.util.List;

/**
 * 从已下发的未支付票单信息中截取维约定字段
 */

public class NoPayMoneyRespons {

    public List<ListBean> list;

    public static class ListBean {
        public String SeatNum = ""; //座位号：为无的时候不需要占座位
        public String DepartDate; //发车日期
    }
}
