/*
 * Holds a route's start point, end point and list of waypoints as AMap LatLonPoint values. The
 * constructor stores the references it is given.
 */
package com.prinodex.user.me.trip;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/**
 * 存储 起止点和途经点经纬度的测试类
 */
public class Text {
    public LatLonPoint startPoint;

    public LatLonPoint endPoint;

    public List<LatLonPoint> list_latLatLonPoints;


    public Text(LatLonPoint startPoint, LatLonPoint endPoint, List<LatLonPoint> list_latLatLonPoints) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.list_latLatLonPoints = list_latLatLonPoints;
    }


}
