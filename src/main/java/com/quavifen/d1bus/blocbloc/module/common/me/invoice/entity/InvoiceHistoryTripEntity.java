/*
 * Holds a paged reply of trip records: total and start describe the window, and datalist carries
 * one DatalistBean per trip. Unlike the other paged replies here, the outer class has no length
 * field. Neither class has any behaviour, so whatever fills the public fields alone decides their
 * values.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.invoice.entity;

import java.util.List;

public class InvoiceHistoryTripEntity {

    public int status;
    public String d1_social_bus_uuid_api;
    public String serverLocTime;
    public String is_show_forum;
    public String is_show_new_year;
    public String resource;
    public String result;
    public int total;
    public int start;
    public List<DatalistBean> datalist;

    /**
     * Matches TripeInvoiceEntity.TicketlistBean field for field, except that PayType is Object
     * here and invoiceStatus, price, preferential and IsShowCheck are absent.
     */
    public static class DatalistBean {

        public int ID;
        public int invoiceID;
        public int MemberID;
        public String payorderCode;
        public int driverID;
        public double ticketPay;
        public String carCode;
        public int CompanyID;
        public int serverID;
        public String CreateTime;
        public int BusLineID;
        public int departID;
        public String DepartTime;
        public String ArrivalTime;
        public int Status;
        public int payorderType;
        public String beanCode;
        public String jobcode;
        public double ticketMoney;
        /**
         * This field is typed Object, so it accepts any value including null, and callers must
         * check its runtime type before use; the same holds for PayorderJson and HaveTicketTime.
         */
        public Object PayType;
        public Object PayorderJson;
        public int RefundPayOrderID;
        /**
         * IsHaveTicket, IsComment and IsSendMesage are booleans, while isCoupon and isRefundCount
         * are ints, so the two kinds of flag are tested differently.
         */
        public boolean IsHaveTicket;
        public boolean IsComment;
        public int isCoupon;
        public int province;
        public String provinceName;
        public int city;
        public String cityName;
        public String refundReson;
        public String memberName;
        public String mobile;
        public String email;
        public String companyName;
        public String driverName;
        public String buslineName;
        public String departName;
        public int BusInfoID;
        public boolean IsSendMesage;
        public int PayOrderID;
        public String TicketType;
        public String TicketDate;
        public int isRefundCount;
        public String CardNum;
        public String VerifyCode;
        public String BoardTime;
        public String ChannelType;
        public String TakeType;
        public String DebusStation;
        public String LineType;
        public String RideStation;
        public int BusLineTimeID;
        public int BusLineTimeScheduleID;
        public int DebusStationID;
        public String GetTicketTime;
        public int RideStationID;
        public int MemberTicketID;
        public Object HaveTicketTime;
    }
}
