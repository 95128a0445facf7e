/*
 * Declares the fields for searching a ticket line: province and city, start and end point names
 * with their coordinates, a start and end time, device id and client version. Each field is preset
 * to text equal to its own name, and coordinates are strings rather than numbers.
 */
package com.prinodex.user.request;

import com.prinodex.user.base.BaseRequest;

public class TicketLineSelectRequest extends BaseRequest {
    public String province = "province";
    public String city = "city";

    public String startPoint = "startPoint";
    public String startLongitude = "startLongitude";
    public String startLatitude = "startLatitude";

    public String endPoint = "endPoint";
    public String endLongitude = "endLongitude";
    public String endLatitude = "endLatitude";
    public String startTime = "startTime";
    public String endTime = "endTime";

    public String deviceID = "deviceID";
    //安卓 客户端
    public String version = "version";

}
