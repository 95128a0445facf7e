/*
 * Holds the response to committing an order: the order amount, the contact person count, a
 * countdown value, payOrderID, and the member and commodity records. The outer class and both
 * nested types implement Serializable so a whole instance can be written with Java serialization.
 * None declares serialVersionUID, so adding, removing or renaming a field changes the computed
 * one, and copies serialized earlier no longer read back.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround.bean;

import java.io.Serializable;

public class FoundSwimAroundCommitOrder implements Serializable {
    public int countdown;
    /**
     * Written along with the outer object, so MemberBean has to stay Serializable for the whole
     * instance to serialize.
     */
    public MemberBean member;
    public String is_show_new_year;
    /**
     * A plain count of contact people, separate from orderMoney, which holds the amount as a
     * double.
     */
    public int conPersionCount;
    public double orderMoney;
    public String d1_social_bus_uuid_api;
    public String serverLocTime;
    public String result;
    public CommodityBean commodity;
    public int payOrderID;   //订单id
    public String resource;
    public String is_show_forum;
    public int status;

    public static class MemberBean implements Serializable {

        public String cardcode;
        public String CheckCode;
        public int byTicketruleID;
        public double Balance;
        public String Birthday;
        public String CreateTime;
        public double giveMoney;
        public String unionToken;
        public String ActiveteCardTime;
        /**
         * Object-typed fields accept any runtime value, and serializing the member fails with
         * NotSerializableException if one holds an instance of a class that is not Serializable.
         */
        public Object CompanyMemberPayconfigID;
        public int Integral;
        public String CardExpiryTime;
        public String CooperationUid;
        public int ID;
        public String Passwd;
        public String updatetime;
        public String HomeAddress;
        public Object AliUid;
        public int ischild;
        public String ticketTag;
        public double refundTicketMoney;
        public int companyID;
        public String companyName;
        public int cityID;
        public String cityName;
        public int provinceID;
        public String provinceName;
        public String jobcode;
        public String childids;
        public String PayType;
        public int membertagmenuid;
        public String Source;
        public String Mobile;
        public String Name;
        public Object Uid;
        public double TotalMoney;
        public int AdminID;
        public Object LockTime;
        public Object Notes;
        public String WorkTime;
        public Object Department;
        public String BeforeMobile;
        public Object PayPasswd;
        public String UserName;
        public Object EMail;
        public int CardStatus;
        public String WorkAddress;
        public Object HeadPic;
        public int loginBy;
        public double rechargeMoney;
        public Object Gender;
        public Object Address;
        public String AfterWorkTime;
        public Object LoginName;
        public Object IDCardNo;
        public boolean IsFreezeBalance;
        public String PassWord;
        public boolean IsLock;
    }

    /**
     * Shares many fields with FoundSwimAroundDetailEntity.CommodityBean but is a separate type
     * with isGrouped and without endDateStr, enrollment or exampleUrlList, so one cannot be
     * assigned to the other.
     */
    public static class CommodityBean implements Serializable {

        public String endDate;
        public String fullReductionRule;
        public String exampleUrl;
        public String uniqueCode;
        public int createId;
        public int comTypeId;
        public int comShort;
        public int ID;
        public int isShowConfig;
        public int isLogistics;
        public int updateId;
        public String createName;
        public String comType;
        public double realcomMoney;
        public String updateName;
        public String createtime;
        public int plateType;
        public String updatetime;
        public String comName;
        public int comStatus;
        public String detailsUrl;
        public int comNum;
        public int groupNumber;
        public int virtualGroupNumber;
        public double comMoney;
        public String comDetails;
        public String comRemark;
        public int isUseCoupon;
        public int isGrouped;
    }

}
