/*
 * Holds a response with status and server fields and a list of ticket records. Each ListBean
 * carries one ticket: line, schedule and station ids and times, ticket, refund and recharge
 * amounts, payment and order details, and the member, company, driver, region and flag fields. The
 * class only holds data and has no behavior.
 */
package com.quavifen.d1bus.blocbloc.entity.jumpentity;

import java.util.List;

public class JumpData {

    public String PassWord;
    public String resource;
    public String UserName;
    public String result;
    public String now;
    public String is_show_new_year;
    public String d1_social_bus_uuid_api;
    public int status;
    public String serverLocTime;
    public String is_show_forum;
    public List<ListBean> list;

    /**
     * One ticket record. Ids are ints, while dates and times such as PastTime, BoardTime,
     * DepartTime and CreateTime are strings, so any date math needs parsing first.
     */
    public static class ListBean {

        public int ID;
        public String PastTime;
        public String PastTimec;
        public int BusLineID;
        public int BusLineTimeID;
        public int BusLineTimeScheduleID;
        public int RideStationID;
        public String RideStationTime;
        public String RideStation;
        public int DebusStationID;
        public String DebusStationTime;
        public String DebusStation;
        public String BoardTime;
        public String TicketDate;
        public String TakeType;
        public int Status;
        public boolean IsHaveTicket;
        /**
         * HaveTicketTime, PayType and PayorderJson are typed Object, so their runtime type depends
         * on the parser that fills them; callers must check it before casting.
         */
        public Object HaveTicketTime;
        public String TicketType;
        public double ticketMoney;
        public int MemberTicketID;
        public int PayOrderID;
        public String CardNum;
        public boolean IsComment;
        public int MemberID;
        public String buslineName;
        public String StartStation;
        public String EndStation;
        public String email;
        public String VerifyCode;
        public String LineType;
        public int BusInfoID;
        public int driverID;
        public int serverID;
        public String CreateTime;
        public int CompanyID;
        public int invoiceID;
        public String GetTicketTime;
        public double refundTicketMoney;
        public Object PayType;
        public String ChannelType;
        public String beanCode;
        public int isCoupon;
        public String carCode;
        public String jobcode;
        public String DepartTime;
        public String ArrivalTime;
        public String payorderCode;
        public int isRefundCount;
        public String memberName;
        public String mobile;
        public int province;
        public int city;
        public String cityName;
        public String provinceName;
        public int payorderType;
        public int RefundPayOrderID;
        public double rechargeMoney;
        public double giveMoney;
        public Object PayorderJson;
        public int departID;
        public String departName;
        public String companyName;
        public String driverName;
        public boolean IsSendMesage;
        public String refundReson;
        public double ticketPay;
    }
}
