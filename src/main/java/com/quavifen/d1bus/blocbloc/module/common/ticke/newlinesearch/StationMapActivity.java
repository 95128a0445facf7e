/*
 * Shows an AMap map with the user's location dot and marks the stations near the point the user
 * has panned to. initView forwards onCreate to the map view and sets up aMap in initMap. loadData
 * then installs a camera listener that stores the final centre in copyLatLng and posts runnable r
 * after a delay. r asks the server for stations around that point, and a successful response
 * replaces every marker on the map. Tapping a marker opens the detail screen for the station whose
 * name matches the marker title. The map view's lifecycle is forwarded from onResume, onPause,
 * onSaveInstanceState and onDestroy, and the pending r is removed on destroy.
 */
package com.quavifen.d1bus.blocbloc.module.common.ticke.newlinesearch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.brilafen.entity.StationNameSearchEntity;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.elmeria.map.marker.library.view.PointMarkerView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class StationMapActivity extends BaseActivity {
    @BindView(R.id.map)
    TextureMapView mapView;

    @BindView(R.id.mToolbar_head)
    Toolbar mToolbarHead;
    @BindView(R.id.myHeadTitle)
    TextView myHeadTitle;

    private MyLocationStyle myLocationStyle;
    /**
     * target and zoom are scratch values written by the zoom buttons in onClick and read from the
     * camera on each tap.
     */
    LatLng target;
    float zoom;
    /**
     * Holds the last marker created. It serves as a non-null check that markers exist before the
     * map is cleared.
     */
    private PointMarkerView<String> addmarker;
    /**
     * Created on the thread that builds the activity, so r runs on that thread and may touch the
     * map.
     */
    Handler mHandler = new Handler();
    //定义LatLng对象，用于移动复制后再显示的中心点刷新请求定时器共用的地图中心点经纬度
    private LatLng copyLatLng;
    //站点标记的经纬度
    private LatLng alllatLng;
    /**
     * Last successful station response, read by the marker click listener. It stays null until the
     * first response arrives.
     */
    private StationNameSearchEntity mNearLinesBean;

    /**
     * Passes no extras; the map opens centred on StaticValues.mLatLng.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, StationMapActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stationmap;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void initToolBar() {
        // The toolbar title is emptied so that only the text in myHeadTitle shows.
        mToolbarHead.setTitle("");
        myHeadTitle.setVisibility(View.VISIBLE);
        myHeadTitle.setText("站点地图");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolbarHead.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The map view must receive onCreate before initMap calls getMap on it.
        mapView.onCreate(savedInstanceState);
        initMap();
    }

    /**
     * Relies on initView having already assigned aMap through initMap.
     */
    @Override
    protected void loadData() {
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                //移动过程中先移除定时器
                mHandler.removeCallbacks(r);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Each finished pan or zoom, including gestures and animated button zooms,
                // restarts the delay. A request is sent only once the camera has stayed still for
                // Sitemapmovementrefreshtime.
                Log.i("TAG", "------------------------>>>>>>>>>>>>>" + cameraPosition.target);
                //把结束移动时的经纬度值传给copyLatLng
                copyLatLng = cameraPosition.target;
                mHandler.postDelayed(r, StaticValues.Sitemapmovementrefreshtime);//移动完成后延时启动定时器并获取附近数据
            }
        });
    }

    /**
     * Fetches around copyLatLng, recentres there at the current zoom and reschedules itself. Only a
     * successful response removes it. While requests fail, it keeps repeating at the same
     * interval, because the error callback is empty.
     */
    Runnable r = new Runnable() {
        @Override
        public void run() {
            Log.i("TAG", "------------------------>>>>>>>>>>>>>" + StaticValues.Sitemapmovementrefreshtime);
            // getDetaildata only queues the request. Its response arrives later and removes the
            // copy of r posted below, which stops the repeat after a success.
            getDetaildata(copyLatLng);
            // Zooming to the current zoom leaves the scale unchanged. The next call re-centres the
            // map on copyLatLng.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(aMap.getCameraPosition().zoom));//缩放级别
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(copyLatLng));
            mHandler.postDelayed(this, StaticValues.Sitemapmovementrefreshtime);
        }
    };

    /**
     * Every station whose NAME equals the marker title opens a detail screen, so duplicate names
     * open several. Returning true marks the click as handled.
     */
    AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            marker.getTitle();
            for (int i = 0; i < mNearLinesBean.nearLines.size(); i++) {
                if (TextUtils.equals(marker.getTitle(), mNearLinesBean.nearLines.get(i).NAME)) {
                    StationNameSearchResultDetailActivity.launch(StationMapActivity.this, mNearLinesBean.nearLines.get(i));
                }
            }
            return true;
        }
    };

    /**
     * Sends the stored city choice (default "") as both province and city, together with the given
     * point. The point's coordinates are sent as decimal strings.
     */
    private void getDetaildata(LatLng copyLatLng) {
        Map<String, String> map = new HashMap<>();
        String mProvince = SharedUtil.get(getApplicationContext(), "choicecity", "");
        if (TextUtils.equals(mProvince, "北京市") || TextUtils.equals(mProvince, "上海市")) {
            // For the two names listed, only the text before the first "市" is kept, which drops
            // that trailing character.
            mProvince = mProvince.split("市")[0];
        }
        map.put("province", mProvince + "");
        map.put("city", mProvince + "");
        map.put("longitude", copyLatLng.longitude + "");
        map.put("latitude", copyLatLng.latitude + "");
        OkHttpTool.post(this, UrlRequest.GETSTATIONLIST, null, map, StationNameSearchEntity.class, new HTTPListener<StationNameSearchEntity>() {

            @Override
            public void onResponse(StationNameSearchEntity response, int code) {
                // Cancels the repeating r, so after a success nothing more is fetched until the
                // next camera move finishes.
                mHandler.removeCallbacks(r);
                mNearLinesBean = response;
                // Clears the previous markers and the map's overlays before the new set is drawn.
                // If the new list is empty, the map is left with no station markers.
                if (addmarker != null && aMap != null) {
                    addmarker.removeFromMap();
                    addmarker.hideInfoWindow();
                    aMap.clear();
                }
                // Creates one marker per station, titled with NAME so that the click listener can
                // match it back. alllatLng ends holding the last station's position.
                for (int i = 0; i < response.nearLines.size(); i++) {
                    alllatLng = new LatLng(response.nearLines.get(i).latitude, response.nearLines.get(i).longitude);
                    addmarker = ((PointMarkerView.Builder) new PointMarkerView.Builder(getApplicationContext(), aMap)
                            .setPosition(alllatLng)
                            .setIcon(BitmapDescriptorFactory.fromResource(R.drawable.zhandianiconsearch))) //设置icon
                            .create();
                    addmarker.setTitle(response.nearLines.get(i).NAME);
                    addmarker.addToMap();
                }
            }


            @Override
            public void onErrorResponse(Call call, int code) {

            }


        }, 0);
    }


    private AMap aMap = null;

    /**
     * aMap is taken from the map view once. The camera starts at zoom 17 centred on
     * StaticValues.mLatLng, and the built-in zoom controls are hidden while gestures and the
     * buttons in onClick still zoom.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));//缩放级别
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(StaticValues.mLatLng));
        aMap.setOnMarkerClickListener(markerClickListener);
        //图标样式
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(6);
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.searchlocicon));
        myLocationStyle.strokeColor(Color.argb(180, 3, 145, 255));
        myLocationStyle.radiusFillColor(Color.argb(10, 0, 0, 180));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，默认是false
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards the saved state so that the map view can restore itself.
        mapView.onSaveInstanceState(outState);
    }

    CameraPosition cameraPosition;

    /**
     * icon_return repeats initMap's start view: zoom 17 at StaticValues.mLatLng. The other two
     * buttons read the current camera and step its zoom by one level. For example, zoom 15.5
     * becomes 16.5 or 14.5, and the new value is also stored in the field zoom.
     */
    @OnClick({R.id.icon_return, R.id.icon_returnjia, R.id.icon_returnjian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_return: //恢复缩放级别
                aMap.moveCamera(CameraUpdateFactory.zoomTo(17));//缩放级别
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(StaticValues.mLatLng));
                break;
            case R.id.icon_returnjia: //放大一级
                cameraPosition = aMap.getCameraPosition();
                target = cameraPosition.target;
                zoom = cameraPosition.zoom;
                scaleLargeMap(target, zoom += 1);
                break;
            case R.id.icon_returnjian: //缩小一级
                cameraPosition = aMap.getCameraPosition();
                target = cameraPosition.target;
                zoom = cameraPosition.zoom;
                scaleLargeMap(target, zoom -= 1);
                break;
            default:
                break;
        }
    }

    //缩放并居中地图
    public void scaleLargeMap(LatLng target, float zoom) {
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(target, zoom));//动画并居中
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is resumed first and location display is then turned back on. onPause does
        // these steps in reverse order.
        mapView.onResume();
        aMap.setMyLocationEnabled(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        aMap.setMyLocationEnabled(false);
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the superclass runs its own teardown.
        mapView.onDestroy();
        super.onDestroy();
        //清除在移动地图的过程中自动调接口查询站点附近的定时器，因为此页面被销毁了，所以就没有意义了
        mHandler.removeCallbacks(r);
    }
}
