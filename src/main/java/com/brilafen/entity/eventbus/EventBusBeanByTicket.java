package com.brilafen.entity.eventbus;

import android.os.Parcel;
import android.os.Parcelable;

import com.brilafen.entity.pay.BuyTicketRespons;
import com.brilafen.entity.pay.DataRespons;
import com.brilafen.entity.ticket.TicketShiftDetailRequest;

import java.util.ArrayList;

/**
 * 判断是买票界面过来的跳转 是上下车
 */

public class EventBusBeanByTicket implements Parcelable {

    /**
     * key: 1为点击上车 2 为下车
     * */
    public String key;
    public String string;
    public int position;
    /**
     * ynDeparture : 是否发车 0:否  1:是
     *
     * */
    public int ynDeparture;
    public TicketShiftDetailRequest.BusLineTimeBean busLineTime;
    public ArrayList<DataRespons> listStr;
    /**
     * 线路id
     * */
    public String busLineID;
    /**
     * 车次ID
     * */
    public String busLineTimeID;
    /**
     * 上车点
     * */
    public String rideStation;
    /**
     * 下车点
     * */
    public String debusStation;
    public String LineType;
    public TicketShiftDetailRequest.StationListBean downStation;
    public TicketShiftDetailRequest.StationListBean upStation;
    public String money;
    //跳转支付界面的数据
    public BuyTicketRespons buyTicketRespons;
    /**
     * adList is never written to the parcel, so a copy rebuilt from one has adList null.
     */
    public ArrayList<String> adList;

    public void setMoney(String money) {
        this.money = money;
    }

    public EventBusBeanByTicket() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor read for read; upStation goes before
     * downStation in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.string);
        dest.writeInt(this.position);
        dest.writeInt(this.ynDeparture);
        // Null parcelables round-trip as null, and these nested types must implement Parcelable
        // for these calls to compile.
        dest.writeParcelable(this.busLineTime, flags);
        dest.writeTypedList(this.listStr);
        dest.writeString(this.busLineID);
        dest.writeString(this.busLineTimeID);
        dest.writeString(this.rideStation);
        dest.writeString(this.debusStation);
        dest.writeString(this.LineType);
        dest.writeParcelable(this.upStation, flags);
        dest.writeParcelable(this.downStation, flags);
        dest.writeParcelable(this.buyTicketRespons, flags);
        dest.writeString(this.money);
    }

    protected EventBusBeanByTicket(Parcel in) {
        this.key = in.readString();
        this.string = in.readString();
        this.position = in.readInt();
        this.ynDeparture = in.readInt();
        // Each readParcelable uses its declared type's class loader so the nested class can be
        // found.
        this.busLineTime = in.readParcelable(TicketShiftDetailRequest.BusLineTimeBean.class.getClassLoader());
        // listStr's items are rebuilt through DataRespons.CREATOR, and a null list comes back as
        // null.
        this.listStr = in.createTypedArrayList(DataRespons.CREATOR);
        this.busLineID = in.readString();
        this.busLineTimeID = in.readString();
        this.rideStation = in.readString();
        this.debusStation = in.readString();
        this.LineType = in.readString();
        this.upStation = in.readParcelable(TicketShiftDetailRequest.StationListBean.class.getClassLoader());
        this.downStation = in.readParcelable(TicketShiftDetailRequest.StationListBean.class.getClassLoader());
        this.buyTicketRespons = in.readParcelable(BuyTicketRespons.class.getClassLoader());
        this.money = in.readString();
    }

    public static final Creator<EventBusBeanByTicket> CREATOR = new Creator<EventBusBeanByTicket>() {
        @Override
        public EventBusBeanByTicket createFromParcel(Parcel source) {
            return new EventBusBeanByTicket(source);
        }

        @Override
        public EventBusBeanByTicket[] newArray(int size) {
            return new EventBusBeanByTicket[size];
        }
    };
}
