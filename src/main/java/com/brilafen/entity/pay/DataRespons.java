/*
 * Wraps one Date string and makes it Parcelable. writeToParcel writes the string, and the
 * protected constructor, reached through CREATOR, reads it back, so a DataRespons survives a round
 * trip through an Android Parcel.
 */
package com.brilafen.entity.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class DataRespons implements Parcelable {
    public String Date;

    public DataRespons(String date) {
        Date = date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Date);
    }

    protected DataRespons(Parcel in) {
        // A null Date written out reads back as null.
        this.Date = in.readString();
    }

    public static final Parcelable.Creator<DataRespons> CREATOR = new Parcelable.Creator<DataRespons>() {
        @Override
        public DataRespons createFromParcel(Parcel source) {
            return new DataRespons(source);
        }

        @Override
        public DataRespons[] newArray(int size) {
            return new DataRespons[size];
        }
    };
}
