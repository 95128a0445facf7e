/*
 * Carries the fields of a ticket-buying step and can be flattened into an Android Parcel.
 * writeToParcel writes all twenty fields in one fixed order. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The sequence is positional, so a new field
 * must go in the same place in both methods. The no-argument constructor leaves every field at its
 * default.
 */
package com.brilafen.entity.pay;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class BuyTicketRespons implements Parcelable {

    public String now;
    public String result;
    public String resource;
    public int memberCouponID;
    public int payOrderID;
    public double discount;
    public double companyBalance; //所有企业账户的余额总和
    public double balance;        //个人余额
    public boolean isCompanyPay;
    public double money;
    public String freeyRideTime; //乘车时间
    public String useType;
    public String d1_social_bus_uuid_api;
    public int morOrEve; // 0 定制班次，1平时班次，2夜班，3，上车点所在城市自定义班次

    public String is_show_new_year;
    public String is_show_forum;
    public BigDecimal UsableMoney;     //可用余额
    public boolean isCompanyLine;      //判断是否为单位特有班次  true是，false 否
    public int status;
    public int countdown;

    public BuyTicketRespons() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Swapping two doubles would silently
     * exchange their values, and swapping an int with a String would misalign every later read.
     */
    protected BuyTicketRespons(Parcel in) {
        payOrderID = in.readInt();
        resource = in.readString();
        d1_social_bus_uuid_api = in.readString();
        countdown = in.readInt();
        discount = in.readDouble();
        useType = in.readString();
        companyBalance = in.readDouble();
        is_show_new_year = in.readString();
        memberCouponID = in.readInt();
        result = in.readString();
        // Booleans travel as a byte: true is written as 1, and any non-zero byte reads back as
        // true.
        isCompanyPay = in.readByte() != 0;
        balance = in.readDouble();
        money = in.readDouble();
        freeyRideTime = in.readString();
        now = in.readString();
        // BigDecimal goes through Java serialization because Parcel has no decimal method. The
        // cast relies on the matching write having put a BigDecimal in this position.
        UsableMoney = (BigDecimal) in.readSerializable();
        is_show_forum = in.readString();
        isCompanyLine = in.readByte() != 0;
        status = in.readInt();
        morOrEve = in.readInt();
    }

    public static final Creator<BuyTicketRespons> CREATOR = new Creator<BuyTicketRespons>() {
        @Override
        public BuyTicketRespons createFromParcel(Parcel in) {
            return new BuyTicketRespons(in);
        }

        @Override
        public BuyTicketRespons[] newArray(int size) {
            return new BuyTicketRespons[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero flags mean the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(payOrderID);
        dest.writeString(resource);
        dest.writeString(d1_social_bus_uuid_api);
        dest.writeInt(countdown);
        dest.writeDouble(discount);
        dest.writeString(useType);
        dest.writeDouble(companyBalance);
        dest.writeString(is_show_new_year);
        dest.writeInt(memberCouponID);
        dest.writeString(result);
        dest.writeByte((byte) (isCompanyPay ? 1 : 0));
        dest.writeDouble(balance);
        dest.writeDouble(money);
        dest.writeString(freeyRideTime);
        dest.writeString(now);
        dest.writeSerializable(UsableMoney);
        dest.writeString(is_show_forum);
        dest.writeByte((byte) (isCompanyLine ? 1 : 0));
        dest.writeInt(status);
        dest.writeInt(morOrEve);
    }
}
