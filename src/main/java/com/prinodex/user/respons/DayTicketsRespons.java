/*
 * Holds day ticket prices per departure date with schedule status and an exists flag, plus company
 * payment fields: isCompanyPay, freeyRideTime and companyBalance.
 */
package com.prinodex.user.respons;

import java.util.List;

public class DayTicketsRespons {

    public String result;
    public String resource;
    public String d1_social_bus_uuid_api;
    public int status;

    public String isCompanyPay;
    public String freeyRideTime;
    public double companyBalance;

    public List<DayTicketsList> list;

    public static class DayTicketsList {

        public double DayTicketRealityMoney;
        public String DepartDate;
        public int ScheduleStatus;
        public boolean IsExists;
        //两个字段主要为处理 显示与中间的显示
        public boolean isNow;
        public boolean isAsh;
    }
}
