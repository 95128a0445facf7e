/*
 * Collects a response made of flags, a version string and counts, plus lists of
 * AndRecommendedcircuit, TicketsBean and listNotPayOrders entries. Only AndRecommendedcircuit is
 * Parcelable. Its Parcel constructor and writeToParcel must keep the same field order and types,
 * because a Parcel is read back strictly in the sequence it was written. The other nested classes
 * are plain public-field holders with no behaviour.
 */
package com.brilafen.entity.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

public class BannerRespons {

    /**
     * status here is an int that defaults to 0 when unset, and the booleans below default to
     * false.
     */
    public int status;
    public boolean IsShowActivity;
    public String ActivityURL;
    public String result;
    public String d1_social_bus_uuid_api;
    public String resource;
    public boolean IsForceUpdate;
    public boolean IsHavePayOrder;
    public String Version;
    /**
     * No field in this class has an initializer, so each list stays null until something assigns
     * it.
     */
    public List<AndRecommendedcircuit> list;
    public List<TicketsBean> todayTicketList;
    public int msg_noread_count; //消息通知个数
    public int isUnPayorder;//1-有未支付订单,0-没有未支付订单
    public List<String> advertisement;
    public int memberTicketDetailID;
    /**
     * listNotPayOrders is a non-static inner class, so outside code needs a BannerRespons instance
     * to create one with outer.new listNotPayOrders(), unlike the static nested classes below.
     */
    public List<listNotPayOrders> NotPayOrders;
    public int adSize;
    public String wechatpaytype;
    public int BusInfoID;

    public class listNotPayOrders {
        /**
         * 智联相关字段
         */
        public int morOrEve;
        public String JM;
        public int isFranchisee;
        public String freeyRideTime;
        public boolean isCompanyPay;  //是否是智联企业支付
        public String Source; //票单来源，目前只有companyPay这一种可能，其他为空
        public int CountDown;
        public int UpdateNum;
        public boolean isCompanyLine;
        public String ArrivalTime;
        public double Balance;
        public String BoardTime;
        public int BuLineTimeStatus;
        public String BusInfoIDs;
        public int BusLineID;
        public String BusLineName;
        public int BusLineStatus;
        public int BusLineTimeID;
        public String ChargeID;
        public int CompanyID;
        public double CouponMoney;
        public String CreateTime;
        /**
         * Most amounts here are primitive doubles that default to 0.0, but DayTicketMoney and
         * MonthTicketRealityMoney are boxed Double and may stay null, so unboxing them can throw
         * NullPointerException.
         */
        public Double DayTicketMoney;
        public double DayTicketRealityMoney;
        public double companyBalance;
        public String DebusStation;
        public int DebusStationID;
        public String DepartTime;
        public String Discount;
        public String Doc;
        public String EndStation;
        public int EndStationID;
        public int ID;
        public boolean IsDeleteByMember;
        public boolean IsLocalVerify;
        public boolean IsRefund;
        public boolean IsWrongVerify;
        public String LineType;
        public int MemberCouponID;
        public String MemberCouponLogID;
        public int MemberID;
        public double Money;
        public double MonthTicketMoney;
        public Double MonthTicketRealityMoney;
        public String OrderNum;
        public int ParentID;
        public double PayMoney;
        public int PayOrderType;
        public String PayQRCodeUrl;
        public String PaySuccessTime;
        public String PayType;
        public String RideStation;
        public int RideStationID;
        public String StartStation;
        public int StartStationID;
        public int Status;
        public String TicketDateJson;
        public int TicketTimes;
        public String TicketType;
        public String UseType;
        /**
         * UsableMoney is a BigDecimal, so arithmetic with the double fields needs an explicit
         * conversion, for example BigDecimal.valueOf(PayMoney).
         */
        public BigDecimal UsableMoney;
        public double TotalMoney;
    }


    /**
     * Parcelable, so an instance can travel through an Android Parcel, for example as an Intent
     * extra, by way of writeToParcel and CREATOR.
     */
    public static class AndRecommendedcircuit implements Parcelable {
        public String HaveTicketDate;
        public int BusLineTimeID;
        public String StartStation;
        public int isFranchisee; //(int整型)1，为智联线路  0，则不是
        public String JM;
        public double DayTicketMoney; // 金额
        public double MonthTicketMoney;//金额
        public String EndStation;
        public int BusLineID;
        public double DayTicketRealityMoney;
        public String BusLineName;
        public String RideStation;
        public String DebusStation;
        public String DepartTime;
        public String TicketType;
        public String LineType;
        public double MonthTicketRealityMoney; //月票金额
        public String ArrivalTime;
        public int RideStationID;
        public int DebusStationID;
        public String RideStationTime;
        public String DebusStationTime;
        public String BusInfoIDs;
        public int Status; //当前状态（0：默认状态）

        public int PreSellNum; //余票数，有就大于0,没有就小于0
        public int IsPayed; //是否线下支付，1是，0否
        public int morOrEve; // 1-早高峰,2-晚高峰
        public int isByDayTicket;//是否支持支付日单票
        public int IsDiscount;// 1是  0否

        /**
         * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this
         * empty one keeps new AndRecommendedcircuit() available; all fields start at null or zero.
         */
        public AndRecommendedcircuit() {
        }

