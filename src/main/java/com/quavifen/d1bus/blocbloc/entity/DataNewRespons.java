/*
 * Holds four string fields of one seat and passes them between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, the Parcel constructor reads them back in that
 * order, and CREATOR is the hook the platform uses to rebuild single objects and arrays.
 */
package com.quavifen.d1bus.blocbloc.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DataNewRespons implements Parcelable {
    public String Date;
    public String SeatKey;
    public String SeatNum;
    public String SeatType;

    public DataNewRespons(String Date, String SeatKey, String SeatNum, String SeatType) {
        this.Date = Date;
        this.SeatKey = SeatKey;
        this.SeatNum = SeatNum;
        this.SeatType = SeatType;

    }


    public static final Creator<DataNewRespons> CREATOR = new Creator<DataNewRespons>() {
        @Override
        public DataNewRespons createFromParcel(Parcel in) {
            return new DataNewRespons(in);
        }

        @Override
        public DataNewRespons[] newArray(int size) {
            return new DataNewRespons[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Date);
        dest.writeString(SeatKey);
        dest.writeString(SeatNum);
        dest.writeString(SeatType);

    }

    /**
     * Reads must stay in the same order as writeToParcel; swapping two lines would put each value
     * into the wrong field without any error.
     */
    protected DataNewRespons(Parcel in) {
        Date = in.readString();
        SeatKey = in.readString();
        SeatNum = in.readString();
        SeatType = in.readString();

    }
}
