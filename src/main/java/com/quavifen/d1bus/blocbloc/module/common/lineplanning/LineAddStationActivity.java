/*
 * Lets a user request a new station on a bus line by choosing free-form boarding and alighting
 * addresses plus a boarding and an alighting time. Each address field launches the keyword search
 * screen tagged 1 or 2, and onActivityResult uses that tag to store the returned address text and
 * map point. The two time fields share one hour-minute popup. Commit checks that every field has
 * left its placeholder and that both points are present and non-zero, then posts the addresses,
 * coordinates and times as a type 2 application. On success it closes this screen and the planning
 * screen and opens the success screen.
 */
package com.quavifen.d1bus.blocbloc.module.common.lineplanning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.ActivityStackManager;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.TimeFormatUtils;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.brilafen.widget.pickerview.TimePopupWindow;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.module.common.lineplanning.bean.setPlusVehicleBean;
import com.quavifen.d1bus.blocbloc.module.common.ticke.TicketKeyWordSearchActivity;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class LineAddStationActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView myHeadTitle;
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.linename)
    TextView linename;
    @BindView(R.id.upstation)
    TextView upstation;
    @BindView(R.id.downstation)
    TextView downstation;
    @BindView(R.id.tv_to_work_time)
    TextView mTvToWorkTime;
    @BindView(R.id.tv_off_work_time)
    TextView mTvOffWorkTime;
    private AlertDialogUtil dialogUtil;
    @BindView(R.id.commit)
    Button commit;
    private String busLineID;
    private String buslinename;
    private TimePopupWindow pwTime;
    /**
     * Map points returned by the search screen; each stays null until a search result for that
     * side arrives.
     */
    private LatLng startLatLng, stopLatLng;//上车地点和下车地点
    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("加站申请");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dialogUtil = new AlertDialogUtil(this);
        busLineID = getIntent().getStringExtra("busLineID");
        buslinename = getIntent().getStringExtra("buslinename");
        linename.setText(buslinename);
        // One popup serves both time fields; the listener below decides which field receives the
        // chosen time.
        pwTime = new TimePopupWindow(this, TimePopupWindow.Type.HOURS_MINS, null);
        //选中时间事件
        pwTime.setOnTimeSelectListener((view, date) -> {
            // Compares the returned view with each time field and writes the date, formatted by
            // dateToStrByHHmm, into the match; any other view is ignored.
            if (mTvToWorkTime.equals(view)){
                mTvToWorkTime.setText(TimeFormatUtils.dateToStrByHHmm(date));
            }else if (mTvOffWorkTime.equals(view)){
                mTvOffWorkTime.setText(TimeFormatUtils.dateToStrByHHmm(date));
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lineaddstation;
    }

    @OnClick({R.id.upstation, R.id.downstation, R.id.tv_off_work_time,R.id.tv_to_work_time, R.id.commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.upstation://上车地：当前页面选择检索地址
                // searchinsert is set to 1 before each search launch; the tag 1 comes back as the
                // view extra and routes the result to the boarding field.
                StaticValues.searchinsert = 1;
                TicketKeyWordSearchActivity.launch(this,"1");
                break;
            case R.id.downstation://下车地：当前页面选择检索地址
                StaticValues.searchinsert = 1;
                TicketKeyWordSearchActivity.launch(this,"2");
                break;
            case R.id.tv_to_work_time://上车时间选择
                // Both time fields open the same popup at the current time, anchored to the field
                // that was tapped.
                pwTime.showAtLocation(mTvToWorkTime, Gravity.BOTTOM, 0,0, new Date());
                break;
            case R.id.tv_off_work_time://下车时间选择
                pwTime.showAtLocation(mTvOffWorkTime, Gravity.BOTTOM, 0,0, new Date());
                break;
            case R.id.commit:
                // Checks run in order and stop at the first failure. For example, with both
                // addresses chosen but no boarding time, only 请选择上车时间 is shown.
                if (upstation.getText().toString().equals("请选择")) {
                    ToastUtil.showToast("请选择上车站点");
                } else if (downstation.getText().toString().equals("请选择")) {
                    ToastUtil.showToast("请选择下车站点");
                } else if (mTvToWorkTime.getText().toString().equals("请选择")) {
                    ToastUtil.showToast("请选择上车时间");
                } else if (mTvOffWorkTime.getText().toString().equals("请选择")) {
                    ToastUtil.showToast("请选择下车时间");
                }else if (startLatLng==null || stopLatLng==null){
                    ToastUtil.showToast("地点不完善,请重新选择上下车站点");
                }  else {
                    // Any zero coordinate blocks the submit. For example, a point at longitude
                    // 121.5 and latitude 0 shows the same incomplete-location message as a missing
                    // point.
                    if (startLatLng.longitude!=0&&startLatLng.latitude!=0&&stopLatLng.longitude!=0&&stopLatLng.latitude!=0){
                        SubmitData(upstation.getText().toString(), downstation.getText().toString());
                    }else {
                        ToastUtil.showToast("地点不完善,请重新选择上下车站点");
                    }

                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled searches leave the fields and points unchanged, and data is assumed non-null
        // on success.
        if(resultCode == Activity.RESULT_OK){
            String view = data.getStringExtra("view");
            String address = data.getStringExtra("address");
            LatLng addressLatLng = data.getParcelableExtra("addressLatLng");
            // The view tag echoes the 1 or 2 passed to the search screen; any other value leaves
            // both fields and points untouched.
            if ("1".equals(view)){
                upstation.setText(address);
                startLatLng=addressLatLng;
            }else if ("2".equals(view)) {
                downstation.setText(address);
                stopLatLng=addressLatLng;
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the same extras as the add-vehicle screen, read back in initView.
     */
    public static void launch(Activity activity, String busLineID,String buslinename) {
        Intent intent = new Intent(activity, LineAddStationActivity.class);
        intent.putExtra("busLineID",busLineID);
        intent.putExtra("buslinename",buslinename);
        activity.startActivity(intent);
    }

    /**
     * When called from onClick, both points are already non-null; the null checks below only come
     * into play for other callers.
     */
    private void SubmitData(String upstationName, String downstationName) {
        dialogUtil.setText("初始化中...");
        Map map = new HashMap<>();
        map.put("memberID", SharedUtil.get(this, "memberID", ""));
        map.put("Mobile", SharedUtil.get(this, "saveMobile", ""));
        map.put("type", "2");              //type:申请类型(1:加车,2:加站申请)
        map.put("busLineID", busLineID);
        map.put("busLineName", buslinename);

        // No existing station is chosen here, so the IDs are sent empty and each end is identified
        // by its address text, coordinates and time string instead.
        map.put("RideStationID", "");       //上车站Id
        map.put("RideStation", upstationName);  //上车站名
        map.put("GetOnLongitude", startLatLng==null?"":startLatLng.longitude+"");       //上车站经度
        map.put("GetOnLatitude", startLatLng==null?"":startLatLng.latitude+"");      //上车站纬度
        map.put("GetOnTime", mTvToWorkTime.getText().toString());            //上车时间
        map.put("DebusStationID", "");      //下车地站Id
        map.put("DebusStation", downstationName); //下车地站名
        map.put("DebusLongitude", stopLatLng==null?"":stopLatLng.longitude+"");      //下车地经度
        map.put("DebusLatitude", stopLatLng==null?"":stopLatLng.latitude+"");     //下车地纬度
        map.put("DebusTime", mTvOffWorkTime.getText().toString());           //下车时间
        // Shares its endpoint and success handling with the add-vehicle request; only type 2 and
        // the field contents differ.
        OkHttpTool.post(dialogUtil, UrlRequest.SETPLUSVEHICLE, null, map, setPlusVehicleBean.class,
                new HTTPListener<setPlusVehicleBean>() {
                    @Override
                    public void onResponse(setPlusVehicleBean bean, int id) {
                        if (bean.status == 0) {
                            // A non-zero status only shows the server's text and leaves the form
                            // filled in, so the user can retry.
                            finish();
                            LinePlanningSuccessActivity.launch(LineAddStationActivity.this);
                            ActivityStackManager.getInstance().finishActivity(LinePlanningActivity.class);
                        } else {
                            ToastUtil.showToast(bean.result);
                        }
                    }

                    @Override
                    public void onErrorResponse(Call call, int id) {

                    }
                }, 1);
    }
}
