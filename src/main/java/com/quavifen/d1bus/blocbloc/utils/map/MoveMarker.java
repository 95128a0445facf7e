/*
 * Places a flat car icon on an AMap map and moves it by passing single targets or whole paths to a
 * MoveUtils instance, whose callback writes each reported position back to the marker. The
 * constructor creates the marker and MoveUtils together, and destory releases both.
 */
package com.quavifen.d1bus.blocbloc.utils.map;

import android.util.Log;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.quavifen.d1bus.blocbloc.R;

import java.util.List;

public class MoveMarker {
    private AMap aMap;
    private Marker marker;
    private MoveUtils moveUtils;

    public MoveMarker(AMap aMap, LatLng origin,double rotateAngle) {
        this.aMap = aMap;
        moveUtils = new MoveUtils();
        marker = aMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_car))
                .title("[车辆位置]")
                .setFlat(true)
                .rotateAngle((float)rotateAngle)
                .position(origin)
                .anchor(0.5f, 0.9f));
        moveUtils.setCallBack(new MoveUtils.OnCallBack() {
            @Override
            public void onSetLatLng(LatLng latLng,float rotateAngle) {
                // The callback's rotation argument is ignored: only the position is applied, and
                // only while the marker has not been removed.
                if (!marker.isRemoved()) {
                    marker.setPosition(latLng);
                }
            }
        });
    }

    /**
     * 开始运动
     */
    public void startMove(LatLng target, int time, boolean isMOveCarmer, double angle) {
        moveUtils.startMove(target,time,isMOveCarmer);
        // The rotation is set once per call to 360 minus the given angle, so 90 becomes 270.
        marker.setRotateAngle((float)(360-angle));
        Log.i("TAG","---------getvalue="+(float)angle);
    }

    /**
     * This path variant leaves the marker's rotation unchanged.
     */
    public void startMove(List<LatLng> paths, int time, boolean isMOveCarmer) {
        moveUtils.startMove(paths,time,isMOveCarmer);
    }
    //停止运行
    public void stop(){
        moveUtils.stop();
    }


    public void destory(){
        // MoveUtils is released first, then the marker is taken off the map. getMarker still
        // returns the removed marker afterwards.
        moveUtils.destory();
        if(marker!=null)marker.remove();
    }
    public Marker getMarker() {
        return marker;
    }

    public AMap getAMap() {
        return aMap;
    }
}
