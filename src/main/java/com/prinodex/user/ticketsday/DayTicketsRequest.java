/*
 * Holds the form parameter names for a ticket request. Each field's value is its own name, so
 * callers use the fields as POST keys; buymonth in MounthTicketsActivity does this when it sends a
 * month-ticket purchase.
 */
package com.prinodex.user.ticketsday;

import com.prinodex.user.base.BaseRequest;

public class DayTicketsRequest extends BaseRequest{
	public String busLineID = "busLineID";
	public String busLineTimeID = "busLineTimeID";
	public String ticketType = "ticketType";
	public String boardTime = "boardTime";
	public String totalMoney = "totalMoney";
	public String dateJson = "dateJson";
	public String ticketCount = "ticketCount";
	public String rideStationID = "rideStationID";
	public String rideStation = "rideStation";
	public String debusStationID = "debusStationID";
	public String debusStation = "debusStation";
	public String deviceID = "deviceID";
}
