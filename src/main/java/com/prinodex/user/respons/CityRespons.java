/*
 * Holds a city list response; each entry has an area name, an update time and a GaoDeAreaName.
 */
package com.prinodex.user.respons;

import java.util.List;

public class CityRespons {

    public String result;
    public String resource;
    public String d1_social_bus_uuid_api;
    public int status;
    public List<CityList> list;

    public class CityList {

        public String AreaName;
        public String UpdateTime;
        public String GaoDeAreaName;

    }


}
