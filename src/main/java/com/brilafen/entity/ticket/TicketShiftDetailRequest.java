/*
 * Carries a shift's detail data across Android Parcels: top-level strings and ints, one
 * BusLineTimeBean and a list of StationListBean. Each class writes its fields in writeToParcel and
 * reads them back in its Parcel constructor in the same sequence. A Parcel is an untagged stream,
 * so that shared sequence is the only thing tying each value to its field. The outer class hands
 * the nested bean to that bean's own writeToParcel and CREATOR, and hands the station list to
 * StationListBean.CREATOR one element at a time. A field added to any class must go into both
 * methods at the same position.
 */
package com.brilafen.entity.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TicketShiftDetailRequest implements Parcelable {
    public String result;
    public String resource;
    public String d1_social_bus_uuid_api;
    public String is_show_forum;
    public String is_show_new_year;
    public BusLineTimeBean busLineTime;
    public String jumpUrl;
    public int status;
    public int isShowPhoto;
    public int schphonum;
    public int collectStatus;
    public int NaviShow;
    public List<StationListBean> stationList;



    /**
     * The only constructor declared here takes a Parcel, so instances are rebuilt through CREATOR.
     * Its reads mirror writeToParcel one for one, and that sequence differs from the field
     * declarations: jumpUrl is declared before status but is read last.
     */
    protected TicketShiftDetailRequest(Parcel in) {
        result = in.readString();
        resource = in.readString();
        d1_social_bus_uuid_api = in.readString();
        is_show_forum = in.readString();
        is_show_new_year = in.readString();
        // readParcelable uses BusLineTimeBean's class loader to resolve the class name that
        // writeParcelable stored ahead of the data. A null busLineTime is written as a null marker
        // and comes back as null.
        busLineTime = in.readParcelable(BusLineTimeBean.class.getClassLoader());
        status = in.readInt();
        isShowPhoto = in.readInt();
        schphonum = in.readInt();
        collectStatus = in.readInt();
        NaviShow = in.readInt();
        // createTypedArrayList rebuilds each element with StationListBean.CREATOR. A list that was
        // null when written comes back as null, not as an empty list.
        stationList = in.createTypedArrayList(StationListBean.CREATOR);
        // This read must stay last because writeToParcel writes jumpUrl after the station list.
        jumpUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(result);
        dest.writeString(resource);
        dest.writeString(d1_social_bus_uuid_api);
        dest.writeString(is_show_forum);
        dest.writeString(is_show_new_year);
        // The flags are passed on unchanged to BusLineTimeBean.writeToParcel.
        dest.writeParcelable(busLineTime, flags);
        dest.writeInt(status);
        dest.writeInt(isShowPhoto);
        dest.writeInt(schphonum);
        dest.writeInt(collectStatus);
        dest.writeInt(NaviShow);
        // Writes the element count and then each StationListBean through its own writeToParcel; a
        // null list is written as a count of -1.
        dest.writeTypedList(stationList);
        dest.writeString(jumpUrl);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled content holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable requires this static field; the framework uses it to rebuild objects, and
     * newArray allocates arrays for typed array reads.
     */
    public static final Creator<TicketShiftDetailRequest> CREATOR = new Creator<TicketShiftDetailRequest>() {
        @Override
        public TicketShiftDetailRequest createFromParcel(Parcel in) {
            return new TicketShiftDetailRequest(in);
        }

        @Override
        public TicketShiftDetailRequest[] newArray(int size) {
            return new TicketShiftDetailRequest[size];
        }
    };

    /**
     * Parcelled on its own and also embedded as busLineTime. It has a public no-arg constructor,
     * so it can be built without a Parcel.
     */
    public static class BusLineTimeBean implements Parcelable{
        public int Status;
        public String StartStation;
        public double DayTicketRealityMoney;
        public String BusInfoIDs;
        public double DayTicketMoney;
        public double MonthTicketMoney;
        public boolean IsApplyPreSell;
        public String EndStation;
        public String DepartTime;
        public String name;
        public double MonthTicketRealityMoney;
        public String TicketType;
        public String ArrivalTime;
        public String copywritingFoot;
        public String copywritingTitle;
        public String imgStrQR;
        public boolean IsAttention;
        public int morOrEve;




        /**
         * Reads in writeToParcel's sequence: two ints, then strings and doubles interleaved.
         * MonthTicketRealityMoney and IsAttention come at the end even though they are declared
         * earlier.
         */
        protected BusLineTimeBean(Parcel in) {
            Status = in.readInt();
            morOrEve = in.readInt();
            StartStation = in.readString();
            BusInfoIDs = in.readString();
            DayTicketMoney = in.readDouble();
            MonthTicketMoney = in.readDouble();
            DayTicketRealityMoney = in.readDouble();
            // Booleans travel as one byte, 1 for true and 0 for false, and any nonzero byte reads
            // back as true.
            IsApplyPreSell = in.readByte() != 0;
            EndStation = in.readString();
            DepartTime = in.readString();
            name = in.readString();
            TicketType = in.readString();
            ArrivalTime = in.readString();
            copywritingFoot = in.readString();
            copywritingTitle = in.readString();
            imgStrQR = in.readString();
            MonthTicketRealityMoney = in.readDouble();
            IsAttention = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(Status);
            dest.writeInt(morOrEve);
            dest.writeString(StartStation);
            dest.writeString(BusInfoIDs);
            dest.writeDouble(DayTicketMoney);
            dest.writeDouble(MonthTicketMoney);
            dest.writeDouble(DayTicketRealityMoney);
            // Uses the same byte encoding that the Parcel constructor decodes.
            dest.writeByte((byte) (IsApplyPreSell ? 1 : 0));
            dest.writeString(EndStation);
            dest.writeString(DepartTime);
            dest.writeString(name);
            dest.writeString(TicketType);
            dest.writeString(ArrivalTime);
            dest.writeString(copywritingFoot);
            dest.writeString(copywritingTitle);
            dest.writeString(imgStrQR);
            dest.writeDouble(MonthTicketRealityMoney);
            dest.writeByte((byte) (IsAttention ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public BusLineTimeBean() {
        }

        public static final Creator<BusLineTimeBean> CREATOR = new Creator<BusLineTimeBean>() {
            @Override
            public BusLineTimeBean createFromParcel(Parcel in) {
                return new BusLineTimeBean(in);
            }

            @Override
            public BusLineTimeBean[] newArray(int size) {
                return new BusLineTimeBean[size];
            }
        };
    }

    /**
     * Elements of stationList, parcelled one by one through writeTypedList and
     * createTypedArrayList.
     */
    public static class StationListBean implements Parcelable {
        public int isshowpic;
        public boolean IsMemberRide;
        public String StationName;
        public String mapText;
        public String listText;
        public String Rim;
        public String Describea;
        public boolean IsStation;
        public String PictureJson;
        public String StationTimeLocal;
        public String StationIDStartTimeLocal;
        public int StationID;
        public double Longitude;
        public double Latitude;
        public int IntervalTime;
        public boolean Type;


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(isshowpic);
            dest.writeString(StationName);
            // Type is a boolean here and is written as a byte, like IsStation and IsMemberRide
            // after it.
            dest.writeByte((byte) (Type ? 1 : 0));
            dest.writeByte((byte) (IsStation ? 1 : 0));
            dest.writeByte((byte) (IsMemberRide ? 1 : 0));
            dest.writeDouble(Latitude);
            dest.writeInt(IntervalTime);
            dest.writeString(PictureJson);
            dest.writeInt(StationID);
            dest.writeDouble(Longitude);
            dest.writeString(Rim);
            dest.writeString(Describea);
            dest.writeString(StationTimeLocal);
            dest.writeString(StationIDStartTimeLocal);
            dest.writeString(mapText);
            dest.writeString(listText);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public StationListBean() {
        }

        /**
         * Reads in writeToParcel's sequence: isshowpic, StationName, three flag bytes, Latitude,
         * IntervalTime, PictureJson, StationID, then Longitude, so the two coordinates are not
         * adjacent.
         */
        protected StationListBean(Parcel in) {
            isshowpic = in.readInt();
            StationName = in.readString();
            Type = in.readByte() != 0;
            IsStation = in.readByte() != 0;
            IsMemberRide = in.readByte() != 0;
            Latitude = in.readDouble();
            IntervalTime = in.readInt();
            PictureJson = in.readString();
            StationID = in.readInt();
            Longitude = in.readDouble();
            Rim = in.readString();
            Describea = in.readString();
            StationTimeLocal = in.readString();
            StationIDStartTimeLocal = in.readString();
            mapText = in.readString();
            listText = in.readString();
        }

        /**
         * The outer constructor passes this CREATOR to createTypedArrayList to rebuild
         * stationList.
         */
        public static final Creator<StationListBean> CREATOR = new Creator<StationListBean>() {
            @Override
            public StationListBean createFromParcel(Parcel in) {
                return new StationListBean(in);
            }

            @Override
            public StationListBean[] newArray(int size) {
                return new StationListBean[size];
            }
        };
    }
}
