/*
 * Holds a paged reply of tickets: start, length, total and totalPage describe the page, and
 * ticketlist carries one TicketlistBean per ticket. Unlike the other replies here, it has no
 * result field.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.invoice.entity;

import java.util.List;

public class TripeInvoiceEntity {

    public int status;
    public String d1_social_bus_uuid_api;
    public String serverLocTime;
    public String is_show_forum;
    public String is_show_new_year;
    public String resource;
    public int total;
    public int start;
    public int length;
    public int totalPage;
    public List<TicketlistBean> ticketlist;

    /**
     * Uses the same record shape as InvoiceHistoryTripEntity.DatalistBean, but with a String
     * PayType and four extra fields at the end.
     */
    public static class TicketlistBean {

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
         * PayType is a String here, while the trip history record types it as Object, so copying
         * values between the two records needs a conversion for this field.
         */
        public String PayType;
        public Object PayorderJson;
        public int RefundPayOrderID;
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
        /**
         * invoiceStatus is Object, so code must check its runtime type and the null case before
         * comparing it.
         */
        public Object invoiceStatus;
        /**
         * price and preferential are doubles like ticketPay and ticketMoney; this class computes
         * nothing from them.
         */
        public double price;
        public double preferential;
        /**
         * IsShowCheck is a plain boolean and stays false until something sets it.
         */
        public boolean IsShowCheck;
    }
}
