/*
 * Holds a reply listing tickets, each a TicketsBean whose public fields copy the server's key
 * names, including their mixed capitalization and spelling.
 */
package com.brilafen.entity;

import java.util.List;

public class IndexDayTicketEntity {


    /**
     * status : 1
     * result : success
     * is_show_new_year : 1
     * is_show_forum : 1
     * reSource : pc
     */

    public int status;
    public String result;
    public String is_show_new_year;
    public String is_show_forum;
    public String resource;
    public String d1_social_bus_uuid_api;
    public String serverLocTime;
    public List<TicketsBean> tickets;

    /**
     * One ticket: booking and order ids, boarding and alighting stations with their times, payment
     * and refund amounts, and line, company and driver details.
     */
    public static class TicketsBean {

        public int ID;
        public int MemberID;
        public int MemberTicketID;
        public int BusInfoID;
        public int BusLineTimeID;
        public String CardNum;
        /**
         * ticketPay, changePrice, ticketMoney, rechargeMoney, giveMoney and refundTicketMoney are
         * doubles, so arithmetic on them follows binary floating point: 0.1 + 0.2 yields
         * 0.30000000000000004.
         */
        public double ticketPay;
        public int PayOrderID;
        public int RefundPayOrderID;
        public int Status;
        public String TakeType;
        public String TicketType;
        public String CreateTime;
        public int BusLineTimeScheduleID;
        public int CompanyID;
        public int morOrEve;
        public String GetTicketTime;
        /**
         * HaveTicketTime, PayType and PayorderJson are typed Object, so they accept any JSON shape
         * and need a cast before use.
         */
        public Object HaveTicketTime;
        public Object PayType;
        public String VerifyCode;
        public String ArrivalTime;
        public String BoardTime;
        public String DepartTime;
        public String carCode;
        public String mobile;
        public String ChannelType;
        public String JM;
        public int DebusStationID;
        public String DebusStationTime;
        public String DebusStation;
        public int RideStationID;
        public String RideStationTime;
        public String RideStation;
        public int driverID;
        public String driverName;
        public String email;
        public String jobcode;
        public String memberName;
        public String refundReson;
        public String companyName;
        public int BusLineID;
        /**
         * city and province are numeric ids, with the readable names held in cityName and
         * provinceName.
         */
        public int city;
        public String cityName;
        public String buslineName;
        /**
         * IsComment, IsHaveTicket and IsSendMesage stay false unless they are set.
         */
        public boolean IsComment;
        public boolean IsHaveTicket;
        public boolean IsSendMesage;
        public String TicketDate;
        public String LineType;
        public Object PayorderJson;
        public int isCoupon;
        public String seatKey;

        public double changePrice;
        public int isRideStation;
        public String payorderCode;
        public int isFranchisee;
        public int invoiceID;
        public double ticketMoney;
        public String beanCode ;
        public int serverID;
        public int payorderType;
        public double rechargeMoney;//充值S豆
        public double giveMoney;//赠送S豆
        public String provinceName;
        public int province;
        public int departID;
        public String departName;
        public int isRefundCount;
        public double refundTicketMoney;

    }
}
