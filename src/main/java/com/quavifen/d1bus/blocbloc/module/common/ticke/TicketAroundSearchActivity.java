/*
 * Lets the user pick a place by dragging a map. Each time the camera stops, a POI search bounded
 * by area alone runs within 1000 metres of the centre, and its first page fills the list under the
 * map. The launch extras give the start position and an address kind, "view", which travels on
 * with the pick. Setup runs through the base activity's hooks: initView builds the map and the
 * adapter, then loadData adds the marker and the listeners that need them. isRefreshFlag links
 * touches, searches and shown results, and tapping a list item records the place, posts an event,
 * passes a result to the keyword search screen if it is open, and closes both screens.
 */
package com.quavifen.d1bus.blocbloc.module.common.ticke;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.brilafen.entity.eventbus.EventBusBean;
import com.brilafen.entity.map.MapContentEntity;
import com.brilafen.utils.ActivityStackManager;
import com.brilafen.utils.SharedUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.SearchAdapterByRv;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.module.common.me.buscustomization.BusCustomizationActivity;
import com.quavifen.d1bus.blocbloc.utils.RecycleViewDivider;
import com.quavifen.d1bus.blocbloc.utils.map.SensorEventHelper;

import de.greenrobot.event.EventBus;

public class TicketAroundSearchActivity extends BaseActivity {

