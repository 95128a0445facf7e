/*
 * Holds two lists of CityList entries, list and popularCitys; CityList is a non-static inner class
 * with three string fields.
 */
package com.brilafen.entity.ticket;

import java.util.List;

public class CityRespons {

    public String resource;
    public String d1_social_bus_uuid_api;
    public String result;
    public int status;
    public List<CityList> list;
    public List<CityList> popularCitys;

    public class CityList {

        public String AreaName;
        public String GaoDeAreaName;
        public String UpdateTime;
    }
}
