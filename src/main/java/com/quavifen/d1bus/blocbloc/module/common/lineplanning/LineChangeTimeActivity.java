/*
 * Lets a user change the boarding and alighting stations and the two ride times on a bus line. On
 * load it posts the line id to the station-count endpoint and splits the returned stations into
 * boarding and alighting name lists. The station fields open a picker over those lists, and both
 * time fields share one hour-minute popup. Commit checks that all four fields have left the 请选择
 * placeholder, then finds the chosen names in the stored station records. It posts them with the
 * times and the member's stored id and mobile. On success it closes itself and the line-planning
 * menu, then opens the success screen.
 */
package com.quavifen.d1bus.blocbloc.module.common.lineplanning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.quavifen.d1bus.blocbloc.module.common.lineplanning.bean.getPlusVehicleCountBean;
import com.quavifen.d1bus.blocbloc.module.common.lineplanning.bean.setPlusVehicleBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 修改时间
 */
public class LineChangeTimeActivity extends BaseActivity {

    /**
     * One instance serves both requests. Its text is set just before each post, and the instance
     * is handed to OkHttpTool.post.
     */
    private AlertDialogUtil dialogUtil;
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
    @BindView(R.id.commit)
    Button commit;
    private ArrayList<String> upstationlist;
    private ArrayList<String> downstationlist;
    /**
     * Rebuilt on every station tap, so it always holds the picker for whichever list was opened
     * last.
     */
    private OptionsPickerView mHobbyPickerView;
    private TimePopupWindow pwTime;
    /**
     * Starts at 1, so the station pickers refuse to open until a load succeeds. It becomes 0 only
     * after a status-0 response with a non-empty list. A failed request leaves it unchanged.
     */
    private int ishavastation = 1; //站点信息是否为空
    private String busLineID;
    private String buslinename;
    /**
     * Read by the picker's select callback, which runs only after the user confirms. Setting it
     * after show() in onClick is therefore still in time.
     */
    private int isupanddown = 0; // 1 上车站点 2 下车站点
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        // The title is shown through myHeadTitle, because the action bar's own title is hidden
        // here.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("修改时间");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_linechangetime;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dialogUtil = new AlertDialogUtil(LineChangeTimeActivity.this);
        upstationlist = new ArrayList<>();
        downstationlist = new ArrayList<>();
        busLineID = getIntent().getStringExtra("busLineID");
        buslinename = getIntent().getStringExtra("buslinename");
        linename.setText(buslinename);
        // One popup serves both time fields. The listener below decides which field gets the
        // result.
        pwTime = new TimePopupWindow(LineChangeTimeActivity.this, TimePopupWindow.Type.HOURS_MINS, null);
        pwTime.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(View v, Date date) {
                // The listener tells the fields apart by comparing the view it receives with each
                // TextView. onClick passes the tapped field to showAtLocation. A view that matches
                // neither field is ignored.
                if (mTvToWorkTime.equals(v)) {
                    mTvToWorkTime.setText(TimeFormatUtils.dateToStrByHHmm(date));
                } else if (mTvOffWorkTime.equals(v)) {
                    mTvOffWorkTime.setText(TimeFormatUtils.dateToStrByHHmm(date));
                }
            }
        });

    }

    @Override
    protected void loadData() {
        GetData();
    }

    @OnClick({R.id.upstation, R.id.downstation, R.id.tv_to_work_time, R.id.tv_off_work_time, R.id.commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.upstation:
                // Both conditions are needed. A status-0 response can contain only non-station
                // records, which leaves ishavastation at 0 with empty lists and nothing for the
                // picker to show.
                if (ishavastation == 0 && !upstationlist.isEmpty()) {
                    //弹出滑动选择框
                    initOptionPicker(upstationlist);
                    mHobbyPickerView.show();
                    isupanddown = 1;
                } else {
                    ToastUtil.showToast("上车站点信息错误");
                }
                break;
            case R.id.downstation:
                if (ishavastation == 0 && !downstationlist.isEmpty()) {
                    //弹出滑动选择框
                    initOptionPicker(downstationlist);
                    mHobbyPickerView.show();
                    isupanddown = 2;
                } else {
                    ToastUtil.showToast("下车站点信息错误");
                }
                break;
            case R.id.tv_to_work_time:
                // The popup opens at the current time, not at any time already shown in the field.
                pwTime.showAtLocation(mTvToWorkTime, Gravity.BOTTOM, 0, 0, new Date());
                break;
            case R.id.tv_off_work_time:
                pwTime.showAtLocation(mTvOffWorkTime, Gravity.BOTTOM, 0, 0, new Date());
                break;
            case R.id.commit:
                // The checks run in this order and stop at the first field still showing 请选择, so
                // each tap shows at most one toast.
                if (upstation.getText().toString().equals("请选择")){
                    ToastUtil.showToast("请选择上车站点");
                    return;
                }
                if (downstation.getText().toString().equals("请选择")){
                    ToastUtil.showToast("请选择下车站点");
                    return;
                }
                if (mTvToWorkTime.getText().toString().equals("请选择")){
                    ToastUtil.showToast("请选择上车时间");
                    return;
                }
                if (mTvOffWorkTime.getText().toString().equals("请选择")){
                    ToastUtil.showToast("请选择下车时间");
                    return;
                }
                //提交数据
                SubmitData(upstation.getText().toString(), downstation.getText().toString());
                break;
            default:

        }
    }


    /**
     * The toolbar's home arrow closes this screen; other items go to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:   //返回键的id
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * These extra keys must match the ones initView reads. A missing extra leaves busLineID or
     * buslinename null.
     */
    public static void launch(Activity activity, String busLineID, String busLineName) {
        Intent intent = new Intent(activity, LineChangeTimeActivity.class);
        intent.putExtra("busLineID", busLineID);
        intent.putExtra("buslinename", busLineName);
        activity.startActivity(intent);
    }

    /**
     * Holds the full station records from the last successful load, including non-station entries.
     * SubmitData reads IDs and coordinates from it without a null check, so it must be loaded
     * before submitting.
     */
    public List<getPlusVehicleCountBean.StationListBean> stationList;

    private void GetData() {
        dialogUtil.setText("初始化中...");
        Map<String, String> params = new HashMap<>();
        params.put("type", "3");
        params.put("busLineID", busLineID);
        OkHttpTool.post(dialogUtil, UrlRequest.GETPLUSVEHICLECOUNT, null, params, getPlusVehicleCountBean.class, new HTTPListener<getPlusVehicleCountBean>() {
            @Override
            public void onResponse(getPlusVehicleCountBean bean, int id) {
                // A non-zero status shows the server's result text. A status-0 response with an
                // empty list sets ishavastation back to 1.
                if (bean.status == 0) {
                    if (bean.stationList.size() > 0) {
                        //获取上车下车站点信息
                        ishavastation = 0;
                        stationList = bean.stationList;

                        // Only records with IsStation true are offered: Type true goes to the
                        // alighting list and false to the boarding list. For example, A
                        // (IsStation, Type false), B (IsStation false) and C (IsStation, Type
                        // true) give up = [A] and down = [C]. Names are appended without clearing
                        // the lists first.
                        for (int i = 0; i < bean.stationList.size(); i++) {
                            if (bean.stationList.get(i).IsStation) {
                                if (bean.stationList.get(i).Type) {
                                    downstationlist.add(bean.stationList.get(i).Name);
                                } else {
                                    upstationlist.add(bean.stationList.get(i).Name);
                                }
                            }
                        }
                    } else {
                        ishavastation = 1;
                        ToastUtil.showToast("站点数据错误");
                    }

                } else {

                    ToastUtil.showToast(bean.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {

            }
        }, 1);

    }


    /**
     * The select callback captures stationlist, so options1, the index in the first picker column,
     * indexes the same list the picker shows.
     */
    private void initOptionPicker(ArrayList<String> stationlist) {
        mHobbyPickerView = new OptionsPickerBuilder(LineChangeTimeActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = stationlist.get(options1);
                if (isupanddown == 1) {
                    upstation.setText(tx);
                    // The text turns grey (R.color.two) only if the chosen name equals the
                    // placeholder; any other name turns it black.
                    if (upstation.getText().toString().equals("请选择")) {
                        upstation.setTextColor(getResources().getColor(R.color.two));
                    } else {
                        upstation.setTextColor(getResources().getColor(R.color.black));
                    }
                } else if (isupanddown == 2) {
                    downstation.setText(tx);
                    if (downstation.getText().toString().equals("请选择")) {
                        downstation.setTextColor(getResources().getColor(R.color.two));
                    } else {
                        downstation.setTextColor(getResources().getColor(R.color.black));
                    }
                }
            }
        })
                .setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                .setTitleText("选择站点")
                .setTitleSize(20)
                .setTitleColor(getResources().getColor(R.color.black))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.pickerview_center_text_color))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.pickerview_divider_color))
                .setSelectOptions(0)
                .build();

        // Only one column is supplied, so option2 and options3 in the callback carry nothing used
        // here.
        mHobbyPickerView.setPicker(stationlist);
    }

    /**
     * The parameters upstation and downstation hide the fields of the same name and hold the
     * chosen station names.
     */
    private void SubmitData(String upstation, String downstation) {
        dialogUtil.setText("初始化中...");
        Map params = new HashMap<>();
        // If a preference is missing, the key is sent with an empty string instead of being left
        // out.
        params.put("memberID", SharedUtil.get(LineChangeTimeActivity.this, "memberID", ""));
        params.put("Mobile", SharedUtil.get(LineChangeTimeActivity.this, "saveMobile", ""));
        params.put("type", "3");
        params.put("busLineID", busLineID);
        params.put("busLineName", buslinename);
        // Stations are matched by name among the entries offered on each side, and a later
        // record with the same name overwrites an earlier one.
        for (int i = 0; i < stationList.size(); i++) {
            // If no record matches a name, none of that side's five keys are added to params. IDs
            // and coordinates become strings by concatenation with "".
            if (stationList.get(i).IsStation && !stationList.get(i).Type && stationList.get(i).Name.equals(upstation)) {
                params.put("RideStationID", "" + stationList.get(i).ID);
                params.put("RideStation", stationList.get(i).Name);
                params.put("GetOnLongitude", "" + stationList.get(i).Longitude);
                params.put("GetOnLatitude", "" + stationList.get(i).Latitude);
                params.put("GetOnTime", mTvToWorkTime.getText().toString());
            }
            if (stationList.get(i).IsStation && stationList.get(i).Type && stationList.get(i).Name.equals(downstation)) {
                params.put("DebusStationID", "" + stationList.get(i).ID);
                params.put("DebusStation", stationList.get(i).Name);
                params.put("DebusLongitude", "" + stationList.get(i).Longitude);
                params.put("DebusLatitude", "" + stationList.get(i).Latitude);
                params.put("DebusTime", mTvOffWorkTime.getText().toString());
            }
        }
        OkHttpTool.post(dialogUtil, UrlRequest.SETPLUSVEHICLE, null, params, setPlusVehicleBean.class, new HTTPListener<setPlusVehicleBean>() {
            @Override
            public void onResponse(setPlusVehicleBean bean, int id) {
                // finish() only marks this activity to close, so the launch below still uses it as
                // its context. The planning menu is then removed from the stack, so back does not
                // return to it.
                if (bean.status == 0) {
                    finish();
                    LinePlanningSuccessActivity.launch(LineChangeTimeActivity.this);
                    ActivityStackManager.getInstance().finishActivity(LinePlanningActivity.class);

                } else {
                    ToastUtil.showToast(bean.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {

            }
        },1);
    }
}
