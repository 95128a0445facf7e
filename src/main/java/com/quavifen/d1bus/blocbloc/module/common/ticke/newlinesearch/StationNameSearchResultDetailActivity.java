/*
 * Shows one searched station: a map with a marker for each coordinate in the passed bean, and a
 * list of the lines that stop there, with every group kept expanded. launch() puts the bean into
 * the Intent and loadData() reads it back. loadData() then builds the list, places the markers and
 * fits the camera around the station points, adding the user's position when the chosen city is
 * the local one. The map buttons zoom or recentre the map. Tapping a line opens its shift details
 * for a logged-in user and the login screen otherwise.
 */
package com.quavifen.d1bus.blocbloc.module.common.ticke.newlinesearch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.brilafen.entity.StationNameSearchEntity;
import com.brilafen.utils.SharedUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.StationNameSearchResultDetailAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.line.TicketShiftDetailsActivityNew;
import com.elmeria.map.marker.library.view.PointMarkerView;

import java.util.ArrayList;
import java.util.List;

public class StationNameSearchResultDetailActivity extends BaseActivity {
    @BindView(R.id.tracing_mapView)
    MapView mMapView;
    @BindView(R.id.detail_page_lv_comment)
    ExpandableListView expandableListView;

    /**
     * Fetched once from mMapView in initMap; loadData and the button handlers call it without a
     * null check, so initMap must have run first.
     */
    private AMap aMap = null;

    /**
     * Scratch values refreshed from the live camera on each zoom-button press and not read
     * anywhere else.
     */
    CameraPosition cameraPosition;
    LatLng mapTarget;
    float mapZoom;
    private StationNameSearchResultDetailAdapter mStationNameSearchAdapter;
    private StationNameSearchEntity.NearLinesBean mNearLinesBean;
    private List<StationNameSearchEntity.NearLinesBean> mlistNearLinesBean;
    private MyLocationStyle myLocationStyle;
    private LatLng stationandlocallatLng;
    private String stationandlocallatLngvalue;
    private LatLng alllatLng;
    /**
     * Holds only the last marker made in loadData; earlier markers stay on the map with no
     * reference, and a reload removes them through aMap.clear().
     */
    private PointMarkerView<String> addmarker;

