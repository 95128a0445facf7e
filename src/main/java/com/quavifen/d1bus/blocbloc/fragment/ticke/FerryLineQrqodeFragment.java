/*
 * Shows a member's ferry-line QR ticket and polls the server for the result of scanning it. When
 * the fragment becomes visible or onRestart is called, a logged-in member who has not yet accepted
 * the service agreement sees the agreement panel filled through QRdataGet, one who has sees the
 * code fetched by QRCodeGet, and a logged-out member sees the login panel. QRCodeGet may start a
 * one-shot Timer whose MyTask posts to handler, and handler either ends the session on timeout or
 * calls QRCodeCheck, which re-arms the timer on each response, so checks form a chain. The timer,
 * timerTask and tick counter are shared by all these methods, and each state is shown by toggling
 * the visibility of six LinearLayout panels.
 */
package com.quavifen.d1bus.blocbloc.fragment.ticke;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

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
import com.quavifen.d1bus.blocbloc.base.BaseFragment;
import com.quavifen.d1bus.blocbloc.db.MeRespons;
import com.quavifen.d1bus.blocbloc.module.common.balance.BalanceActivity;
import com.quavifen.d1bus.blocbloc.module.common.balance.DetailActivity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.myorder.MyAllOrderActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * The activity and mContext used throughout are inherited fields; every panel switch below sets
 * the six panel layouts directly rather than through a shared helper.
 */
public class FerryLineQrqodeFragment extends BaseFragment {

    @BindView(R.id.my_prompt_txtbtn)
    TextView my_prompt_txtbtn;
    @BindView(R.id.my_prompt_txtbtn1)
    TextView my_prompt_txtbtn1;
    @BindView(R.id.login_ck_select)
    CheckBox loginckselect;
    @BindView(R.id.update_ok)
    Button update_ok;
    @BindView(R.id.showqrqodell)
    LinearLayout showqrqodell;
    @BindView(R.id.txttitle)
    TextView txttitle;
    @BindView(R.id.txtcontext)
    TextView txtcontext;
    @BindView(R.id.nowork)
    LinearLayout nowork;
    @BindView(R.id.successll)
    LinearLayout successll;
    @BindView(R.id.failll)
    LinearLayout failll;
    @BindView(R.id.firstll)
    LinearLayout firstll;
    @BindView(R.id.nologinll)
    LinearLayout nologinll;
    @BindView(R.id.firsttytitle)
    TextView firsttytitle;
    @BindView(R.id.firsttvcontext)
    TextView firsttvcontext;
    @BindView(R.id.toasttongyi)
    TextView toasttongyi;
    @BindView(R.id.iv_bar_code)
    AppCompatImageView mIvBarCode;
    @BindView(R.id.noworktv)
    TextView noworktv;
    @BindView(R.id.successstation)
    TextView successstation;
    @BindView(R.id.successdata)
    TextView successdata;
    @BindView(R.id.successtime)
    TextView successtime;
    @BindView(R.id.successmoney)
    TextView successmoney;
    @BindView(R.id.failmessage)
    TextView failmessage;
    @BindView(R.id.failtomoney)
    Button failtomoney;
    /**
     * Styled title and body text for the QR panel, parsed from the ticketTip JSON string in
     * QRCodeGet's response.
     */
    private QrqodeDateGsonEntity mQrqodeDateGsonEntity;
    /**
     * Agreement text, styles, default-check flag and link url parsed by QRdataGet; the agreement
     * link click reads its url.
     */
    private FerryLineQrqodeLicenesGsonEntity mmFerryLineQrqodeLicenesGsonEntit;


    /**
     * Both are replaced rather than reused each time a check is scheduled, because a cancelled
     * java.util.Timer cannot accept new tasks; the stop sites cancel both together.
     */
    Timer timer;
    MyTask timerTask;
    /**
     * Tick counter raised by MyTask after each post; QRCodeGet resets it to 1 when it starts
     * polling.
     */
    private int localdate = 1;
    private boolean isVisibleToUser;
    /**
     * Tick limit set to freeyLineQRCheckoutTime times 60, so a value of 2 gives a limit of 120
     * ticks before handler marks the code expired.
     */
    private int getsystemdata;