    private Context mContext;
    private Activity activity;
    private Marker mLocationMarker;
    /**
     * Address kind from the "view" extra; "1" and "2" make an item tap store the place, and the
     * value is also forwarded in the result intent.
     */
    private String viewposi;
    private  LatLng mLatLng; // 目标位置
    private SensorEventHelper sensorEventHelper;
    @BindView(R.id.icon_return)
    ImageView iconReturn;
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.map)
    TextureMapView mapView;
    private SearchAdapterByRv adapter;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    private AMap aMap;
    /**
     * Stays true until a result for the latest query is shown, and a finger lift on the map sets
     * it again; while it is true, a search shows the spinner and its result is accepted.
     */
    private boolean isRefreshFlag = true;
    /**
     * Latest query sent; processPoi shows a response only when its query equals this one, so older
     * pending responses are ignored.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private MapContentEntity mMapContentEntity;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    /**
     * Scratch copies of the camera state, used only by the zoom buttons.
     */
    float mapZoom;
    LatLng mapTarget;
    CameraPosition cameraPosition;
    /**
     *
     * 跳转入口 需要位置信息、位置类型
     */

    public static void launch(Activity launchActivity, LatLng mLatLng , String viewposi) {
        // Plain start with no result expected; the extras are the address kind "view", a fixed
        // "activitytype" of 0 and the parcelable "mLatLng" that initView reads back.
        Intent intent = new Intent(launchActivity, TicketAroundSearchActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("view", viewposi);
        intent.putExtra("activitytype", 0);
        bundle.putParcelable("mLatLng", mLatLng);
        intent.putExtras(bundle);
        launchActivity.startActivity(intent);
    }
    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The title is fixed here, whatever the address kind.
        myHeadTitle.setText("地图选点");
        myHeadTitle.setVisibility(View.VISIBLE);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The map view gets onCreate with the saved state before the map is fetched from it.
        mapView.onCreate( savedInstanceState);
        mContext = this;
        activity = this;
        viewposi=getIntent().getStringExtra("view");
        mLatLng = getIntent().getParcelableExtra("mLatLng");
        sensorEventHelper = new SensorEventHelper(this);
        if ("1".equals(viewposi)){

        }else if ("2".equals(viewposi)){

        }

        // Set up once, while the field is still null: zoom 17, then center on the launch position;
        // zooming is left to the amapbtnjia and amapbtnjian views.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(mLatLng));
        }
        rvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearch.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.eeeeee)));
        adapter = new SearchAdapterByRv(mContext,aMap);
        rvSearch.setAdapter(adapter);
        rvSearch.setItemAnimator(new DefaultItemAnimator());

    }
    @Override
    protected void initVariables() {

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Called from loadData; it uses aMap and adapter, which initView must already have created.
     */
    private void initListener() {
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // initSearch declares AMapException; when one is thrown it is only printed, and no
                // search goes out for that stop.
                try {
                    initSearch(cameraPosition.target);
                } catch (AMapException e) {
                    e.printStackTrace();
                }
            }
        });
        // Only a finger lift re-arms the flag, so camera moves from the buttons after a shown
        // result still search but don't change the list.
        aMap.setOnMapTouchListener(motionEvent -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                isRefreshFlag = true;
            }
        });
        adapter.setmOnItemClickListener(poiItem ->
        {
            mMapContentEntity = new MapContentEntity(poiItem.getTitle(), poiItem.getSnippet(),  poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
            // Stores the pick in the shared MMAP under the address kind only while searchinsert is
            // 0; nothing goes to preferences here.
            if (StaticValues.searchinsert==0){
                if ("1".equals(viewposi)){
                    StaticValues.MMAP.put(viewposi,mMapContentEntity);
                }else if ("2".equals(viewposi)){
                    StaticValues.MMAP.put(viewposi,mMapContentEntity);
                }
            }


            // The "findticke" event goes out on the default EventBus for every pick, whether it
            // was stored or not.
            EventBus.getDefault().post(new EventBusBean("findticke"));
            // If the keyword search screen is still on the stack, its result becomes RESULT_OK
            // with an intent aimed at BusCustomizationActivity that carries the kind, the place
            // title as "address" and its coordinates as "addressLatLng"; that screen is finished
            // just below, so the result reaches its caller if it was started for a result.
            Activity keywordSearchActivity = ActivityStackManager.getInstance().getActivity(TicketKeyWordSearchActivity.class);
            if(keywordSearchActivity!=null){
                Intent intent = new Intent(keywordSearchActivity, BusCustomizationActivity.class);
                intent.putExtra("view",viewposi);
                intent.putExtra("address",mMapContentEntity.title);
                intent.putExtra("addressLatLng",new LatLng(mMapContentEntity.Latitude,mMapContentEntity.Longitude));
                keywordSearchActivity.setResult(RESULT_OK, intent);
            }
            // Reset to 0, so the next pick stores its place unless searchinsert is changed again.
            StaticValues.searchinsert=0;
            finish();
            // Finishing the keyword search screen after setting its result closes both pickers
            // together.
            ActivityStackManager.getInstance().finishActivity(TicketKeyWordSearchActivity.class);

        });
    }
    /**
     * Builds a new query for each camera stop and sends it without blocking; it is declared to
     * throw AMapException, which the camera listener catches.
     */
    private void initSearch(LatLng mapTarget) throws AMapException {

        // The spinner replaces the list only when a result would be accepted; processPoi restores
        // the list for any response.
        if (isRefreshFlag){
            pbLoading.setVisibility(View.VISIBLE);
            rvSearch.setVisibility(View.GONE);
        }
        // The city limit is the "getprovince" preference, or empty when it was never saved.
        query = new PoiSearch.Query("", "", SharedUtil.get(TicketAroundSearchActivity.this, "getprovince",""));// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页
        poiSearch = new PoiSearch(this, query);
        // The search covers a circle of 1000 metres around the camera centre, and at most 10
        // places come back on the first page.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mapTarget.latitude, mapTarget.longitude), 1000));

        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                processPoi(poiResult, i);
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    private void processPoi(PoiResult poiResult, int i) {

        // Runs for every response, failed ones included, so any response hides the spinner and
        // shows the list.
        pbLoading.setVisibility(View.GONE);
        rvSearch.setVisibility(View.VISIBLE);
        // A result is taken only if the flag is still set, the code is 1000 and a query is
        // attached. The first such result for the latest query clears the flag, so later ones
        // are dropped until the next touch.
        if (isRefreshFlag&&i == 1000 && poiResult != null && poiResult.getQuery() != null) {
            // A response whose query differs from the latest one is not shown and leaves the
            // flag set.
            if(query.equals(poiResult.getQuery())){
                isRefreshFlag = false;
                adapter.setData(poiResult.getPois());
            }
        }
    }
    private void initData() {
        //添加mark
        addMarksLocation(mLatLng);


    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_around_search;
    }

    @Override
    protected void loadData() {
        // Marker first, then listeners; both rely on aMap from initView.
        initData();
        initListener();
    }

    /**
     * Creates the marker on the first call and only moves it afterwards; a null position changes
     * nothing.
     */
    private void addMarksLocation(LatLng item) {
        if (item == null) {
            return;
        }
        if (mLocationMarker == null) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(item);
            markerOption.title ("[我的位置]").snippet("");
            markerOption.setFlat(true);
            // Anchoring at the icon's centre puts the middle of the icon on the point.
            markerOption.anchor(0.5f, 0.5f);
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_current_location)));
            mLocationMarker = aMap.addMarker(markerOption);
            mLocationMarker.setClickable(false);
            mLocationMarker.setToTop();
            mLocationMarker.setInfoWindowEnable(false);
            // The sensor helper gets the marker; its listener is active only between onResume and
            // onPause.
            sensorEventHelper.setCurrentMarker(mLocationMarker);
        } else {
            mLocationMarker.setPosition(item);

        }
    }
    @OnClick({R.id.icon_return, R.id.amapbtnjia, R.id.amapbtnjian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_return:
                // This view recenters the camera on the launch position; leaving the screen is
                // done by the toolbar's home item.
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(mLatLng));
                break;
            case R.id.amapbtnjia:
                // Zooms in one level around the current centre, e.g. 17 becomes 18, and the
                // finished move starts a new search.
                cameraPosition = aMap.getCameraPosition();
                mapZoom = cameraPosition.zoom;
                mapTarget = cameraPosition.target;
                scaleLargeMap(mapTarget,mapZoom += 1);
                break;
            case R.id.amapbtnjian:
                // Zooms out one level around the current centre, e.g. 17 becomes 16.
                cameraPosition = aMap.getCameraPosition();
                mapZoom = cameraPosition.zoom;
                mapTarget = cameraPosition.target;
                scaleLargeMap(mapTarget,mapZoom -= 1);
                break;
        }
    }

    public void scaleLargeMap(LatLng target, float zoomLevel) {
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(target, zoomLevel));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();

        // The sensor listener is registered while the screen is in front and removed in onPause,
        // in step with the map view.
        if (sensorEventHelper != null) {
            sensorEventHelper.registerSensorListener();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();

        if (sensorEventHelper != null) {
            sensorEventHelper.unRegisterSensorListener();
        }
    }

    @Override
    protected void onDestroy() {
        // The map view is torn down before the activity's own onDestroy.
        mapView.onDestroy();
        super.onDestroy();
    }
}
