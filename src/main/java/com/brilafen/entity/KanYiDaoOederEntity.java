/*
 * Bundles a payment order, a member and a bargain record into one object, together with a
 * countdown string, the shared response fields and a coupon list. Every field is public and
 * mutable, and none of the types has methods.
 */
package com.brilafen.entity;

import java.util.List;

public class KanYiDaoOederEntity {

	public PayorderBean payorder;
	public MemberBean member;
	public RecordBean record;
	/**
	 * The countdown is kept as text and nothing here parses it, so its format is fixed by whatever
	 * fills the object.
	 */
	public String countdown;
	public String resource;
	public String d1_social_bus_uuid_api;
	public int status;
	public String result;
	public String serverLocTime;
	public String is_show_forum;
	public String is_show_new_year;
	public List<CouponListBean> couponList;

	public static class PayorderBean {

		public int ID;
		public boolean IsRefund;
		public String refundRules;
		public String refundReson;
		public String OrderNum;
		public int RideStationID;
		public String RideStation;
		public int DebusStationID;
		public String DebusStation;
		/**
		 * Object-typed fields such as TicketType, PayType and PaySuccessTime accept any value, so
		 * readers must check or cast before use; a wrong cast throws ClassCastException where it
		 * is used.
		 */
		public Object TicketType;
		public String CreateTime;
		public Object PayType;
		/**
		 * Money amounts in this class are doubles, so sums can carry binary rounding error; for
		 * example, 0.1 + 0.2 yields 0.30000000000000004. Some other entities in this package hold
		 * money as BigDecimal, so values moved between them need conversion.
		 */
		public double TotalMoney;
		public double PayMoney;
		public Object PaySuccessTime;
		public String Source;
		public int Status;
		public Object ChargeID;
		public boolean IsDeleteByMember;
		public int PayOrderType;
		public int CompanyID;
		public int ParentID;
		public String uniqueCode;
		public String TicketDateJson;
		public int TicketTimes;
		public int Integral;
		public Object PayQRCodeUrl;
		public int MemberCouponLogID;
		public int MemberID;
		public int BusLineID;
		public int BusLineTimeID;
		public Object BusLineTimeScheduleJson;
		public int UpdateNum;
		public String Doc;
		public String alitripOrderId;
		public double rechargeMoney;
		public double refundTicketMoney;
		public double giveMoney;
		public double CouponMoney;
		public int isChannel;
		public int channelID;
		public String channelName;
		public int commission;
		public int createAdminID;
		public String createAdminName;

		public String commodityCode;
		public int commodityID;

		public Object BoardTime;
		public Object MemberCouponID;
	}

	public static class MemberBean {

		/**
		 * MemberBean holds a full member account, including the PassWord, Passwd and PayPasswd
		 * fields, so anything that copies or prints this object's fields will include them.
		 */
		public int ID;
		public int AdminID;
		public String Name;
		public String IDCardNo;
		public String Mobile;
		/**
		 * Gender is a primitive boolean, so it is false when never set, and false cannot be told
		 * apart from absent.
		 */
		public boolean Gender;
		public Object CompanyMemberPayconfigID;
		public String PassWord;
		public String Passwd;
		public Object LoginName;
		public int Integral;
		public String Source;
		public double TotalMoney;
		public double Balance;
		public String Address;
		public String CreateTime;
		public String HeadPic;
		public Object Notes;
		public boolean IsLock;
		public Object LockTime;
		public Object Department;
		public String WorkTime;
		public String AfterWorkTime;
		public String PayType;
		public String HomeAddress;
		public String WorkAddress;
		public String CheckCode;
		public boolean IsFreezeBalance;
		public String Birthday;
		public Object PayPasswd;
		public Object Uid;
		public String BeforeMobile;
		public String UserName;
		public String cityName;
		public String ActiveteCardTime;
		public String CardExpiryTime;
		public int CardStatus;
		public Object AliUid;
		/**
		 * isopenintegral, isrealname and ischild are ints rather than booleans, so the type does
		 * not limit them to two states.
		 */
		public int isopenintegral;
		public Object logouttime;
		public Object alipayfirstlogindate;
		public Object alipaylogindate;
		public Object EMail;
		public int loginBy;
		public String provinceName;
		public int provinceID;
		public int cityID;
		public int companyID;
		public String companyName;
		public int byTicketruleID;
		public String cardcode;
		public int isrealname;
		public String passengerId;
		public double refundTicketMoney;
		public double rechargeMoney;
		public double giveMoney;
		public String astrictDate;
		public int astrctcount;
		public int checkincount;
		public String lastcheckintime;
		public String jobcode;
		public String CooperationUid;
		public String unionToken;
		public String ticketTag;
		public int membertagmenuid;
		public int ischild;
		public String childids;
		public String updatetime;
	}

	public static class RecordBean {

		/**
		 * RecordBean holds one commodity's bargain state: BargainMoney beside MaxBargainMoney, the
		 * Money and PayMoney amounts and ifPay as an int. Coupon ids are held in the single string
		 * CouponIDs.
		 */
		public int ID;
		public int MemberID;
		public String Mobile;
		public int CommodityID;
		public String OverDateTime;
		public String CommodityName;
		public double BargainMoney;
		public int ifPay;
		public double MaxBargainMoney;
		public double Money;
		public double PayMoney;
		public String CouponIDs;
		public String createTime;
		/**
		 * OverDateTime and OverCountDown are both text, and this class does not keep them
		 * consistent with each other.
		 */
		public String OverCountDown;

	}

	public static class CouponListBean {

		/**
		 * Name, amount and count for one coupon entry.
		 */
		public String Name;
		public double Money;
		public int count;
	}
}
