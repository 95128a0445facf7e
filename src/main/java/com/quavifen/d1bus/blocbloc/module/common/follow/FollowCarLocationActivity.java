/*
 * Shows one followed vehicle on an AMap map and keeps its position, address, update time and
 * follow button current. The vehicle passed in through launch seeds the first marker, camera,
 * address lookup and labels. loadData then starts a daemon Timer whose task only posts message 100
 * to refreshHandler, so the request in findCarUrlData and every view update start on the thread
 * that created the activity. Each valid response moves the single shared marker and starts an
 * asynchronous reverse geocode whose listener writes the address text. The follow button's Boolean
 * tag holds the follow state: following first collects a code in a popup, unfollowing does not,
 * and both go through followUrlData.
 */
package com.quavifen.d1bus.blocbloc.module.common.follow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.brilafen.app.AppUtil;
import com.brilafen.entity.Constants;
import com.brilafen.entity.follow.FindCarLocationRespons;
import com.brilafen.entity.follow.MyFollowRespons;
import com.brilafen.entity.publicrespons.PublicRespons;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.TimeFormatUtils;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.LocationActivity;
import com.quavifen.d1bus.blocbloc.module.common.follow.payview.PayView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class FollowCarLocationActivity extends LocationActivity implements View.OnClickListener {
    @BindView(2131297792)
    Toolbar toolbarHead;
    @BindView(2131297308)
    TextView myHeadTitle;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.show_info)
    LinearLayout showInfo;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.iv_local)
    ImageView ivLocal;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.my_btnlogining)
    Button myBtnlogining;
    /**
     * Period in milliseconds between position polls; the first poll runs with no delay.
     */
    private static final int REFRESH_TIME = 3000;

    /**
     * Vehicle from the intent; its BusInfoID keys every request and its IsVerify decides whether
     * the follow button shows at all.
     */
    private MyFollowRespons.ListBean listBean;
    /**
     * The one car marker: created on the first valid position and only moved afterwards, see
     * addMarksLocation.
     */
    private Marker mBusMarker;
    /**
     * Same view as myBtnlogining; its tag holds the Boolean follow state set in setBtnText, and
     * the button is only visible once setBtnText has stored that tag.
     */
    private Button btn;
    /**
     * Last reverse-geocoded address, with the nearby suffix already appended.
     */
    private String addressName;
    private PayView mPayView;
    private PopupWindow mPopupWindow;
    private Context mContext;
    private GeocodeSearch geocoderSearch;
    /**
     * Gates both the timer task and the handler, so clearing it halts polling without cancelling
     * the timer; volatile because the timer thread reads it.
     */
    private volatile boolean isRefreshUI = true;
    /**
     * Bound to the thread that creates the activity, so messages posted from the timer thread are
     * handled where views may be touched.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 100 && isRefreshUI) {
                // message.obj is the BusInfoID set in sendMessageBusInfoID; it is only logged, and
                // the request rereads listBean itself.
                Log.e("TAG", "refresh ui" + message.what + "-->" + message.obj.toString());
                findCarUrlData();
            }
            super.handleMessage(message);
        }
    };
    /**
     * Daemon timer, so its thread does not keep the process alive; stopLocationShow cancels and
     * nulls it, after which it cannot be scheduled again.
     */
    private Timer refreshTimer = new Timer(true);
    private TimerTask refreshTask = new TimerTask() {
        @Override
        public void run() {
            if (!isRefreshUI) { return; }
            // Runs on the timer thread, so it only hands off to refreshHandler instead of calling
            // findCarUrlData directly.
            sendMessageBusInfoID();
        }
    };



    /**
     * The bean travels as a Parcelable under the listBean key that initView reads back.
     */
    public static void launch(Activity activity, MyFollowRespons.ListBean bean) {
        Intent i = new Intent(activity, FollowCarLocationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("listBean", bean);
        i.putExtras(bundle);
        activity.startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_car_location;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void initToolBar() {

        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("车辆定位");
        myHeadTitle.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mContext = this;
        listBean = getIntent().getParcelableExtra("listBean");
        tvLocation.setVisibility(View.VISIBLE);
        btn = (Button) findViewById(R.id.my_btnlogining);
        btn.setOnClickListener(this);
        findViewById(R.id.iv_local).setOnClickListener(this);
        // getAddress relies on geocoderSearch being created here and on the listener attached just
        // below.
        geocoderSearch = new GeocodeSearch(this);
        // Centres the camera on the launch position and places the marker; skipped when either
        // coordinate is 0 or the map is not ready.
        moveMap(listBean.Latitude, listBean.Longitude);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // Non-success codes are dropped silently; only a success without a formatted
                // address shows the no-data toast. On success the suffix 附近 (nearby) is appended
                // before display.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) { // 解析result获取地址描述信息
                    if (result != null && result.getRegeocodeAddress() != null
                            && result.getRegeocodeAddress().getFormatAddress() != null) {
                        addressName = result.getRegeocodeAddress().getFormatAddress() + "附近";
                        tvLocation.setText(addressName);
                    } else {
                        ToastUtil.showToast("对不起，没有搜索到相关数据");
                    }
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {

            }
        });

    }

    @Override
    protected void loadData() {
        // Seeds the screen from the launch bean before the first poll: IsAttention and IsDel both
        // nonzero mean followed, and isoff 0 enables the plate label.
        setBtnText(listBean.IsAttention != 0, listBean.IsDel != 0, listBean.IsVerify);
        setTime(listBean.UpdateTime);
        setView(listBean.CarNo, listBean.isoff == 0);
        getAddress(new LatLonPoint(listBean.Latitude, listBean.Longitude));
        //获取定位点数据
        startLocationShow();
    }


    /**
     * Polls the server position for listBean's BusInfoID. A response is applied only if
     * busPosition exists and both coordinates are nonzero; otherwise, and on a network error, the
     * screen keeps its previous state. The valid path reverse-geocodes and moves the marker to the
     * new point, then refreshes time, plate and button.
     */
    private void findCarUrlData() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put(Constants.version, AppUtil.getVerName(this));
        paramMap.put(Constants.BusInfoID, listBean.BusInfoID + "");
        OkHttpTool.post(this, UrlRequest.CARDPOSITION, null, paramMap, FindCarLocationRespons.class, new HTTPListener<FindCarLocationRespons>() {
            @Override
            public void onResponse(FindCarLocationRespons response, int id) {
                if (response.busPosition != null && response.busPosition.Latitude != 0 && response.busPosition.Longitude != 0) {
                    FindCarLocationRespons.BusPositionBean busPositionBean = response.busPosition;
                    getAddress(new LatLonPoint(busPositionBean.Latitude, busPositionBean.Longitude));
                    addMarksLocation(new LatLng(busPositionBean.Latitude, busPositionBean.Longitude));
                    setTime(busPositionBean.UpdateTime);
                    setView(busPositionBean.CarNo, busPositionBean.Status != 0);
                    // BusAttentionStatus fills both follow flags, so any nonzero status shows the
                    // button as followed; IsVerify still comes from the launch bean.
                    setBtnText(busPositionBean.BusAttentionStatus != 0, busPositionBean.BusAttentionStatus != 0, listBean.IsVerify);

                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {

            }
        }, 0);
    }


    /**
     * 订阅 or 取消订阅
     */
    private void followUrlData(String verifyCode) {
        // Posts the follow or unfollow request for this vehicle. A null or empty verifyCode, as
        // sent when unfollowing, leaves the VerifyCode key out entirely.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put(Constants.version, AppUtil.getVerName(FollowCarLocationActivity.this));
        paramMap.put(Constants.BusInfoID, listBean.BusInfoID + "");
        if (!TextUtils.isEmpty(verifyCode))
            paramMap.put(Constants.VerifyCode, verifyCode);
        OkHttpTool.post(FollowCarLocationActivity.this, UrlRequest.FOLLOWORCANCELBUS, null, paramMap, PublicRespons.class, new HTTPListener<PublicRespons>() {
            @Override
            public void onResponse(PublicRespons response, int id) {
                // status 0.0 counts as success; any other value shows the server's result text as
                // a toast and leaves the button unchanged.
                if (((Double) response.status) == 0.0) {
                    // Flips the stored state: passing true for isDel makes the new tag equal the
                    // negated old tag when IsVerify is 1, e.g. tag true (followed) becomes false
                    // and the text turns to 订阅车辆位置.
                    setBtnText(!(boolean) btn.getTag(), true, listBean.IsVerify);
                    // The success text appears in the self-dismissing dialog.
                    callExitAppCommit(response.result);
                } else {
                    ToastUtil.showToast(response.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {

            }
        }, 1);
    }

    /**
     * Builds a full-screen popup holding a PayView for the follow code, anchored under the title.
     * A new popup and PayView are created on every call, and mPopupWindow always points to the
     * newest one.
     */
    public void showPopupWindow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_window, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPayView = view.findViewById(R.id.pv_pop_win);
        mPayView.getTitle().setText("输入密码");
        mPopupWindow.setAnimationStyle(R.style.popwinAnimStyle);
        mPopupWindow.showAsDropDown(myHeadTitle, 0, 0);
        mPopupWindow.setOutsideTouchable(true);

        // When input completes the popup closes before the request goes out, and the entered
        // password becomes the verify code.
        mPayView.setOnFinishInput(() -> {
            mPopupWindow.dismiss();
            followUrlData(mPayView.getPassword());
        });
        // The cancel view reports to this activity's onClick.
        mPayView.getCancel().setOnClickListener(this);//popw窗口的取消
    }

    private void callExitAppCommit(String s) {
        // Transparent-styled dialog used as a short message banner; its content view is set on the
        // window after show().
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.PopBgTransparent).create();

        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        window.setContentView(R.layout.show_title);
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        tvTitle.setText(s);

        // Auto-dismisses after 2000 ms. The runnable sits on refreshHandler, so
        // removeCallbacksAndMessages in stopLocationShow also drops it if the activity is
        // destroyed first.
        refreshHandler.postDelayed(() -> dialog.dismiss(), 2 * 1000);
    }

    /**
     * Parses a full date-time string; tvData gets the hour-minute form and tvTime the month-day
     * form. An empty string or any parse exception hides both views instead of showing stale text.
     */
    private void setTime(String s) {
        if (!TextUtils.isEmpty(s)) {
            try {
                Date date = TimeFormatUtils.strToDateLong(s);
                tvData.setText(TimeFormatUtils.dateToStrByHHmm(date));
                tvTime.setText(TimeFormatUtils.dateToStrByMMdd(date));
                tvData.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                tvData.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
            }
        } else {
            tvData.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
        }
    }

    /**
     * isStatus only toggles the plate label's enabled state; the launch bean supplies it as isoff
     * == 0 and polls supply it as Status != 0.
     */
    private void setView(String carNo, boolean isStatus) {
        tvPlateNumber.setText(carNo);
        tvPlateNumber.setEnabled(isStatus);
    }

    public void getAddress(final LatLonPoint latLonPoint) {

        // The result arrives asynchronously in the listener set in initView, not here.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng(经纬度)，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }


    private void moveMap(final double latitude, final double longitude) {
        // 0 in either coordinate counts as no position; aMap is inherited and may still be null.
        if (latitude == 0 || longitude == 0 || aMap == null)
            return;
        LatLng latLng = new LatLng(latitude, longitude);
        // Zoom 20 here is separate from the 14 returned by setZoomTo.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20));

        // Mutual call with addMarksLocation; the recursion stops after one round, see
        // addMarksLocation.
        addMarksLocation(latLng);
    }


    /**
     * The button shows only when isVerify is 1. Its tag becomes isAttention && isDel, e.g. (true,
     * false) gives false and the subscribe text 订阅车辆位置, while (true, true) gives true and 取消关注
     * (unfollow). Any other isVerify hides the button and leaves its tag unchanged.
     */
    private void setBtnText(boolean isAttention, boolean isDel, int isVerify) {
        if (isVerify == 1) {
            btn.setTag(isAttention && isDel);
            String text = (boolean) btn.getTag() ? "取消关注" : "订阅车辆位置";
            btn.setText(text);
            btn.setVisibility(View.VISIBLE);
        } else {
            btn.setVisibility(View.GONE);
        }
    }


    @Override
    protected float setZoomTo() {
        return 14;
    }

    @Override
    protected AMapLocationListener onLocationChanged() {
        return aMapLocation -> {

        };
    }

    @Override
    protected AMap.OnInfoWindowClickListener onInfoWindowClick() {
        return marker -> {

        };
    }

    @Override
    protected AMap.InfoWindowAdapter infoWindowAdapter() {
        return new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }

            @Override
            public View getInfoWindow(Marker marker) {
                return null;
            }
        };
    }

    @Override
    protected RouteSearch.OnRouteSearchListener onSearched() {
        return new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }
        };
    }

    @Override
    protected AMap.OnMarkerClickListener onMarkerClick() {
        // false leaves marker clicks unconsumed, so the map's default handling runs.
        return marker -> false;
    }

    @Override
    protected AMap.OnMapClickListener onMapClick() {
        return latLng -> {

        };
    }

    @Override
    protected MapView getMapView() {
        return mapView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 添加marker
     */
    private void addMarksLocation(LatLng latLng) {
        if (latLng != null) {
            // The first position creates the single marker with the car icon, anchored at (0.5,
            // 0.9) so a point near the icon's bottom centre sits on the coordinate; the marker
            // cannot be clicked and shows no info window.
            if (null == mBusMarker) {
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.position(latLng);
                markerOption.title("[我的位置]");
                markerOption.snippet("");
                markerOption.setFlat(true);
                markerOption.anchor(0.5f, 0.9f);
                Bitmap bMap = BitmapFactory.decodeResource(
                        FollowCarLocationActivity.this.getResources(), R.drawable.icon_map_car);
                BitmapDescriptor des = BitmapDescriptorFactory.fromBitmap(bMap);
                markerOption.icon(des);
                mBusMarker = aMap.addMarker(markerOption);
                mBusMarker.setClickable(false);
                mBusMarker.setInfoWindowEnable(false);
                // Trace: moveMap(p) calls here with no marker, the marker is created, moveMap(p)
                // runs again and calls here once more, and this time the marker exists, so only
                // setPosition runs and the recursion ends.
                moveMap(latLng.latitude, latLng.longitude);
            } else {
                // Later positions only move the marker; the camera stays where it was.
                mBusMarker.setPosition(latLng);
            }
        }
    }

    /**
     * 更新UI需要传递的msg
     */
    private void sendMessageBusInfoID() {
        // obtainMessage takes a pooled Message; what 100 is the only code the handler acts on.
        Message message = refreshHandler.obtainMessage();
        message.what = 100;
        message.obj = listBean.BusInfoID;
        // Called from the timer thread and from onClick; both paths end in the same fetch on the
        // handler's thread.
        refreshHandler.sendMessage(message);
    }

    /**
     * 获取定位数据，更新UI
     */
    private void startLocationShow() {
        // Runs refreshTask now and then with a fixed 3000 ms delay between runs.
        refreshTimer.schedule(refreshTask, 0, REFRESH_TIME);
    }

    /**
     * 停止更新
     */
    private void stopLocationShow() {
        // The null check lets this run more than once; the cancelled timer is never rescheduled,
        // so polling does not restart in this instance.
        if (null != refreshTimer) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        // Clears pending fetch messages and the dialog-dismiss runnable alike.
        refreshHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the code popup when the screen leaves the foreground; the timer keeps polling
        // while paused.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLocationShow();//停止更新车辆位置数据

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_local:
                // Forces an immediate fetch outside the 3 s cycle; the toast shows before the
                // response arrives.
                sendMessageBusInfoID();
                ToastUtil.showToast("车辆位置已更新");
                break;
            case R.id.my_btnlogining:
                // Tag true means followed, so unfollow right away with no code; otherwise collect
                // a code first.
                if ((boolean) btn.getTag()) {
                    followUrlData(null);
                } else {
                    showPopupWindow();
                }
                break;
            case R.id.iv_pay_back:
                // Dismisses the latest popup built by showPopupWindow.
                mPopupWindow.dismiss();
                break;
        }
    }
}
