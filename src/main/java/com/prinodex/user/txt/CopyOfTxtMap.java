/*
 * Shows an AMap map in an activity and logs where its camera points. onCreate inflates the layout,
 * hands the saved state to the MapView, zooms to level 17 and centres on fixed coordinates. It
 * then adds one marker through init and setUpMap and registers this activity for camera changes.
 * The resume, pause and destroy callbacks are passed on to the MapView.
 */
package com.prinodex.user.txt;

import android.os.Bundle;
import android.util.Log;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.R;

import org.xutils.x;

public class CopyOfTxtMap extends BaseActivity implements AMap.CancelableCallback,AMap.OnCameraChangeListener {
    private AMap aMap;
    private MapView mapView;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		x.view().inject(this);
		setContentView(R.layout.activity_txtgaodemap);
		
		mapView = (MapView)findViewById(R.id.map);
		// The MapView gets onCreate with the saved state before its map is fetched and moved
		// below.
		mapView.onCreate(savedInstanceState);
		
		 if (aMap == null) {
            aMap = mapView.getMap();
          
            Log.i("Tag", "amapLocation="+StaticValues.MyLatitude);
            Log.i("Tag", "amapLocation="+StaticValues.MyLongitude);
            
    		// The zoom and the recentring are separate updates, and only the second one changes
    		// the target.
    		aMap.moveCamera(CameraUpdateFactory.zoomTo(17f));
    		aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(39.983456, 116.315495)));
    		Log.i("Tag", "StaticValues.MyLongitude="+StaticValues.MyLongitude);
    		Log.i("Tag", "StaticValues.MyLatitude="+StaticValues.MyLatitude);
            init();
            // From here every camera change reaches onCameraChange, which logs the new target.
            aMap.setOnCameraChangeListener(this);
		 }
	}

	private void changeCamera(CameraUpdate update, AMap.CancelableCallback callback) {
		// Animates over 1000 ms, and the callback then gets onFinish or onCancel, both of which
		// are empty here.
		aMap.animateCamera(update, 1000L, callback);
		LatLng target = aMap.getCameraPosition().target;
		Log.i("Tag", "x"+target.latitude);
		Log.i("Tag", "y"+target.longitude);
	} 
	
	 private void init() {
		    if (aMap == null) {
		        aMap = mapView.getMap();
		    }
		    setUpMap();
		}
	 private void setUpMap() {
		 addMarkersToMap();
	 }
	 
	@Override
	public void onCancel() {
		
	}
	@Override
	public void onFinish() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}
	 private void addMarkersToMap() {
		 Marker marker = aMap.addMarker(new MarkerOptions()
			.icon(BitmapDescriptorFactory.defaultMarker(240f))
                .draggable(true));
		// Rotates the marker icon by 90 degrees.
		marker.setRotateAngle(90);

	 	//设置Marker在屏幕上,不跟随地图移动
		marker.setPositionByPixels(100,100);
		marker.showInfoWindow();
		
		
		}
	@Override
	public void onCameraChange(CameraPosition position) {
		LatLng target = position.target;
		// Logs latitude and longitude on one line, joined by a fixed separator.
		Log.i("Tag", target.latitude+"jinjin------"+target.longitude);
	}
	@Override
	public void onCameraChangeFinish(CameraPosition arg0) {
	}

}