        /**
         * Android looks up this public static CREATOR field by name to rebuild instances;
         * createFromParcel delegates to the Parcel constructor, and newArray returns an array of
         * the requested size filled with nulls.
         */
        public static final Creator<AndRecommendedcircuit> CREATOR = new Creator<AndRecommendedcircuit>() {
            @Override
            public AndRecommendedcircuit createFromParcel(Parcel source) {
                return new AndRecommendedcircuit(source);
            }

            @Override
            public AndRecommendedcircuit[] newArray(int size) {
                return new AndRecommendedcircuit[size];
            }
        };

        /**
         * Reads fields in exactly the order writeToParcel writes them: int, String, int, String,
         * double, double, then String, int, double and so on. If one side gains, loses or reorders
         * a field, every later read takes bytes meant for another field. HaveTicketDate, morOrEve
         * and IsDiscount are not part of this sequence, so after a round trip they are null, 0 and
         * 0.
         */
        protected AndRecommendedcircuit(Parcel in) {
            this.BusLineTimeID = in.readInt();
            this.StartStation = in.readString();
            this.isFranchisee = in.readInt();
            this.JM = in.readString();
            this.DayTicketMoney = in.readDouble();
            this.MonthTicketMoney = in.readDouble();

            this.EndStation = in.readString();
            this.BusLineID = in.readInt();
            this.DayTicketRealityMoney = in.readDouble();
            this.BusLineName = in.readString();
            this.RideStation = in.readString();
            this.DebusStation = in.readString();
            this.DepartTime = in.readString();

            this.TicketType = in.readString();
            this.LineType = in.readString();
            this.MonthTicketRealityMoney = in.readDouble();
            this.ArrivalTime = in.readString();
            this.RideStationID = in.readInt();
            this.DebusStationID = in.readInt();
            this.RideStationTime = in.readString();
            this.DebusStationTime = in.readString();
            this.BusInfoIDs = in.readString();
            this.Status = in.readInt();
            this.PreSellNum = in.readInt();
            this.IsPayed = in.readInt();
            this.isByDayTicket = in.readInt();
        }

        /**
         * Writes 26 values in the order the Parcel constructor reads them, and flags is not used.
         * To add a field, write it here and read it in the constructor at the same position with
         * the matching type.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.BusLineTimeID);
            dest.writeString(this.StartStation);
            dest.writeInt(this.isFranchisee);
            dest.writeString(this.JM);
            dest.writeDouble(this.DayTicketMoney);
            dest.writeDouble(this.MonthTicketMoney);
            dest.writeString(this.EndStation);
            dest.writeInt(this.BusLineID);
            dest.writeDouble(this.DayTicketRealityMoney);
            dest.writeString(this.BusLineName);
            dest.writeString(this.RideStation);
            dest.writeString(this.DebusStation);
            dest.writeString(this.DepartTime);
            dest.writeString(this.TicketType);
            dest.writeString(this.LineType);
            dest.writeDouble(this.MonthTicketRealityMoney);
            dest.writeString(this.ArrivalTime);
            dest.writeInt(this.RideStationID);
            dest.writeInt(this.DebusStationID);
            dest.writeString(this.RideStationTime);
            dest.writeString(this.DebusStationTime);
            dest.writeString(this.BusInfoIDs);
            dest.writeInt(this.Status);
            dest.writeInt(this.PreSellNum);
            dest.writeInt(this.IsPayed);
            dest.writeInt(this.isByDayTicket);
        }

        /**
         * Returns 0 because no field holds a file descriptor; the value only signals special
         * contents to Android.
         */
        @Override
        public int describeContents() {
            return 0;
        }

    }

    /**
     * TicketsBean is a plain holder; PayType, HaveTicketTime and PayorderJson are typed Object, so
     * they take any value shape and need a runtime type check before casting.
     */
    public static class TicketsBean {
        public int morOrEve; // 1-早高峰,2-晚高峰
        public String JM;
        public int isFranchisee;
        public String VerifyCode;
        public int isRefundCount;
        public boolean IsSendMesage;
        public int CompanyID;
        public double ticketPay;
        public double rechargeMoney;
        public String email;
        public double refundTicketMoney;
        public int RideStationID;
        public int invoiceID;
        public String buslineName;
        public String carCode;
        public int BusLineTimeScheduleID;
        public int departID;
        public int serverID;
        public int payorderType;
        public String departName;
        public String seatKey;
        public double changePrice;
        public int city;
        public String refundReson;
        public int ID;
        public String TicketType;
        public String DepartTime;
        public int RefundPayOrderID;
        public String cityName;
        public String ArrivalTime;
        public String DebusStationTime;
        public String BoardTime;
        public int BusLineID;
        public String RideStation;
        public String GetTicketTime;
        public String RideStationTime;
        public int isRideStation; //是否是在线上上车（0 不是，1 是）
        public String beanCode;
        public String DebusStation;
        public String CreateTime;
        public String payorderCode;
        public Object PayType;
        public String LineType;
        public double ticketMoney;
        public double giveMoney;
        public String mobile;
        public String CardNum;
        public String driverName;
        public int driverID;
        public int Status;
        public int province;
        public boolean IsHaveTicket;
        public int PayOrderID;
        public int DebusStationID;
        public int isCoupon;
        public boolean IsComment;
        public int BusLineTimeID;
        public String TakeType;
        public String ChannelType;
        public String jobcode;
        public String provinceName;
        public Object HaveTicketTime;
        public String TicketDate;
        public int MemberID;
        public int MemberTicketID;
        public String memberName;
        public String companyName;
        public int BusInfoID;

        public Object PayorderJson;

        /**
         * Explicit no-arg constructor; super() only calls Object's constructor, so it behaves like
         * the implicit default.
         */
        public TicketsBean() {
            super();
        }
    }
}
