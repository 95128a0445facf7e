/*
 * Shows a screen for a paid trip order and offers actions on it. onCreate copies the trip details
 * from the launching intent into fields, which the details action forwards to OrderDetailsActivity
 * and the share links read. The trip action posts the device serial to the server and, when a body
 * comes back, stores it in StaticValues, opens MyTripActivity and closes the earlier flow screens
 * through their static instance fields. A share popup, built once and kept in popupWindow, sends a
 * fixed invitation to WeChat Moments, Sina Weibo or QQ. Back, by button or key, closes this screen
 * and the earlier ticket and payment screens, and a drop-out animation plays on img whenever the
 * window gains focus.
 */
package com.prinodex.user.payment.expenses;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.me.order.details.OrderDetailsActivity;
import com.prinodex.user.me.trip.MyTripActivity;
import com.prinodex.user.request.MePersonBalanceRequest;
import com.prinodex.user.ticket.shift.details.TicketShiftDetailsActivity;
import com.prinodex.user.ticketsday.DayTicketsActivity;
import com.prinodex.user.ticketsmounth.MounthTicketsActivity;
import com.prinodex.user.utils.FormatTools;
import com.prinodex.user.view.ShareDialog;
import com.quavifen.d1bus.blocbloc.R;

import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_paymentexpensesfinish)
public class PaymentExpensesFinishActivity extends BaseActivity {

    @ViewInject(R.id.btn_login_back)
    private ImageButton btn_login_back;
    @ViewInject(R.id.img)
    private View img;

    private String RideStation;
    private String DebusStation;
    private int ID;
    private String Name;
    private String DepartTime;
    private String ArrivalTime;
    private String BusLineID;
    private String BusLineTimeID;
    private int LineType;
    private String PayMoney;
    private String freeyRideTime;
    private int RideStationID;
    private int DebusStationID;
    private int Departure;
    private PopupWindow popupWindow;
    private int payOrderID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the layout from @ContentView and the @ViewInject and @Event members; it has to run
        // before any injected view or click handler is used.
        x.view().inject(this);
        MyApplication.getInstance().addActivity(this);

