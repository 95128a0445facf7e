/*
 * Shows a followed vehicle's position on a map and lets the user subscribe to it or unfollow it.
 * The vehicle record comes in through the launch intent, and onCreate fills the map marker,
 * reverse-geocoded address, timestamp, plate and action button from it. After that, a daemon timer
 * fires every three seconds and posts a message to a main-thread handler, which requests the
 * vehicle's latest cached position and refreshes the same views. The button's tag records whether
 * the button currently means unfollow. A click either sends the follow/cancel request at once or
 * first collects a password in a popup, and onDestroy stops the timer and drops queued refresh
 * messages.
 */
package com.prinodex.user.me.myfollowactivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.prinodex.user.base.AllRespons;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.me.myfollowactivity.entity.FindCarLocationRespons;
import com.prinodex.user.me.myfollowactivity.entity.MyFollowRespons;
import com.prinodex.user.pay.OnPasswordInputFinish;
import com.prinodex.user.pay.PayView;
import com.prinodex.user.utils.FormatTools;
import com.prinodex.user.utils.LogUtil;
import com.prinodex.user.utils.ToastUtil;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_follow_car_location)
public class FollowCarLocationActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.tv_plate_number)
    private TextView tvPlateNumber;
    @ViewInject(R.id.tv_location)
    private TextView tvLocation;
    @ViewInject(R.id.map)
    private MapView mapView;
    private AMap aMap;
    private Context mContext;
    private Marker mLocationMarker;
    private GeocodeSearch geocoderSearch;
    private String addressName;
    /**
     * Read on the timer thread and on the main thread, hence volatile; both the timer task and the
     * handler check it before a refresh goes ahead.
     */
    private volatile boolean isRefreshUI = true;
    /**
     * Period in milliseconds between timer-driven refreshes.
     */
    private static final int REFRESH_TIME = 3000;
    private Button btn;
    @ViewInject(R.id.tv_data)
    private TextView tvData;
    @ViewInject(R.id.tv_time)
    private TextView tvTime;
    /**
     * Vehicle record read from the launch intent in initView. It supplies the bus id for every
     * request and the verify flag for every setBtnText call.
     */
    private MyFollowRespons.ListBean listBean;
    private AlertDialogUtil dialogUtil;
    private PopupWindow mPopupWindow;
    private PayView mPayView;
    @ViewInject(R.id.my_guanyu_layout)
    private RelativeLayout myGuanyuLayout;
    /**
     * 刷新操作
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // Message 100 comes from sendMessageBusInfoID, with the bus id in obj.
                case 100:
                    if (isRefreshUI) {
                        Log.e("TAG", "refresh ui" + msg.what + "-->" + msg.obj.toString());
                        findCarUrlData();
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 定时器操作
     */

    private Timer refreshTimer = new Timer(true);
    /**
     * Runs on the timer's own thread, so it only posts a message and does not touch views itself.
     */
    private TimerTask refreshTask = new TimerTask() {
        @Override
        public void run() {
            if (isRefreshUI) {
                sendMessageBusInfoID();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        mapView.onCreate(savedInstanceState);
        mContext = this;
        // initView must run first because initListener's moveMap reads listBean. initListener must
        // run before initData because setBtnText needs btn and getAddress needs geocoderSearch.
        initView();//初始化控件

        initListener();

        initData();

        // The first tick is scheduled with zero delay, so a server refresh starts straight after
        // the intent-based display.
        startLocationShow();
    }

    private void initListener() {

        btn = (Button) findViewById(R.id.my_btnlogining);
        btn.setOnClickListener(this);
        findViewById(R.id.iv_local).setOnClickListener(this);
        findViewById(R.id.btn_guanyu_back).setOnClickListener(this);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        UiSettings uiSettings = aMap.getUiSettings(); //获取Ui设置
        uiSettings.setZoomControlsEnabled(false);//关闭放大缩小控件
        uiSettings.setRotateGesturesEnabled(false);//关闭旋转手势
        uiSettings.setGestureScaleByMapCenter(false);//双击之后不滑动双击中心缩放
        geocoderSearch = new GeocodeSearch(this);
        // Centers on the intent position before the geocode listener is set. That is fine because
        // the first reverse-geocode query is only sent later, in initData.
        moveMap(listBean.Latitude, listBean.Longitude);

        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {

            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // 1000 is the success code of the map search SDK. Other codes are only logged.
                if (rCode == 1000) {
                    if (result != null && result.getRegeocodeAddress() != null
                            && result.getRegeocodeAddress().getFormatAddress() != null) {
                        // The formatted address gets a "nearby" suffix before being shown.
                        addressName = result.getRegeocodeAddress().getFormatAddress() + "附近";
                        tvLocation.setText(addressName);
                    } else {
                        ToastUtil.showShortToast(FollowCarLocationActivity.this, "对不起，没有搜索到相关数据！");
                    }
                } else {
                    LogUtil.e("TAG", rCode + "");
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {

            }

        });
    }

    /**
     * 逆地理编码
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        // Asks for the address within 200 metres of the point, in the map provider's own
        // coordinate system. The answer arrives asynchronously in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    /**
     * 移动到中心位置
     */
    private void moveMap(double latitude, double longitude) {
        // A zero latitude or longitude is taken as no position: the camera and marker are left
        // untouched.
        if (latitude != 0 && longitude != 0) {

            LatLng latLng = new LatLng(latitude, longitude);
            // Zoom level 4 is a wide view. Later refreshes only move the marker, not the camera.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 4));
            addMarksLocation(latLng);
        }
    }

    /**
     * 添加车辆标记
     *
     * @param mLatLng
     */
    private void addMarksLocation(LatLng mLatLng) {
        if (mLatLng != null) {
            // Removing the old marker first keeps at most one car marker on the map across
            // refreshes.
            if (mLocationMarker != null) {
                mLocationMarker.remove();
            }
            mLocationMarker = aMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_car)))
                    .position(mLatLng).visible(true));
        }
    }


    private void initData() {
        // Nonzero integer flags become booleans. isoff == 0 is passed on as the plate's enabled
        // state.
        setBtnText(listBean.IsAttention != 0, listBean.IsDel != 0, listBean.IsVerify);
        setTime(listBean.UpdateTime);
        setView(listBean.CarNo, listBean.isoff == 0);
        getAddress(new LatLonPoint(listBean.Latitude, listBean.Longitude));
    }

    /**
     * 设置按钮
     */
    private void setBtnText(boolean IsAttention, boolean IsDel, int IsVerify) {
        // The tag is only set when IsVerify is 1, which is also the only case in which the button
        // is visible and clickable.
        if (IsVerify == 1) {
            // The tag is true only when both flags are true. For example, IsAttention true and
            // IsDel false give false, and the button offers the subscribe action.
            btn.setTag(IsAttention ? IsDel : false);//true:取消关注 false:订阅车辆位置

            String s = (boolean) btn.getTag() ? "取消关注" : "订阅车辆位置";
            btn.setText(s);
            btn.setVisibility(View.VISIBLE);
        } else {
            btn.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新车辆缓存坐标
     */
    private void findCarUrlData() {

        // Asks the server for the car's cached position, keyed by BusInfoID. Failures are only
        // logged, so the screen keeps its last values until a later tick succeeds.
        DiYiRequest params = new DiYiRequest("http://api.transit.example/myattention/cardPosition");
        params.addBodyParameter("version", FormatTools.getAppversionName(this));
        params.addBodyParameter("deviceID", FormatTools.getCPUSerial(this));
        params.addBodyParameter("BusInfoID", "" + listBean.BusInfoID);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("TAG", "throwable-->" + throwable.getMessage());
            }

            @Override
            public void onCancelled(CancelledException e) {
                Log.e("TAG", "e-->" + e.getMessage());
            }

            @Override
            public void onFinished() {
                Log.e("TAG", "onFinished");
            }

            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    FindCarLocationRespons locationRespons = JSON.parseObject(s, FindCarLocationRespons.class);
                    // Responses with no position, or with a zero coordinate, are ignored entirely,
                    // so no view changes for that tick.
                    if (locationRespons.busPosition != null)
                        if (locationRespons.busPosition.Latitude != 0 && locationRespons.busPosition.Longitude != 0) {
                            final FindCarLocationRespons.BusPositionBean bean = locationRespons.busPosition;
                            setTime(bean.UpdateTime);
                            // Status is inverted to match setView's enabled flag: a false Status
                            // enables the plate text.
                            setView(bean.CarNo, !bean.Status);
                            getAddress(new LatLonPoint(bean.Latitude, bean.Longitude));//位置
                            addMarksLocation(new LatLng(bean.Latitude, bean.Longitude));
                            // Both flags come from BusAttentionStatus, so the tag becomes true
                            // exactly when it is nonzero, whatever the intent said earlier.
                            setBtnText(bean.BusAttentionStatus != 0, bean.BusAttentionStatus != 0 ? true : false, listBean.IsVerify);
                        }
                }
            }
        });
    }

    /**
     * 发送刷新
     */
    private void sendMessageBusInfoID() {
        // Called from the timer thread and from the locate button. Going through the handler keeps
        // the request and the view updates on the main thread.
        Message msg = refreshHandler.obtainMessage();
        msg.what = 100;
        msg.obj = listBean.BusInfoID;
        refreshHandler.sendMessage(msg);
    }

    /**
     * 开启刷新
     */
    private void startLocationShow() {
        refreshTimer.schedule(refreshTask, 0, REFRESH_TIME);
    }

    /**
     * 停止(关闭)刷新
     */
    private void stopLocationShow() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        // Removes any refresh message already queued, so no request starts after this point from a
        // pending tick.
        refreshHandler.removeCallbacksAndMessages(null);
    }


    /**
     * Sends a follow or cancel request for the vehicle. A null or empty password means no
     * VerifyCode parameter is sent, which is the case for the unfollow path.
     */
    private void followUrlData(String password) {
        dialogUtil.show();
        DiYiRequest params = new DiYiRequest("https://api.transit.example/mycenter/followOrcancelBus");
        params.addBodyParameter("version", FormatTools.getAppversionName(this));
        params.addBodyParameter("deviceID", FormatTools.getCPUSerial(this));
        params.addBodyParameter("BusInfoID", "" + listBean.BusInfoID);
        if (!TextUtils.isEmpty(password)) {
            params.addBodyParameter("VerifyCode", password);
        }
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("TAG", "throwable-->" + throwable.getMessage());
                ToastUtil.showShortToast(mContext, "网络异常，请稍后重试！");
            }

            @Override
            public void onCancelled(CancelledException e) {
                Log.e("TAG", "e-->" + e.getMessage());
            }

            @Override
            public void onFinished() {
                Log.e("TAG", "onFinished");
                // Dismisses the progress dialog after success, error or cancel alike.
                dialogUtil.dismiss();
            }

            @Override
            public void onSuccess(String s) {
                dialogUtil.dismiss();
                if (!TextUtils.isEmpty(s)) {
                    AllRespons allRespons = JSON.parseObject(s, AllRespons.class);
                    if (allRespons.status == 0) {
                        // Flips the button: the new tag is !tag && true. For example, a subscribe
                        // button (tag false) becomes an unfollow button (tag true) after a
                        // success.
                        setBtnText(!(boolean) btn.getTag(), true, listBean.IsVerify);
                        callExitAppCommit(allRespons.result);
                    } else {
                        // A nonzero status shows the server's result text as the error message.
                        ToastUtil.showShortToast(mContext, allRespons.result);
                    }
                }
            }
        });
    }

    /**
     * 显示操作结果提示,2秒后关闭
     */
    private void callExitAppCommit(String result) {
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        Window window = dlg.getWindow();
        dlg.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
        // The dialog is shown before its window content is replaced with the show_title layout,
        // whose title view then receives the server's result text.
        dlg.show();
        // 设置窗口的内容页面,show_title.xml文件中定义view内容
        window.setContentView(R.layout.show_title);
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        tvTitle.setText(result);

        // The Handler is created on the main thread, so the dismissal runs there 2000 ms later. A
        // tap outside can close the dialog sooner.
        new android.os.Handler().postDelayed(new Runnable() { // 在指定时间后执行
            @Override
            public void run() {
                dlg.dismiss();
            }
        }, 2000);

    }

    private void setView(String carNo, boolean isoff) {
        tvPlateNumber.setText(carNo);
        tvPlateNumber.setEnabled(isoff);
    }

    private void setTime(String UpdateTime) {

        // The value is parsed with the pattern yyyy-MM-dd HH:mm:ss. Its month-day part goes to
        // tvData and its hour-minute part to tvTime, and both views are hidden when the value is
        // empty or does not parse.
        if (!TextUtils.isEmpty(UpdateTime)) {
            tvData.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat time = new SimpleDateFormat("HH:mm");
            SimpleDateFormat data = new SimpleDateFormat("MM-dd");
            Date date = null;
            try {
                date = sdf.parse(UpdateTime);
            } catch (Exception e) {
                tvData.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                return;
            }
            tvData.setText(data.format(date));
            tvTime.setText(time.format(date));
        } else {
            tvData.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
        }
    }

    private void initView() {
        dialogUtil = new AlertDialogUtil(this);
        // Reads the parcel that launch stores under the key "listBean".
        listBean = this.getIntent().getParcelableExtra("listBean");
        tvLocation.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_guanyu_back:
                finish();
                break;
            case R.id.my_btnlogining:
                // A true tag means unfollow, which is sent straight away without a password.
                // Otherwise the password popup is opened first.
                if ((boolean) btn.getTag()) {
                    followUrlData(null);
                } else {
                    showPopupWindow();
                }
                break;
            case R.id.iv_local:
                sendMessageBusInfoID();
                // The toast appears at once, while the request itself is only queued and its
                // result arrives later.
                ToastUtil.showShortToast(this, "车辆位置已更新！");
                break;
            case R.id.iv_pay_back:
                // mPopupWindow exists only after showPopupWindow has run once.
                mPopupWindow.dismiss();
                break;
        }

    }

    /**
     * Each call builds a new full-screen popup and replaces the previous mPopupWindow reference.
     */
    public void showPopupWindow() {
        //加载popupwindow的布局文件
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        View mView = mLayoutInflater.inflate(R.layout.pop_window, null);
        mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //初始化控件
        mPayView = (PayView) mView.findViewById(R.id.pv_pop_win);
        mPayView.getTitle().setText("输入密码");
        mPopupWindow.setAnimationStyle(R.style.popwinAnimStyle);
        //将window视图显示在myGuanyuLayout下面
        mPopupWindow.showAsDropDown(myGuanyuLayout, 0, 0);//第一个是x偏移量，第二个是y
        mPopupWindow.setOutsideTouchable(true);

        mPayView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                mPopupWindow.dismiss();
                // The popup closes before the request starts, and the entered password is sent as
                // VerifyCode.
                followUrlData(mPayView.getPassword());
            }
        });
        // The PayView cancel view is routed to this activity's onClick.
        mPayView.getCancel().setOnClickListener(this);
    }

    /**
     * Packs the vehicle record under the "listBean" key that initView reads back.
     */
    public static void launch(Activity activity, MyFollowRespons.ListBean listBean) {
        Intent intent = new Intent(activity, FollowCarLocationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("listBean", listBean);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        if (mapView != null) {
            // The map view needs each activity lifecycle call forwarded to it.
            mapView.onResume();
            // 重新绘制加载地图
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPopupWindow != null) {
            // The password popup is closed whenever the activity pauses, so it is not left open
            // when the user returns.
            mPopupWindow.dismiss();
        }
        if (mapView != null) {
            mapView.onPause();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the refresh timer and pending messages before the map view is destroyed.
        stopLocationShow();
        if (mapView != null) {
            mapView.onDestroy();
        }

    }
}
