/*
 * Holds a follow-list reply whose list entries are ListBean objects, with adList carrying plain
 * strings. ListBean implements Parcelable, so an entry can be written into an Android Parcel and
 * rebuilt from it. writeToParcel writes ten fields, and CREATOR hands the Parcel to the protected
 * constructor, which reads them back. The outer class itself is not Parcelable.
 */
package com.brilafen.entity.follow;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyFollowRespons {

    public String resource;
    public String d1_social_bus_uuid_api;
    public String now;
    public String is_show_forum;
    public String is_show_new_year;
    public List<ListBean> list;
    public List<String> adList;

    public static class ListBean implements Parcelable {
        public int IsAttention;
        public int BusInfoID;
        public int IsDel;
        public int IsVerify;
        public String CarNo;
        public String UpdateTime;
        public int isoff;
        public int memberID;
        public double Latitude;
        public double Longitude;

        /**
         * Android looks this field up by the name CREATOR when unparcelling, so it must stay
         * public static final.
         */
        public static final Parcelable.Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        /**
         * Leaves every field at its default value of 0, 0.0 or null.
         */
        public ListBean() {
        }

        // Reads fields in the same order as writeToParcel writes them
        protected ListBean(Parcel source) {
            // The read sequence is not the declaration order: Latitude follows isoff, and IsDel
            // follows Latitude. Adding, removing or moving a read here without the same change in
            // writeToParcel shifts every later read and scrambles the values.
            this.BusInfoID = source.readInt();
            this.IsVerify = source.readInt();
            this.CarNo = source.readString();
            this.UpdateTime = source.readString();
            this.isoff = source.readInt();
            this.Latitude = source.readDouble();
            this.IsDel = source.readInt();
            this.Longitude = source.readDouble();
            this.memberID = source.readInt();
            this.IsAttention = source.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null CarNo or UpdateTime survives the round trip as null, because Parcel's string
            // methods accept null.
            dest.writeInt(this.BusInfoID);
            dest.writeInt(this.IsVerify);
            dest.writeString(this.CarNo);
            dest.writeString(this.UpdateTime);
            dest.writeInt(this.isoff);
            dest.writeDouble(this.Latitude);
            dest.writeInt(this.IsDel);
            dest.writeDouble(this.Longitude);
            dest.writeInt(this.memberID);
            dest.writeInt(this.IsAttention);
        }
    }
}
