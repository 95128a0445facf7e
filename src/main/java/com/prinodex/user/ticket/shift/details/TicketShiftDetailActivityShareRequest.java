/*
 * Carries six public strings identifying a bus line, its time and its ride and debus stations,
 * each initialised to its own field name.
 */
package com.prinodex.user.ticket.shift.details;

public class TicketShiftDetailActivityShareRequest {
    public String busLineID = "busLineID";
    public String busLineTimeID = "busLineTimeID";
    public String rideStationID = "rideStationID";
    public String rideStation = "rideStation";
    public String debusStationID = "debusStationID";
    public String debusStation = "debusStation";
}
