/*
 * Sets up an AMap map screen and forwards the activity lifecycle to the map view, the sensor
 * helper and a continuous location client. initView calls initLocation, which calls initMap.
 * initMap reads the AMap from the subclass's MapView and attaches the listeners each subclass
 * supplies through the abstract hooks. onResume starts location updates and sensor listening, and
 * onPause stops them. Any part that failed to build stays null and is skipped. setupLocationStyle
 * and initListener set up the blue dot and log each fix.
 */
package com.quavifen.d1bus.blocbloc.base;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.route.RouteSearch;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.utils.map.SensorEventHelper;

public abstract class LocationActivity extends BaseActivity {
    /**
     * 由子类提供地图控件
     */
    protected abstract MapView getMapView();

    /**
     * Zoom level passed to CameraUpdateFactory.zoomTo only when initMap first obtains the AMap.
     * Despite its name, this method supplies a value and sets nothing.
     */
    protected abstract float setZoomTo();

    /**
     * Null until initMap runs. initMap binds it to the listener from onSearched().
     */
    public RouteSearch routeSearch;
    public AMap aMap;
    public AMapLocationClient mLocationClient;
    public AMapLocationClientOption mLocationOption;
    //定位需要的数据
    private LatLng mLatLng;
    //方向传感器
    private SensorEventHelper sensorEventHelper;
    //定位蓝点
    public MyLocationStyle myLocationStyle;
    /**
     * Ring outline for the location dot, in blue at alpha 180 of 255, so about 70% opaque.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    /**
     * Accuracy-circle fill at alpha 10 of 255, so close to transparent.
     */
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The map must be created from the saved state before anything reads getMap(), so all map
        // setup starts here.
        initLocation(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each of these can still be null: before initMap runs, or, for the location client, when
        // its constructor threw.
        if (sensorEventHelper != null) {
            sensorEventHelper.registerSensorListener();
        }
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
        // getMapView() is called again at each use, so subclasses must keep returning the same
        // MapView instance.
        if (getMapView() != null)
            getMapView().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorEventHelper != null) {
            sensorEventHelper.unRegisterSensorListener();
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
        if (getMapView() != null)
            getMapView().onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Unlike the other lifecycle methods, this one has no null guard, so getMapView() must be
        // non-null here.
        getMapView().onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            // Releases the location client's resources. After this call it must not be started
            // again.
            mLocationClient.onDestroy();
        }
        if (getMapView() != null)
            getMapView().onDestroy();
    }

    private void initLocation(Bundle savedInstanceState) {
        // MapView.onCreate must run before initMap, because initMap calls getMap() on the same
        // view.
        getMapView().onCreate(savedInstanceState);
        initMap();
    }

    private void initMap() {
        // The map, traffic setting and initial zoom are applied only once. The steps below run on
        // every call.
        if (aMap == null) {
            aMap = getMapView().getMap();
            aMap.setTrafficEnabled(false);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(setZoomTo()));
        }
        //方向传感器
        sensorEventHelper = new SensorEventHelper(this);
        //地图点击事件
        aMap.setOnMapClickListener(onMapClick());
        // Map, marker, route-search and info-window listeners come from the abstract hooks. They
        // are attached again each time initMap runs.
        aMap.setOnMarkerClickListener(onMarkerClick());
        //线路规划
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(onSearched());
        //点击弹出窗口
        aMap.setInfoWindowAdapter(infoWindowAdapter());
        aMap.setOnInfoWindowClickListener(onInfoWindowClick());
        //设置UI样式
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);//缩放控件 显示/隐藏
        uiSettings.setRotateGesturesEnabled(false);//旋转
        uiSettings.setIndoorSwitchEnabled(false);//室内地图楼层切换控件
        uiSettings.setTiltGesturesEnabled(false);//倾斜 3D效果
        uiSettings.setGestureScaleByMapCenter(false);//以地图中心点缩放
        //小蓝点
        aMap.setMyLocationEnabled(false);
        // If the client cannot be built, the early return leaves mLocationClient and
        // mLocationOption null. The null checks in onResume, onPause and onDestroy then skip
        // location handling.
        try {
            mLocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        //设置定位监听回调 （onLocationChanged中进行数据获取）
        mLocationClient.setLocationListener(onLocationChanged());

        // The options must be set before onResume calls startLocation. Otherwise the client runs
        // with its defaults.
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取地址信息
        mLocationOption.setNeedAddress(true);
        // 设置是否只定位一次
        mLocationOption.setOnceLocation(false);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置是否使用传感器及开启定位缓存机制
        mLocationOption.setSensorEnable(true);
        mLocationOption.setLocationCacheEnable(true);
        //定位时间间隔
        mLocationOption.setInterval(5000);//5秒回调一次
        // With the 5000 ms interval, onLocationChanged() fires about every 5 seconds, but only
        // between onResume and onPause.
        mLocationClient.setLocationOption(mLocationOption);
    }

    //1:添加我的位置
    private void setupLocationStyle() {
        // 自定义系统定位小蓝点
        myLocationStyle = new MyLocationStyle();
        // Uses a custom icon with the stroke and fill colours above, a 3000 ms dot interval and
        // the show-only location type. It then attaches the logging listener.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_current_location));
        myLocationStyle.strokeColor(STROKE_COLOR);
        myLocationStyle.strokeWidth(1);
        myLocationStyle.radiusFillColor(FILL_COLOR);
        myLocationStyle.interval(3000);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        aMap.setMyLocationStyle(myLocationStyle);
        initListener();
    }

    private void initListener() {
        // 设置定位监听，这里是定位蓝点的回调
        aMap.setOnMyLocationChangeListener(location -> {
            // A null location counts as a failed fix and leaves mLatLng at its previous value.
            if (location != null) {
                Log.e("amap", "onMyLocationChange 定位成功， lat: " + location.getLatitude() + " lon: " + location.getLongitude());
                // Each successful callback overwrites the last known coordinate.
                mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                Bundle bundle = location.getExtras();
                if (bundle != null) {
                    // Bundle.getInt returns 0 when a key is absent, so a missing errorCode or
                    // locationType is logged as 0.
                    int errorCode = bundle.getInt("errorCode");
                    String errorInfo = bundle.getString("errorInfo");
                    // 定位类型
                    int locationType = bundle.getInt("locationType");
                    Log.e("amap", "定位信息， code: " + errorCode + " errorInfo: " + errorInfo + " locationType: " + locationType);
                } else {
                    Log.e("amap", "定位信息， bundle is null ");
                }

            } else {
                Log.e("amap", "定位失败");
            }
        });
    }

    /**
     * 定位监听
     */

    protected abstract AMapLocationListener onLocationChanged();

    /**
     * 路径规划监听
     */

    protected abstract RouteSearch.OnRouteSearchListener onSearched();

    /**
     * 地图点击事件
     */
    protected abstract AMap.OnMapClickListener onMapClick();

    /**
     * maker 点击事件
     */
    protected abstract AMap.OnMarkerClickListener onMarkerClick();

    /**
     * 点击弹出窗口
     */
    protected abstract AMap.InfoWindowAdapter  infoWindowAdapter();

    protected abstract AMap.OnInfoWindowClickListener onInfoWindowClick() ;

    /**
     * Returns null until initMap has run.
     */
    public SensorEventHelper getSensorEventHelper() {
        return sensorEventHelper;
    }

}
