/*
 * Nests search results two levels deep: nearLines holds NearLinesBean entries, each with
 * coordinates, a distance and a count. Each entry holds RetListBean rows giving a ride and drop
 * station pair on a bus line, with times, prices and int flags. All three levels implement
 * Serializable, so Java serialization of the outer object reaches every non-null nested instance.
 */
package com.brilafen.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索站点名返回实体
 * */
public class StationNameSearchEntity implements Serializable {
	public String resource;
	public String d1_social_bus_uuid_api;
	public int status;
	public String result;
	public String serverLocTime;
	public String is_show_forum;
	public String is_show_new_year;
	public List<NearLinesBean> nearLines;

	public static class NearLinesBean implements Serializable {

		/**
		 * latitude and longitude sit beside latitudeAndLongitude, a single string, and nothing
		 * here keeps the doubles and the string consistent.
		 */
		public double latitude;
		public double longitude;
		public int ID;
		/**
		 * BusLineID is a String here but an int in RetListBean, so matching the two needs a
		 * conversion such as Integer.parseInt, which throws NumberFormatException on non-numeric
		 * text.
		 */
		public String BusLineID;
		public String upArea;
		public String underArea;
		public int count;
		public String latitudeAndLongitude;
		public String edStations;
		public String NAME;
		public int distance;
		public List<RetListBean> retList;

		public static class RetListBean implements Serializable{
			public int ID;
			public String RideStation;
			public int RideStationID;
			public String DebusStation;
			public int DebusStationID;
			public String BusLineName;
			public int BusLineID;
			public String DepartTime;
			public String ArrivalTime;
			public String StartStation;
			public int StartStationID;
			public String EndStation;
			public int EndStationID;
			public String TicketType;
			public String LineType;
			public int IsDiscount;
			public double DayTicketMoney;
			public double MonthTicketMoney;
			//微信价格
			public double DayTicketRealityMoneyWchat;
			public double DayTicketRealityMoney;
			public double MonthTicketRealityMoney;
			public int Sort;
			public String JM;
			public int isByDayTicket;
			public int BusLineTimeID;
			public int morOrEve;
			public String RideStationTime;
			public String DebusStationTime;
			public String HaveTicketDate;
			public int IsPayed;
			public int Status;
			public int PreSellNum;
			public String BusInfoIDs;
			public double BusLineTimeDayRealityMoney;
			public int isFranchisee;
			public int isBuy ;
			public int isInvAllByApp ;
			public int isInvAllByServer ;
		}
	}
}
