/*
 * Holds a reply whose info list gives per-vehicle IDs, plates, coordinates and a direction value.
 */
package com.brilafen.entity.map;

import java.util.List;

public class GetLogNextRespons {

    public int status;
    public String result;
    public String resource;
    public String d1_social_bus_uuid_api;
    public List<GetLogNextResponsInfo> info;

    public class GetLogNextResponsInfo {

        public int BusInfoID;
        public String CarNo;
        /**
         * Boxed Double, unlike the primitive Direction, so a missing coordinate stays null, and
         * unboxing that null into a double throws NullPointerException.
         */
        public Double Latitude;
        public Double Longitude;
        public double Direction;
    }
}
