/*
 * Lets a logged-in user ask for a custom bus line by choosing a start and end time with one shared
 * time picker and a pick-up and drop-off place from a search screen, then posting them to the
 * server. Most of the form state lives in static fields of StaticValues (the times, the search
 * results and the MMAP2 place map), so choices survive leaving for the search screen and coming
 * back. onCreate fills the labels from those statics, Datechanged builds the picker, onClick
 * checks the form, and commit sends the request. A status 0 reply opens NewLineActivity with the
 * chosen values and resets all shared state to placeholders; status 20 clears the app's login
 * values and returns home.
 */
package com.prinodex.user.me.bus.customization;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.home.HomeActivity;
import com.prinodex.user.me.login.LoginActivity;
import com.prinodex.user.pickerview.TimePopupWindow;
import com.prinodex.user.ticket.search.MapContentEntity;
import com.prinodex.user.ticket.search.TicketAroundSearchActivity;
import com.prinodex.user.utils.FormatTools;
import com.prinodex.user.utils.ToastUtil;
import com.prinodex.user.utils.Utilsbtn;
import com.quavifen.d1bus.blocbloc.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_mebuscustomization)
public class MeBusCustomizationActivity extends BaseActivity {
    /**
     * Raw picker results, written only in the time listener; validation and the request read the
     * formatted strings in StaticValues instead.
     */
    private Date date1;
    private Date date2;
    /**
     * Local copies of the chosen times; commit sends StaticValues.startTime and endTime, not
     * these.
     */
    private String startTime;
    private String endTime;
    /**
     * Place titles sent to the server; null means no place yet, and onClick also treats a
     * placeholder title as unset.
     */
    private String startStations = null;
    private String endStations = null;
    /**
     * Start-time label, also the anchor view the picker is shown at; the listener compares the
     * returned view to it by identity to know which time was picked.
     */
    @ViewInject(R.id.activity_mebuscustomization_tv1)
    private TextView activity_mebuscustomization_tv1;
    /**
     * End-time label, used as the picker anchor for the second time in the same way.
     */
    @ViewInject(R.id.activity_mebuscustomization_tv3)
    private TextView activity_mebuscustomization_tv3;
    @ViewInject(R.id.activity_mebuscustomization_tv11)
    private TextView activity_mebuscustomization_tv11;
    @ViewInject(R.id.activity_mebuscustomization_tv13)
    private TextView activity_mebuscustomization_tv13;
    /**
     * One picker shared by both time rows; it is created in Datechanged, so the rela1 and rela2
     * clicks rely on onCreate having called it.
     */
    private TimePopupWindow pwTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate and before any label is touched, so the @ViewInject
        // fields are set when the code below uses them.
        x.view().inject(this);
        MyApplication.getInstance().addActivity(this);
        // Without a login, the login screen slides up from the bottom and this activity is
        // finished.
        if (!StaticValues.LoginYn) {
            startActivity(new Intent(MeBusCustomizationActivity.this, LoginActivity.class));
            overridePendingTransition(R.anim.activity_bottom_in, 0);
            finish();
        }
        // When searchyn is true, both places come from searchstart and searchend instead of the
        // MMAP2 entries that initData reads.
        if (StaticValues.searchyn == true) {
            startStations = StaticValues.searchstart;
            endStations = StaticValues.searchend;
            activity_mebuscustomization_tv11.setText(startStations);
            activity_mebuscustomization_tv11.setTextColor(getResources().getColor(R.color.myitem));
            activity_mebuscustomization_tv13.setText(endStations);
            activity_mebuscustomization_tv13.setTextColor(getResources().getColor(R.color.myitem));
            Datechanged();

        } else {
            initData();
            Datechanged();
        }
        // Times are restored after the places, whichever place source was used, so a time picked
        // before leaving for the search screen shows again.
        inittime();
    }

    /**
     * MMAP2 key "1" holds the pick-up entry and "2" the drop-off entry; each present entry sets
     * its label, its Final title static and its station field. A title equal to the placeholder
     * text gets the hint colour, otherwise the normal colour, but the placeholder is still stored
     * in the station field, which is why onClick rejects it separately.
     */
    private void initData() {
        if (StaticValues.MMAP2.containsKey("1")) {
            StaticValues.FinalStartTitle = StaticValues.MMAP2.get("1").getTitle();
            activity_mebuscustomization_tv11.setText(StaticValues.MMAP2.get("1").getTitle());
            if (StaticValues.MMAP2.get("1").getTitle().equals("上车地点")) {
                activity_mebuscustomization_tv11.setTextColor(getResources().getColor(R.color.hintcolor));
            } else {
                activity_mebuscustomization_tv11.setTextColor(getResources().getColor(R.color.myitem));
            }
            startStations = StaticValues.MMAP2.get("1").getTitle();
        }
        if (StaticValues.MMAP2.containsKey("2")) {
            StaticValues.FinaLastTitle = StaticValues.MMAP2.get("2").getTitle();
            activity_mebuscustomization_tv13.setText(StaticValues.MMAP2.get("2").getTitle());
            if (StaticValues.MMAP2.get("2").getTitle().equals("下车地点")) {
                activity_mebuscustomization_tv13.setTextColor(getResources().getColor(R.color.hintcolor));
            } else {
                activity_mebuscustomization_tv13.setTextColor(getResources().getColor(R.color.myitem));
            }
            endStations = StaticValues.MMAP2.get("2").getTitle();
        }
    }

    private void inittime() {
        // A null static time leaves the label with the layout's own text.
        if (StaticValues.startTime != null) {
            activity_mebuscustomization_tv1.setText(StaticValues.startTime);
            activity_mebuscustomization_tv1.setTextColor(getResources().getColor(R.color.myitem));
        }
        if (StaticValues.endTime != null) {
            activity_mebuscustomization_tv3.setText(StaticValues.endTime);
            activity_mebuscustomization_tv3.setTextColor(getResources().getColor(R.color.myitem));
        }
    }

    public static String getTime(Date date) {// 可根据需要自行截取数据显示
        // Keeps only hour and minute, for example 08:05, and onClick parses this same pattern
        // back.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    private void Datechanged() {
        // Each call replaces pwTime with a new hours-and-minutes picker.
        pwTime = new TimePopupWindow(this, TimePopupWindow.Type.HOURS_MINS);
        pwTime.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(View view,Date date) {
                // The view passed back is the anchor given to showAtLocation; any view other than
                // the two time labels is ignored.
                if (view == activity_mebuscustomization_tv1) {
                    date1 = date;
                    StaticValues.startTime = getTime(date1);
                    activity_mebuscustomization_tv1.setText(StaticValues.startTime);
                    activity_mebuscustomization_tv1.setTextColor(getResources().getColor(R.color.myitem));
                    startTime = StaticValues.startTime;
                } else if (view == activity_mebuscustomization_tv3) {
                    date2 = date;
                    StaticValues.endTime = getTime(date2);
                    activity_mebuscustomization_tv3.setText(StaticValues.endTime);
                    activity_mebuscustomization_tv3.setTextColor(getResources().getColor(R.color.myitem));
                    endTime = StaticValues.endTime;
                }
            }
        });
    }

    /**
     * Single handler for the back button, the two time rows, the two place rows and the submit
     * button.
     */
    @Event(value = {R.id.btn_login_back, R.id.rela1, R.id.rela2, R.id.rela3, R.id.rela4, R.id.btn_green})
    private void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_login_back:
                // Clears the times and places, then opens HomeActivity with class 2; MMAP2 and
                // searchyn are left as they are, so their places come back on the next visit.
                intent = new Intent();
                intent.setClass(this, HomeActivity.class);
                intent.putExtra("class", 2);
                StaticValues.startTime = null;
                StaticValues.endTime = null;
                startStations = null;
                endStations = null;
                startActivity(intent);
                break;
            case R.id.rela1:
                // The picker opens at the current time, and the anchor view tells the listener to
                // fill the start label.
                pwTime.showAtLocation(activity_mebuscustomization_tv1, Gravity.BOTTOM, 0, 0, new Date());
                break;
            case R.id.rela2:
                pwTime.showAtLocation(activity_mebuscustomization_tv3, Gravity.BOTTOM, 0, 0, new Date());
                break;
            case R.id.rela3:
                intent = new Intent();
                // The view extra "1" marks the pick-up row and "2" the drop-off row; activitytype
                // 1 is passed the same for both.
                intent.putExtra("view", "1");
                intent.putExtra("activitytype", 1);
                intent.setClass(this, TicketAroundSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.rela4:
                intent = new Intent();
                intent.putExtra("view", "2");
                intent.putExtra("activitytype", 1);
                intent.setClass(this, TicketAroundSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_green:
                // Taps that Utilsbtn.isFastDoubleClick reports as too quick are ignored, so a
                // burst of taps does not send several requests.
                if (!Utilsbtn.isFastDoubleClick()) {
                    // Checks run in order: both times set, then both places set and not
                    // placeholders, then time order.
                    if (StaticValues.startTime == null || StaticValues.endTime == null) {
                        ToastUtil.showShortToast(this, "时间不完善");
                    } else {
                        if (startStations == null || endStations == null) {
                            ToastUtil.showShortToast(this, "地点不完善");
                        } else if (startStations.equals("上车地点") || endStations.equals("下车地点")) {
                            ToastUtil.showShortToast(this, "地点不完善");
                        } else {
                            // Both strings parse onto the same date, so only clock order matters:
                            // 08:00 to 17:30 passes, 18:00 to 07:00 is rejected, and equal times
                            // pass because the test is strictly greater.
                            DateFormat df = new SimpleDateFormat("HH:mm");
                            Date getdate1;
                            try {
                                getdate1 = df.parse(StaticValues.startTime);
                                Date getdate2 = df.parse(StaticValues.endTime);
                                if (getdate1.getTime() > getdate2.getTime()) {
                                    ToastUtil.showShortToast(this, "上车时间不能在下车时间之后");
                                } else {
                                    commit();
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }
                break;
        }
    }

    private void commit() {
        // Sends the two times, the two place titles and a device ID as body parameters, with the
        // field values of MeBusCustomizationRequest as the parameter names.
        DiYiRequest mRequestParams = new DiYiRequest("http://api.transit.example/bus/setbusCustomize");
        final MeBusCustomizationRequest mMeBusCustomizationRequest = new MeBusCustomizationRequest();
        mRequestParams.addBodyParameter(mMeBusCustomizationRequest.startTime, StaticValues.startTime);
        mRequestParams.addBodyParameter(mMeBusCustomizationRequest.endTime, StaticValues.endTime);
        mRequestParams.addBodyParameter(mMeBusCustomizationRequest.startStations, startStations);
        mRequestParams.addBodyParameter(mMeBusCustomizationRequest.endStations, endStations);
        mRequestParams.addBodyParameter(mMeBusCustomizationRequest.deviceID, FormatTools.getCPUSerial(this));
        x.http().post(mRequestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The JSON reply is mapped onto MeBusCustomizationRespons; a null result, or a
                // status other than 0 or 20, leaves the screen unchanged.
                MeBusCustomizationRespons mMeBusCustomizationRespons = JSON.parseObject(result, MeBusCustomizationRespons.class);
                if (mMeBusCustomizationRespons != null) {
                    if (mMeBusCustomizationRespons.status == 0) {
                        // The extras are filled before the reset below, which nulls the same
                        // values.
                        Intent intent = new Intent();
                        intent.putExtra("startTime", StaticValues.startTime);
                        intent.putExtra("endTime", StaticValues.endTime);
                        intent.putExtra("startStations", startStations);
                        intent.putExtra("endStations", endStations);
                        intent.setClass(MeBusCustomizationActivity.this, NewLineActivity.class);
                        startActivity(intent);
                        // Only the label texts go back to placeholders here; the colours set
                        // earlier are not changed.
                        activity_mebuscustomization_tv1.setText("上班时间");
                        activity_mebuscustomization_tv3.setText("下班时间");
                        activity_mebuscustomization_tv11.setText("上车地点");
                        activity_mebuscustomization_tv13.setText("下车地点");
                        StaticValues.startTime = null;
                        StaticValues.endTime = null;
                        startStations = null;
                        endStations = null;
                        StaticValues.searchyn = false;
                        // Placeholder entries with zero coordinates go back into MMAP2, so
                        // initData shows the hint text and onClick blocks submission until new
                        // places are chosen.
                        MapContentEntity mMapContentEntity = new MapContentEntity("上车地点",
                                "", 0.000000,
                                0.000000);
                        MapContentEntity mMapContentEntity1 = new MapContentEntity("下车地点",
                                "", 0.000000,
                                0.000000);
                        StaticValues.MMAP2.put("1", mMapContentEntity);
                        StaticValues.MMAP2.put("2", mMapContentEntity1);
                        finish();
                    } else if (mMeBusCustomizationRespons.status == 20) {

                        // Status 20 clears the app's stored login values, opens HomeActivity with
                        // class 0 and shows the server's result text.
                        StaticValues.appexitvalueclear(MeBusCustomizationActivity.this);

                        Intent intent = new Intent();
                        intent.putExtra("class", 0);
                        intent.setClass(MeBusCustomizationActivity.this, HomeActivity.class);
                        startActivity(intent);
                        Toast.makeText(MeBusCustomizationActivity.this, mMeBusCustomizationRespons.result, Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Any failure reported for the request shows a generic network-failure toast, and
                // the form keeps its values for another try.
                ToastUtil.showShortToast(MeBusCustomizationActivity.this, "网络连接失败");

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back does the same reset and HomeActivity launch as the back button, then
        // passes the key on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.setClass(this, HomeActivity.class);
            intent.putExtra("class", 2);
            StaticValues.startTime = null;
            StaticValues.endTime = null;
            startStations = null;
            endStations = null;
            startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }
}
