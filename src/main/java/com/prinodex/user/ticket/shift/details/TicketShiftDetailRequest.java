/*
 * BaseRequest subclass with seven public string fields for the line, its time, the ride and debus
 * stations and a device ID, each initialised to its own field name.
 */
package com.prinodex.user.ticket.shift.details;

import com.prinodex.user.base.BaseRequest;

//TicketShiftDetailRequest ：票务业务data请求类
public class TicketShiftDetailRequest extends BaseRequest {
    public String busLineID = "busLineID";
    public String busLineTimeID = "busLineTimeID";
    public String rideStationID = "rideStationID";
    public String rideStation = "rideStation";
    public String debusStationID = "debusStationID";
    public String debusStation = "debusStation";
    public String deviceID = "deviceID";
}
