/*
 * Holds the followed-bus list response, filled by fastjson through the public fields. Each
 * ListBean row is Parcelable, so a row can be written to a Parcel and rebuilt elsewhere.
 */
package com.prinodex.user.me.myfollowactivity.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 我关注的公交原数据定义
 *
 */
public class MyFollowRespons {

    public String d1_social_bus_uuid_api;
    public String is_show_forum;
    public String is_show_new_year;
    public String now;
    public String resource;

    public List<ListBean> list;

    /**
     * One followed bus: its ID, plate, verification and delete flags, coordinates and follow
     * state.
     */
    public static class ListBean implements Parcelable{
        public int BusInfoID;
        public int IsVerify;
        public String CarNo;
        public String UpdateTime;
        public int isoff;
        public double Latitude;
        public int IsDel;
        public double Longitude;
        public int memberID;
        /**
         * MyFollowActivity sets this to 1 before opening the location screen.
         */
        public int IsAttention;

        @Override
        public int describeContents() {
            // Returns 0 because the row holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.BusInfoID);
            dest.writeInt(this.IsVerify);
            // writeString accepts null, and readString returns it as null, so a missing CarNo or
            // UpdateTime round-trips.
            dest.writeString(this.CarNo);
            dest.writeString(this.UpdateTime);
            dest.writeInt(this.isoff);
            dest.writeDouble(this.Latitude);
            dest.writeInt(this.IsDel);
            dest.writeDouble(this.Longitude);
            dest.writeInt(this.memberID);
            dest.writeInt(this.IsAttention);
        }

        /**
         * Empty constructor that lets JSON parsing create rows without a Parcel.
         */
        public ListBean() {
        }

        protected ListBean(Parcel in) {
            this.BusInfoID = in.readInt();
            this.IsVerify = in.readInt();
            this.CarNo = in.readString();
            this.UpdateTime = in.readString();
            this.isoff = in.readInt();
            this.Latitude = in.readDouble();
            this.IsDel = in.readInt();
            this.Longitude = in.readDouble();
            this.memberID = in.readInt();
            this.IsAttention = in.readInt();
        }

        /**
         * Android looks up this public static CREATOR to rebuild rows and row arrays from a
         * Parcel.
         */
        public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
