/*
 * Holds a server reply that lists a member's tickets, each with its order, line, stations, times,
 * payment and refund data as public fields. The seven top-level fields are the same reply envelope
 * found in the other beans of this package. Nothing here converts or checks values; the field
 * types alone decide what can be stored.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.customerservice.bean;

import java.util.List;

public class OrderProblemSelectOrderBean {

    public String result;
    public int status;
    public String resource;
    public String d1_social_bus_uuid_api;
    public String serverLocTime;
    public String is_show_forum;
    public String is_show_new_year;
    /**
     * Stays null until something assigns it, so readers check it before iterating.
     */
    public List<MemberTicketListBean> memberTicketList;

    /**
     * Static nested, so it can be created without an outer reply instance, one per entry in
     * memberTicketList.
     */
    public static class MemberTicketListBean {

        public int ID;
        public int MemberID;
        public int MemberTicketID;
        public int CompanyID;
        public String TicketType;
        public String ChannelType;
        public String GetTicketTime;
        public String VerifyCode;
        public String CardNum;
        public String beanCode;
        public int BusLineID;
        public String TicketDate;
        public int BusLineTimeID;
        public int BusLineTimeScheduleID;
        public int BusInfoID;
        public String RideStation;
        public int RideStationID;
        public String StartStation;
        public String EndStation;
        public String DebusStation;
        public int DebusStationID;
        public String DepartTime;
        public String BoardTime;
        public String ArrivalTime;
        public int RefundPayOrderID;
        public String refundReson;
        /**
         * Money amounts are doubles, so sums and comparisons carry binary rounding; for example,
         * 0.1 plus 0.2 is not exactly 0.3.
         */
        public double refundTicketMoney;
        public String CreateTime;
        public double PayMoney;
        public double giveMoney;
        public String PaySuccessTime;
        public String LineType;
        public int PayOrderID;
        public String payorderCode;
        /**
         * Declared Object, like PayType and PayorderJson, so it can hold a value of any type.
         * Check the runtime type before casting.
         */
        public Object HaveTicketTime;
        public boolean IsHaveTicket;
        public boolean IsSendMesage;
        public int Status;
        public String TakeType;
        public double ticketPay;
        public int payorderType;
        public Object PayType;
        public int isRefundCount;
        public Object PayorderJson;
        public double changePrice;
        public boolean IsComment;
        public int departID;
        public int driverID;
        public int invoiceID;

        public String email;
        public String jobcode;
        public int serverID;
        public String mobile;
        public String seatKey;
        public int isChannel;
        public int channelID;
        public int morOrEve;
        public int isCoupon;
        public int province;
        public int city;
        public String provinceName;
        public String cityName;
        public double rechargeMoney;
        public double ticketMoney;
        public String buslineName;
        public String memberName;
        public String companyName;
        public String departName;
        public String carCode;
        public String channelName;
        public String driverName;
    }
}
