/*
 * Collects a commute request, made of a to-work time, an off-work time, a start place and an end
 * place, and submits it to the server. initView reads the two places and their coordinates from
 * the launch extras. loadData shows the places, builds the shared time picker and then attaches
 * the listeners, in that order because initListener uses the picker. Tapping a place field opens a
 * nearby search tagged "1" or "2", and onActivityResult uses the same tag to update the matching
 * text and coordinates. A text watcher enables the submit button once all four fields are filled,
 * and onClick checks them again before commitData posts the form and, on status 0, opens
 * NewLineActivity.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.buscustomization;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.brilafen.entity.AllRespons;
import com.brilafen.entity.Constants;
import com.brilafen.entity.eventbus.EventBusBean;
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
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.TicketAroundSearchActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.TicketSearchResultActivity;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 巴士定制
 */
public class MeBusCustomizationActivity extends BaseActivity {

    /**
     * mContext and activity are both set to this activity in initView; activity is the one handed
     * to the launch calls, including the call inside the network callback.
     */
    private Context mContext;
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.tv_to_work_time)
    TextView tvToWorkTime;
    @BindView(R.id.tv_off_work_time)
    TextView tvOffWorkTime;
    @BindView(R.id.tv_to_work_place)
    TextView tvToWorkPlace;
    @BindView(R.id.tv_off_work_place)
    TextView tvOffWorkPlace;
    @BindView(R.id.btn_customize)
    ProgressButton btnCustomize;

    /**
     * One picker is shared by both time fields; it is created in loadData before initListener
     * registers its select listener.
     */
    private TimePopupWindow pwTime;
    private Activity activity;
    /**
     * Place names from the launch extras; later picks update only the text views, so these fields
     * keep the launch values.
     */
    private String startAddress, stopAddress;
    /**
     * Coordinates sent with the request; null when the launcher passed none, and replaced by
     * onActivityResult when a place is picked.
     */
    private LatLng startLatLng, stopLatLng;
    private AlertDialogUtil dialogUtil;

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText(getString(R.string.my_buscustom));
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bus_customization;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        activity = this;
        startAddress = getIntent().getStringExtra("startAddress");
        stopAddress = getIntent().getStringExtra("stopAddress");
        startLatLng = getIntent().getParcelableExtra("startLatLng");
        stopLatLng = getIntent().getParcelableExtra("stopLatLng");
    }

    @Override
    protected void loadData() {
        // Created before any request can be made, because commitData passes it to OkHttpTool.post.
        dialogUtil = new AlertDialogUtil(mContext);
        // The addresses are set before initListener adds the watchers, so these first texts do not
        // run MyTextWatcher and leave the button's enabled state as it was.
        tvToWorkPlace.setText(startAddress);
        tvOffWorkPlace.setText(stopAddress);
        initTimeSelector();
        initListener();
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // The picker reports a view along with the date; the time, formatted as hours and minutes,
        // goes into whichever time field equals that view, and any other view is ignored.
        pwTime.setOnTimeSelectListener((view, date) -> {
            if (tvToWorkTime.equals(view)) {
                tvToWorkTime.setText(TimeFormatUtils.dateToStrByHHmm(date));
            } else if (tvOffWorkTime.equals(view)) {
                tvOffWorkTime.setText(TimeFormatUtils.dateToStrByHHmm(date));
            }

        });

        // Each field gets its own watcher, but every watcher rechecks all four fields, so an edit
        // to any one of them recomputes the button state.
        tvToWorkTime.addTextChangedListener(new MyTextWatcher());
        tvOffWorkTime.addTextChangedListener(new MyTextWatcher());
        tvToWorkPlace.addTextChangedListener(new MyTextWatcher());
        tvOffWorkPlace.addTextChangedListener(new MyTextWatcher());
    }

    /**
     * 初始化时间选择器
     */
    private void initTimeSelector() {
        // Hours-and-minutes mode, so only a time of day is picked; onClick opens it at the current
        // time.
        pwTime = new TimePopupWindow(this, TimePopupWindow.Type.HOURS_MINS, null);
    }

    // 文本框监听
    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String toWorkTimeStr = tvToWorkTime.getText().toString().trim();
            String offWorkTimeStr = tvOffWorkTime.getText().toString().trim();
            String toWorkPlaceStr = tvToWorkPlace.getText().toString().trim();
            String offWorkPlaceStr = tvOffWorkPlace.getText().toString().trim();

            // The button is enabled only when all four trimmed texts are non-empty, so a field
            // holding only spaces counts as empty.
            if ((!TextUtils.isEmpty(toWorkTimeStr) && !TextUtils
                    .isEmpty(offWorkTimeStr))
                    && (!TextUtils.isEmpty(toWorkPlaceStr))
                    && (!TextUtils.isEmpty(offWorkPlaceStr))) {
                btnCustomize.setEnabled(true);
            } else {
                btnCustomize.setEnabled(false);
            }
        }
    }

    /**
     * 巴士定制
     */
    private void commitData(String toWorkTimeStr, String offWorkTimeStr, String toWorkPlaceStr,
                            String offWorkPlaceStr) {
        // The button spins from here until either callback calls removeDrawable. Coordinates go
        // out as decimal strings, longitude under the Log keys and latitude under the Lat keys, or
        // as empty strings when a point is null. For example, a start at latitude 30.5 and
        // longitude 114.3 gives startStationsLog "114.3" and startStationsLat "30.5".
        Map<String, String> map = new HashMap();
        btnCustomize.startRotate();
        map.put(Constants.startTime, toWorkTimeStr);
        map.put(Constants.endTime, offWorkTimeStr);
        map.put(Constants.startStations, toWorkPlaceStr);
        map.put(Constants.endStations, offWorkPlaceStr);
        map.put("startStationsLog", startLatLng == null ? "" : "" + startLatLng.longitude);
        map.put("startStationsLat", startLatLng == null ? "" : "" + startLatLng.latitude);
        map.put("endStationsLog", stopLatLng == null ? "" : "" + stopLatLng.longitude);
        map.put("endStationsLat", stopLatLng == null ? "" : "" + stopLatLng.latitude);
        OkHttpTool.post(dialogUtil, UrlRequest.SETBUSCUSTOMIZE, null, map, AllRespons.class, new HTTPListener() {
            @Override
            public void onResponse(Object response, int id) {
                AllRespons respons = (AllRespons) response;
                btnCustomize.removeDrawable();
                // Status 0 opens the result screen with the submitted values, and status 20 shows
                // the server's message; any other status only stops the spinner.
                if (respons.status == 0) {
                    NewLineActivity.launch(activity, toWorkTimeStr, offWorkTimeStr, toWorkPlaceStr, offWorkPlaceStr);
                } else if (respons.status == 20) {
                    ToastUtil.showToast(respons.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                btnCustomize.removeDrawable();
            }
        }, 0);
    }

    /**
     * The extra keys here must match those read in initView. Either point may be null, and
     * commitData then sends empty coordinates for it.
     */
    public static void launch(Activity activity, String startAddress, String stopAddress, LatLng startLatLng, LatLng stopLatLng) {
        Intent i = new Intent(activity, MeBusCustomizationActivity.class);
        i.putExtra("startAddress", startAddress);
        i.putExtra("stopAddress", stopAddress);
        i.putExtra("startLatLng", startLatLng);
        i.putExtra("stopLatLng", stopLatLng);
        activity.startActivity(i);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes TicketSearchResultActivity through the stack manager, finishes
        // this screen and then posts the findme event.
        if (item.getItemId() == android.R.id.home) {
            ActivityStackManager.getInstance().finishActivity(TicketSearchResultActivity.class);
            finish();
            EventBus.getDefault().post(new EventBusBean("findme"));
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @OnClick({R.id.tv_to_work_time, R.id.tv_off_work_time, R.id.btn_customize, R.id.tv_to_work_place, R.id.tv_off_work_place})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_to_work_time:
                pwTime.showAtLocation(tvToWorkTime, Gravity.BOTTOM, 0, 0, new Date());
                break;
            case R.id.tv_off_work_time:
                pwTime.showAtLocation(tvOffWorkTime, Gravity.BOTTOM, 0, 0, new Date());
                break;
            case R.id.btn_customize:
                try {
                    String toWorkTimeStr = tvToWorkTime.getText().toString().trim();
                    String offWorkTimeStr = tvOffWorkTime.getText().toString().trim();
                    String toWorkPlaceStr = tvToWorkPlace.getText().toString().trim();
                    String offWorkPlaceStr = tvOffWorkPlace.getText().toString().trim();

                    // The checks run in this order: both times, then both places, then the order
                    // of the times. The first one that fails shows its message and returns without
                    // submitting.
                    if ((TextUtils.isEmpty(toWorkTimeStr) || TextUtils.isEmpty(offWorkTimeStr))) {
                        ToastUtil.showToast("时间不完善");
                        return;
                    }

                    if ((TextUtils.isEmpty(toWorkPlaceStr) || TextUtils.isEmpty(offWorkPlaceStr))) {
                        ToastUtil.showToast("地点不完善");
                        return;
                    }
                    // Only a to-work time strictly later than the off-work time is refused, so
                    // equal times pass. For example, "18:00" and "08:30" compare as 18:00 > 08:30
                    // and are refused. A string that fails to parse throws and ends in the catch
                    // below.
                    if (TimeFormatUtils.strToDateByHHmm(toWorkTimeStr).getTime() > TimeFormatUtils.strToDateByHHmm(offWorkTimeStr).getTime()) {
                        ToastUtil.showToast("上车时间不能在下车时间之后");
                        return;
                    }
                    commitData(toWorkTimeStr, offWorkTimeStr, toWorkPlaceStr, offWorkPlaceStr);
                } catch (Exception e) {
                    ToastUtil.showToast("时间设置不正确");
                }
                break;
            case R.id.tv_to_work_place:
                // The search is centred on the latitude and longitude stored in shared
                // preferences, with 0,0 when none is stored. Tag "1" is the value onActivityResult
                // matches to fill the to-work place, and tag "2" below fills the off-work place.
                TicketAroundSearchActivity.launch(activity, new LatLng((float) SharedUtil.get(this, "latitude", 0f),
                        (float) SharedUtil.get(this, "longitude", 0f)), "1");

                break;
            case R.id.tv_off_work_place:
                TicketAroundSearchActivity.launch(activity, new LatLng((float) SharedUtil.get(this, "latitude", 0f),
                        (float) SharedUtil.get(this, "longitude", 0f)), "2");
                break;
            default:
                break;
        }
    }

    /**
     * 点击返回键触发事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unlike the home button, this does not call finish; super.onKeyDown handles the key after
        // the other screen is closed and the event is posted.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityStackManager.getInstance().finishActivity(TicketSearchResultActivity.class);
            EventBus.getDefault().post(new EventBusBean("findme"));
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled. The view extra picks which place text and coordinate to
        // replace, and a value other than "1" or "2" changes nothing. Setting the text also runs
        // that field's watcher, which updates the button.
        switch (resultCode) {
            case RESULT_OK:
                String view = data.getStringExtra("view");
                String title = data.getStringExtra("address");
                LatLng addressLatLng = data.getParcelableExtra("addressLatLng");
                if ("1".equals(view)) {
                    tvToWorkPlace.setText(title);
                    startLatLng = addressLatLng;
                } else if ("2".equals(view)) {
                    tvOffWorkPlace.setText(title);
                    stopLatLng = addressLatLng;
                }
                break;
        }
    }
}
