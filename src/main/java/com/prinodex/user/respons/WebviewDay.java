/*
 * Webview message whose data describes one day-ticket run: line, stations, times, price and a
 * departure flag.
 */
package com.prinodex.user.respons;

public class WebviewDay {
	
	 public String code;
	  public String iosClassName;
	  public String androidClassName;
	   public Data data;

	  public class Data {
	      public String ArrivalTime;
	      public String BusLineName;
	      public String RideStation;
	      /**
	       * A String here, while the station and run IDs are ints.
	       */
	      public String BusLineID;
	      public String DebusStation;
	      public int DebusStationID;
	      public int RideStationID;
	      public int DayTicketRealityMoney;
	      public String DepartTime;
	      public int BusLineTimeID;
	      public String LineType;
	      public boolean Departure;
	  }
	  
	  
	  
	  
}
