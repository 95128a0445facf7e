/*
 * Models a home-screen response: advertisement strings, a list of recommended line runs, whether
 * the user has an unpaid order, the latest version with a force-update flag, and the unpaid orders
 * themselves. Only the recommended-run type implements Parcelable, so a single run can be written
 * into a Parcel and rebuilt through CREATOR; the unpaid-order type has no such support. The Parcel
 * writer and the Parcel constructor must list fields in the same order and with the same types,
 * because a Parcel carries values without field names.
 */
package com.prinodex.user.respons;

import android.os.Parcel;
import android.os.Parcelable;

import com.prinodex.user.base.BaseRespons;

import java.util.List;

public class BannerAndRecommendedcircuit extends BaseRespons {

    public String result;
    public String resource;
    public String d1_social_bus_uuid_api;
    public int status;

    public List<String> advertisement;
    public List<AndRecommendedcircuit> list;
    //是否有未支付的订单
    public boolean IsHavePayOrder;

    public String Version;
    /**
     * IsForceUpdate defaults to false whenever it is never assigned.
     */
    public boolean IsForceUpdate;
    /**
     * The element type is a non-static inner class, so creating one with new needs an enclosing
     * BannerAndRecommendedcircuit instance.
     */
    public List<listNotPayOrders> NotPayOrders;

    /**
     * One unpaid order with its line, stations, times and money; stations appear both as names and
     * as numeric ids.
     */
    public class listNotPayOrders {

        public int ID;
        public boolean IsDeleteByMember;
        public String OrderNum;
        public String ChargeID;
        public int ParentID;
        public int MemberID;
        public String CreateTime;
        public int PayOrderType;
        public int Status;
        public String PayType;
        public String PaySuccessTime;
        public String DepartTime;
        public String ArrivalTime;
        public String BoardTime;
        public int UpdateNum;
        public String RideStation;
        public String DebusStation;
        public int RideStationID;
        public int DebusStationID;
        public int StartStationID;
        public int EndStationID;
        public String BusLineName;
        public boolean IsLocalVerify;
        public String BusInfoIDs;
        public int BusLineTimeID;
        public boolean IsWrongVerify;
        public String StartStation;
        public String EndStation;
        /**
         * DayTicketMoney and MonthTicketRealityMoney are boxed Double and may be null, while their
         * neighbours are primitive double that default to 0.0; unboxing a null one throws
         * NullPointerException.
         */
        public Double DayTicketMoney;
        public double MonthTicketMoney;
        public double DayTicketRealityMoney;
        public Double MonthTicketRealityMoney;
        public double CouponMoney;
        public String Discount;
        public int BusLineID;
        public String TicketType;
        public int MemberCouponID;
        public String Doc;
        public String LineType;
        public boolean IsRefund;
        public int CompanyID;
        public String Source;
        public String MemberCouponLogID;
        public int BuLineTimeStatus;
        public double Money;
        public double PayMoney;
        public double TotalMoney;
        public String UseType;
        public String PayQRCodeUrl;
        public String TicketDateJson;
        public int TicketTimes;
        public double Balance;
        public String isCompanyPay;
        public String freeyRideTime;
        public double companyBalance;
        public int BusLineStatus;
        public int CountDown;
    }



    /**
     * A recommended run on a line; being static, it can be created and rebuilt without a banner
     * instance, which CREATOR relies on.
     */
    public static class AndRecommendedcircuit implements Parcelable {

        public int BusLineTimeID;
        public String StartStation;
        public double DayTicketMoney;
        public double MonthTicketMoney;
        public String EndStation;
        public int BusLineID;
        public double DayTicketRealityMoney;
        public String BusLineName;
        public String RideStation;
        public String DebusStation;
        public String DepartTime;
        public String TicketType;
        public String LineType;
        public double MonthTicketRealityMoney;
        public String ArrivalTime;
        public int RideStationID;
        public int DebusStationID;
        public String RideStationTime;
        public String DebusStationTime;
        public String BusInfoIDs;
        public int Status;
        //预约人数
        public int PreSellNum;


        /**
         * Android rebuilds instances from a Parcel through this field: createFromParcel hands the
         * Parcel to the Parcel constructor, and newArray returns an array of the given size filled
         * with nulls.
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

        @Override
        public int describeContents() {
            // Returns 0 because no field is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes 22 fields as ints, strings and doubles in declaration order. BusLineTimeID
            // goes first as an int, so the constructor must read an int first; reordering a write
            // without its read shifts every later value into the wrong field.
            dest.writeInt(this.BusLineTimeID);
            dest.writeString(this.StartStation);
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
        }

        /**
         * Declaring the Parcel constructor removes Java's implicit no-arg one, so this empty
         * constructor keeps plain creation possible.
         */
        public AndRecommendedcircuit() {
        }

        protected AndRecommendedcircuit(Parcel in) {
            // Reads back in exactly the order writeToParcel wrote, one read per write; a new field
            // must be added at the same position in both methods. The constructor is protected, so
            // code outside the package and subclasses reaches it only through CREATOR.
            this.BusLineTimeID = in.readInt();
            this.StartStation = in.readString();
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
        }
    }
}
