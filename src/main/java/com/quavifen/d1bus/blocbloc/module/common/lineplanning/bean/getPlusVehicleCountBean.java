package com.quavifen.d1bus.blocbloc.module.common.lineplanning.bean;

import com.brilafen.entity.AllRespons;

import java.util.List;

/**
 * How many riders asked for an extra bus on a line, with the line's stations (Type true = the
 * get-off side).
 */
public class getPlusVehicleCountBean extends AllRespons {
    public int count;
    public List<StationListBean> stationList;

    public static class StationListBean {
        public int ID;
        public String Name;
        public boolean IsStation;
        public boolean Type;
        public double Longitude;
        public double Latitude;
    }
}
