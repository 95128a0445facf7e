/*
 * Shows the check-in screen for one bus ticket. onCreate fills the station, time, plate and
 * four-character code views from Intent extras, then asks the server for the code's check state.
 * That state decides which of these appear: the check button, the checked-time panel, the expired
 * stamp or the flashing code boxes. Tapping the button opens a confirm dialog and then posts a
 * ticket check, and a successful check starts the flashing. On restart, commit fetches the server
 * time and Judgeticketexpired compares it with a stored expiry time. spark and cleanSendTimerTask
 * share the timer fields and the sparkStep colour counter.
 */
package com.prinodex.user.me.ride;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.request.MePersonBalanceRequest;
import com.prinodex.user.respons.NewDate;
import com.prinodex.user.utils.FormatTools;
import com.prinodex.user.utils.SPUtil;
import com.prinodex.user.utils.ToastUtil;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_checkin)
public class CheckInActivity extends BaseActivity {
    @ViewInject(R.id.checkin_sattionstart)
    private TextView checkin_sattionstart;
    @ViewInject(R.id.checkin_endtimm_endstationtxt_time)
    private TextView checkin_endtimm_endstationtxt_time;
    @ViewInject(R.id.checkin_endtimm_startstationtxt_time)
    private TextView checkin_endtimm_startstationtxt_time;
    @ViewInject(R.id.checkin_date)
    private TextView checkin_date;
    @ViewInject(R.id.checkin_sattionend)
    private TextView checkin_sattionend;
    @ViewInject(R.id.checkin_num1)
    private TextView checkin_num1;
    @ViewInject(R.id.checkin_num2)
    private TextView checkin_num2;
    @ViewInject(R.id.checkin_num3)
    private TextView checkin_num3;
    @ViewInject(R.id.checkin_num4)
    private TextView checkin_num4;
    @ViewInject(R.id.checkin_licenseplatenumber)
    private TextView checkin_licenseplatenumber;
    @ViewInject(R.id.adapter_recommendedcircuit_startstationtxt)
    private TextView adapter_recommendedcircuit_startstationtxt;
    @ViewInject(R.id.checkin_endtimm_endstationtxt)
    private TextView checkin_endtimm_endstationtxt;
    @ViewInject(R.id.tv_chekin_time)
    private TextView tvChekinTime;
    @ViewInject(R.id.tv_chekin_state)
    private TextView tvChekinState;
    @ViewInject(R.id.tv_chekin_log)
    private TextView tvChekinLog;
    @ViewInject(R.id.btn_chekin_test)
    private Button btnChekinTest;
    @ViewInject(R.id.rl_bg)
    private RelativeLayout rlBg;
    @ViewInject(R.id.rl_chekin_test)
    private RelativeLayout rlChekinTest;
    @ViewInject(R.id.overdueimg)
    private ImageView overdueimg;
    @ViewInject(R.id.main_layout_ofcheck)
    private RelativeLayout main_layout_ofcheck;
    @ViewInject(R.id.adapter_recommendedcircuit_ferryline_enddatetoast)
    private TextView endimg;
    @ViewInject(R.id.adapter_recommendedcircuit_ferryline_endstarttoast)
    private TextView starimg;
    @ViewInject(R.id.adapter_recommendedcircuit_ferryline_startdatetxt)
    private TextView txtstartime;
    @ViewInject(R.id.adapter_recommendedcircuit_ferryline_enddatetxt)
    private TextView txtendtime;
    @ViewInject(R.id.first_end_tiem_img)
    private ImageView first_end_tiem_img;
    /**
     * Hidden together with first_end_tiem_img when LineType is "line".
     */
    @ViewInject(R.id.views)
    private View views;
    /**
     * Copied from the launching Intent in onCreate. RideStation, DebusStation, LineType and
     * VerifyCode have methods called on them there, so they must not be null.
     */
    private String LineType, RideStationDate, DebusStationDate, RideStation, DebusStation, freeyRideTime, CarNo, VerifyCode;
    /**
     * Ticket row id sent to both getVerifyCode and checkTicket; it is 0 when the extra is absent.
     */
    private int MemberTicketDetailID;
    /**
     * Current phase of the four-colour flash, 0 to 3, advanced on each timer tick.
     * cleanSendTimerTask does not reset it, so a restarted flash resumes at the next colour.
     */
    private int sparkStep = 0;
    /**
     * Created by spark and torn down by cleanSendTimerTask. Only one timer is kept, because spark
     * cancels any earlier one before creating a new one.
     */
    TimerTask taskcc;
    Timer timer;
    private boolean textIsRunning;
    public boolean isfirst = true;
    private Animation animation;
    /**
     * Last getVerifyCode response. callExitAppCommit reads its tipsStr for the dialog text, so
     * that dialog needs this response to have arrived first.
     */
    private NewDate newDate;
    /**
     * Loading dialog shown here in onCreate and again by inspectionTicket, then dismissed by that
     * request's callbacks.
     */
    private AlertDialogUtil dialogTools;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any view field is touched below.
        x.view().inject(this);
        MyApplication.getInstance().addActivity(this);
        dialogTools = new AlertDialogUtil(this);
        // Stays up until the getVerifyCode request started further down reaches onSuccess or
        // onFinished.
        dialogTools.show();
        // An ISSHOWNEWYEAR value of 1 swaps the plain white background for the festival drawable.
        if (StaticValues.ISSHOWNEWYEAR == 1) {
            rlBg.setBackground(getResources().getDrawable(R.drawable.festival_bg_ticket));
        } else {
            rlBg.setBackground(new ColorDrawable(getResources().getColor(R.color.white)));
        }
        // Builds the shared stamp animation before any request callback can use it.
        initAnimation();
        Intent intent = getIntent();
        LineType = intent.getStringExtra("LineType");
        RideStationDate = intent.getStringExtra("RideStationDate");
        DebusStationDate = intent.getStringExtra("DebusStationDate");
        RideStation = intent.getStringExtra("RideStation");
        DebusStation = intent.getStringExtra("DebusStation");
        freeyRideTime = intent.getStringExtra("freeyRideTime");
        CarNo = intent.getStringExtra("CarNo");
        VerifyCode = intent.getStringExtra("VerifyCode");
        String ticketDate = intent.getStringExtra("ticketDate");
        MemberTicketDetailID = intent.getIntExtra("MemberTicketDetailID", 0);
        // Month and day are cut from fixed positions, characters 5–6 and 8–9, which fits a
        // yyyy-MM-dd prefix. ticketDate must be at least 10 characters long or substring throws.
        String am1 = ticketDate.substring(5, 7);
        String am2 = ticketDate.substring(8, 10);
        // An empty station sets empty text, the same result as setting it directly.
        if (!RideStation.equals("")) {
            checkin_sattionstart.setText(RideStation);
        } else {
            checkin_sattionstart.setText("");
        }
        if (!DebusStation.equals("")) {
            checkin_sattionend.setText(DebusStation);
        } else {
            checkin_sattionend.setText("");
        }
        // A "line" ticket shows per-stop times beside the stations and hides the alternative time
        // labels. Any other type hides the per-stop times, appends freeyRideTime to the date, and
        // shows the times in txtstartime and txtendtime instead.
        if (LineType.equals("line")) {
            first_end_tiem_img.setVisibility(View.GONE);
            views.setVisibility(View.GONE);
            checkin_endtimm_startstationtxt_time.setText(StaticValues.changeTime(RideStationDate));
            checkin_endtimm_endstationtxt_time.setText(StaticValues.changeTime(DebusStationDate));
            checkin_date.setText(am1 + "月" + am2 + "日");
            starimg.setVisibility(View.GONE);
            endimg.setVisibility(View.GONE);
            txtstartime.setVisibility(View.GONE);
            txtendtime.setVisibility(View.GONE);
        } else {
            checkin_endtimm_startstationtxt_time.setVisibility(View.GONE);
            checkin_endtimm_endstationtxt_time.setVisibility(View.GONE);
            checkin_date.setText(am1 + "月" + am2 + "日  " + freeyRideTime);
            txtstartime.setText(StaticValues.changeTime(RideStationDate));
            txtendtime.setText(StaticValues.changeTime(DebusStationDate));
            first_end_tiem_img.setVisibility(View.VISIBLE);
        }
        // Asynchronous: the check-state views are set in its callback, so the lines below run
        // before the server answers.
        getCheckinschedulefordetails();
        isfirst = false;
        adapter_recommendedcircuit_startstationtxt.setText(RideStation);
        checkin_endtimm_endstationtxt.setText(DebusStation);
        checkin_licenseplatenumber.setText(CarNo);
        // Only a code of exactly four characters fills the boxes, one character each; any other
        // length leaves all four boxes untouched.
        if (VerifyCode.length() == 4) {
            checkin_num1.setText("" + VerifyCode.charAt(0));
            checkin_num2.setText("" + VerifyCode.charAt(1));
            checkin_num3.setText("" + VerifyCode.charAt(2));
            checkin_num4.setText("" + VerifyCode.charAt(3));
        }
    }

    /**
     * Scales the view from four times its size down to normal around its centre over 800 ms.
     * fillAfter keeps the final scale after the animation ends.
     */
    private void initAnimation() {
        animation = new ScaleAnimation(4.0f, 1.0f, 4.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f
                , Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(800);
        animation.setFillAfter(true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-checks expiry whenever the activity comes back to the foreground, using a fresh
        // server time fetched by commit.
        commit();
    }

    private void Judgeticketexpired() {
        // Both stored values must match yyyy-MM-dd HH:mm:ss. A value that fails to parse only
        // prints the stack trace and leaves the views as they were.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date1 = dateFormat.parse(SPUtil.get(CheckInActivity.this, "servertime"));
            Date date2 = dateFormat.parse(SPUtil.get(CheckInActivity.this, "listPastTime"));
            // Only a server time strictly later than listPastTime counts as expired. An equal or
            // earlier time hides the stamp and starts the flashing.
            if (date1.getTime() > date2.getTime()) {
                overdueimg.setVisibility(View.VISIBLE);
                // Clearing the old animation first lets the stamp animation replay each time this
                // branch runs.
                overdueimg.clearAnimation();
                overdueimg.setAnimation(animation);
                main_layout_ofcheck.setBackgroundResource(R.drawable.bg_ticket_guoqi);
                // Expired tickets stop flashing, and their code boxes return to newcolor.
                cleanSendTimerTask();
                return;
            } else {
                overdueimg.setVisibility(View.GONE);
                main_layout_ofcheck.setBackgroundResource(R.drawable.bg_ticket_wanb);
                isfirst = true;
                spark();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Event(value = {R.id.checkin_top_btnback, R.id.btn_chekin_test}, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkin_top_btnback:
                finish();
                break;
            case R.id.btn_chekin_test:
                // The check button does not post directly; it first opens the confirm dialog.
                callExitAppCommit();
                break;
        }
    }

    private void callExitAppCommit() {
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        // The custom content is set after show(), once the dialog window exists.
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.is_show_dialog_custom);
        TextView tv2 = (TextView) window.findViewById(R.id.tv2);
        TextView View2 = (TextView) window.findViewById(R.id.tv3);
        tv2.setText("" + newDate.tipsStr);
        TextView btn2 = (TextView) window.findViewById(R.id.btn2);
        // Confirm closes the dialog and then posts the ticket check, while btn1 below only closes
        // it.
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
                //验票
                inspectionTicket();

            }
        });
        TextView btn1 = (TextView) window.findViewById(R.id.btn1);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();

            }
        });
    }

    /**
     * 验票
     */
    private void inspectionTicket() {
        // The loading dialog also closes on error or cancel, because onFinished dismisses it as
        // well.
        dialogTools.show();
        // Posts the device serial and the ticket id.
        DiYiRequest mRequestParams = new DiYiRequest("https://api.bus-service.example/ticket/checkTicket");
        // Also stores the serial globally. The same value is sent under the parameter name held in
        // MePersonBalanceRequest.deviceID.
        StaticValues.cpuid = FormatTools.getCPUSerial(this);
        MePersonBalanceRequest mMePersonBalanceRequest = new MePersonBalanceRequest();
        mRequestParams.addBodyParameter(mMePersonBalanceRequest.deviceID, FormatTools.getCPUSerial(this));
        mRequestParams.addBodyParameter("memberTicketDetailID",
                MemberTicketDetailID + "");
        x.http().post(mRequestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                // Failures are only logged, so the check button stays available for another try.
                Log.e("TAG", "throwable-->" + throwable.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                Log.e("TAG", "e-->" + e.getMessage());
            }

            @Override
            public void onFinished() {
                Log.e("TAG", "onFinished");
                dialogTools.dismiss();
            }

            @Override
            public void onSuccess(String s) {
                dialogTools.dismiss();
                if (!TextUtils.isEmpty(s)) {
                    Log.e("TAG", "s-->" + s);
                    InspectionTicketEntity entity = JSON.parseObject(s, InspectionTicketEntity.class);
                    // Status 0 marks a successful check and status 1 shows a failure toast; any
                    // other status changes nothing.
                    if (entity.status == 0) {
                        // The value is split on spaces. For example, "A B" gives array[0]="A" as
                        // the time text and array[1]="B" as the state text. A value without a
                        // space gives one part, and nothing on screen changes.
                        final String array[] = entity.haveTicketTime.split(" ");
                        if (array.length > 1) {
                            tvChekinTime.setText(array[0] + "");
                            tvChekinState.setText(array[1] + "");
                            rlChekinTest.setVisibility(View.VISIBLE);
                            // After a successful check the button gives way to the time panel and
                            // the code boxes start flashing.
                            btnChekinTest.setVisibility(View.GONE);
                            main_layout_ofcheck.setBackgroundResource(R.drawable.bg_ticket_wanb);
                            spark();
                        }
                    } else if (entity.status == 1) {
                        ToastUtil.showShortToast(CheckInActivity.this, "验票失败，请重新验票！");
                    }
                }
            }
        });
    }

    /**
     * Cancels any running timer and starts a new one, so repeated calls never leave two flashes
     * running.
     */
    public void spark() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        taskcc = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so view updates are posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Steps cycle 0→1 (shanone), 1→2 (shantwo), 2→3 (shanthree) and any other
                        // value →0 (shanfour). Starting from 2, the next two ticks show shanthree
                        // and then shanfour.
                        if (sparkStep == 0) {
                            sparkStep = 1;
                            checkin_num1.setBackgroundColor(getResources().getColor(R.color.shanone));
                            checkin_num2.setBackgroundColor(getResources().getColor(R.color.shanone));
                            checkin_num3.setBackgroundColor(getResources().getColor(R.color.shanone));
                            checkin_num4.setBackgroundColor(getResources().getColor(R.color.shanone));
                        } else if (sparkStep == 1) {
                            sparkStep = 2;
                            checkin_num1.setBackgroundColor(getResources().getColor(R.color.shantwo));
                            checkin_num2.setBackgroundColor(getResources().getColor(R.color.shantwo));
                            checkin_num3.setBackgroundColor(getResources().getColor(R.color.shantwo));
                            checkin_num4.setBackgroundColor(getResources().getColor(R.color.shantwo));
                        } else if (sparkStep == 2) {
                            sparkStep = 3;
                            checkin_num1.setBackgroundColor(getResources().getColor(R.color.shanthree));
                            checkin_num2.setBackgroundColor(getResources().getColor(R.color.shanthree));
                            checkin_num3.setBackgroundColor(getResources().getColor(R.color.shanthree));
                            checkin_num4.setBackgroundColor(getResources().getColor(R.color.shanthree));
                        } else {
                            sparkStep = 0;
                            checkin_num1.setBackgroundColor(getResources().getColor(R.color.shanfour));
                            checkin_num2.setBackgroundColor(getResources().getColor(R.color.shanfour));
                            checkin_num3.setBackgroundColor(getResources().getColor(R.color.shanfour));
                            checkin_num4.setBackgroundColor(getResources().getColor(R.color.shanfour));
                        }
                    }
                });
            }
        };

        // First tick after 1 ms, then one every 300 ms, so the full four-colour cycle takes 1.2 s.
        timer.schedule(taskcc, 1, 300);
    }

    private void cleanSendTimerTask() {
        textIsRunning = false;
        // Both fields are null-checked, so calling this with no flash running only resets the
        // colours.
        if (taskcc != null) {
            taskcc.cancel();
            taskcc = null;
        }
        if (timer != null) {
            timer.cancel();
            // purge drops the cancelled tasks before the timer reference is released.
            timer.purge();
            timer = null;
        }
        // All four boxes return to newcolor, whichever flash colour they held.
        checkin_num1.setBackgroundColor(getResources().getColor(R.color.newcolor));
        checkin_num2.setBackgroundColor(getResources().getColor(R.color.newcolor));
        checkin_num3.setBackgroundColor(getResources().getColor(R.color.newcolor));
        checkin_num4.setBackgroundColor(getResources().getColor(R.color.newcolor));
    }

    private void commit() {
        // Sends only the device serial. Its reply provides the current server time used by the
        // expiry check.
        DiYiRequest mRequestParams = new DiYiRequest("https://api.bus-service.example/ticket/drivenBusList");
        StaticValues.cpuid = FormatTools.getCPUSerial(this);
        MePersonBalanceRequest mMePersonBalanceRequest = new MePersonBalanceRequest();
        mRequestParams.addBodyParameter(mMePersonBalanceRequest.deviceID, FormatTools.getCPUSerial(this));
        x.http().post(mRequestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // A null body or a non-zero status skips the expiry check, and errors are ignored,
                // so the screen keeps its current state.
                if (s != null) {
                    RideRespons mRideRespons = JSON.parseObject(s, RideRespons.class);
                    if (mRideRespons.status == 0) {
                        // Judgeticketexpired reads this saved value on the next line.
                        SPUtil.set(CheckInActivity.this, "servertime", mRideRespons.now);
                        Judgeticketexpired();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 获取版本名称
     *
     * @return 当前应用的版本名称
     */
    private String getVersionName() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // Looks up this app's own package with no extra flags and returns its version name. The
        // caller sends that name as OSVersion.
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        return packInfo.versionName;
    }

    /**
     * 获取验票码
     */
    private void getCheckinschedulefordetails() {
        // Sends the device serial, the ticket id, the OS and device type, the app version name and
        // the coordinates last stored in StaticValues.
        DiYiRequest mRequestParams = new DiYiRequest("https://api.bus-service.example/mycenter/getVerifyCode?");
        StaticValues.cpuid = FormatTools.getCPUSerial(this);
        MePersonBalanceRequest mMePersonBalanceRequest = new MePersonBalanceRequest();
        mRequestParams.addBodyParameter(mMePersonBalanceRequest.deviceID, FormatTools.getCPUSerial(this));
        mRequestParams.addBodyParameter("memberTicketDetailID", MemberTicketDetailID + "");
        mRequestParams.addBodyParameter("OSType ", "android");
        mRequestParams.addBodyParameter("DeviceType ", "android");
        try {
            // If the version lookup throws, the stack trace is printed and the request is sent
            // without this parameter.
            mRequestParams.addBodyParameter("OSVersion ", getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRequestParams.addBodyParameter("longitude", StaticValues.MyLongitude + "");
        mRequestParams.addBodyParameter("latitude", StaticValues.MyLatitude + "");
        x.http().post(mRequestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("TAG", "throwable-->" + throwable.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                Log.e("TAG", "throwable-->" + e.getMessage());
            }

            @Override
            public void onFinished() {
                Log.e("TAG", "onFinished-->");
                // Closes the loading dialog opened in onCreate, whether the request succeeded,
                // failed or was cancelled.
                dialogTools.dismiss();
            }

            @Override
            public void onSuccess(String s) {
                dialogTools.dismiss();
                if (!TextUtils.isEmpty(s)) {
                    // Kept in the field because the confirm dialog reads tipsStr from it later.
                    newDate = JSON.parseObject(s, NewDate.class);
                    if (newDate.status == 0) {
                        // isTicket "1" means not yet checked, so the button is offered. "0" hides
                        // the button and lets the stored times decide expiry. "2" means already
                        // checked. Other values, and status 1, change nothing.
                        if (newDate.isTicket.equals("1")) {
                            btnChekinTest.setVisibility(View.VISIBLE);
                            rlChekinTest.setVisibility(View.INVISIBLE);
                            btnChekinTest.setText("我要验票");
                            tvChekinLog.setVisibility(View.VISIBLE);
                        } else if (newDate.isTicket.equals("0")) {
                            btnChekinTest.setVisibility(View.INVISIBLE);
                            rlChekinTest.setVisibility(View.INVISIBLE);
                            tvChekinLog.setVisibility(View.INVISIBLE);
                            Judgeticketexpired();
                        } else if (newDate.isTicket.equals("2")) {
                            btnChekinTest.setVisibility(View.INVISIBLE);
                            rlChekinTest.setVisibility(View.VISIBLE);
                            tvChekinLog.setVisibility(View.VISIBLE);
                            // Only the first two space-separated parts are used. With fewer than
                            // two parts, the panel keeps its layout text and no expiry styling is
                            // applied.
                            final String array[] = newDate.haveTicketTime.split(" ");
                            if (array.length > 1) {
                                tvChekinTime.setText(array[0] + "");
                                tvChekinState.setText(array[1] + "");
                                // isPast "0" keeps the checked ticket live with flashing codes.
                                // "1" shows the expired panel, background and stamp and stops the
                                // flashing.
                                if (newDate.isPast.equals("0")) {
                                    rlChekinTest.setBackgroundResource(R.drawable.bg_time_wk);
                                    tvChekinState.setVisibility(View.VISIBLE);
                                    overdueimg.setVisibility(View.INVISIBLE);
                                    main_layout_ofcheck.setBackgroundResource(R.drawable.bg_ticket_wanb);
                                    spark();
                                } else if (newDate.isPast.equals("1")) {
                                    rlChekinTest.setBackgroundResource(R.drawable.bg_time_wk_pass);
                                    tvChekinState.setVisibility(View.INVISIBLE);
                                    overdueimg.setVisibility(View.VISIBLE);
                                    overdueimg.clearAnimation();
                                    overdueimg.setAnimation(animation);
                                    main_layout_ofcheck.setBackgroundResource(R.drawable.bg_ticket_wansh);
                                    cleanSendTimerTask();
                                }
                            }
                        }
                    } else if (newDate.status == 1) {

                    }


                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the flash before teardown so the timer no longer posts view updates for this
        // activity.
        cleanSendTimerTask();
        super.onDestroy();
    }
}
