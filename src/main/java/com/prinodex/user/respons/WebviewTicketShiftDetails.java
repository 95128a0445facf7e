package com.prinodex.user.respons;

public class WebviewTicketShiftDetails {

	public String code;
	public String iosClassName;
	public String androidClassName;
	public Data data;

	public class Data {
		/** 车次ID */
		public int BusLineID;
		/** 车次时间ID */
		public int BusLineTimeID;
		/** 上车站ID */
		public int RideStationID;
		/** 下车站ID */
		public int DebusStationID;
		/** 预定数 */
		public int PreSellNum;
		/** 车线名称 */
		public String BusLineName;
		/** 上车站 */
		public String RideStation;
		/** 下车站 */
		public String DebusStation;
		/** 起点 */
		public String StartStation;
		/** 终点 */
		public String EndStation;
		/** 出发时间 */
		public String DepartTime;
		/** 到达时间 */
		public String ArrivalTime;
		/** 线路类型城际或者市内 */
		public String LineType;
		/** 0已发车 1正常 2停运 */
		public int BusLineTimeStatus;

		/** 单次票价格 */
		public double DayTicketMoney;

		/** 折后价格 */
		public double DayTicketRealityMoney;

		/** 月票价格 */
		public double MonthTicketRealityMoney;

	}
}
