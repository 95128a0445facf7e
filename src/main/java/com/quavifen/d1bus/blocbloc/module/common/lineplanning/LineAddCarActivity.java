/*
 * Lets a user request an extra vehicle on one bus line. On load it posts the line ID with type 1,
 * shows the returned count, and splits the returned stations into boarding and alighting name
 * lists. Each station field opens a single-column picker over one of those lists. Commit maps the
 * two chosen names back to station records and posts them as an application. The pickers only open
 * after GetData has filled the lists, and a successful submit closes this screen and the planning
 * screen and opens the success screen.
 */
package com.quavifen.d1bus.blocbloc.module.common.lineplanning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.module.common.lineplanning.bean.getPlusVehicleCountBean;
import com.quavifen.d1bus.blocbloc.module.common.lineplanning.bean.setPlusVehicleBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class LineAddCarActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView myHeadTitle;
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.linename)
    TextView linename;
    @BindView(R.id.addcarnum)
    TextView addcarnum;
    @BindView(R.id.upstation)
    TextView upstation;
    @BindView(R.id.downstation)
    TextView downstation;
    @BindView(R.id.commit)
    Button commit;
    private AlertDialogUtil dialogUtil;
    /**
     * Names of entries flagged IsStation with Type false, in response order; the boarding picker
     * indexes into this list.
     */
    private ArrayList<String> upstationlist;
    /**
     * Names of entries flagged IsStation with Type true, in response order; used as the alighting
     * options.
     */
    private ArrayList<String> downstationlist;
    private String busLineID;
    private String buslinename;
    /**
     * Stays 1 until GetData receives a non-empty station list, then becomes 0; while it is 1, both
     * station fields show an error toast instead of opening the picker.
     */
    private int ishavastation = 1;
    /**
     * Rebuilt on every station-field click, so it always shows the list for the field tapped last.
     */
    private OptionsPickerView mHobbyPickerView;
    /**
     * Which field the picker result goes to: 1 boarding, 2 alighting, 0 before any picker has
     * opened. Setting it after show() is early enough because the selection callback only runs
     * once the user confirms.
     */
    private int isupanddown = 0;
    /**
     * Full station records from the last successful load, kept so SubmitData can recover IDs and
     * coordinates from the chosen names. It is non-null whenever a name can have been picked,
     * because picking requires ishavastation 0, which is set together with this field.
     */
    public List<getPlusVehicleCountBean.StationListBean> stationList;

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        // The visible title comes from myHeadTitle, not from the action bar's own title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("加车申请");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dialogUtil = new AlertDialogUtil(this);
        upstationlist = new ArrayList<>();
        downstationlist = new ArrayList<>();
        // These keys must match the ones written by launch; a missing extra leaves the field null.
        busLineID = getIntent().getStringExtra("busLineID");
        buslinename = getIntent().getStringExtra("buslinename");
        linename.setText(buslinename);
    }

    @Override
    protected void loadData() {
        GetData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lineaddcar;
    }

    @OnClick({R.id.upstation, R.id.downstation, R.id.commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.upstation:
                // Opens only once stations have loaded and this side has at least one name, so the
                // picker never opens on an empty list.
                if (ishavastation == 0 && !upstationlist.isEmpty()) {
                    initOptionPicker(upstationlist);
                    mHobbyPickerView.show();
                    isupanddown = 1;
                } else {
                    ToastUtil.showToast("上车站点信息错误");
                }
                break;
            case R.id.downstation:
                if (ishavastation == 0 && !downstationlist.isEmpty()) {
                    initOptionPicker(downstationlist);
                    mHobbyPickerView.show();
                    isupanddown = 2;
                } else {
                    ToastUtil.showToast("下车站点信息错误");
                }
                break;
            case R.id.commit:
                // A field still showing the placeholder 请选择 counts as unselected. Once both are
                // picked, their texts are passed on as the station names to match.
                if (upstation.getText().toString().equals("请选择")) {
                    ToastUtil.showToast("请选择上车站点");
                } else if (downstation.getText().toString().equals("请选择")) {
                    ToastUtil.showToast("请选择下车站点");
                } else {
                    SubmitData(upstation.getText().toString(), downstation.getText().toString());
                }

                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The toolbar's home arrow closes the screen without submitting anything.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes the two extras that initView reads. The name is displayed and also sent back as
     * busLineName on submit.
     */
    public static void launch(Activity activity, String busLineID, String busLineName) {
        Intent intent = new Intent(activity, LineAddCarActivity.class);
        intent.putExtra("busLineID", busLineID);
        intent.putExtra("buslinename", busLineName);
        activity.startActivity(intent);
    }

    /**
     * Requests the add-vehicle data for this line (type 1) and fills addcarnum, the station lists
     * and ishavastation from the reply; a non-zero status shows the server's result text instead.
     */
    private void GetData() {
        dialogUtil.setText("初始化中...");
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", "1");
        map.put("busLineID", busLineID);
        OkHttpTool.post(dialogUtil, UrlRequest.GETPLUSVEHICLECOUNT, null, map, getPlusVehicleCountBean.class,
                new HTTPListener<getPlusVehicleCountBean>() {
                    @Override
                    public void onResponse(getPlusVehicleCountBean bean, int id) {
                        if (bean.status == 0) {
                            addcarnum.setText(bean.count + "");
                            // With an empty station list, the count is still shown but both
                            // pickers stay locked.
                            if (bean.stationList.size() > 0) {
                                ishavastation = 0;
                                stationList = bean.stationList;
                                // Entries with IsStation false are skipped and the rest are sorted
                                // by Type. For example, A (station, Type false), B (station, Type
                                // true) and C (not a station) give boarding [A] and alighting [B].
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
     * Creates a fresh picker bound to the given list; the selection listener keeps that same list,
     * so options1 indexes exactly the names that were displayed.
     */
    private void initOptionPicker(ArrayList<String> stationlist) {//条件选择器初始化
        //条件选择器
        mHobbyPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = stationlist.get(options1);

                // Colour two marks placeholder text and black marks a real choice; since tx comes
                // from the station list, black is the usual outcome.
                if (isupanddown == 1) {
                    upstation.setText(tx);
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
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.pickerview_center_text_color))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.pickerview_divider_color))
                .setSelectOptions(0)
                .build();

        // Supplies a single level of options, so only options1 is read in the callback.
        mHobbyPickerView.setPicker(stationlist);//条件选择器
    }

    /**
     * Stations are matched by name among the entries offered on each side. If several share a
     * name, the last one wins because later puts overwrite earlier ones. If nothing matches, the
     * ID and coordinate keys are not sent at all. The times are sent empty for existing stations.
     */
    private void SubmitData(String upstationName, String downstationName) {
        // Reuses GetData's loading text on the same dialog, which is then handed to the post
        // below.
        dialogUtil.setText("初始化中...");
        Map map = new HashMap<>();
        // Member ID and mobile come from shared storage and default to an empty string when
        // absent.
        map.put("memberID", SharedUtil.get(this, "memberID", ""));
        map.put("Mobile", SharedUtil.get(this, "saveMobile", ""));
        map.put("type", "1");
        map.put("busLineID", busLineID);
        map.put("busLineName", buslinename);
        // Boarding matches only Type false entries and alighting only Type true, mirroring how
        // GetData split the lists, so a name present on both sides resolves separately for each
        // side.
        for (int i = 0; i < stationList.size(); i++) {
            if (stationList.get(i).IsStation && !stationList.get(i).Type && stationList.get(i).Name.equals(upstationName)) {
                map.put("RideStationID", stationList.get(i).ID + "");
                map.put("RideStation", stationList.get(i).Name);
                map.put("GetOnLongitude", stationList.get(i).Longitude + "");
                map.put("GetOnLatitude", stationList.get(i).Latitude + "");
                map.put("GetOnTime", "");
            }
            if (stationList.get(i).IsStation && stationList.get(i).Type && stationList.get(i).Name.equals(downstationName)) {
                map.put("DebusStationID", stationList.get(i).ID + "");
                map.put("DebusStation", stationList.get(i).Name);
                map.put("DebusLongitude", stationList.get(i).Longitude + "");
                map.put("DebusLatitude", stationList.get(i).Latitude + "");
                map.put("DebusTime", "");
            }
        }
        // Posts to the same endpoint as the add-station screen; type 1 in the map marks this as a
        // vehicle request.
        OkHttpTool.post(dialogUtil, UrlRequest.SETPLUSVEHICLE, null, map, setPlusVehicleBean.class,
                new HTTPListener<setPlusVehicleBean>() {
                    @Override
                    public void onResponse(setPlusVehicleBean bean, int id) {
                        if (bean.status == 0) {
                            // Success closes this screen, opens the success screen and removes the
                            // planning screen from the activity stack, so back navigation no
                            // longer returns to either form.
                            finish();
                            LinePlanningSuccessActivity.launch(LineAddCarActivity.this);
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