    /**
     * icon_return jumps to zoom 17, centred on StaticValues.mLatLng. The other two buttons change
     * the current zoom by one step around the current centre, so zoom 14.0 becomes 15.0 or 13.0,
     * and the move is animated.
     */
    @OnClick({R.id.icon_return, R.id.icon_returnjia, R.id.icon_returnjian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_return:
                aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(StaticValues.mLatLng));
                break;
            case R.id.icon_returnjia:
                cameraPosition = aMap.getCameraPosition();
                mapTarget =cameraPosition.target;
                mapZoom =cameraPosition.zoom;
                mapZoom = mapZoom+1;
                scaleLargeMap(mapTarget,mapZoom);
                break;
            case R.id.icon_returnjian:
                cameraPosition = aMap.getCameraPosition();
                mapTarget =cameraPosition.target;
                mapZoom =cameraPosition.zoom;
                mapZoom = mapZoom-1;
                scaleLargeMap(mapTarget,mapZoom);
                break;

        }
    }
    /**
     * Animates to the given centre and zoom; the zoom buttons pass the current centre, so only the
     * zoom level changes.
     */
    public  void  scaleLargeMap(LatLng target,float zoomin){
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(target, zoomin));
    }
    /**
     * split takes a regular expression; "," has no special meaning there, so the text is cut at
     * every comma.
     */
    private static String[] stringToArray(String a, String split) {
        return a.split(split);
    }

    @Override
    public void initToolBar() {
        mToolbarHead.setTitle("");
        myHeadTitle.setVisibility(View.VISIBLE);
        myHeadTitle.setText("站点详情");
    }

    @Override
    protected void initVariables() {

    }

    /**
     * onCreate is passed to the map view, with the saved state, before initMap fetches and sets up
     * its map.
     */
    @Override //标题栏点击事件
    protected void initView(Bundle savedInstanceState) {
        mToolbarHead.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mMapView.onCreate(savedInstanceState);
        initMap();

    }

    @Override
    protected void loadData() {
        // The key must match the one written by launch(); every later step reads fields of this
        // bean, so the extra must be present.
        mNearLinesBean=(StationNameSearchEntity.NearLinesBean)getIntent().getSerializableExtra("getList");
        // The adapter takes a list of groups, so the single bean is wrapped as a one-group list.
        mlistNearLinesBean=new ArrayList<>();
        mlistNearLinesBean.add(mNearLinesBean);
        initExpandableListView(mlistNearLinesBean);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        // On a repeat load, the old markers and every other overlay are removed before redrawing;
        // on the first load addmarker is still null and this is skipped.
        if (addmarker!= null && aMap != null) {
            addmarker.removeFromMap();
            addmarker.hideInfoWindow();
            aMap.clear();
        }

        // Entries are comma-separated "longitude-latitude" pairs, split at the first hyphen. For
        // example, "120.15-30.28,120.16-30.29" gives markers at latitude 30.28, longitude 120.15
        // and at latitude 30.29, longitude 120.16. LatLng takes latitude first, hence the swapped
        // order.
        for (int i = 0; i < stringToArray(mNearLinesBean.latitudeAndLongitude, ",").length; i++) {
            String station = stringToArray(mNearLinesBean.latitudeAndLongitude, ",")[i];
            double latitude = Double.parseDouble(station.substring(station.indexOf("-") + 1));
            double longitude = Double.parseDouble(station.substring(0, station.indexOf("-")));
            alllatLng = new LatLng(latitude, longitude);
            addmarker = ((PointMarkerView.Builder) new PointMarkerView.Builder(getApplicationContext(), aMap)
                    .setPosition(alllatLng)
                    .setIcon(BitmapDescriptorFactory.fromResource(R.drawable.zhandianiconsearch)))
                    .create();
            addmarker.addToMap();
        }
        // 同城时将当前位置并入站点坐标，一起计算显示范围
        if (!TextUtils.isEmpty(StaticValues.LOCALCITY) && !TextUtils.isEmpty(SharedUtil.get(getApplicationContext(), "choicecity", ""))) {
            if (StaticValues.LOCALCITY.equals(SharedUtil.get(getApplicationContext(), "choicecity", ""))) {
                // The current position is appended in the same "longitude-latitude" form, so the
                // bounds loop parses it like a station. This happens only when both city values
                // are non-empty and equal.
                stationandlocallatLngvalue= mNearLinesBean.latitudeAndLongitude+","+StaticValues.mLatLng.longitude+"-"+StaticValues.mLatLng.latitude;
            } else {
                stationandlocallatLngvalue= mNearLinesBean.latitudeAndLongitude;
            }
        } else {
            stationandlocallatLngvalue= mNearLinesBean.latitudeAndLongitude;
        }
        // This pass only feeds the bounds builder, so the user's position affects the framing but
        // never gets a station marker.
        for (int i = 0; i < stringToArray(stationandlocallatLngvalue, ",").length; i++) {
            String position = stringToArray(stationandlocallatLngvalue, ",")[i];

            double stationaltitude = Double.parseDouble(position.substring(position.indexOf("-") + 1));
            double stationlongitude = Double.parseDouble(position.substring(0, position.indexOf("-")));
            stationandlocallatLng = new LatLng(stationaltitude, stationlongitude);
            builder.include(stationandlocallatLng);
        }
        // 400 is the padding in pixels kept between the fitted bounds and the edges of the map.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(),  400));
    }

    private void initMap() {
        // Guarded so that a repeat call reuses the map it already fetched.
        if (aMap == null) {
            aMap = mMapView.getMap();

        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setLogoPosition(0);
        aMap.setTrafficEnabled(false);
        // The listener returns false, which leaves the SDK's default marker-click handling in
        // place.
        aMap.setOnMarkerClickListener(markerClickListener);
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);
        // 设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒
        myLocationStyle.interval(2000);
        // Custom icon and a translucent blue circle for the user's position; enabling location
        // below starts drawing it.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.searchlocicon));
        myLocationStyle.strokeColor(Color.argb(180, 3, 145, 255));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(10, 0, 0, 180));// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }

    AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {

            return false;
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.activity_stationnamesearchresultdetail;
    }

    @BindView(R.id.ll_head_back)
    Toolbar mToolbarHead;
    @BindView(R.id.tv_head_title)
    TextView myHeadTitle;

    /**
     * 保留地图当前状态
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Passed on so the map view can save its own state alongside the activity's.
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map view is torn down before the activity's own destroy; on resume it restarts after
        // super, and on pause it stops before super.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    /**
     * 初始化展开的列表
     *
     * @param commentList
     */

    private void initExpandableListView(final List<StationNameSearchEntity.NearLinesBean> commentList) {
        //取消group自带的指示图标
        expandableListView.setGroupIndicator(null);
        mStationNameSearchAdapter = new StationNameSearchResultDetailAdapter(this, this, commentList);
        expandableListView.setAdapter(mStationNameSearchAdapter);
        // Every group is expanded; with the single wrapped bean, that is only group 0.
        int groupCount = commentList.size();
        //展开所有组
        for (int i = 0; i < groupCount; i++) {
            expandableListView.expandGroup(i);
        }
        //点击组不会自动收缩
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                        long id) {
                // Returning true consumes the group click, so a tap cannot collapse a group.
                return true;
            }
        });

        //实现ExpandableListView的回调方法,进入详情
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Login state is read from shared preferences on each tap. A logged-in user gets
                // the tapped child's line record; anyone else is sent to LoginActivity with
                // argument 1.
                if (SharedUtil.get(StationNameSearchResultDetailActivity.this, "IsLogin", false)) {
                    StationNameSearchEntity.NearLinesBean.RetListBean childdatabean = commentList.get(groupPosition).retList.get(childPosition);
                    TicketShiftDetailsActivityNew.launch(StationNameSearchResultDetailActivity.this, childdatabean);
                } else {
                    LoginActivity.launch(StationNameSearchResultDetailActivity.this, 1);
                }
                // Returning false leaves the child click unconsumed after the navigation starts.
                return false;
            }
        });
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {

            }
        });
    }


    /**
     * Stores the bean under "getList", the key loadData reads, so both sides must use the same
     * string.
     */
    public static void launch(Activity activity, StationNameSearchEntity.NearLinesBean mNearLinesBean) {

        Intent intent = new Intent(activity, StationNameSearchResultDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("getList", mNearLinesBean);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

}
