package com.brilafen.entity.coupleinvited;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InviteNewPeopleRespone implements Parcelable {

    /**
     * Status : 1
     * Amoney : 6.0
     * Money : 120.0
     * Bmoney : 6.0
     * Number : 20
     * memberInvitationList : [{"Status":1,"MemberID":681,"Money":6,"Mobile":"...","PayOrderID":1230250352765,"CreateTime":"2017-05-02 14:34:16","NewMemberID":774,"ID":3267}]
     */

    public int Status;
    /**
     * Amoney and Bmoney are Strings while Money is a double; the sample shows 6.0 and 120.0.
     */
    public String Amoney;
    public double Money;
    public String Bmoney;
    public int    Number;
    /**resource : EditSuccess*/
    public String resource;
    /**d1_social_bus_uuid_api : #...#*/
    public String d1_social_bus_uuid_api;
    /**result : true
     * now : 2017-05-02 17:05:51*/
    public String result;
    public String now;
    public String is_show_forum;
    public String is_show_new_year;
    /**
     * Status : 1
     * MemberID : 681
     * Money : 6.0
     * Mobile :
     * PayOrderID : 1230250352765
     * CreateTime : 2017-05-02 14:34:16
     * NewMemberID : 774
     * ID : 3267
     */
    public List<MemberInvitationList> memberInvitationList;

    public InviteNewPeopleRespone() {
    }

    /**
     * Reads must follow writeToParcel's order exactly, and that order differs from the field
     * declaration order. A new field goes at the same spot in both methods.
     */
    protected InviteNewPeopleRespone(Parcel in) {
        Status = in.readInt();
        Amoney = in.readString();
        result = in.readString();
        Money = in.readDouble();
        Number = in.readInt();
        resource = in.readString();
        now = in.readString();
        d1_social_bus_uuid_api = in.readString();
        Bmoney = in.readString();
        is_show_forum = in.readString();
        is_show_new_year = in.readString();
        // Items are rebuilt through MemberInvitationList.CREATOR, and a null list comes back as
        // null.
        memberInvitationList = in.createTypedArrayList(MemberInvitationList.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Status);
        dest.writeString(Amoney);
        dest.writeString(result);
        dest.writeDouble(Money);
        dest.writeInt(Number);
        dest.writeString(resource);
        dest.writeString(now);
        dest.writeString(d1_social_bus_uuid_api);
        dest.writeString(Bmoney);
        dest.writeString(is_show_forum);
        dest.writeString(is_show_new_year);
        dest.writeTypedList(memberInvitationList);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds the Creator through this public static field when unparcelling, so the name
     * must stay CREATOR.
     */
    public static final Creator<InviteNewPeopleRespone> CREATOR = new Creator<InviteNewPeopleRespone>() {
        @Override
        public InviteNewPeopleRespone createFromParcel(Parcel in) {
            return new InviteNewPeopleRespone(in);
        }

        @Override
        public InviteNewPeopleRespone[] newArray(int size) {
            return new InviteNewPeopleRespone[size];
        }
    };
}
