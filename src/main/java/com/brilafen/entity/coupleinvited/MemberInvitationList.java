/*
 * Carries one invitation record (status, member IDs, money, mobile, pay order, creation time, ID)
 * across Android parcels by writing and reading its eight public fields in one fixed order.
 */
package com.brilafen.entity.coupleinvited;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Written and read inside InviteNewPeopleRespone's parcel through writeTypedList and this CREATOR.
 */
public class MemberInvitationList implements Parcelable{
    public int Status;
    public int MemberID;
    public double Money;
    public String Mobile;
    public long PayOrderID;
    public String CreateTime;
    public int NewMemberID;
    public int ID;

    /**
     * Leaves every number at zero and both strings null until the caller assigns the public
     * fields.
     */
    public MemberInvitationList() {
    }

    /**
     * The read order must mirror writeToParcel field for field; one mismatch shifts every later
     * value.
     */
    protected MemberInvitationList(Parcel in) {
        Status = in.readInt();
        MemberID = in.readInt();
        Money = in.readDouble();
        Mobile = in.readString();
        PayOrderID = in.readLong();
        CreateTime = in.readString();
        NewMemberID = in.readInt();
        ID = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor, only primitives and strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Status);
        dest.writeInt(MemberID);
        dest.writeDouble(Money);
        // Mobile and CreateTime may be null; Parcel string calls carry null through and restore it
        // as null.
        dest.writeString(Mobile);
        dest.writeLong(PayOrderID);
        dest.writeString(CreateTime);
        dest.writeInt(NewMemberID);
        dest.writeInt(ID);
    }

    /**
     * Android finds this through the public static final field name CREATOR, so it must stay that
     * name.
     */
    public static final Creator<MemberInvitationList> CREATOR = new Creator<MemberInvitationList>() {
        @Override
        public MemberInvitationList createFromParcel(Parcel in) {
            return new MemberInvitationList(in);
        }

        @Override
        public MemberInvitationList[] newArray(int size) {
            // Returns an array of nulls, which the framework fills when reading typed arrays.
            return new MemberInvitationList[size];
        }
    };
}
