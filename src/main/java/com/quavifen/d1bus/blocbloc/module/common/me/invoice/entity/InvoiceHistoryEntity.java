/*
 * Holds a paged reply of invoice history records: the page window (start, length, total), the
 * member name and phone, the start and end times and an invoice status as strings, and a list of
 * InvoicesBean entries. Only InvoicesBean implements Parcelable, so a single record can go into an
 * Intent or Bundle and be rebuilt on the other side, but the whole reply cannot. Its Parcel
 * constructor and writeToParcel must handle every field in exactly the same order and with the
 * same types. CREATOR is how Android rebuilds an instance from the parcel.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.invoice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InvoiceHistoryEntity {

    public int status;
    public String d1_social_bus_uuid_api;
    public String serverLocTime;
    public String is_show_forum;
    public String is_show_new_year;
    public String resource;
    public String result;
    public int start;
    public int length;
    public int total;
    public String memberPhone;
    public String memberName;
    public String startTime;
    public String endTime;
    public String invoiceStatus;
    public List<InvoicesBean> invoices;

    /**
     * Each record carries header, bank, amount, postal and recipient details plus invoiceURL. All
     * of these are public and mutable, so whoever holds the object can change them before it is
     * parcelled.
     */
    public static class InvoicesBean implements Parcelable {

        public String bankAccount;
        public String bankName;
        public String companyAddress;
        public String companyPhone;
        public int createID;
        public String createName;
        public String createtime;
        public String ein;
        public String headName;
        public int headType;
        public int ID;
        public String invoiceName;
        public String invoiceRemark;
        public String invoiceTime;
        public int invoiceType;
        public String memberEmail;
        public int memberID;
        public double money;
        public int status;
        public int ticketCount;
        public String Mobile;
        public String badReason;
        public String splitTables;
        public String couriernumber;
        public String content;
        public String Name;
        public String areaName;
        public String cityName;
        public String provinceName;
        public int postID;
        public String postName;
        public String postTime;
        public String recipient;
        public String recipientAddress;
        public int recipientArea;
        public int recipientCity;
        public String recipientPhone;
        public int recipientProvince;
        public String couriercompany;
        public String invoiceCode;
        public int invoiceID;
        public String invoiceURL;

        /**
         * Reads the fields in the sequence writeToParcel wrote them, with no tags, so position
         * alone decides where each value lands. For example, if a new int were written after
         * ticketCount but not read here, headType would receive that int and every later read
         * would shift by one slot.
         */
        protected InvoicesBean(Parcel in) {
            invoiceName = in.readString();
            ticketCount = in.readInt();
            headType = in.readInt();
            invoiceTime = in.readString();
            couriernumber = in.readString();
            bankName = in.readString();
            ein = in.readString();
            postID = in.readInt();
            invoiceRemark = in.readString();
            content = in.readString();
            Name = in.readString();
            postTime = in.readString();
            cityName = in.readString();
            companyPhone = in.readString();
            recipientProvince = in.readInt();
            areaName = in.readString();
            createID = in.readInt();
            postName = in.readString();
            splitTables = in.readString();
            invoiceType = in.readInt();
            couriercompany = in.readString();
            invoiceID = in.readInt();
            ID = in.readInt();
            recipientAddress = in.readString();
            recipientArea = in.readInt();
            bankAccount = in.readString();
            recipientPhone = in.readString();
            createtime = in.readString();
            invoiceCode = in.readString();
            Mobile = in.readString();
            memberEmail = in.readString();
            headName = in.readString();
            // money is read with readDouble to match writeDouble; reading it as an int would
            // consume the wrong number of bytes and misalign every field after it.
            money = in.readDouble();
            invoiceURL = in.readString();
            companyAddress = in.readString();
            badReason = in.readString();
            recipient = in.readString();
            provinceName = in.readString();
            recipientCity = in.readInt();
            createName = in.readString();
            // This status is the record's own int, separate from the outer reply's status field.
            status = in.readInt();
            memberID = in.readInt();
        }

        /**
         * CREATOR must be a public static field with exactly this name, because Android's parcel
         * machinery looks it up by name to call createFromParcel.
         */
        public static final Creator<InvoicesBean> CREATOR = new Creator<InvoicesBean>() {
            @Override
            public InvoicesBean createFromParcel(Parcel in) {
                return new InvoicesBean(in);
            }

            @Override
            public InvoicesBean[] newArray(int size) {
                // Returns an array of the requested length filled with nulls; the caller fills the
                // slots.
                return new InvoicesBean[size];
            }
        };

        /**
         * Zero means the parcel carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes every declared field once. String fields may be null, since writeString records a
         * null that readString returns as null, but the int and double fields always write a
         * number.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(invoiceName);
            parcel.writeInt(ticketCount);
            parcel.writeInt(headType);
            parcel.writeString(invoiceTime);
            parcel.writeString(couriernumber);
            parcel.writeString(bankName);
            parcel.writeString(ein);
            parcel.writeInt(postID);
            parcel.writeString(invoiceRemark);
            parcel.writeString(content);
            parcel.writeString(Name);
            parcel.writeString(postTime);
            parcel.writeString(cityName);
            parcel.writeString(companyPhone);
            parcel.writeInt(recipientProvince);
            parcel.writeString(areaName);
            parcel.writeInt(createID);
            parcel.writeString(postName);
            parcel.writeString(splitTables);
            parcel.writeInt(invoiceType);
            parcel.writeString(couriercompany);
            parcel.writeInt(invoiceID);
            parcel.writeInt(ID);
            parcel.writeString(recipientAddress);
            parcel.writeInt(recipientArea);
            parcel.writeString(bankAccount);
            parcel.writeString(recipientPhone);
            parcel.writeString(createtime);
            parcel.writeString(invoiceCode);
            parcel.writeString(Mobile);
            parcel.writeString(memberEmail);
            parcel.writeString(headName);
            parcel.writeDouble(money);
            parcel.writeString(invoiceURL);
            parcel.writeString(companyAddress);
            parcel.writeString(badReason);
            parcel.writeString(recipient);
            parcel.writeString(provinceName);
            parcel.writeInt(recipientCity);
            parcel.writeString(createName);
            parcel.writeInt(status);
            parcel.writeInt(memberID);
        }
    }
}
