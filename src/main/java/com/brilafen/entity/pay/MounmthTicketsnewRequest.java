/*
 * Holds month-ticket purchase data like MounmthTicketsRequest but without banner and commodity
 * lists. It adds seatKey, isremind and isMonthStatus, and its MonthTicket also carries BusInfoID.
 * MonthTicket and DateList are inner classes, so each instance needs an enclosing response, and
 * they are types separate from the same-named ones in MounmthTicketsRequest.
 */
package com.brilafen.entity.pay;

import java.util.List;

public class MounmthTicketsnewRequest {
    public String d1_social_bus_uuid_api;
    public String resource;
    public String result;
    public int status;
    public MonthTicket monthTicket;



    public String lineName; //路线名称
    public String timeStr; //发车时间
    public int openSelSeat; // 是否选座 0不选座
    public int overtimeTime; // 购买倒计时
    public String seatKey;// 座位码


    public int isremind;
    public String isMonthStatus;
    public String MonthTicketContent; // 车票说明
    public String MonthTicketKnown;
    public int isjion;

    public List<DateList> dateList; //发车日期

    public class MonthTicket {
        public int BusInfoID; //班次id
        public String Number;
        public String MonthTicketMoney; // 票价原价
        public String MonthTicketRealityMoney; // 实际票价
        public String Title; // 活动名称
        public String ticketText; // 截取页面title的使用
        public int TicketStatus; // 区分类型
    }


    public class DateList {
        public String DepartDate; // 出行时间
        public int BusLineID;
        public int BusLineTimeID;
    }


}
