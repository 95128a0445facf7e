/*
 * Customizes a driving route overlay on an AMap. It supplies drawable icons for the start and end
 * markers and titles those markers with names passed to setView. setView only stores the names in
 * fields that addToMap reads, so it should be called before addToMap. getDriveBitmapDescriptor
 * separately maps small integer codes to marker icons.
 */
package com.quavifen.d1bus.blocbloc.fragment.ride.mydrivingrouteoverlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.brilafen.entity.ride.RideRespons;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.utils.overlay.DrivingRouteOverlay;

import java.util.List;

public class MyDrivingRouteOverlay extends DrivingRouteOverlay {

    private Context mContext;

    public MyDrivingRouteOverlay(Context context, AMap amap, DrivePath path,
                                 LatLonPoint startPoint, LatLonPoint endPoint,
                                 List<LatLonPoint> throughPointList, RideRespons.getList bean) {
        super(context, amap, path, startPoint, endPoint, throughPointList);
        mContext=context;

    }


    /**
     * Titles are set only after the superclass call has run. If setView was never called, both
     * titles are set to null.
     */
    @Override
    public void addToMap() {
        super.addToMap();
        startMarker.setTitle(startname);
        endMarker.setTitle(endname);
    }

    @Override
    protected BitmapDescriptor getStartBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_start);
    }


    @Override
    protected BitmapDescriptor getEndBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_end);
    }

    /**
     * Picks an icon by code: 0 start, 1 end, 2 go, 3 down, 4 blue, 5 red, 9 car. Any other value,
     * such as 7 or -1, falls back to the start icon, so codes 0 and 7 give the same result.
     */
    public BitmapDescriptor getDriveBitmapDescriptor(int i) {
        if (i == 0) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_start);
        } else if (i == 1) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_end);
        } else if (i == 2) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_go);
        } else if (i == 3) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_down);
        }else if (i == 4) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_blue);
        }else if (i == 9) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_car);
        }
        else if (i == 5) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_red);
        }
        else {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_start);
        }
    }

    private String startname;
    private String endname;

    /**
     * Only stores the names. Markers added by an earlier addToMap call keep their old titles until
     * addToMap runs again.
     */
    public void setView( String startname,  String endname) {
        this.startname=startname;
        this.endname=endname;

    }
}
