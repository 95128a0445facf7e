/*
 * Webview message carrying payment details for a ticket purchase: run, stations, times, total
 * money, company balance fields, ticket type and count.
 */
package com.prinodex.user.respons;

public class WebviewPaymentExpensesRespons {
	
	 public String code;
	  public String iosClassName;
	  public String androidClassName;
	  public Data data;

	  public class Data {
	      public String ArrivalTime;
	      public String BuyTime;
	      public String BoardTime;
	      public String RideStation;
	      public String DebusStation;
	      public int DebusStationID;
	      public int RideStationID;
	      public String BusLineID;
	      public String DepartTime;
	      public String BusLineTimeID;
	      public String LineType;
	      public String BusLineName;
	      /**
	       * The only numeric money field here; the balance values and the ticket count are kept as
	       * Strings.
	       */
	      public double TotalMoney;
	      public String IsCompanyBalance;
	      public String CompanyBalance;
	      public String TicketType;
	      public String FreeyRideTime;
	      public String ticketCount;

	  }
}