    public static FerryLineQrqodeFragment newInstance() {
        return new FerryLineQrqodeFragment();
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Same branching as the visible case of setUserVisibleHint, but passes 0 instead of 1 as the
     * last argument of the request.
     */
    public void onRestart() {
        if ((Boolean) SharedUtil.get(activity, "IsLogin", false)) {

            // Until update_ok stores "1" under this key, the agreement panel is shown and its
            // content requested instead of the code.
            if (SharedUtil.get(mContext, "FerryLineQrqodeFragmentisfirst", "0").equals("0")) {
                firstll.setVisibility(View.VISIBLE);
                showqrqodell.setVisibility(View.GONE);
                nowork.setVisibility(View.GONE);
                successll.setVisibility(View.GONE);
                failll.setVisibility(View.GONE);
                nologinll.setVisibility(View.GONE);
                QRdataGet(0);
            } else {

                QRCodeGet(0);
            }

        } else {
            // Stops any running check chain so a logged-out member is no longer polled.
            if (timer != null && timerTask != null) {
                timer.cancel();
                timerTask.cancel();
            }
            firstll.setVisibility(View.GONE);
            showqrqodell.setVisibility(View.GONE);
            nowork.setVisibility(View.GONE);
            successll.setVisibility(View.GONE);
            failll.setVisibility(View.GONE);
            nologinll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {

            if ((Boolean) SharedUtil.get(activity, "IsLogin", false)) {

                if (SharedUtil.get(mContext, "FerryLineQrqodeFragmentisfirst", "0").equals("0")) {
                    firstll.setVisibility(View.VISIBLE);
                    showqrqodell.setVisibility(View.GONE);
                    nowork.setVisibility(View.GONE);
                    successll.setVisibility(View.GONE);
                    failll.setVisibility(View.GONE);
                    nologinll.setVisibility(View.GONE);
                    QRdataGet(1);
                } else {

                    QRCodeGet(1);
                }

            } else {
                if (timer != null && timerTask != null) {
                    timer.cancel();
                    timerTask.cancel();
                }
                firstll.setVisibility(View.GONE);
                showqrqodell.setVisibility(View.GONE);
                nowork.setVisibility(View.GONE);
                successll.setVisibility(View.GONE);
                failll.setVisibility(View.GONE);
                nologinll.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Requests the agreement content for the stored memberID; on status 0 the freeLineQRLicense
     * JSON string is parsed into the license entity and rendered by showfirstDialog. Other
     * statuses and network errors leave the agreement panel empty of new content. The isfirst
     * value is passed unchanged as the last argument of OkHttpTool.post.
     */
    private void QRdataGet(final int isfirst) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("memberID", (String) SharedUtil.get(getActivity(), "memberID", ""));
        OkHttpTool.post(getActivity(), UrlRequest.GETMEMBERFREELINEQRCODELICENSE, null, map, FerryLineQrqodeLicenesEntity.class, new HTTPListener<FerryLineQrqodeLicenesEntity>() {

            @Override
            public void onResponse(FerryLineQrqodeLicenesEntity datas, int id) {
                if (datas.status == 0) {
                    mmFerryLineQrqodeLicenesGsonEntit = GsonUtil.GsonToBean(datas.freeLineQRLicense, FerryLineQrqodeLicenesGsonEntity.class);
                    showfirstDialog(mmFerryLineQrqodeLicenesGsonEntit);
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {


            }
        }, isfirst);

    }

    /**
     * Fetches the member's current code and tip text; on status 0 it styles title and body from
     * ticketTip, shows the QR panel, draws datas.code as a bitmap and sets the tick limit. Only
     * when isGetCheck is 1 does it start polling, with localdate reset to 1 and the first tick one
     * second later; otherwise the code stays on screen with no checks.
     */
    private void QRCodeGet(final int isfirst) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("memberID", (String) SharedUtil.get(getActivity(), "memberID", ""));
        OkHttpTool.post(getActivity(), UrlRequest.GETMEMBERFREELINEQRCODE, null, map, FerryLineQrqodeEntity.class, new HTTPListener<FerryLineQrqodeEntity>() {

            @Override
            public void onResponse(FerryLineQrqodeEntity datas, int id) {
                if (datas.status == 0) {
                    mQrqodeDateGsonEntity = GsonUtil.GsonToBean(datas.ticketTip, QrqodeDateGsonEntity.class);

                    Log.i("TAG", "------------------>>>>>" + mQrqodeDateGsonEntity.info.info);
                    Log.i("TAG", "------------------>>>>>" + mQrqodeDateGsonEntity.title.info);
                    // Color.parseColor throws IllegalArgumentException on an unrecognised color
                    // string and Integer.valueOf throws NumberFormatException on a non-numeric
                    // size, so the server's color and size fields must come in those forms.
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
                    nologinll.setVisibility(View.GONE);
                    Bitmap bitmap = QRUtils.getInstance().createQRCode(datas.code, 250, 250);//第二个参数是宽，第三个参数是高
                    mIvBarCode.setImageBitmap(bitmap);//显示二维码
                    // Each tick is at least one second apart, because the next one is only
                    // scheduled after a check response arrives.
                    getsystemdata = datas.freeyLineQRCheckoutTime * 60;
                    if (datas.isGetCheck == 1) {
                        timer = new Timer(true);
                        timerTask = new MyTask();
                        localdate = 1;
                        timer.schedule(timerTask, 1000);
                    }

                }

            }

            @Override
            public void onErrorResponse(Call call, int id) {
                // A failed fetch stops polling and shows the retry panel, whose refresh button
                // calls QRCodeGet again.
                if (timer != null && timerTask != null) {
                    timer.cancel();
                    timerTask.cancel();
                }
                firstll.setVisibility(View.GONE);
                showqrqodell.setVisibility(View.GONE);
                nowork.setVisibility(View.VISIBLE);
                successll.setVisibility(View.GONE);
                failll.setVisibility(View.GONE);
                nologinll.setVisibility(View.GONE);
                noworktv.setText("页面加载失败，请刷新重试");
            }
        }, isfirst);
    }

    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that
     * constructed the fragment; MyTask posts here from the Timer's background thread so view
     * updates happen on that thread.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 1) {
                Log.i("TAG", "-------------localdate=" + localdate + "-----getsystemdata=" + getsystemdata);
                // Equality is enough because localdate grows by one per tick; with a limit of 120,
                // the tick that brings the counter to 120 ends the session instead of sending
                // another check.
                if (localdate == getsystemdata) {
                    timer.cancel();
                    timerTask.cancel();
                    firstll.setVisibility(View.GONE);
                    showqrqodell.setVisibility(View.GONE);
                    nowork.setVisibility(View.VISIBLE);
                    successll.setVisibility(View.GONE);
                    failll.setVisibility(View.GONE);
                    // The expired state reuses the retry panel, so its refresh button fetches a
                    // fresh code.
                    noworktv.setText("二维码已失效，请重新加载");
                } else {
                    QRCodeCheck();
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Runs once on the Timer's daemon thread, hands the tick to handler as message 1 and then
     * advances localdate, so the check itself is started on handler's thread.
     */
    class MyTask extends TimerTask {//触发一次二维码核验并累计计时

        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
            localdate++;
        }

    }

    /**
     * One polling step: with no connection it stops the chain and shows the retry panel; otherwise
     * it asks the server for the current check result of the stored memberID.
     */
    private void QRCodeCheck() {
        if (!NetWorkUtil.isConnectedByState(BaseApplication.getInstance())) {
            if (timer != null && timerTask != null) {
                timer.cancel();
                timerTask.cancel();
            }
            firstll.setVisibility(View.GONE);
            showqrqodell.setVisibility(View.GONE);
            nowork.setVisibility(View.VISIBLE);
            successll.setVisibility(View.GONE);
            failll.setVisibility(View.GONE);
            nologinll.setVisibility(View.GONE);
            noworktv.setText("页面加载失败，请刷新重试");
            return;
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put("memberID", (String) SharedUtil.get(getActivity(), "memberID", ""));
        OkHttpTool.post(getActivity(), UrlRequest.GETCURRENTMEMBERFREELINEQRCODECHECK, null, map, FerryLineQrqodeCheckEntity.class, new HTTPListener<FerryLineQrqodeCheckEntity>() {

            @Override
            public void onResponse(FerryLineQrqodeCheckEntity datas, int id) {
                // The next tick is scheduled before the result is examined, so a pending result
                // (checkStatus 0, an unlisted code, or a nonzero status) keeps polling, while
                // showsuccessDialog and showfailDialog cancel this fresh timer.
                if (timer != null && timerTask != null) {
                    timer.cancel();
                    timerTask.cancel();
                }
                //启动任务
                timer = new Timer(true);
                timerTask = new MyTask();
                timer.schedule(timerTask, 1000);
                Log.i("TAG", "------------------->>>>>>---" + datas.status + "---" + datas.checkStatus + datas.checkResult);

                if (datas.status == 0) {

                    // Only code 54, the low-balance case, passes 1 to showfailDialog, which
                    // reveals the recharge button; codes 10 and 94 share one message.
                    if (datas.checkStatus == 1) {
                        showsuccessDialog(datas);
                    } else if (datas.checkStatus == 0) {

                    } else if (datas.checkStatus == 47) {
                        showfailDialog(0, "该卡不可用");
                    } else if (datas.checkStatus == 155) {
                        showfailDialog(0, "绑定该卡用户不存在");
                    } else if (datas.checkStatus == 54) {
                        showfailDialog(1, "请检查账户余额，确保余额充足");
                    } else if (datas.checkStatus == 80) {
                        showfailDialog(0, "车票不存在");
                    } else if (datas.checkStatus == 10) {
                        showfailDialog(0, "重复刷卡");
                    } else if (datas.checkStatus == 94) {
                        showfailDialog(0, "重复刷卡");
                    } else if (datas.checkStatus == 10001) {
                        showfailDialog(0, "二维码已过期");
                    }
                }

            }

            // Nothing is rescheduled here, so a failed check request ends the chain with the QR
            // panel still shown.
            @Override
            public void onErrorResponse(Call call, int id) {


            }
        }, 0);

    }

    /**
     * Fills the agreement panel from server-styled segments: a title, a body and a three-part
     * agreement line of prefix, clickable name and tail. The parseColor and Integer.valueOf rules
     * noted in QRCodeGet apply to every segment.
     */
    private void showfirstDialog(FerryLineQrqodeLicenesGsonEntity dateMoel) {
        firsttytitle.setText(dateMoel.title.info);
        firsttytitle.setTextColor(Color.parseColor(dateMoel.title.color));
        firsttytitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.valueOf(dateMoel.title.size));

        firsttvcontext.setText(dateMoel.info.info);
        firsttvcontext.setTextColor(Color.parseColor(dateMoel.info.color));
        firsttvcontext.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.valueOf(dateMoel.info.size));

        toasttongyi.setText(dateMoel.license.pre.info);
        toasttongyi.setTextColor(Color.parseColor(dateMoel.license.pre.color));
        toasttongyi.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.valueOf(dateMoel.license.pre.size));

        my_prompt_txtbtn.setText(dateMoel.license.info.info);
        my_prompt_txtbtn.setTextColor(Color.parseColor(dateMoel.license.info.color));
        my_prompt_txtbtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.valueOf(dateMoel.license.info.size));

        my_prompt_txtbtn1.setText(dateMoel.license.tail.info);
        my_prompt_txtbtn1.setTextColor(Color.parseColor(dateMoel.license.tail.color));
        my_prompt_txtbtn1.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.valueOf(dateMoel.license.tail.size));


        // A defcheck of "1" pre-ticks the box; the listener below then keeps update_ok enabled
        // exactly while the box is ticked.
        if (dateMoel.license.defcheck.equals("1")) {
            loginckselect.setChecked(true);
            update_ok.setEnabled(true);
        } else {
            loginckselect.setChecked(false);
            update_ok.setEnabled(false);
        }

        loginckselect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    update_ok.setEnabled(true);
                } else {
                    update_ok.setEnabled(false);
                }

            }
        });
    }

    /**
     * Ends polling and shows the ride result: route name, the date and time both formatted from
     * the server's now value, and the charged amount.
     */
    private void showsuccessDialog(FerryLineQrqodeCheckEntity dateMoel) {
        if (timer != null && timerTask != null) {
            timer.cancel();
            timerTask.cancel();
        }
        firstll.setVisibility(View.GONE);
        showqrqodell.setVisibility(View.GONE);
        nowork.setVisibility(View.GONE);
        successll.setVisibility(View.VISIBLE);
        failll.setVisibility(View.GONE);
        nologinll.setVisibility(View.GONE);

        successstation.setText(dateMoel.buslineName);
        successdata.setText(TimeFormatUtils.getDate(dateMoel.now));
        successtime.setText(TimeFormatUtils.getTime(dateMoel.now));
        successmoney.setText("本次消费" + dateMoel.ticketMoney + "元");
    }

    /**
     * Ends polling and shows message s; an isZero of 1 also shows the recharge button that leads
     * to getMoney.
     */
    private void showfailDialog(int isZero, String s) {
        if (timer != null && timerTask != null) {
            timer.cancel();
            timerTask.cancel();
        }
        firstll.setVisibility(View.GONE);
        showqrqodell.setVisibility(View.GONE);
        nowork.setVisibility(View.GONE);
        successll.setVisibility(View.GONE);
        failll.setVisibility(View.VISIBLE);
        nologinll.setVisibility(View.GONE);

        failmessage.setText(s);
        if (isZero == 1) {
            failtomoney.setVisibility(View.VISIBLE);
        } else {
            failtomoney.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.update_cancel, R.id.orderlist, R.id.my_prompt_txtbtn, R.id.noworkbtnrefresh, R.id.update_ok, R.id.btn_login, R.id.moneymingxi, R.id.failtomoney, R.id.fail_cancel})
    public void onClickHead(View v) {
        switch (v.getId()) {
            case R.id.update_cancel://不同意，返回到二维码页面
                // The agreement flag is not stored here, so the agreement panel appears again on
                // the next visit.
                QRCodeGet(1);
                break;
            case R.id.update_ok://点击同意，显示二维码
                if (loginckselect.isChecked()) {
                    // Only a logged-in member's acceptance is saved; otherwise the login screen
                    // opens and the flag stays "0".
                    if ((Boolean) SharedUtil.get(activity, "IsLogin", false)) {
                        SharedUtil.put(mContext, "FerryLineQrqodeFragmentisfirst", "1");
                        QRCodeGet(1);
                    } else {
                        LoginActivity.launch(activity, 0);
                    }

                } else {
                    ToastUtil.showToast("请阅读用户服务协议并勾选，再进行操作");

                }
                break;
            case R.id.orderlist://查看我的订单
                MyAllOrderActivity.launch(activity, 1);
                break;
            case R.id.btn_login://登录
                LoginActivity.launch(activity, 0);
                break;
            case R.id.moneymingxi://查看明细
                DetailActivity.launch(getActivity());
                break;
            case R.id.my_prompt_txtbtn://用户服务协议
                // Uses the url from the license entity stored by QRdataGet.
                WebViewActivity.launch(getActivity(), mmFerryLineQrqodeLicenesGsonEntit.license.url, "服务协议");
                break;
            case R.id.failtomoney://余额不足，跳转到充值
                getMoney();
                break;
            case R.id.fail_cancel://二维码已过期确认
                QRCodeGet(1);
                break;
            case R.id.noworkbtnrefresh://重新打开二维码
                QRCodeGet(1);
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ferrylineqrqode;
    }

    @Override
    public void finishActivityCreated(Bundle savedInstanceState) {
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
    }


    /**
     * Loads the member's account summary and, on status 0, opens the balance screen with the total
     * balance and its two parts; errors and other statuses open nothing.
     */
    private void getMoney() {
        HashMap<String, String> map = new HashMap<>();
        OkHttpTool.post(activity, UrlRequest.MYCENTER, null, map, MeRespons.class, new HTTPListener<MeRespons>() {
            @Override
            public void onResponse(MeRespons datas, int idBtn) {
                if (datas.status == 0) {
                    BalanceActivity.launch(activity, datas.member.Balance, datas.member.noContainGiveMoney, datas.member.memberGiveMoney);
                }

            }

            @Override
            public void onErrorResponse(Call call, int idBtn) {
            }
        }, 1);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
