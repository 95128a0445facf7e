/*
 * Lets a rider fill in to-work and off-work times and places for a custom bus route, shows a list
 * of hot stations from the server, and opens a WeChat mini program from the customize button.
 * Places come back from TicketKeyWordSearchActivity through onActivityResult, tagged "1" or "2".
 * Each accepted place is reverse-geocoded with AMap, which fills the per-end province, city,
 * district, township, formatted address and business-area JSON fields. commitData reads those
 * fields and the coordinates to post a route request, and its bottom dialog can call
 * requestUserApply. MyTextWatcher enables the customize button only while all four time and place
 * views hold text.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.buscustomization;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.brilafen.app.AppUtil;
import com.brilafen.entity.AllRespons;
import com.brilafen.entity.BusinessAreasEntity;
import com.brilafen.entity.eventbus.EventBusBean;
import com.brilafen.entity.me.MakeLineEntity;
import com.brilafen.entity.ticket.TicketSearchHotStationEntity;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.ActivityStackManager;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.TimeFormatUtils;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.brilafen.widget.pickerview.TimePopupWindow;
import com.brilafen.widget.progressbutton.ProgressButton;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.buscostomer.BusCustomizationAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.db.MemberBean;
import com.quavifen.d1bus.blocbloc.dialog.BusCustomizationBottomDialog;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.me.custom.HotCustomActivity;
import com.quavifen.d1bus.blocbloc.module.common.me.custom.MyCustomActivity;
import com.quavifen.d1bus.blocbloc.module.common.me.lineregistration.LineRegistrationActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.TicketKeyWordSearchActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.TicketSearchResultActivity;
import com.quavifen.d1bus.blocbloc.utils.WXLaunchMiniUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

public class BusCustomizationActivity extends BaseActivity {

    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(2131297792)
    Toolbar mToolbarHead;
    @BindView(2131297308)
    TextView mMyHeadTitle;
    @BindView(R.id.btn_customize)
    ProgressButton mBtnCustomize;
    @BindView(R.id.ll_to_work_time)
    LinearLayout mLlToWorkTime;
    @BindView(R.id.ll_to_work_place)
    LinearLayout mLlToWorkPlace;
    @BindView(R.id.ll_off_work_time)
    LinearLayout mLlOffWorkTime;
    @BindView(R.id.ll_off_work_place)
    LinearLayout mLlOffWorkPlace;
    @BindView(R.id.tv_to_work_place)
    TextView mTvToWorkPlace;
    @BindView(R.id.tv_off_work_place)
    TextView mTvOffWorkPlace;
    @BindView(R.id.tv_to_work_time)
    TextView mTvToWorkTime;
    @BindView(R.id.tv_off_work_time)
    TextView mTvOffWorkTime;
    @BindView(R.id.rv_bus_customization)
    RecyclerView mRvBusCustomization;
    @BindView(R.id.pb_loading)
    ProgressBar mPbLoading;
    @BindView(R.id.ck_select)
    CheckBox ck_select;

    /**
     * Initial place labels from the launch extras. loadData writes them into the two place views
     * before the text watchers are attached, so they do not change the button state.
     */
    private String startAddress;
    private String stopAddress;
    /**
     * Coordinates of the two ends. They come from the launch extras and are replaced by each
     * accepted pick in onActivityResult. commitData sends an empty string for an end that is still
     * null.
     */
    private LatLng startLatLng;
    private LatLng stopLatLng;
    /**
     * Launch mode from the "status" extra. It can end up null if the extra is absent, which
     * TextUtils.equals handles; only "1" makes back navigation post the "findme" event.
     */
    private String mStatus = "0";

    private BusCustomizationAdapter mAdapter;
    private TimePopupWindow pwTime;
    private Context mContext;
    private AlertDialogUtil dialogUtil;
    /**
     * JSON arrays of nearby business areas for the boarding and alighting ends, written by the
     * reverse-geocode callbacks and sent as onbus_data and downbus_data.
     */
    private String startbusinessareas;
    private String stopbusinessareas;
    private BaseActivity activity;
    /**
     * Boarding-end address parts from reverse geocoding. They stay null until
     * getstartbusinessareas gets a non-null result, and the getoff fields below mirror this for
     * the alighting end.
     */
    private String provincegeton;
    private String citygeton;
    private String districtgeton;
    private String addressgeton;
    private String provincegetoff;
    private String citygetoff;
    private String districtgetoff;
    private String addressgetoff;
    /**
     * Township names from reverse geocoding, sent by commitData as streetgeton and streetgetoff.
     */
    private String Townshipon;
    private String Townshipoff;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bus_customization_new;
    }

    @Override
    protected void initVariables() {

    }

    /**
     * Clears the toolbar's own title and shows the custom title view instead. It inflates the menu
     * whose action_my_custom item is handled in initListener.
     */
    @Override
    public void initToolBar() {
        mToolbarHead.setTitle("");
        mToolbarHead.inflateMenu(R.menu.menu_bus_customization);
        mMyHeadTitle.setText(getString(R.string.my_buscustom));
        mMyHeadTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the extras written by launch, using the same keys. Reverse geocoding starts only when
     * both coordinates are present, so launching with either one null leaves all address fields
     * null until the user picks places.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        activity = this;
        startAddress = getIntent().getStringExtra("startAddress");
        stopAddress = getIntent().getStringExtra("stopAddress");
        startLatLng = getIntent().getParcelableExtra("startLatLng");
        stopLatLng = getIntent().getParcelableExtra("stopLatLng");
        mStatus = getIntent().getStringExtra("status");
        if (startLatLng != null && stopLatLng != null) {
            getstartbusinessareas(startLatLng);
            getstopbusinessareas(stopLatLng);
        }
    }

    /**
     * Order matters here: dialogUtil must exist before any request uses it, and initRecyclerView
     * and initTimeSelector must run before initListener, which dereferences mAdapter and pwTime.
     * The place texts are set before the watchers are attached, so those two setText calls do not
     * re-evaluate the button.
     */
    @Override
    protected void loadData() {
        dialogUtil = new AlertDialogUtil(mContext);
        mTvToWorkPlace.setText(startAddress);
        mTvOffWorkPlace.setText(stopAddress);
        initRecyclerView();
        initTimeSelector();
        initBottomDialog();
        initListener();
        initHotStationUrlData(0);
    }

    /**
     * Reloads the hot-station list each time the activity returns from being stopped, for example
     * after HotCustomActivity or MyCustomActivity closes.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initHotStationUrlData(0);
    }

    /**
     * Debuggable builds enable the customize button up front, before the fields are filled. The
     * text watchers still disable it again on any later edit that leaves one of the four views
     * empty.
     */
    private void initBottomDialog() {
        if (AppUtil.isDebuggable(mContext)) {
            mBtnCustomize.setEnabled(true);
        }
    }


    /**
     * Vertical list of hot stations. The adapter gets its data later, from initHotStationUrlData.
     */
    private void initRecyclerView() {
        mRvBusCustomization.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BusCustomizationAdapter(mContext);
        mRvBusCustomization.setAdapter(mAdapter);
        mRvBusCustomization.setItemAnimator(new DefaultItemAnimator());
    }

    // 设置监听的地方
    private void initListener() {
        // Toolbar back arrow: closes any TicketSearchResultActivity on the activity stack,
        // finishes this screen and, in status "1", posts the "findme" event. onKeyDown repeats the
        // same steps for the hardware back key.
        mToolbarHead.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStackManager.getInstance().finishActivity(TicketSearchResultActivity.class);
                finish();
                if (TextUtils.equals("1", mStatus)) {
                    EventBus.getDefault().post(new EventBusBean("findme"));
                }
            }
        });

        // Returning true only for action_my_custom marks that click as consumed; any other item
        // returns false so it falls through to default handling.
        mToolbarHead.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item != null && item.getItemId() == R.id.action_my_custom) {
                    MyCustomActivity.launch(activity);
                    return true;
                }
                return false;
            }
        });
        // 时间选择器
        pwTime.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {

            // The picker hands back the anchor view that was passed to showAtLocation in onClick,
            // so comparing it with each time view decides which field receives the formatted time.
            // Setting the text then fires MyTextWatcher.
            @Override
            public void onTimeSelect(View v, Date date) {
                if (mTvToWorkTime.equals(v)) {
                    mTvToWorkTime.setText(TimeFormatUtils.dateToStrByHHmm(date));
                } else if (mTvOffWorkTime.equals(v)) {
                    mTvOffWorkTime.setText(TimeFormatUtils.dateToStrByHHmm(date));
                }
            }
        });
        // 对输入监听改变
        mTvToWorkTime.addTextChangedListener(new MyTextWatcher());
        // Each of the four views gets its own watcher instance, but every instance re-checks all
        // four fields, so an edit to any one field updates the button state.
        mTvOffWorkTime.addTextChangedListener(new MyTextWatcher());
        mTvToWorkPlace.addTextChangedListener(new MyTextWatcher());
        mTvOffWorkPlace.addTextChangedListener(new MyTextWatcher());
        // Tapping a hot-station row opens HotCustomActivity with the adapter's string value and
        // the row position.
        mAdapter.setOnItemClickListener((view, s, s1, position) -> HotCustomActivity.launch(activity, s, position));
    }

    private void initTimeSelector() {
        // A single hour-and-minute picker is shared by both time fields; the anchor view passed
        // when it opens tells the select callback which field to fill.
        pwTime = new TimePopupWindow(BusCustomizationActivity.this, TimePopupWindow.Type.HOURS_MINS, null);
    }

    /**
     * 提交数据并弹出可选择的乘车位置列表
     */
    private void commitData(String startTime, String stopTime, String startPlace, String stopPlace) {
        // Builds the form for the route request and starts the button spinner, which both
        // callbacks remove. The geocoded fields read below are set only by the reverse-geocode
        // callbacks, so both ends must have been geocoded before this runs.
        Map<String, String> params = new HashMap<>();
        mBtnCustomize.startRotate();
        params.put("StartTime", startTime);
        params.put("EndTime", stopTime);
        params.put("StartStations", startPlace);
        params.put("EndStations", stopPlace);
        // Coordinates are sent as plain decimal strings, with the longitude under the "Log" keys.
        // An end with no LatLng sends "" for both values.
        params.put("startStationsLog", startLatLng == null ? "" : startLatLng.longitude + "");
        params.put("startStationsLat", startLatLng == null ? "" : startLatLng.latitude + "");
        params.put("endStationsLog", stopLatLng == null ? "" : stopLatLng.longitude + "");
        params.put("endStationsLat", stopLatLng == null ? "" : stopLatLng.latitude + "");

        // Business-area JSON from the geocode callbacks, for example "[]" when AMap reported no
        // areas near that point.
        params.put("onbus_data", startbusinessareas);
        params.put("downbus_data", stopbusinessareas);
        params.put("isold", "1");
        // 1 while the flexible-time checkbox is unchecked and 0 once it is checked, as toggled in
        // onClick.
        params.put("ifelasticity", ifelasticity + "");
        params.put("mobile", SharedUtil.get(this, "saveMobile", ""));
        try {
            // Address parts are URL-encoded as UTF-8 before going into the form. UTF-8 is always
            // supported, so the catch below does not trigger for this charset.
            params.put("provincegeton", URLEncoder.encode(provincegeton, "utf-8"));
            params.put("citygeton", URLEncoder.encode(citygeton, "utf-8"));
            params.put("districtgeton", URLEncoder.encode(districtgeton, "utf-8"));
            params.put("streetgeton", URLEncoder.encode(Townshipon, "utf-8"));
            params.put("addressgeton", URLEncoder.encode(addressgeton, "utf-8"));

            params.put("provincegetoff", URLEncoder.encode(provincegetoff, "utf-8"));
            params.put("citygetoff", URLEncoder.encode(citygetoff, "utf-8"));
            params.put("districtgetoff", URLEncoder.encode(districtgetoff, "utf-8"));
            params.put("streetgetoff", URLEncoder.encode(Townshipoff, "utf-8"));
            params.put("addressgetoff", URLEncoder.encode(addressgetoff, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        // On success the spinner is removed first, whatever the status. The outcome is then chosen
        // by status: 0 is accepted, 9 sends the user to LoginActivity, and any other status shows
        // the server's result text.
        OkHttpTool.post(dialogUtil, UrlRequest.MAKELINE, null, params, MakeLineEntity.class, new HTTPListener<MakeLineEntity>() {
            @Override
            public void onResponse(final MakeLineEntity lineEntity, int id) {
                mBtnCustomize.removeDrawable();

                // Status 0 with no matching lines goes straight to the new-line success page. With
                // at least one line, a bottom dialog lists them so the user can apply to a line,
                // open one, or still create a custom line.
                if (lineEntity.status == 0) {
                    if (lineEntity.list == null || lineEntity.list.isEmpty()) {
                        // 跳转到新建线路提交成功页面
                        NewLineSuccessActivity.launch(activity);
                    } else {
                        // The dialog reference is final so its own click callbacks can dismiss it,
                        // or pass it to requestUserApply to update a row after a successful apply.
                        final BusCustomizationBottomDialog mBusCustomizationBottomDialog = new BusCustomizationBottomDialog(mContext, null, lineEntity.list);
                        mBusCustomizationBottomDialog.setOnDialogClickListener(new BusCustomizationBottomDialog.OnDialogClickListener() {

                            @Override
                            public void onDialogClickCustom(View view) {
                                // 跳转到新建线路提交成功页面
                                NewLineSuccessActivity.launch(activity);
                                if (mBusCustomizationBottomDialog != null) {
                                    mBusCustomizationBottomDialog.dismiss();
                                }
                            }

                            @Override
                            public void onDialogClickApply(View view, String ID, String title, int positions) {
                                // 请求报名接口
                                requestUserApply(mBusCustomizationBottomDialog, ID, title, positions, lineEntity.ORGID);

                            }

                            @Override
                            public void onDialogItemClick(View view, MakeLineEntity.ListBean item) {
                                // Passes the chosen line's stations, success flag, counts and ID
                                // to LineRegistrationActivity as strings, together with the
                                // response's ORGID.
                                LineRegistrationActivity.Companion.launch(activity, item.StartStations, item.EndStations, item.success + "", lineEntity.ORGID + "", item.countNum + "", item.MakeLineBeanID + "");
                            }
                        }).show();
                    }

                } else if (lineEntity.status == 9) {
                    // Status 9 opens LoginActivity, which here means the server rejected the
                    // session.
                    LoginActivity.launch(activity, 0);
                } else {
                    ToastUtil.showToast(lineEntity.result);
                }

            }

            @Override
            public void onErrorResponse(Call call, int id) {
                // The null check skips the spinner reset if the button views have already been
                // unbound when the error arrives.
                if (mBtnCustomize != null) {
                    mBtnCustomize.removeDrawable();
                }

            }
        }, 0);

    }

    /**
     * Applies the user to one line from the bottom dialog. The loading dialog shows "报名中..." while
     * the request runs, and on success only the tapped row, identified by positions, is updated
     * through noticeShowStatus.
     */
    private void requestUserApply(final BusCustomizationBottomDialog mBusCustomizationBottomDialog, String ID, String title, final int positions, int ORGID) {

        dialogUtil.setText("报名中...");
        // Only the line ID and its organisation ID are sent, with ORGID converted to a string.
        Map<String, String> map = new HashMap<>(16);
        map.put("ID", ID);
        map.put("ORGID", "" + ORGID);

        OkHttpTool.post(dialogUtil, UrlRequest.INVESTIGATIONAPPLY, null, map, AllRespons.class, new HTTPListener<AllRespons>() {
            @Override
            public void onResponse(AllRespons allRespons, int id) {
                // A null bound view means the screen was torn down before the reply arrived, so
                // the reply is dropped rather than touching a dead dialog.
                if (mPbLoading == null || mRvBusCustomization == null) {
                    return;
                }
                // Status 0 marks the row at positions as applied through noticeShowStatus(0,
                // positions). Any other status leaves the dialog unchanged and shows the server's
                // result text.
                if (allRespons.status == 0) {
                    mBusCustomizationBottomDialog.noticeShowStatus(0, positions);
                } else {
                    ToastUtil.showToast(allRespons.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                if (mPbLoading != null) {
                    ToastUtil.showToast("您的网络不给力！");

                }
            }
        }, 1);

    }


    /**
     * Fetches hot stations with an empty form. The progress bar replaces the list until a reply
     * arrives, and the list stays hidden unless data comes back.
     */
    private void initHotStationUrlData(int id) {
        mPbLoading.setVisibility(View.VISIBLE);
        mRvBusCustomization.setVisibility(View.GONE);
        HashMap<String, String> map = new HashMap<>(16);
        // The callback's own id parameter shadows this method's id argument, so the request is
        // always sent with request id 0.
        OkHttpTool.post(dialogUtil, UrlRequest.HOTSTATIONLIST, null, map, TicketSearchHotStationEntity.class, new HTTPListener<TicketSearchHotStationEntity>() {
            @Override
            public void onResponse(TicketSearchHotStationEntity ticketSearchHotStationEntity, int id) {
                if (mPbLoading == null || mRvBusCustomization == null) {
                    return;
                }
                mPbLoading.setVisibility(View.GONE);
                if (ticketSearchHotStationEntity.status == 0) {
                    // The list is shown if at least one of the two lists has entries. For example,
                    // an empty startList with two endList items still shows the list, and the
                    // adapter receives both lists, including a null or empty one.
                    if ((ticketSearchHotStationEntity.startList == null || ticketSearchHotStationEntity.startList.isEmpty())
                            && (ticketSearchHotStationEntity.endList == null || ticketSearchHotStationEntity.endList.isEmpty())) {
                        mRvBusCustomization.setVisibility(View.GONE);
                    } else {
                        mRvBusCustomization.setVisibility(View.VISIBLE);
                        mAdapter.setData(ticketSearchHotStationEntity.startList, ticketSearchHotStationEntity.endList);
                    }
                } else {
                    mRvBusCustomization.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                if (mPbLoading != null) {
                    mPbLoading.setVisibility(View.GONE);
                    mRvBusCustomization.setVisibility(View.GONE);
                    ToastUtil.showToast("您的网络不给力！");
                }
            }
        }, 0);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * Extra keys here must match the ones read in initView. The LatLng values travel as
     * Parcelables, and either may be null.
     */
    public static void launch(Activity activity, String startAddress, String stopAddress, LatLng startLatLng, LatLng stopLatLng, String status) {
        Intent intent = new Intent(activity, BusCustomizationActivity.class);
        intent.putExtra("startAddress", startAddress);
        intent.putExtra("stopAddress", stopAddress);
        intent.putExtra("startLatLng", startLatLng);
        intent.putExtra("stopLatLng", stopLatLng);
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }

    /**
     * Recomputes the customize button state after any edit. The button is enabled only when all
     * four trimmed texts are non-empty.
     */
    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String toTime = mTvToWorkTime.getText().toString().trim();
            String lowTime = mTvOffWorkTime.getText().toString().trim();
            String toPlace = mTvToWorkPlace.getText().toString().trim();
            String lowPlace = mTvOffWorkPlace.getText().toString().trim();
            // Whitespace-only text counts as empty because of the trim above; for example, a place
            // of "  " with all other fields filled keeps the button disabled.
            if (TextUtils.isEmpty(toTime) || TextUtils.isEmpty(lowTime) || TextUtils.isEmpty(toPlace) || TextUtils.isEmpty(lowPlace)) {
                mBtnCustomize.setEnabled(false);
            } else {
                mBtnCustomize.setEnabled(true);
            }
        }
    }

    /**
     * Defaults to 1, matching the checkbox's unchecked state. Tapping the mainlliswork row flips
     * both the checkbox and this value together.
     */
    private int ifelasticity = 1;

    @OnClick({R.id.tv_off_work_time, R.id.tv_to_work_time, R.id.btn_customize, R.id.tv_off_work_place, R.id.tv_to_work_place, R.id.mainlliswork})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mainlliswork:

                // The whole row toggles the checkbox by hand, and ifelasticity is set in the same
                // branch so the two always agree: checked gives 0, unchecked gives 1.
                if (ck_select.isChecked()){
                    ck_select.setChecked(false);
                    ifelasticity=1;
                }else {
                    ck_select.setChecked(true);
                    ifelasticity=0;
                }
                Log.i("TAG", "-------------->>>>" + ifelasticity);


                break;
            case R.id.tv_to_work_time:// 上班时间
                // Opens the picker anchored on the to-work time view and starting at the current
                // time. The select listener uses that anchor to decide which field to fill.
                pwTime.showAtLocation(mTvToWorkTime, Gravity.BOTTOM, 0, 0, new Date());
                break;
            case R.id.tv_to_work_place:// 上班地点
                // The place search opens only when fine location is granted; otherwise the user
                // first gets an explanation dialog or a toast.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    boolean setlocalauthority = false;
                    // "setlocalauthorityvalue" is "1" once the explanation dialog has been shown
                    // at least once. On the first tap it reads "0", so the dialog is always shown
                    // then.
                    if (SharedUtil.get(this, "setlocalauthorityvalue", "0").equals("1")) {
                        setlocalauthority = true;
                    }
                    // 已询问过且不需再解释时只提示，否则说明用途后申请权限
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) || !setlocalauthority) {
                        // The dialog cannot be cancelled, so the only way out is the button that
                        // fires the system permission request with request code 1.
                        AlertDialog.Builder dialog = new AlertDialog.Builder(BusCustomizationActivity.this);
                        dialog.setTitle("请允许嘀一巴士使用“位置”权限");
                        dialog.setMessage("为了给您提供您附近的线路信息及站点位置，我们需要获得您设备的位置信息，您还可以通过“设置-隐私设置”查看更多的权限说明和进行相应设置。");
                        dialog.setCancelable(false);
                        dialog.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(BusCustomizationActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                            }
                        });
                        dialog.create().show();
                        // The preference is written as soon as the dialog is shown, not when it is
                        // answered. Later taps show the dialog again only if the system still asks
                        // for a rationale.
                        SharedUtil.put(this, "setlocalauthorityvalue", "1");
                    } else {
                        // Reached when the dialog has been shown before and the system no longer
                        // asks for a rationale, for example after the user denied and chose not to
                        // be asked again. The toast points to the system settings instead.
                        Toast.makeText(this, "您已拒绝相关权限授权，可能会影响部分功能的正常使用，请在应用管理-权限管理中重新授权", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Tag "1" comes back as the "view" extra in onActivityResult, which routes the
                    // picked address to the to-work place.
                    TicketKeyWordSearchActivity.launch(activity, "1");
                }
                break;
            case R.id.tv_off_work_time:// 下班时间
                pwTime.showAtLocation(mTvOffWorkTime, Gravity.BOTTOM, 0, 0, new Date());
                break;
            case R.id.tv_off_work_place:// 下班地点
                // Same permission flow as the to-work place, sharing the same preference key, so
                // the explanation shown for one place also counts for the other.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    boolean setlocalauthority = false;
                    if (SharedUtil.get(this, "setlocalauthorityvalue", "0").equals("1")) {
                        setlocalauthority = true;
                    }
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) || !setlocalauthority) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(BusCustomizationActivity.this);
                        dialog.setTitle("请允许嘀一巴士使用“位置”权限");
                        dialog.setMessage("为了给您提供您附近的线路信息及站点位置，我们需要获得您设备的位置信息，您还可以通过“设置-隐私设置”查看更多的权限说明和进行相应设置。");
                        dialog.setCancelable(false);
                        dialog.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(BusCustomizationActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                            }
                        });
                        dialog.create().show();
                        SharedUtil.put(BusCustomizationActivity.this, "setlocalauthorityvalue", "1");
                    } else {
                        Toast.makeText(BusCustomizationActivity.this, "您已拒绝相关权限授权，可能会影响部分功能的正常使用，请在应用管理-权限管理中重新授权", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Tag "2" routes the picked address back to the off-work place in
                    // onActivityResult.
                    TicketKeyWordSearchActivity.launch(activity, "2");
                }
                break;
            case R.id.btn_customize:// 打开微信小程序定制页
                // The customize button opens a WeChat mini program page instead of posting the
                // form through commitData.
                WXLaunchMiniUtil wxLaunchMiniUtil = new WXLaunchMiniUtil(this);
                try {
                    MemberBean bean = DataSupport.findFirst(MemberBean.class);
                    Boolean isLogin = SharedUtil.get(activity, "IsLogin", false);
                    wxLaunchMiniUtil.appId = "YOUR_WX_APP_ID";
                    wxLaunchMiniUtil.userName = "YOUR_MINI_PROGRAM_ID";
                    String MemberId;
                    // The member ID is sent only when a stored member exists and the IsLogin
                    // preference is true; otherwise "0" is sent. For example, NewMemberID 42 while
                    // logged in gives path "pages/homepage/homepage?memberId=42&pageCode=custom".
                    if (bean != null && isLogin) {
                        MemberId = String.valueOf(bean.NewMemberID);
                    } else {
                        MemberId = "0";
                    }
                    wxLaunchMiniUtil.path = "pages/homepage/homepage?memberId=" + MemberId + "&pageCode=custom";
                    Log.i("TAG", "--------->>>巴士定制：pages/homepage/homepage?memberId=" + MemberId + "&pageCode=custom");
                    wxLaunchMiniUtil.miniprogramType = "0";
                } catch (Exception e) {
                    // Any exception while reading the member or the preferences blanks the app ID,
                    // user name and path, and shows "参数异常".
                    wxLaunchMiniUtil.appId = "";
                    wxLaunchMiniUtil.userName = "";
                    wxLaunchMiniUtil.path = "";
                    wxLaunchMiniUtil.miniprogramType = "0";
                    ToastUtil.showToast("参数异常");
                }
                // sendReq runs on both the normal path and the exception path.
                wxLaunchMiniUtil.sendReq();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Runs the same cleanup as the toolbar back arrow. Returning super's result leaves
                // the default back handling, which finishes the activity, in place.
                ActivityStackManager.getInstance().finishActivity(TicketSearchResultActivity.class);
                if (TextUtils.equals("1", mStatus)) {
                    EventBus.getDefault().post(new EventBusBean("findme"));
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    /*************************************
     * 获取地址start
     ************************************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so cancelled picks are ignored. The "view" extra is the tag
        // passed to TicketKeyWordSearchActivity.launch: "1" means the to-work place and "2" means
        // the off-work place. Any other tag is dropped. Each accepted pick also refreshes that
        // end's geocoded address and business areas.
        if (RESULT_OK == resultCode) {
            String viewTag = data.getStringExtra("view");
            String address = data.getStringExtra("address");
            LatLng addressLatLng = data.getParcelableExtra("addressLatLng");
            if ("1".equals(viewTag)) {
                mTvToWorkPlace.setText(address);
                // The coordinates change at once, but the geocoded address fields change only when
                // the async reverse-geocode reply arrives. Until then they still describe the
                // previous point.
                startLatLng = addressLatLng;
                getstartbusinessareas(addressLatLng);
            } else if ("2".equals(viewTag)) {
                mTvOffWorkPlace.setText(address);
                // Same as the to-work branch, for the alighting end.
                stopLatLng = addressLatLng;
                getstopbusinessareas(addressLatLng);
            }
        }
    }

    /**
     * Reverse-geocodes the boarding point asynchronously and stores its address parts and business
     * areas in the geton fields. Each call creates a new GeocodeSearch, so overlapping calls can
     * complete in any order, and the last reply to arrive sets the fields.
     */
    private void getstartbusinessareas(LatLng lat) {
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int i) {
                // A null result or address leaves the previous geton values in place. The result
                // code passed as i is not examined.
                if (result == null || result.getRegeocodeAddress() == null) {
                    return;
                }
                // Each business area becomes an entity with its name and its centre latitude and
                // longitude as strings, in AMap's order.
                List<BusinessAreasEntity> list = new ArrayList<>();
                for (int j = 0; j < result.getRegeocodeAddress().getBusinessAreas().size(); j++) {
                    String name = result.getRegeocodeAddress().getBusinessAreas().get(j).getName();
                    String lat = result.getRegeocodeAddress().getBusinessAreas().get(j).getCenterPoint().getLatitude() + "";
                    String lng = result.getRegeocodeAddress().getBusinessAreas().get(j).getCenterPoint().getLongitude() + "";
                    list.add(new BusinessAreasEntity(name, lat, lng));
                }
                // Gson serialises the list into a JSON array, for example two areas give an array
                // of two objects and no areas give "[]".
                Gson gson = new Gson();
                String toJson = gson.toJson(list);
                startbusinessareas = toJson;
                provincegeton = result.getRegeocodeAddress().getProvince();
                citygeton = result.getRegeocodeAddress().getCity();
                districtgeton = result.getRegeocodeAddress().getDistrict();
                addressgeton = result.getRegeocodeAddress().getFormatAddress();
                Townshipon = result.getRegeocodeAddress().getTownship();
                Log.i("TAG", "------->>>区或者县=上车=" + result.getRegeocodeAddress().getDistrict());
                Log.i("TAG", "------->>>城市=上车=" + result.getRegeocodeAddress().getCity());
                Log.i("TAG", "------->>>省=上车=" + result.getRegeocodeAddress().getProvince());
                Log.i("TAG", "------->>>详细地址=上车=" + result.getRegeocodeAddress().getFormatAddress());
                Log.i("TAG", "------->>>县=上车=" + result.getRegeocodeAddress().getTownship());
                Log.i("TAG", "------->>>商圈范围=上车=" + StaticValues.businessareasscopeof + ",startbusinessareas=" + toJson);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });

        LatLonPoint latLonPoint = new LatLonPoint(lat.latitude, lat.longitude);
        // Searches within StaticValues.businessareasscopeof around the point. "autonavi" is AMap's
        // own coordinate type, matching the LatLng values the picker returns.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, StaticValues.businessareasscopeof, "autonavi");
        geocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * Mirror of getstartbusinessareas for the alighting point; it writes stopbusinessareas and the
     * getoff fields instead.
     */
    private void getstopbusinessareas(LatLng leatlatLngt) {
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int i) {
                // A null result leaves the getoff fields and stopbusinessareas as they were.
                if (result == null || result.getRegeocodeAddress() == null) {
                    return;
                }
                List<BusinessAreasEntity> list = new ArrayList<>();
                for (int j = 0; j < result.getRegeocodeAddress().getBusinessAreas().size(); j++) {
                    String name = result.getRegeocodeAddress().getBusinessAreas().get(j).getName();
                    String lat = result.getRegeocodeAddress().getBusinessAreas().get(j).getCenterPoint().getLatitude() + "";
                    String lng = result.getRegeocodeAddress().getBusinessAreas().get(j).getCenterPoint().getLongitude() + "";
                    list.add(new BusinessAreasEntity(name, lat, lng));
                }
                Gson gson = new Gson();
                String toJson = gson.toJson(list);
                // Only this assignment and the five below differ from the boarding-end callback.
                stopbusinessareas = toJson;
                provincegetoff = result.getRegeocodeAddress().getProvince();
                citygetoff = result.getRegeocodeAddress().getCity();
                districtgetoff = result.getRegeocodeAddress().getDistrict();
                addressgetoff = result.getRegeocodeAddress().getFormatAddress();
                Townshipoff = result.getRegeocodeAddress().getTownship();
                Log.i("TAG", "------->>>区或者县=下车=" + result.getRegeocodeAddress().getDistrict());
                Log.i("TAG", "------->>>城市=下车=" + result.getRegeocodeAddress().getCity());
                Log.i("TAG", "------->>>省=下车=" + result.getRegeocodeAddress().getProvince());
                Log.i("TAG", "------->>>详细地址=下车=" + result.getRegeocodeAddress().getFormatAddress());
                Log.i("TAG", "------->>>县=下车=" + result.getRegeocodeAddress().getTownship());
                Log.i("TAG", "------->>>商圈范围=下车=" + StaticValues.businessareasscopeof + "，stopbusinessareas=" + toJson);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });

        LatLonPoint latLonPoint = new LatLonPoint(leatlatLngt.latitude, leatlatLngt.longitude);
        // Uses the same search radius and coordinate type as the boarding-end query, so both ends
        // are reported on the same basis.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, StaticValues.businessareasscopeof, "autonavi");
        geocoderSearch.getFromLocationAsyn(query);
    }
    /*************************************
     * 获取地址end
     ************************************/
}
