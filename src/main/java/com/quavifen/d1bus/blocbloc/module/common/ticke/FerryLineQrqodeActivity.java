/*
 * Shows a ferry-bus ride QR code for the member and polls the server until the code is checked at
 * the gate or runs out. On load, a saved flag decides between showing the service agreement panel
 * first (filled by QRdataGet) and fetching the code straight away with QRCodeGet; agreeing saves
 * the flag. When the server asks for checking, a one-shot Timer runs MyTask, whose message makes
 * the main-thread handler either expire the code or call QRCodeCheck. Each check response arms the
 * next one-second timer, so polling is a chain of single ticks rather than a fixed-rate schedule.
 * The timer, timerTask, localdate and getsystemdata fields are shared by these steps, and each
 * path that reaches a final screen cancels the timer first.
 */
package com.quavifen.d1bus.blocbloc.module.common.ticke;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bertsir.zbar.QRUtils;

import com.brilafen.app.BaseApplication;
import com.brilafen.entity.FerryLineQrqodeCheckEntity;
import com.brilafen.entity.FerryLineQrqodeEntity;
import com.brilafen.entity.FerryLineQrqodeLicenesEntity;
import com.brilafen.entity.FerryLineQrqodeLicenesGsonEntity;
import com.brilafen.entity.QrqodeDateGsonEntity;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.os.NetWorkUtil;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.GsonUtil;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.TimeFormatUtils;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.db.MeRespons;
import com.quavifen.d1bus.blocbloc.module.common.balance.BalanceActivity;
import com.quavifen.d1bus.blocbloc.module.common.balance.DetailActivity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.myorder.MyAllOrderActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class FerryLineQrqodeActivity extends BaseActivity {
    @BindView(R.id.tool_bar_head)
    Toolbar toolbarHead;
    @BindView(R.id.failtomoney)
    Button failtomoney;
    @BindView(R.id.my_prompt_txtbtn)
    TextView my_prompt_txtbtn;
    @BindView(R.id.my_prompt_txtbtn1)
    TextView my_prompt_txtbtn1;
    @BindView(R.id.login_ck_select)
    CheckBox loginckselect;
    @BindView(R.id.update_ok)
    Button update_ok;
    @BindView(R.id.appheadtitle)
    TextView myHeadTitle;
    @BindView(R.id.txttitle)
    TextView txttitle;
    @BindView(R.id.txtcontext)
    TextView txtcontext;
    @BindView(R.id.failmessage)
    TextView failmessage;
    @BindView(R.id.firsttytitle)
    TextView firsttytitle;
    @BindView(R.id.firsttvcontext)
    TextView firsttvcontext;
    @BindView(R.id.toasttongyi)
    TextView toasttongyi;


    @BindView(R.id.firstll)
    LinearLayout firstll;
    @BindView(R.id.showqrqodell)
    LinearLayout showqrqodell;
    @BindView(R.id.nowork)
    LinearLayout nowork;
    @BindView(R.id.successll)
    LinearLayout successll;
    @BindView(R.id.failll)
    LinearLayout failll;

    @BindView(R.id.successstation)
    TextView successstation;
    @BindView(R.id.successdata)
    TextView successdata;
    @BindView(R.id.successtime)
    TextView successtime;
    @BindView(R.id.successmoney)
    TextView successmoney;

    @BindView(R.id.noworktv)
    TextView noworktv;

    @BindView(R.id.iv_bar_code)
    AppCompatImageView mIvBarCode;
    /**
     * Parsed ticketTip from the last code response; it supplies the text, colour and size of the
     * title and info lines above the code.
     */
    private QrqodeDateGsonEntity mQrqodeDateGsonEntity;
    /**
     * Parsed agreement data, kept after QRdataGet succeeds so a later click on the agreement link
     * can read its url.
     */
    private FerryLineQrqodeLicenesGsonEntity mmFerryLineQrqodeLicenesGsonEntit;
    /**
     * Tick limit for one code, the server's checkout time times 60; for example a checkout time of
     * 2 gives 120.
     */
    private int getsystemdata;

    /**
     * Current link of the polling chain; replaced on each check response and cancelled on every
     * final screen and in onDestroy.
     */
    Timer timer;
    MyTask timerTask;
    /**
     * Tick counter, reset to 1 only when QRCodeGet arms polling; MyTask adds one after each
     * message it posts.
     */
    private int localdate = 1;
    /**
     * Created without a Looper, so it runs on the thread that builds the activity, which lets
     * timer ticks touch views safely from here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Log.i("TAG", "-------------localdate=" + localdate + "-----getsystemdata=" + getsystemdata);
                // localdate starts at 1 and only rises, so with a limit of 120 the code expires
                // after about 120 ticks; a limit of 0 is never matched, and polling then goes on
                // until a check result or a network failure stops it.
                if (localdate == getsystemdata) {
                    timer.cancel();
                    timerTask.cancel();
                    firstll.setVisibility(View.GONE);
                    showqrqodell.setVisibility(View.GONE);
                    nowork.setVisibility(View.VISIBLE);
                    successll.setVisibility(View.GONE);
                    failll.setVisibility(View.GONE);
                    noworktv.setText("二维码已失效，请重新加载");
                } else {
                    // Not expired yet: ask the server again; its response arms the next tick.
                    QRCodeCheck();
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void initToolBar() {
        myHeadTitle.setVisibility(View.VISIBLE);
        myHeadTitle.setText("摆渡车");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ferrylineqrqode;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The toolbar's back arrow just closes the screen.
        toolbarHead.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        // "0" is the default, meaning the agreement was never accepted; the update_ok click writes
        // "1".
        if (SharedUtil.get(this, "FerryLineQrqodeFragmentisfirst", "0").equals("0")) {
            //如果还没同意过，就先去获取电子协议
            firstll.setVisibility(View.VISIBLE);
            showqrqodell.setVisibility(View.GONE);
            nowork.setVisibility(View.GONE);
            successll.setVisibility(View.GONE);
            failll.setVisibility(View.GONE);
            QRdataGet(1);
        } else {
            QRCodeGet(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 获取服务协议信息
     */
    private void QRdataGet(int action) {
        // Fetches the agreement texts; only a status of 0 fills the panel, and a failed request
        // leaves the panel as laid out.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberID", SharedUtil.get(this, "memberID", ""));
        OkHttpTool.post(this, UrlRequest.GETMEMBERFREELINEQRCODELICENSE, null, map, FerryLineQrqodeLicenesEntity.class, new HTTPListener<FerryLineQrqodeLicenesEntity>() {
            @Override
            public void onResponse(FerryLineQrqodeLicenesEntity response, int id) {
                if (response.status == 0) {
                    mmFerryLineQrqodeLicenesGsonEntit = GsonUtil.GsonToBean(response.freeLineQRLicense, FerryLineQrqodeLicenesGsonEntity.class);
                    showfirstDialog(mmFerryLineQrqodeLicenesGsonEntit);
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, action);
    }


    /**
     * 获取二维码
     */
    private void QRCodeGet(int action) {
        // Requests the member's code; on status 0 it styles the tip texts, shows only the QR panel
        // and draws response.code as a 250 by 250 bitmap.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberID", SharedUtil.get(this, "memberID", ""));
        OkHttpTool.post(this, UrlRequest.GETMEMBERFREELINEQRCODE, null, map, FerryLineQrqodeEntity.class, new HTTPListener<FerryLineQrqodeEntity>() {
            @Override
            public void onResponse(FerryLineQrqodeEntity response, int id) {
                if (response.status == 0) {
                    mQrqodeDateGsonEntity = GsonUtil.GsonToBean(response.ticketTip, QrqodeDateGsonEntity.class);
                    Log.i("TAG", "------------------>>>>>" + mQrqodeDateGsonEntity.info.info);
                    Log.i("TAG", "------------------>>>>>" + mQrqodeDateGsonEntity.title.info);
                    txttitle.setText(mQrqodeDateGsonEntity.title.info);
                    txttitle.setTextColor(Color.parseColor(mQrqodeDateGsonEntity.title.color));
                    txttitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.valueOf(mQrqodeDateGsonEntity.title.size));
                    txtcontext.setText(mQrqodeDateGsonEntity.info.info);
                    txtcontext.setTextColor(Color.parseColor(mQrqodeDateGsonEntity.info.color));
                    txtcontext.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.valueOf(mQrqodeDateGsonEntity.info.size));

                    firstll.setVisibility(View.GONE);
                    showqrqodell.setVisibility(View.VISIBLE);
                    nowork.setVisibility(View.GONE);
                    successll.setVisibility(View.GONE);
                    failll.setVisibility(View.GONE);

                   Bitmap bitmap= QRUtils.getInstance().createQRCode(response.code,250,250);

                    mIvBarCode.setImageBitmap(bitmap);
                    getsystemdata = response.freeyLineQRCheckoutTime * 60;
                    // Polling starts only when isGetCheck is 1; otherwise the code is shown and no
                    // checks are made. localdate is reset so each new code gets the full tick
                    // count.
                    if (response.isGetCheck == 1) {
                        timer = new Timer(true);
                        timerTask = new MyTask();
                        localdate = 1;
                        // A single run after 1000 ms, not a repeating schedule; later ticks are
                        // armed by QRCodeCheck.
                        timer.schedule(timerTask, 1000);
                    }
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                // Stops any running chain so no tick reaches the handler behind the error panel;
                // the refresh button on that panel calls QRCodeGet again.
                if (timer != null && timerTask != null) {
                    timer.cancel();
                    timerTask.cancel();
                }
                firstll.setVisibility(View.GONE);
                showqrqodell.setVisibility(View.GONE);
                nowork.setVisibility(View.VISIBLE);
                successll.setVisibility(View.GONE);
                failll.setVisibility(View.GONE);
                noworktv.setText("页面加载失败，请刷新重试");
            }
        }, action);
    }

    /**
     * 请求校验是否成功
     */
    private void QRCodeCheck() {
        // The network is checked before each poll; when it is down, the chain stops and the same
        // load-failed panel as a failed QRCodeGet is shown.
        if (!NetWorkUtil.isConnectedByState(BaseApplication.getInstance())) {
            //如果网络不可用，就停止所有工作
            if (timer != null && timerTask != null) {
                timer.cancel();
                timerTask.cancel();
            }
            firstll.setVisibility(View.GONE);
            showqrqodell.setVisibility(View.GONE);
            nowork.setVisibility(View.VISIBLE);
            successll.setVisibility(View.GONE);
            failll.setVisibility(View.GONE);
            noworktv.setText("页面加载失败，请刷新重试");
        } else {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("memberID", SharedUtil.get(this, "memberID", ""));
            OkHttpTool.post(this, UrlRequest.GETCURRENTMEMBERFREELINEQRCODECHECK, null, map, FerryLineQrqodeCheckEntity.class, new HTTPListener<FerryLineQrqodeCheckEntity>() {
                @Override
                public void onResponse(FerryLineQrqodeCheckEntity response, int id) {
                    // An answer that comes after onDestroy arms no new timer.
                    if (isDestroyed()) return;
                    // The old timer is cancelled before a new one is made, so only one Timer
                    // thread and one pending tick exist at a time.
                    if (timer != null && timerTask != null) {
                        timer.cancel();
                        timerTask.cancel();
                    }
                    // Re-armed before the status is read, so a pending code (checkStatus 0), a
                    // non-zero status or an unlisted checkStatus all keep polling; the success and
                    // failure screens then cancel this new timer.
                    timer = new Timer(true);
                    timerTask = new MyTask();
                    timer.schedule(timerTask, 1000);
                    Log.i("TAG", "------------------->>>>>>---" + response.status + "---" + response.checkStatus + response.checkResult);
                    if(response.status==0) {
                        if (response.checkStatus == 1) {
                            showsuccessDialog(response);
                        } else if (response.checkStatus == 0) {
                            //不做
                        } else if (response.checkStatus == 47) {
                            showfailDialog(0, "该卡不可用");
                        } else if (response.checkStatus == 155) {
                            showfailDialog(0, "绑定该卡用户不存在");
                        } else if (response.checkStatus == 54) {
                            // Only the low-balance case passes 1, which shows the dialog's button
                            // leading to the balance page.
                            showfailDialog(1, "请检查账户余额，确保余额充足");
                        } else if (response.checkStatus == 80) {
                            showfailDialog(0, "车票不存在");
                        } else if (response.checkStatus == 10) {
                            showfailDialog(0, "重复刷卡");
                        } else if (response.checkStatus == 94) {
                            showfailDialog(0, "重复刷卡");
                        } else if (response.checkStatus == 10001) {
                            showfailDialog(0, "二维码已过期");

                        }
                    }
                }

                // A failed check request arms no new timer, so on this path polling stops and the
                // QR panel stays as it is.
                @Override
                public void onErrorResponse(Call call, int id) {
                }
            }, 0);
        }
    }

    /**
     * Fills the agreement panel from server data. Each colour goes through Color.parseColor and
     * each size through Integer.valueOf as sp, so a malformed colour or size throws instead of
     * falling back.
     */
    private void showfirstDialog(FerryLineQrqodeLicenesGsonEntity data) {
        firsttytitle.setText(data.title.info);
        firsttytitle.setTextColor(Color.parseColor(data.title.color));
        firsttytitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.valueOf(data.title.size));
        firsttvcontext.setText(data.info.info);
        firsttvcontext.setTextColor(Color.parseColor(data.info.color));
        firsttvcontext.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.valueOf(data.info.size));

        toasttongyi.setText(data.license.pre.info);
        toasttongyi.setTextColor(Color.parseColor(data.license.pre.color));
        toasttongyi.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.valueOf(data.license.pre.size));

        my_prompt_txtbtn.setText(data.license.info.info);
        my_prompt_txtbtn.setTextColor(Color.parseColor(data.license.info.color));
        my_prompt_txtbtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.valueOf(data.license.info.size));

        my_prompt_txtbtn1.setText(data.license.tail.info);
        my_prompt_txtbtn1.setTextColor(Color.parseColor(data.license.tail.color));
        my_prompt_txtbtn1.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.valueOf(data.license.tail.size));

        // A defcheck of "1" pre-ticks the box; after that the listener keeps the agree button
        // enabled only while the box is ticked.
        if (data.license.defcheck.equals("1")) {
            loginckselect.setChecked(true);
            update_ok.setEnabled(true);
        } else {
            loginckselect.setChecked(false);
            update_ok.setEnabled(false);
        }

        loginckselect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    update_ok.setEnabled(true);
                } else {
                    update_ok.setEnabled(false);
                }
            }
        });
    }

    /**
     * Final success screen: stops polling and shows the line name, the check moment as date-time
     * and as time alone, and the fare from the check response.
     */
    private void showsuccessDialog(FerryLineQrqodeCheckEntity data) {
        if (timer != null && timerTask != null) {
            timer.cancel();
            timerTask.cancel();
        }
        firstll.setVisibility(View.GONE);
        showqrqodell.setVisibility(View.GONE);
        nowork.setVisibility(View.GONE);
        successll.setVisibility(View.VISIBLE);
        failll.setVisibility(View.GONE);

        successstation.setText(data.buslineName);
        successdata.setText(TimeFormatUtils.getDate(data.now) + "-" + TimeFormatUtils.getTime(data.now));
        successtime.setText(TimeFormatUtils.getTime(data.now));
        successmoney.setText(data.ticketMoney);

    }

    /**
     * Failure result: stops polling, keeps the QR panel visible with the message and opens a modal
     * dialog; closing it loads a fresh code through QRCodeGet, which can restart polling.
     */
    private void showfailDialog(int status, String message) {
        if (timer != null && timerTask != null) {
            timer.cancel();
            timerTask.cancel();
        }

        firstll.setVisibility(View.GONE);
        showqrqodell.setVisibility(View.VISIBLE);
        nowork.setVisibility(View.GONE);
        successll.setVisibility(View.GONE);
        failll.setVisibility(View.GONE);
        failmessage.setText(message);

        AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.show();
        Window window = dlg.getWindow();
        // Touching outside does not dismiss it, so the close icon, which also reloads the code, is
        // the intended way out.
        dlg.setCanceledOnTouchOutside(false);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setContentView(R.layout.pop_baiduxianshibai);

        TextView btnjieguo = (TextView) window.findViewById(R.id.btnjieguo);
        TextView miaoshutxt = (TextView) window.findViewById(R.id.miaoshutxt);
        ImageView btnclose = (ImageView) window.findViewById(R.id.btnclose);
        if (status == 1) {
            btnjieguo.setVisibility(View.VISIBLE);
        } else {
            btnjieguo.setVisibility(View.GONE);
        }
        miaoshutxt.setText(message);

        btnjieguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMoney();
            }
        });

        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QRCodeGet(1);
                dlg.dismiss();
            }
        });
    }


    /**
     * 点击事件
     */
    @OnClick({R.id.fail_cancel, R.id.my_prompt_txtbtn, R.id.orderlist, R.id.moneymingxi, R.id.update_zhangdanmingxi,
            R.id.update_cancel, R.id.update_ok, R.id.noworkbtnrefresh, R.id.failtomoney, 2131296473})
    public void onClickHead(View view) {
        // Routes the bound clicks; fail_cancel, update_cancel and noworkbtnrefresh all just reload
        // the code, and both bill-detail buttons open the same DetailActivity.
        switch (view.getId()) {
            case R.id.fail_cancel:
                QRCodeGet(1);
                break;
            case R.id.failtomoney:
                getMoney();
                break;
            case R.id.update_zhangdanmingxi:
                DetailActivity.launch(this);
                break;
            case R.id.moneymingxi:
                DetailActivity.launch(this);
                break;
            case R.id.my_prompt_txtbtn:
                // Reads agreement data that only QRdataGet sets; the link lives in the agreement
                // panel, which is filled by that request.
                WebViewActivity.launch(this, mmFerryLineQrqodeLicenesGsonEntit.license.url, "服务协议");
                break;
            case R.id.orderlist:
                MyAllOrderActivity.launch(this, 1);
                break;
            case R.id.update_ok:
                // Agreeing needs both the ticked box and a login; the flag is saved only when
                // logged in, so a user sent to the login page still sees the agreement next time.
                if (loginckselect.isChecked()) {
                    //判断是否登陆，如果已登陆，就获取二维码，如果没有登录，就跳转到登录页
                    boolean isLogin = (boolean) SharedUtil.get(this, "IsLogin", false);
                    if (isLogin) {
                        SharedUtil.put(this, "FerryLineQrqodeFragmentisfirst", "1");
                        QRCodeGet(1);
                    } else {
                        //直接跳转到登陆页面
                        LoginActivity.launch(this,0);
                    }
                } else {
                    ToastUtil.showToast("请阅读用户服务协议并勾选，再进行操作");

                }

                break;
            case R.id.update_cancel:
                QRCodeGet(1);
                break;
            case R.id.noworkbtnrefresh:
                QRCodeGet(1);
                break;
            default:
                break;
        }
    }

    /**
     * Posts an empty body to the member centre request to get current balances, and opens
     * BalanceActivity with Balance, noContainGiveMoney and memberGiveMoney only when the status is
     * 0.
     */
    private void getMoney() {
        HashMap<String, String> map = new HashMap<String, String>();
        OkHttpTool.post(this, UrlRequest.MYCENTER, null, map, MeRespons.class, new HTTPListener<MeRespons>() {
            @Override
            public void onResponse(MeRespons response, int id) {
                if (response.status == 0) {
                    BalanceActivity.launch(FerryLineQrqodeActivity.this, response.member.Balance, response.member.noContainGiveMoney, response.member.memberGiveMoney);
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 1);
    }

    /**
     * 打开本页面
     *
     * @param activity 当前activity
     */
    public static void launch(Activity activity) {
        // Entry point used by other screens; the page needs no extras.
        activity.startActivity(new Intent(activity, FerryLineQrqodeActivity.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks once the screen is gone; a check response already in flight is kept
        // from re-arming by the isDestroyed guard.
        if (timer != null && timerTask != null) {
            timer.cancel();
            timerTask.cancel();
        }
    }

    //计时任务：通知 handler 并递增计数
    class MyTask extends TimerTask {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
            localdate++;
        }
    }
}
