/*
 * Lets the user pick a boarding or drop-off place by moving a map. Each camera move runs an AMap
 * nearby-POI search around the new map center, and the results fill a list below the map. Tapping
 * a row centers the map on that place and highlights the row. Tapping the row's confirm view
 * stores the place in a shared StaticValues map, keyed by the "view" extra, and opens the home
 * screen or the bus-customization screen depending on "activitytype". Low-power continuous
 * location runs alongside; it marks the device position and lets the return icon jump back to it.
 * The yn flag decides whether a finished search may replace the list.
 */
package com.prinodex.user.ticket.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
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
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.home.HomeActivity;
import com.prinodex.user.me.bus.customization.MeBusCustomizationActivity;
import com.prinodex.user.utils.UtilsMap;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 定位－标旁搜索
 */
@ContentView(R.layout.activity_ticketaroundsearch)
public class TicketAroundSearchActivity extends BaseActivity implements AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener, AMapLocationListener {
    @ViewInject(R.id.map)
    private MapView mapView;
    private AMap aMap;
    private LayoutInflater mInflater;
    private AlertDialogUtil dialogTools;
    /**
     * Index of the highlighted result row; it starts at 0, so the first row of a result list is
     * highlighted.
     */
    private int posi_finishok = 0;
    @ViewInject(R.id.lv)
    private ListView lv;
    private List<PoiItem> poiItems;// poi数据
    private PoiResult poiResult; // poi返回的结果
    /**
     * Latest query sent; onPoiSearched compares each result's query with it, so results from
     * searches that were started earlier are ignored.
     */
    private PoiSearch.Query query;// Poi查询条件类
    @ViewInject(R.id.icon_return)
    private ImageView icon_return;
    @ViewInject(R.id.txtview)
    private TextView txtview;
    private String viewposi;//1从哪儿上车，2从哪儿下车
    private int activitytype;//0首页，1定制巴士
    /**
     * Set to true by any map touch and to false before any programmatic camera move. onPoiSearched
     * swaps in a new list only while it is true, so centering the map on a tapped row keeps the
     * current list on screen.
     */
    private boolean yn = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        dialogTools = new AlertDialogUtil(this);
        Intent intent = getIntent();
        // The "view" extra is required, because a missing extra leaves viewposi null and the
        // equals call throws. Values other than "1" and "2" keep the prompt text defined in the
        // layout.
        viewposi = intent.getStringExtra("view");
        if (viewposi.equals("1"))
            txtview.setText("你要从哪里上车");
        else if (viewposi.equals("2"))
            txtview.setText("你要从哪里下车");
        // Defaults to 0, which leads to the home screen, when the extra is absent.
        activitytype = intent.getIntExtra("activitytype", 0);
        mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        MyApplication.getInstance().addActivity(this);
        // The map view's onCreate is forwarded before initData calls getMap.
        mapView.onCreate(savedInstanceState);
        initData(); // 加载地图

