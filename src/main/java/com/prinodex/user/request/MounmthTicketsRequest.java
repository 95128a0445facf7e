/*
 * Gathers a month ticket's title, number, status and two money amounts, together with the line
 * dates it covers and the usual result, resource and status fields. Money values are strings, and
 * each date is DepartDate text tied to a line id and a line-time id.
 */
package com.prinodex.user.request;

import java.util.List;

/**
 * 判断选中日期是否适合购买月票的数据类
 */
public class MounmthTicketsRequest {

    public String result;
    public String resource;
    public String d1_social_bus_uuid_api;
    public int status;
    public MonthTicket monthTicket;
    public List<DateList> dateList;


    public class DateList {

        public int BusLineID;
        public int BusLineTimeID;
        public String DepartDate;

    }

    public class MonthTicket {

        public int TicketStatus;
        public String Title;
        public String Number;
        public String MonthTicketMoney;
        public String MonthTicketRealityMoney;

    }
}