        // Missing string extras come back null and missing int extras default to 0, so with no
        // "ID" extra the share links below are built with 0.
        Intent intent = getIntent();
        RideStation = intent.getStringExtra("RideStation");
        DebusStation = intent.getStringExtra("DebusStation");
        Name = intent.getStringExtra("Name");
        DepartTime = intent.getStringExtra("DepartTime");
        ArrivalTime = intent.getStringExtra("ArrivalTime");
        LineType = intent.getIntExtra("LineType", 0);
        ID = intent.getIntExtra("ID", 0);
        PayMoney = intent.getStringExtra("PayMoney");
        freeyRideTime = intent.getStringExtra("freeyRideTime");
        RideStationID = intent.getIntExtra("RideStationID", 0);
        DebusStationID = intent.getIntExtra("DebusStationID", 0);
        BusLineID = intent.getStringExtra("BusLineID");
        BusLineTimeID = intent.getStringExtra("BusLineTimeID");
        // Read under the key "ynDeparture" but forwarded to the details screen under "Departure".
        Departure = intent.getIntExtra("ynDeparture", 0);
        payOrderID = intent.getIntExtra("payOrderID", 0); //支付订单ID
    }

    /**
     * Handle to the running animation, kept so that onPause can stop it; it stays null until the
     * window first gains focus.
     */
    private YoYo.YoYoString yoYoString;

    /**
     * Plays the drop-out effect on img over 1200 ms and replaces the previous handle, so only the
     * latest run can be stopped.
     */
    private void beginTransAnimation() {
        yoYoString = YoYo.with(Techniques.DropOut)
                .duration(1200L).playOn(img);
    }

    /**
     * Runs on every focus gain, not only the first, so coming back to this screen plays the
     * animation again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        if (hasFocus) {
            beginTransAnimation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (yoYoString != null) {
            // The true flag resets the view as it stops, so the animation does not keep running
            // while the screen is paused.
            yoYoString.stop(true);  //动画结束
        }
    }

    /**
     * xUtils binds this handler to the listed ids; a tap on R.id.tv matches no case and falls to
     * default, so it does nothing.
     */
    @Event(value = {R.id.tv_details, R.id.btn_login_back, R.id.linear_tv1, R.id.linear_tv2, R.id.tv})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_details:
                // Forwards the stored trip fields; DebusStationTime is filled from DepartTime, as
                // no separate time is received.
                Intent intent = new Intent();
                intent.putExtra("LineType", LineType);
                intent.putExtra("RideStation", RideStation);
                intent.putExtra("DebusStation", DebusStation);
                intent.putExtra("ID", ID);
                intent.putExtra("Name", Name);
                intent.putExtra("DepartTime", DepartTime);
                intent.putExtra("ArrivalTime", ArrivalTime);
                intent.putExtra("PayMoney", PayMoney);
                intent.putExtra("RideStationID", RideStationID);
                intent.putExtra("DebusStationID", DebusStationID);
                intent.putExtra("Departure", Departure);
                intent.putExtra("freeyRideTime", freeyRideTime);
                intent.putExtra("DebusStationTime", DepartTime);
                intent.setClass(this, OrderDetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_tv1:
                commit();
                break;
            case R.id.linear_tv2:
                // When popupWindow is still null, judge builds and shows it; otherwise judge
                // dismisses it and the next line shows it again.
                judge();
                popupWindow.showAtLocation(findViewById(R.id.btn_login_back), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.btn_login_back:
                // Finishes this screen first, then any earlier flow screens that still hold a
                // static instance.
                finish();
                if (PaymentExpensesActivity.instance != null) {
                    PaymentExpensesActivity.instance.finish();
                }
                if (DayTicketsActivity.instance != null) {
                    DayTicketsActivity.instance.finish();
                }
                if (MounthTicketsActivity.instance != null) {
                    MounthTicketsActivity.instance.finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the device serial under the key name held by MePersonBalanceRequest and, on a non-null
     * reply, moves to the trip screen. It closes the day-ticket, payment and shift-details
     * screens, but not the month-ticket screen that the back paths close.
     */
    private void commit() {

        DiYiRequest mRequestParams = new DiYiRequest("http://api.shuttle.example/ticket/drivenBusList");
        MePersonBalanceRequest mMePersonBalanceRequest = new MePersonBalanceRequest();
        mRequestParams.addBodyParameter(mMePersonBalanceRequest.deviceID, FormatTools.getCPUSerial(this));

        x.http().post(mRequestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String responseBody) {
                // A null body changes nothing, and the user stays on this screen with no message.
                if (responseBody != null) {
                    Intent intent = new Intent();
                    intent.putExtra("class", 1);
                    // The raw response and a ride type of 1 pass through shared static fields,
                    // while the intent carries only class=1.
                    StaticValues.ridearg0 = responseBody;
                    StaticValues.ridetype = 1;
                    intent.setClass(PaymentExpensesFinishActivity.this, MyTripActivity.class);
                    startActivity(intent);
                    finish();
                    // Each may be absent depending on how the user reached this screen.
                    if (DayTicketsActivity.instance != null) {
                        DayTicketsActivity.instance.finish();
                    }
                    if (PaymentExpensesActivity.instance != null) {
                        PaymentExpensesActivity.instance.finish();
                    }
                    if (TicketShiftDetailsActivity.instance != null) {
                        TicketShiftDetailsActivity.instance.finish();//关闭日票详情
                    }
                }
            }

            // Cancellation is ignored; an error shows a short message and the user stays on this
            // screen.
            @Override
            public void onFinished() {

            }

            @Override
            public void onCancelled(Callback.CancelledException ex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The message asks the user to retry later; no retry is made automatically.
                Toast.makeText(PaymentExpensesFinishActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

        });
    }

    //重写系统返回键
    @Override
    public void onBackPressed() {
        // Closes the same screens as the back button in onClick.
        finish();
        // Same order as the back button: finish this screen, then each earlier screen whose static
        // instance is set.
        if (PaymentExpensesActivity.instance != null) {
            PaymentExpensesActivity.instance.finish();
        }
        if (DayTicketsActivity.instance != null) {
            DayTicketsActivity.instance.finish();
        }
        if (MounthTicketsActivity.instance != null) {
            MounthTicketsActivity.instance.finish();
        }
    }

    /**
     * Toggles the popup: the first call builds and shows it, and later calls dismiss the existing
     * one.
     */
    private void judge() {

        if (popupWindow == null) {
            showPopupWindow();
        } else {
            popupWindow.dismiss();
        }
    }

    @SuppressWarnings("deprecation")
    private void showPopupWindow() {

        // The popup and its listeners are created once; later calls with a non-null popupWindow do
        // nothing.
        if (popupWindow == null) {
            View view = View.inflate(this, R.layout.pop_ticketshiftdetailsshare, null);
            // Spans the full screen width, sized to its content's height, and is anchored to the
            // bottom of the window below.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // 使其聚集
            popupWindow.setFocusable(true);
            // 设置动画
            popupWindow.setAnimationStyle(R.style.take_photo_anim);
            popupWindow.showAtLocation(findViewById(R.id.btn_login_back), Gravity.BOTTOM, 0, 0);
            // 设置背景
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // 微信朋友圈
            view.findViewById(R.id.tv2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    // Only the WeChat path checks that the client is installed; without it, a
                    // toast says so and nothing is shared.
                    if (StaticValues.isWeixinAvilible(PaymentExpensesFinishActivity.this)) {
                        String text = "畅行首乘0元，新人注册送100元，从此坐着上下班！";
                        String text2 = "别挤公交啦，畅行免费请你坐豪华大巴上下班，呼朋唤友一起来~";
                        // Shares two fixed invitation texts, an icon image and a registration link
                        // built from the ID extra.
                        new ShareDialog(PaymentExpensesFinishActivity.this).shareWechatMoments(text, text2, "http://api.shuttle.example/assets/images/appicon.png",
                                "http://api.shuttle.example/share/register?payOrderID=" + ID, new ShareActionListener());
                    } else {
                        Toast.makeText(PaymentExpensesFinishActivity.this, "暂未安装微信客户端", 100).show();
                    }
                }
            });
            // 新浪微博
            view.findViewById(R.id.tv3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { // 新浪微博
                    popupWindow.dismiss();
                    String text = "畅行首乘0元，新人注册送100元，从此坐着上下班！";
                    String text2 = "别挤公交啦，畅行免费请你坐豪华大巴上下班，呼朋唤友一起来~";
                    // Shares the same texts, icon and link as the WeChat path, with a new listener
                    // instance.
                    new ShareDialog(PaymentExpensesFinishActivity.this).showSina(text, text2, "http://api.shuttle.example/assets/images/appicon.png", "http://api.shuttle.example/share/register?payOrderID=" + ID, new ShareActionListener());
                }
            });
            // QQ
            view.findViewById(R.id.tv4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    String text = "畅行首乘0元，新人注册送100元，从此坐着上下班！";
                    String text2 = "别挤公交啦，畅行免费请你坐豪华大巴上下班，呼朋唤友一起来~";
                    // Uses the shared shareActionListener field instead of a new instance; the
                    // listener holds no state, so the effect is the same.
                    new ShareDialog(PaymentExpensesFinishActivity.this).shareQQ(text, text2, "http://api.shuttle.example/assets/images/appicon.png",
                            "http://api.shuttle.example/share/register?payOrderID=" + ID, shareActionListener);
                }
            });
            // 隐藏pop窗口
            view.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

        }

    }

    /**
     * One listener kept for the QQ share; the other share paths create their own.
     */
    ShareActionListener shareActionListener = new ShareActionListener();

    /**
     * Logs share errors and cancellations under the tag "Tag" and does nothing on success.
     */
    class ShareActionListener implements PlatformActionListener {

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            Log.i("Tag", "qqq=分享失败");
        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

        }

        @Override
        public void onCancel(Platform platform, int i) {
            Log.i("Tag", "qqq=分享已经取消");
        }
    }

}