        // Registered after initData has set aMap; from here on, every camera change starts a new
        // search.
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                yn = true;
            }
        });

        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving低功耗模式，Device_Sensors仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置定位监听
        locationClient.setLocationListener(this);
        //持续定位
        locationOption.setOnceLocation(false);
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // Location fixes arrive in onLocationChanged and are posted to mHandler, which updates the
        // marker and the stored coordinates.
        locationClient.startLocation();

    }


    /**
     * 初始化AMap对象
     */
    private void initData() {
        // The null guard sets up the map only once, starting at zoom 17 on the last coordinates
        // held in StaticValues.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(StaticValues.MyLatitude, StaticValues.MyLongitude)));
        }
    }

    /**
     * 在地图上添加marker
     */
    private void addMarkersToMap() {
        // Places a draggable marker at the fixed screen pixel 500,300 rather than at a map
        // coordinate.
        Marker marker = aMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(
                                getResources(), R.drawable.icon_loaction)))
                .draggable(true));
        marker.setPositionByPixels(500, 300);
        marker.showInfoWindow();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // The progress dialog shown by initSearch is dismissed for every result code, failures
        // included.
        dialogTools.dismiss();
        if (rcode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // 是否是同一条
                if (result.getQuery().equals(query)) {

                    poiResult = result;
                    // 取得搜索到的poiitems
                    poiItems = poiResult.getPois();
                    // An empty result, or a search triggered by a programmatic move, leaves the
                    // previous list on screen; otherwise a new adapter replaces it.
                    if (poiItems != null && poiItems.size() > 0 && yn) {
                        Adacter mAdacter = new Adacter(poiItems);
                        lv.setAdapter(mAdacter);
                    }

                }
            }
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Camera changes fire during a drag as well, so one drag can start several searches; only
        // the search whose query is still current gets shown.
        LatLng target = cameraPosition.target;
        initSearch(target);
    }

    /**
     * 根据中心点坐标还有城市信息来搜索
     */
    private void initSearch(LatLng target) {
        dialogTools.show();
        query = new PoiSearch.Query("", "", StaticValues.MyProvince);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页

        PoiSearch poiSearch = new PoiSearch(this, query);
        // The search covers a radius of 1000 metres around the current map center.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(target.latitude, target.longitude), 1000));// 设置周边搜索的中心点以及区域
        poiSearch.setOnPoiSearchListener(this);// 设置数据返回的监听器
        poiSearch.searchPOIAsyn();// 开始搜索
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    @Event(value = {R.id.btn_login_back, R.id.txtview, R.id.icon_return}, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_back:
                finish();
                break;
            // Passes on the same view and activitytype extras, so the keyword search stores its
            // choice for the same target and screen.
            case R.id.txtview:
                Intent mIntent = new Intent();
                mIntent.putExtra("view", viewposi);
                mIntent.putExtra("activitytype", activitytype);
                mIntent.setClass(this, TicketKeyWordSearchActivity.class);
                startActivity(mIntent);
                break;
            case R.id.icon_return:
                // Acts only after at least one location fix has arrived. Clearing yn first stops
                // the search that this move triggers from replacing the list.
                if (mLocationMarkernum > 0) {
                    yn = false;
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(Latitude, Longitude)));
                }
                break;

        }
    }

    /**
     * Shows one row per POI with its title and snippet. getItem returns null, so the rows read
     * their data straight from mlist.
     */
    private class Adacter extends BaseAdapter {
        private List<PoiItem> mlist;

        public Adacter(List<PoiItem> mlist) {
            this.mlist = mlist;
        }

        @Override
        public int getCount() {
            return mlist == null ? 0 : mlist.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder mViewHolder;
            if (convertView == null) {
                mViewHolder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_ticketaroundsearch, null);
                mViewHolder.txt1 = (TextView) convertView.findViewById(R.id.txt1);
                mViewHolder.txt2 = (TextView) convertView.findViewById(R.id.txt2);
                mViewHolder.txt3 = (TextView) convertView.findViewById(R.id.txt3);
                mViewHolder.ticketsearch_rela = (RelativeLayout) convertView.findViewById(R.id.ticketsearch_rela);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            setLable(position, mViewHolder);
            return convertView;
        }

        /**
         * Listeners are set again on every bind, because a recycled view's holder now belongs to a
         * different position.
         */
        private void setLable(final int position, final ViewHolder mViewHolder) {
            mViewHolder.txt1.setText(mlist.get(position).getTitle());
            mViewHolder.txt2.setText(mlist.get(position).getSnippet());

            mViewHolder.txt3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("class", 0);
                    MapContentEntity mMapContentEntity = new MapContentEntity(mlist.get(position).getTitle(), mlist.get(position).getSnippet(), mlist.get(position).getLatLonPoint().getLatitude(), mlist.get(position).getLatLonPoint().getLongitude());
                    // Picking a drop-off place (view "2") also sets the shared ynonclick flag
                    // before the screen closes.
                    if (viewposi.equals("2")) {
                        StaticValues.ynonclick = true;
                    }
                    // activitytype 0 writes the place into MMAP for the home screen, and any other
                    // value writes it into MMAP2 for the customization screen. Both maps are keyed
                    // by viewposi, so boarding ("1") and drop-off ("2") are kept apart.
                    if (activitytype == 0) {
                        mIntent.setClass(TicketAroundSearchActivity.this, HomeActivity.class);
                        StaticValues.MMAP.put(viewposi, mMapContentEntity);
                    } else {
                        mIntent.setClass(TicketAroundSearchActivity.this, MeBusCustomizationActivity.class);
                        StaticValues.MMAP2.put(viewposi, mMapContentEntity);
                    }

                    startActivity(mIntent);
                    finish();
                }
            });
            mViewHolder.ticketsearch_rela.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewHolder.txt3.setVisibility(View.GONE);
                    // Records the tapped row, clears yn so the camera move below leaves the list
                    // in place, then redraws so that only this row is highlighted.
                    posi_finishok = position;

                    yn = false;
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(mlist.get(position).getLatLonPoint().getLatitude(), mlist.get(position).getLatLonPoint().getLongitude())));
                    notifyDataSetChanged();
                }
            });
            // Example: after row 3 is tapped, posi_finishok is 3, so row 3 turns green and shows
            // its confirm view, while every other row goes back to the normal colors with the
            // confirm view hidden.
            if (position == posi_finishok) {
                mViewHolder.txt1.setTextColor(getResources().getColor(R.color.green));
                mViewHolder.txt2.setTextColor(getResources().getColor(R.color.green));
                mViewHolder.txt3.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.txt1.setTextColor(getResources().getColor(R.color.myitem));
                mViewHolder.txt2.setTextColor(getResources().getColor(R.color.hintcolor));
                mViewHolder.txt3.setVisibility(View.GONE);
            }
        }
    }

    static class ViewHolder {
        TextView txt1;
        TextView txt2;
        TextView txt3;
        RelativeLayout ticketsearch_rela;
    }

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Coordinates of the latest device fix, used by the return icon.
     */
    double Latitude, Longitude;
    private Marker mLocationMarker;
    /**
     * Number of location fixes received; while it is 0, the return icon does nothing and no
     * location marker exists yet.
     */
    private int mLocationMarkernum;

    /**
     * A Handler built without a Looper binds to the thread that creates the activity, so fixes are
     * handled there.
     */
    Handler mHandler = new Handler() {
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                //定位结果
                case 1:
                    AMapLocation loc = (AMapLocation) msg.obj;
                    UtilsMap.getLocationStr(loc);
                    // The counter goes up before addMarksLocation runs, so that method can tell
                    // the first fix (count 1) from later ones.
                    mLocationMarkernum++;
                    Latitude = loc.getLatitude();
                    Longitude = loc.getLongitude();
                    addMarksLocation(new LatLng(loc.getLatitude(), loc.getLongitude()));
                    break;
                default:
                    break;
            }
        }

        ;
    };

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Null fixes are dropped; every other fix is posted with what set to 1, which the handler
        // treats as a location result.
        if (null != aMapLocation) {
            //解析定位结果
            Message msg = mHandler.obtainMessage();
            msg.obj = aMapLocation;
            msg.what = 1;
            mHandler.sendMessage(msg);

        }
    }

    private void addMarksLocation(LatLng points) {
        if (null != points) {
            // From the second fix on, the previous marker is hidden, not removed, before a new
            // marker is added at the new position.
            if (mLocationMarkernum > 1)
                mLocationMarker.setVisible(false);
            mLocationMarker = aMap.addMarker(new MarkerOptions().
                    icon(BitmapDescriptorFactory.
                            fromBitmap(BitmapFactory.
                                    decodeResource(getResources(), R.drawable.icon_current_location))).position(points));
            mLocationMarker.setVisible(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map view, then destroys the location client and clears both location
        // references.
        mapView.onDestroy();
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

}
