/*
 * Response holder with a status code, three text fields and a list of longitude and latitude
 * pairs.
 */
package com.prinodex.user.me.ride;

import java.util.List;

public class GetLogNextRespons {

    public int status;
    public String result;
    public String resource;
    public String d1_social_bus_uuid_api;
    public List<GetLogNextResponsInfo> info;

    public class GetLogNextResponsInfo {
        public Double Longitude;
        public Double Latitude;
    }
}
