package com.quavifen.d1bus.blocbloc.utils.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.quavifen.d1bus.blocbloc.utils.map.AMapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route on the map: the path line, start and end markers, the through points
 * and, if wanted, a marker at the start of each step. Subclasses pick the icons.
 */
public class DrivingRouteOverlay {
    protected Context mContext;
    protected AMap mAMap;
    protected Marker startMarker, endMarker;
    private final DrivePath drivePath;
    private final LatLonPoint startPoint, endPoint;
    private final List<LatLonPoint> throughPointList;
    private final List<Marker> otherMarkers = new ArrayList<>();
    private Polyline polyline;
    private boolean nodeIconVisible = true, throughPointVisible = true;
    private float routeWidth = 18;

    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPointList) {
        this.mContext = context;
        this.mAMap = amap;
        this.drivePath = path;
        this.startPoint = start;
        this.endPoint = end;
        this.throughPointList = throughPointList;
    }

    public void addToMap() {
        PolylineOptions line = new PolylineOptions().width(routeWidth).color(Color.parseColor("#537EDC"));
        line.add(AMapUtil.convertToLatLng(startPoint));
        for (DriveStep step : drivePath.getSteps()) {
            List<LatLonPoint> points = step.getPolyline();
            for (LatLonPoint p : points) line.add(AMapUtil.convertToLatLng(p));
            if (nodeIconVisible && !points.isEmpty()) {
                otherMarkers.add(mAMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(points.get(0)))
                        .title(step.getInstruction()).anchor(0.5f, 0.5f).icon(getDriveBitmapDescriptor())));
            }
        }
        line.add(AMapUtil.convertToLatLng(endPoint));
        polyline = mAMap.addPolyline(line);
        if (throughPointVisible && throughPointList != null) {
            for (LatLonPoint p : throughPointList) {
                otherMarkers.add(mAMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(p)).title("途经点").icon(getThroughPointBitDes())));
            }
        }
        startMarker = mAMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(startPoint)).title("起点").icon(getStartBitmapDescriptor()));
        endMarker = mAMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(endPoint)).title("终点").icon(getEndBitmapDescriptor()));
    }

    public void removeFromMap() {
        if (startMarker != null) startMarker.remove();
        if (endMarker != null) endMarker.remove();
        if (polyline != null) polyline.remove();
        for (Marker m : otherMarkers) m.remove();
        otherMarkers.clear();
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    public void setThroughPointIconVisibility(boolean visible) {
        throughPointVisible = visible;
    }

    public void setRouteWidth(int width) {
        routeWidth = width;
        if (polyline != null) polyline.setWidth(width);
    }

    protected BitmapDescriptor getStartBitmapDescriptor() {
        return BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN);
    }

    protected BitmapDescriptor getEndBitmapDescriptor() {
        return BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED);
    }

    protected BitmapDescriptor getDriveBitmapDescriptor() {
        return BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE);
    }

    protected BitmapDescriptor getThroughPointBitDes() {
        return BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE);
    }
}
