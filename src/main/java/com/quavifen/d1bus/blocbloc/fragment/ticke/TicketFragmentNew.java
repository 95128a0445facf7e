/*
 * Runs a ticket home page hosted inside a parent fragment: a pull-to-refresh list whose header
 * holds boarding and alighting search fields, a banner carousel, shortcut buttons, today's tickets
 * and a notice strip. Each refresh posts device, screen, network and location parameters to the
 * banner endpoint, and the response fills the carousel, the line adapter and today's tickets, then
 * starts a chain of home dialogs through showindexmodule. The chain runs through
 * showVersion(BannerRespons), which picks the first pending step among version check, city switch,
 * popup ad and unpaid order; dialog handlers and request callbacks in the chain return to
 * showVersion when they close or fail, so the boolean fields decide what shows next. The newbie
 * guide waits until those flags are cleared, and a handler loop refetches the notice strip every
 * REFRESH_TIME milliseconds once loadNetData starts it.
 */
package com.quavifen.d1bus.blocbloc.fragment.ticke;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brilafen.app.AppUtil;
import com.brilafen.app.BaseApplication;
import com.brilafen.encrypt.MD5;
import com.brilafen.entity.AllRespons;
import com.brilafen.entity.Constants;
import com.brilafen.entity.IndexHome;
import com.brilafen.entity.eventbus.EventBusBean;
import com.brilafen.entity.map.MapContentEntity;
import com.brilafen.entity.me.NoticeBean;
import com.brilafen.entity.score.ScoreInfoEntity;
import com.brilafen.entity.ticket.AdvertisingRespons;
import com.brilafen.entity.ticket.BannerRespons;
import com.brilafen.entity.ticket.HomeTicketNotification;
import com.brilafen.entity.tosetout.TosetoutRespons;
import com.brilafen.guide.NewbieGuide;
import com.brilafen.guide.model.GuidePage;
import com.brilafen.guide.model.HighLight;
import com.brilafen.lang.LogUtil;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.os.NetWorkUtil;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.ActivityStackManager;
import com.brilafen.utils.GsonUtil;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.TimeFormatUtils;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.MyApplication;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.WelcomeActivity;
import com.quavifen.d1bus.blocbloc.adapter.DayTicketFragmentAdapter;
import com.quavifen.d1bus.blocbloc.adapter.TicketFragmentAdapter;
import com.quavifen.d1bus.blocbloc.adapter.ticke.HomeNotificationAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseFragment;
import com.quavifen.d1bus.blocbloc.constans.StaticInterface;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.db.FloatButtonInfoEntity;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.me.buscustomization.BusCustomizationActivity;
import com.quavifen.d1bus.blocbloc.module.common.ride.CheckInActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.FerryLineQrqodeActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.TicketAroundSearchActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.TicketSearchResultActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.line.AllLinesActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.line.TicketShiftDetailsActivityNew;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.quavifen.d1bus.blocbloc.utils.ProcessJumpMyData;
import com.quavifen.d1bus.blocbloc.utils.WXLaunchMiniUtil;
import com.quavifen.d1bus.blocbloc.utils.isEmpty;
import com.quavifen.d1bus.blocbloc.utils.processunpaidorder.UnpaidOrderManager;
import com.quavifen.d1bus.blocbloc.utils.version.CheckVersionCode;
import com.quavifen.d1bus.blocbloc.utils.version.UpdateManager;
import com.quavifen.d1bus.blocbloc.widget.UnPayOrderBottomDialog;
import com.quavifen.d1bus.blocbloc.widget.banner.BannerEntity;
import com.quavifen.d1bus.blocbloc.widget.banner.NewBannerEntity;
import com.quavifen.d1bus.blocbloc.widget.banner.NewBannerView;
import com.zhy.autolayout.utils.AutoUtils;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

/**
 * 新版车票首页
 */
public class TicketFragmentNew extends BaseFragment implements View.OnClickListener {
    /**
     * Delay in milliseconds between notice refreshes, so 20000 means one request every 20 seconds
     * after the first, which loadNetData schedules with a delay of zero. The field is public,
     * static and not final, and handleMessage reads it on every cycle, so a change takes effect at
     * the next reschedule.
     */
    public static int REFRESH_TIME = 20000;

    /**
     * Argument keys that newFragment fills with empty strings; nothing in this class reads them
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Must already be bound when finishCreateView runs, because initData configures it at once and
     * attaches the header view that carries every other widget found below.
     */
    @BindView(R.id.rv_all_ticket)
    XRecyclerView rvAllTicket;
    private LinearLayout llHomeSearchRootView;
    /**
     * Set in initData from getParentFragment; supplies mLatLng, ivIcon, ActivityURL,
     * llTopHeadParent and the left title view, so any code that runs before initData must not
     * touch it.
     */
    private TicketFragmentParent ticketFragmentParent;
    private LinearLayoutManager layoutManager;
    private TicketFragmentAdapter ticketFragmentAdapter;
    private TextView tvsearchongna;
    private TextView tvsearchdaona;
    private DayTicketFragmentAdapter mDayTicketFragmentAdapter;
    private XRecyclerView dayticketrc;
    private ImageView qieHuan;
    /**
     * Built by initAnimation as a 180-degree turn about the view centre over 500 ms; setFillAfter
     * keeps the swap icon in its turned position after each tap.
     */
    private RotateAnimation ra;
    private LinearLayout btnnumll;
    private LinearLayout btnsurandcanlell;
    /**
     * Holds the IndexHome notice that showTimeoutDialog is displaying; the countdown handler at
     * the end of the class reads it and decrements its secClose in place.
     */
    private IndexHome scoreInfoEntity;
    private Button btnnum;
    private AlertDialog mNoticeDialog;
    /**
     * The three flags below are pending steps of the home dialog chain, where true means the step
     * has not run yet; showVersion(BannerRespons) tests them in the order version, city,
     * advertising, and firstShowGuide waits for all of them to be false. noCity sets the city and
     * advertising flags back to true when the user switches city.
     */
    private boolean isShowCityDialog = true;
    private boolean isShowadvertising = true;
    private boolean isShowViewsionDialog = true;
    private NewBannerView ticketBannerSlideshowView;
    private TextView fcbFind;
    private TextView allLine;
    private ImageView firstcust;
    private LinearLayoutCompat llNotificationHome;
    private HomeNotificationAdapter mHomeNotificationAdapter;


    private LinearLayout btnqiyebanche;
    private LinearLayout btnbaochefuwu;
    private LinearLayout btnsoucangxianl;
    private LinearLayout yijiandingzhi;
    private LinearLayout btnjieboc;
    private LinearLayout toastdayshow;

    /**
     * Last banner response, null until the first successful request; the dialog chain reads
     * Version, IsForceUpdate, IsHavePayOrder, NotPayOrders, BusInfoID and memberTicketDetailID
     * from it.
     */
    private BannerRespons mBanner;

    private AlertDialogUtil dialogUtil;
    private CheckVersionCode checkVersionCode;
    private AlertDialog mAdvertisingAlertDialog;
    private UnpaidOrderManager orderManager;
    /**
     * Copied from the response's isUnPayorder on each full refresh; the unpaid-order step in
     * showVersion also needs isFirstShowUnPayOrderDialog to be true.
     */
    private boolean isShowUnPayOrderDialog = false;

    /**
     * Starts as the negation of the stored DisableShowUnpayorder preference in initData and is
     * cleared once the chain passes the unpaid step, so the unpaid dialog is offered at most once
     * per fragment instance from showVersion.
     */
    private boolean isFirstShowUnPayOrderDialog = true;
    /**
     * Cleared as soon as the guide is scheduled, so firstShowGuide posts the guide at most once
     * per fragment instance.
     */
    private boolean isShowGuideFirst = true;
    private AlertDialog mNoCityAlertDialog;

    /**
     * Expose the header's boarding and alighting text views to callers outside the fragment.
     */
    public TextView getTvsearchongna() {
        return tvsearchongna;
    }

    public TextView getTvsearchdaona() {
        return tvsearchdaona;
    }

    /**
     * Message 130 fetches the notice strip and then reschedules itself, so once started the loop
     * repeats until stopRefreshShow clears the queue. The no-argument Handler uses the looper of
     * the thread that creates the fragment, so handleMessage runs there.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 130) {
                //定时刷新通知信息
                refreshChatFaultInfo();
                sendMessageChatFaultInfo(REFRESH_TIME);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 延时发送通知信息刷新消息
     */

    public void sendMessageChatFaultInfo(int time) {
        // Reuses a pooled message rather than allocating a new one for every cycle.
        Message msg = refreshHandler.obtainMessage();
        msg.what = 130;
        // Removing any pending 130 first keeps at most one refresh queued, so repeated loadNetData
        // calls restart the timer instead of stacking parallel loops.
        refreshHandler.removeMessages(130);
        refreshHandler.sendMessageDelayed(msg, time);

    }


    /**
     * Removes every queued message and callback on refreshHandler, which ends the notice loop;
     * nothing in this class calls it, so the owner of the fragment has to.
     */
    public void stopRefreshShow() {
        refreshHandler.removeCallbacksAndMessages(null);
    }


    public TicketFragmentNew() {
    }

    /**
     * Factory that attaches an argument bundle with both keys set to empty strings.
     */
    public static TicketFragmentNew newFragment() {
        TicketFragmentNew ticketFragment = new TicketFragmentNew();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, "");
        args.putString(ARG_PARAM2, "");
        ticketFragment.setArguments(args);
        return ticketFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ticket_new;
    }

    @Override
    public void finishCreateView(Bundle state) {
        initAnimation();
        initData();
        initListener();
    }

    private void initAnimation() {
        ra = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ra.setDuration(500);
        ra.setFillAfter(true);
    }

    @Override
    public void loadData() {
        super.loadData();
        loadNetData(0, 1);
    }

    @Override
    public void finishActivityCreated(Bundle savedInstanceState) {

    }

    /**
     * 将view滚动至recyclerview的第i项
     *
     * @param recyclerView view
     * @param i            第i项
     */
    public static void moveToPosition(LinearLayoutManager layoutManager, RecyclerView recyclerView, int i) {
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (i <= firstItem) {
            recyclerView.scrollToPosition(i);
        } else if (i <= lastItem) {
            int top = recyclerView.getChildAt(i - firstItem).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(i);
        }
    }

    /**
     * Returns s unchanged unless it both contains a dot and ends in 0, in which case it returns an
     * empty string; for example "1.5" comes back as "1.5" and "1.50" comes back as "". The value
     * of the recursive call is not used.
     */
    private String deleteO(String s) {
        if (s.contains(".") && s.endsWith("0")) {
            String substring = s.substring(0, s.length() - 1);
            //循环调用
            deleteO(substring);
            s = "";
        }
        return s;
    }

    /**
     * Walks interfaces and their addresses in enumeration order and returns the first address that
     * is not loopback, which may be IPv4 or IPv6; returns null when none is found or when the
     * enumeration throws SocketException.
     */
    public String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            for (NetworkInterface networkInterface : Collections.list(en)) {
                for (InetAddress inetAddress : Collections.list(networkInterface.getInetAddresses())) {
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e("localip", ex.toString());
        }
        return null;
    }


    /**
     * isdialog 1 shows the progress dialog first; type 1 is a full refresh that also updates the
     * activity icon, carousel, today's tickets, unpaid flag and version flag, while type 0 only
     * refreshes the line adapter. Both types restart the notice loop at once and start
     * showindexmodule on a successful response.
     */
    public void loadNetData(int isdialog, int type) {
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).loadNerNoReadOrderNum();
        }
        if (isdialog == 1)
            dialogUtil.show();
        sendMessageChatFaultInfo(0);

        Map<String, String> map = new HashMap<>();
        // The two listed city names are sent without their trailing 市, since split keeps the part
        // before it; every other stored name is sent as stored, and an unset preference sends an
        // empty city.
        String choiceCity = SharedUtil.get(getApplicationContext(), "choicecity", "");
        String cityName = choiceCity;
        if (TextUtils.equals(choiceCity, "北京市") || TextUtils.equals(choiceCity, "上海市")) {
            cityName = choiceCity.split("市")[0];//去掉“市”的城市名
        }
        // Coordinates are sent only when the located city is known, a city has been chosen and the
        // two match; otherwise both are empty strings. City and province carry the same name in
        // both branches.
        if (!TextUtils.isEmpty(StaticValues.LOCALCITY) && !TextUtils.isEmpty(choiceCity) && StaticValues.LOCALCITY.equals(choiceCity)) {
            map.put(Constants.longitude, ticketFragmentParent.mLatLng == null ? "" : ticketFragmentParent.mLatLng.longitude + "");
            map.put(Constants.latitude, ticketFragmentParent.mLatLng == null ? "" : ticketFragmentParent.mLatLng.latitude + "");
            map.put(Constants.city, cityName);
            map.put(Constants.province, cityName);
        } else {
            map.put(Constants.longitude, "");
            map.put(Constants.latitude, "");
            map.put(Constants.city, cityName);
            map.put(Constants.province, cityName);
        }

        map.put(Constants.version, AppUtil.getAppversionName(BaseApplication.getInstance()));
        // getRealSize runs after getSize and overwrites p, so the size sent is the full display,
        // formatted as width*height, for example 1080*2400.
        Point p = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(p);
        getActivity().getWindowManager().getDefaultDisplay().getRealSize(p);
        int x = p.x;
        int y = p.y;
        map.put("phoneSize", x + "*" + y);
        // The ANDROID_ID and its MD5 go out together; appending "" turns a null id into the text
        // "null".
        String aid = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        map.put("aid", aid + "");
        map.put("aid_md5", MD5.Md5(aid) + "");
        // Sends the CPU serial from AppUtil under the imei keys; any exception replaces both keys
        // with empty strings.
        try {
            map.put("imei", AppUtil.getCPUSerial(BaseApplication.getInstance()) + "");
            map.put("imei_md5", MD5.Md5(AppUtil.getCPUSerial(BaseApplication.getInstance())) + "");
        } catch (Exception e) {
            map.put("imei", "");
            map.put("imei_md5", "");
        }

        map.put("bundle", "com.quavifen.d1bus.blocbloc");
        // The empty catch means that if one of these reads throws, the keys after it are simply
        // left out of the request.
        try {
            map.put("brand", Build.MANUFACTURER + "");
            map.put("device", Build.MODEL + "");
            map.put("sw", x + "");
            map.put("sh", y + "");
            map.put("osv", Build.VERSION.RELEASE);
            map.put("dit", "");
            map.put("sut", "");
            map.put("sst", "");
            map.put("access", NetWorkUtil.getNetworkTypeName(BaseApplication.getInstance()) + "");
        } catch (Exception e) {

        }
        // A connected mobile network uses getLocalIpAddress, otherwise a connected Wi-Fi network
        // converts the WifiManager integer with WelcomeActivity.intToIp; with neither connected ip
        // stays null and is sent as "null", and any exception, such as a null NetworkInfo, sends
        // an empty string.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo gprs = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            String ip = null;
            if (gprs.isConnected()) {
                ip = getLocalIpAddress();

            } else if (wifi.isConnected()) {
                WifiManager wifiManager = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);
                ip = WelcomeActivity.intToIp(wifiManager.getConnectionInfo().getIpAddress());
            }
            map.put("ip", ip + "");
        } catch (Exception e) {
            map.put("ip", "");
        }
        // This later put replaces the earlier osv value, so the request carries the prefixed form,
        // for example "Android13".
        map.put("osv", "Android" + Build.VERSION.RELEASE);

        String mUrl = UrlRequest.Banner;

        OkHttpTool.post(activity, mUrl, null, map, BannerRespons.class, new HTTPListener<BannerRespons>() {

            @Override
            public void onResponse(BannerRespons respons, int id) {
                // Dismisses the progress dialog for either type, including when it was never
                // shown.
                dialogUtil.dismiss();
                mBanner = respons;
                if (mBanner.status == 0) {
                    // Normalises islineshowone: an unset value becomes "0", "0" stays "0" and any
                    // other value becomes "1". showindexmodule and showTimeoutDialog read it for
                    // notices with showNumber 1.
                    if (SharedUtil.get(getActivity(), "islineshowone", "").equals("")) {
                        SharedUtil.put(getActivity(), "islineshowone", "0");
                    } else {
                        if (SharedUtil.get(getActivity(), "islineshowone", "").equals("0")) {
                            SharedUtil.put(getActivity(), "islineshowone", "0");
                        } else {
                            SharedUtil.put(getActivity(), "islineshowone", "1");
                        }
                    }

                    // Runs on every successful response of either type, so each refresh can start
                    // the home dialog chain again.
                    showindexmodule();

                    // A missing value or any exception while reading it falls back to "2".
                    try {
                        if (!isEmpty.isEmpty(mBanner.wechatpaytype)) {
                            StaticValues.wechatpaytype = mBanner.wechatpaytype;
                        } else {
                            StaticValues.wechatpaytype = "2";
                        }
                    } catch (Exception e) {
                        StaticValues.wechatpaytype = "2";
                    }

                    List<String> advertisement = mBanner.advertisement;
                    ArrayList<NewBannerEntity> newBannerEntityList = new ArrayList<>();
                    // Broadcasts the unread message count under MESSAGENUM for other screens that
                    // subscribe to EventBus.
                    EventBus.getDefault().post(new EventBusBean(StaticValues.MESSAGENUM, mBanner.msg_noread_count, 0));

                    if (type == 1) {

                        //app开启活动交互
                        if (null != ticketFragmentParent.ivIcon) {
                            ticketFragmentParent.ivIcon.setVisibility(mBanner.IsShowActivity ? View.VISIBLE : View.GONE);
                        }
                        if (ticketFragmentParent != null) {
                            ticketFragmentParent.ActivityURL = mBanner.ActivityURL;
                        }

                        // Each advertisement string is parsed into a NewBannerEntity; missing
                        // apiaction or clickurl objects are replaced with empty placeholders so
                        // later reads of showurl and mp do not meet null. Each banner also writes
                        // a log entry and posts its showurl report, whose failure is ignored.
                        if (advertisement.size() > 0) {
                            for (int i = 0; i < advertisement.size(); i++) {
                                NewBannerEntity newBannerEntity = GsonUtil.GsonToBean(advertisement.get(i), NewBannerEntity.class);
                                if (null == newBannerEntity.apiaction) {
                                    newBannerEntity.apiaction = new NewBannerEntity.ApiactionBean("", "", "");
                                }
                                if (null == newBannerEntity.clickurl) {
                                    NewBannerEntity.mpBean mpBean = new NewBannerEntity.mpBean("", "");
                                    newBannerEntity.clickurl = new NewBannerEntity.ClickurlBean(0, "", null);
                                    newBannerEntity.clickurl.mp = mpBean;
                                }
                                newBannerEntityList.add(newBannerEntity);
                                StaticInterface.OperationLog(getActivity(), "首页-banner---广告位跳转落地页面载入完成", "", "", "", "", "");
                                try {
                                    oclicksanfangshow(newBannerEntity.apiaction.showurl);
                                } catch (Exception e) {

                                }
                            }

                        }


                        // The today's-ticket section is shown only when the response list is
                        // non-empty and hidden otherwise, replacing the adapter data in the shown
                        // case.
                        toastdayshow.setVisibility(View.VISIBLE);
                        dayticketrc.setVisibility(View.VISIBLE);
                        if (respons.todayTicketList.size() > 0) {
                            toastdayshow.setVisibility(View.VISIBLE);
                            dayticketrc.setVisibility(View.VISIBLE);
                            mDayTicketFragmentAdapter.setBannerAndLineData(respons.todayTicketList);
                        } else {
                            toastdayshow.setVisibility(View.GONE);
                            dayticketrc.setVisibility(View.GONE);
                        }

                        // Sets the carousel delay to 5 before building it from the parsed list,
                        // then gives the whole response to the line adapter and ends the
                        // pull-refresh animation.
                        ticketBannerSlideshowView.delayTime(5);
                        ticketBannerSlideshowView.build(newBannerEntityList);
                        ticketFragmentAdapter.setBannerAndLineData(mBanner);
                        rvAllTicket.refreshComplete();

                        /* 设置是否弹出待支付订单弹框 */
                        isShowUnPayOrderDialog = respons.isUnPayorder == 1 ? true : false;

                        // compareVersion compares the server version with the installed one; while
                        // the flag is still true, a positive result keeps it true and zero or
                        // negative clears it. Nothing sets it true again once it is false, so the
                        // version check can run at most once per fragment instance.
                        try {
                            int isVersion = AppUtil.compareVersion(mBanner.Version, AppUtil.getVerName(MyApplication.getInstance()));

                            if (isShowViewsionDialog) {
                                if (isVersion == 0) {
                                    isShowViewsionDialog = false;
                                } else if (isVersion > 0) {
                                    isShowViewsionDialog = true;
                                } else {
                                    isShowViewsionDialog = false;
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Shows the guide only if the chain flags are already cleared, as on a
                        // refresh after every dialog has been handled.
                        firstShowGuide();

                    } else if (type == 0) {

                        // A type 0 refresh touches only the line list and the refresh animation.
                        ticketFragmentAdapter.setBannerAndLineData(mBanner);
                        rvAllTicket.refreshComplete();
                    }

                } else {
                    // A non-zero status shows the server's result text and skips all view updates.
                    ToastUtil.showToast(mBanner.result);
                }

            }

            @Override
            public void onErrorResponse(Call call, int id) {
                // An error only ends the refresh animation and dismisses the dialog when both
                // fields are set; it does not start the dialog chain.
                if (rvAllTicket != null && dialogUtil != null) {
                    rvAllTicket.refreshComplete();
                    dialogUtil.dismiss();
                }
            }
        }, 0);


    }

    /**
     * 显示版本更新
     */
    public void showVersion() {
        // Does nothing until a banner response has arrived.
        if (mBanner != null)
            showVersion(mBanner);
    }

    /**
     * 按顺序显示首页弹框
     */
    private void showVersion(BannerRespons respons) {

        // Days between today and the stored UnPayOrderBottomTime; a result above 0 re-enables the
        // unpaid bottom dialog.
        String UnPayOrderBottomTime = SharedUtil.get(activity, "UnPayOrderBottomTime", "");
        long date = TimeFormatUtils.getDays(TimeFormatUtils.getStringDate(), UnPayOrderBottomTime);
        boolean isNeedShowBottomUnpay = date > 0;

        // Only the first pending branch runs per call, and each branch clears its own flag, so
        // repeated calls advance one step at a time; e.g. with a newer server version the first
        // call runs the version check and the next call goes to the city step. The unpaid branch
        // needs the response flag, the per-instance flag and either no stored time or a positive
        // day count.
        if (isShowViewsionDialog) {
            checkVersionCode.checkVersion(respons.Version, 0);//检测版本更新
            isShowViewsionDialog = false;
        } else if (isShowCityDialog) {
            showSwitchCity();//显示切换城市弹窗
            isShowCityDialog = false;
        } else if (isShowadvertising) {
            /* 判断是否显示广告 */
            isShowCityDialog = false;
            getAdvertising();
        } else if (isShowUnPayOrderDialog && isFirstShowUnPayOrderDialog && (TextUtils.isEmpty(UnPayOrderBottomTime) || isNeedShowBottomUnpay)) {
            /* 弹待支付订单 */
            showUnPayOrder();
            isFirstShowUnPayOrderDialog = false;
        } else {
            isFirstShowUnPayOrderDialog = false;
            firstShowGuide();//首次进入引导
        }
    }

    /**
     * Fetches the index notice settings; with isShow 1 and the static isopenshow still 1, it sets
     * isopenshow to 2 and shows the notice by showNumber: 1 until confirmed once, 2 once per day,
     * 3 every time, anything else skips to the chain. When isopenshow is not 1 this callback calls
     * nothing further; a non-zero status or a network error moves on to showVersion.
     */
    private void showindexmodule() {
        HashMap<String, String> rm = new HashMap<>();
        OkHttpTool.post(dialogUtil, UrlRequest.indexModel, null, rm, IndexHome.class, new HTTPListener<IndexHome>() {
            @Override
            public void onResponse(IndexHome respons, int id) {
                if (respons.status == 0) {
                    if (respons.json.isShow == 1) {
                        if (StaticValues.isopenshow == 1) {
                            StaticValues.isopenshow = 2;
                            //内容已变更，重置显示状态
                            if (SharedUtil.get(getActivity(), "changeid", 0) != (respons.json.changeid)) {
                                SharedUtil.put(getActivity(), "changeid", respons.json.changeid);
                                SharedUtil.put(getActivity(), "isshownextnum", "0");
                                SharedUtil.put(getActivity(), "islineshowone", "0");
                                SharedUtil.put(getActivity(), "getlocaldata", "2018年03月03日");
                            }

                            if (respons.json.showNumber == 1) {
                                if (SharedUtil.get(getActivity(), "islineshowone", "").equals("0")) {
                                    showTimeoutDialog(respons);
                                } else {
                                    showVersion(mBanner);
                                }

                            } else if (respons.json.showNumber == 2) {
                                //每天第一次打开会弹出该页面
                                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                                // Today's date is formatted in the same pattern that the confirm
                                // button stores, so a plain string comparison decides whether the
                                // notice was confirmed today.
                                Date curDate = new Date(System.currentTimeMillis());
                                if (!format.format(curDate).equals(SharedUtil.get(getActivity(), "getlocaldata", "2018年03月03日"))) {
                                    //保存的日期与今天不同，说明今天还未展示过
                                    showTimeoutDialog(respons);
                                } else {
                                    showVersion(mBanner);
                                }
                            } else if (respons.json.showNumber == 3) {
                                showTimeoutDialog(respons);
                            } else {
                                showVersion(mBanner);
                            }
                        }

                    } else {
                        showVersion(mBanner);
                    }
                } else {
                    showVersion(mBanner);//此接口挂了。下一个弹框
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                showVersion();
            }
        }, 0);
    }

    /**
     * 尚未付款订单接口
     */
    private void showUnPayOrder() {
        // Sends the bus and ticket-detail ids from the banner response; a status of 0 opens the
        // bottom dialog, and a non-zero status or network error continues the chain.
        Map<String, String> params = new HashMap<>();
        params.put("BusInfoID", mBanner == null ? "" : mBanner.BusInfoID + "");
        params.put(Constants.memberTicketDetailID, mBanner.memberTicketDetailID + "");
        OkHttpTool.post(dialogUtil, UrlRequest.TOCOMMITCOMMENTSNO, null, params, ScoreInfoEntity.class, new HTTPListener<ScoreInfoEntity>() {
            @Override
            public void onResponse(ScoreInfoEntity body, int id) {
                if (body.status == 0) {
                    showUnPayOrderView(body, mBanner.memberTicketDetailID + "");
                } else {
                    showVersion();//此接口挂了。下一个弹框
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                showVersion();
            }
        }, 0);
    }


    /**
     * 显示待支付订单
     *
     * @param entity
     * @param memberTicketDetailID
     */
    private void showUnPayOrderView(ScoreInfoEntity entity, String memberTicketDetailID) {
        // Opens the unpaid-order bottom dialog with the fetched details and the ticket-detail id.
        UnPayOrderBottomDialog unPayOrderBottomDialog = new UnPayOrderBottomDialog(mContext, null, entity, memberTicketDetailID);
        unPayOrderBottomDialog.show();
    }

    public void showSwitchCity() {
        // Cutting at the first 市 and appending it back normalises the stored name, so a stored
        // "北京" or "北京市" both become "北京市" before comparison with LOCALCITY.
        String choiceCity = SharedUtil.get(mContext, "choicecity", "");
        String locaCity = choiceCity.split("市")[0] + "市";
        // The dialog appears only when a city has been chosen and differs from the located city;
        // otherwise the method falls through to the advertising, unpaid-order or guide steps. Its
        // unpaid branch clears isShowUnPayOrderDialog rather than the per-instance flag used by
        // showVersion.
        if (isShowCityDialog && !TextUtils.isEmpty(choiceCity) && !locaCity.equals(StaticValues.LOCALCITY)) {//选择过城市且与定位城市不同
            noCity(locaCity, StaticValues.LOCALCITY);
        } else if (isShowadvertising) {
            /* 判断是否显示广告 */
            isShowCityDialog = false;
            getAdvertising();
        } else if (isShowadvertising) {
            isShowCityDialog = false;
            getAdvertising();
        } else if (isShowUnPayOrderDialog) {
            isShowCityDialog = false;
            /* 弹待支付订单接口 */
            showUnPayOrder();
            isShowUnPayOrderDialog = false;
        } else {
            isShowCityDialog = false;
            firstShowGuide();//首次进入引导
        }
    }

    private void noCity(final String locaCity, final String localLoc) {
        // Clears the city flag first so the chain cannot reopen this dialog while it is showing.
        isShowCityDialog = false;
        mNoCityAlertDialog = new AlertDialog.Builder(mContext).create();
        mNoCityAlertDialog.show();
        Window window = mNoCityAlertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_city_select);
            TextView tvDetail = (TextView) window.findViewById(R.id.tv_detailed);

            tvDetail.setText("您当前已不在" + locaCity + ",是否切换到" + localLoc + "?");
            TextView appContent = (TextView) window.findViewById(R.id.btn_switch);
            appContent.setOnClickListener(v -> {
                mNoCityAlertDialog.cancel();
                String saveContent;
                // Stores the chosen city in the same shortened form that loadNetData builds,
                // updates the parent title and calls refresh, which triggers onRefresh and a full
                // reload; both city and advertising flags are then set back to true so the chain
                // runs again for the new city.
                if (TextUtils.equals("北京市", localLoc)) {
                    saveContent = "北京";
                } else if (TextUtils.equals("上海市", localLoc)) {
                    saveContent = "上海";
                } else {
                    saveContent = localLoc;
                }

                SharedUtil.put(getApplicationContext(), "choicecity", saveContent);
                ticketFragmentParent.getTvLeftItem().setText(localLoc);
                rvAllTicket.refresh();
                isShowadvertising = true;
                isShowCityDialog = true;
            });
            TextView cancel = (TextView) window.findViewById(R.id.btn_cancel);
            // Declining keeps the current city and moves on to the next dialog step.
            cancel.setOnClickListener(v -> {
                mNoCityAlertDialog.cancel();
                showVersion();
            });
        }
    }

    /**
     * Posts an empty body to the given address and ignores both the response and errors; used for
     * the banner show and click report addresses.
     */
    private void oclicksanfangshow(String url) {
        final HashMap<String, String> map = new HashMap<>();
        OkHttpTool.post(getActivity(), url, null, map, AllRespons.class, new HTTPListener<AllRespons>() {
            @Override
            public void onResponse(AllRespons respons, int id) {

            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 0);
    }

    /**
     * Requires the views and helpers created in initData, since every listener below is registered
     * on those fields.
     */
    private void initListener() {
        tvsearchongna.setOnClickListener(this);
        tvsearchdaona.setOnClickListener(this);
        qieHuan.setOnClickListener(this);
        fcbFind.setOnClickListener(this);
        allLine.setOnClickListener(this);
        firstcust.setOnClickListener(this);

        btnqiyebanche.setOnClickListener(this);
        btnbaochefuwu.setOnClickListener(this);
        btnsoucangxianl.setOnClickListener(this);
        yijiandingzhi.setOnClickListener(this);
        btnjieboc.setOnClickListener(this);

        //轮播图点击
        ticketBannerSlideshowView.setmViewPagerOnItemClickListener((title, content, adtitle, appContent, adID, positioin, showURL, GHID, WXID, clickurl, mp_clickurl, sp_clickurl) -> {
            // A click reports the ad id, logs the event and posts both click report addresses.
            // Positions 0 and 2 open showURL through an ACTION_VIEW intent, others launch a mini
            // program with GHID as appId, showURL as userName and WXID as path. If anything in
            // that block throws, such as no activity handling the intent, the code falls back to
            // the content web page or the appContent jump.
            onclickavdid(adID);
            StaticInterface.OperationLog(getActivity(), "首页-banner---点击banner广告", "", "", "", "", "");
            try {
                oclicksanfangshow(clickurl);
                oclicksanfangshow(mp_clickurl);
            } catch (Exception e) {
            }
            try {
                if (positioin == 0 || positioin == 2) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(showURL)));
                } else {
                    WXLaunchMiniUtil wxLaunchMiniUtil = new WXLaunchMiniUtil(getActivity());
                    try {
                        wxLaunchMiniUtil.appId = GHID;
                        wxLaunchMiniUtil.userName = showURL;
                        wxLaunchMiniUtil.path = WXID;
                        wxLaunchMiniUtil.miniprogramType = "0";
                    } catch (Exception e) {
                        wxLaunchMiniUtil.appId = "";
                        wxLaunchMiniUtil.userName = "";
                        wxLaunchMiniUtil.path = "";
                        wxLaunchMiniUtil.miniprogramType = "0";
                        ToastUtil.showToast("参数异常");
                    }
                    wxLaunchMiniUtil.sendReq();//启动小程序
                }
            } catch (Exception e) {
                //广告进行判断
                if (!TextUtils.isEmpty(content)) {
                    WebViewActivity.launch(getContext(), content, adtitle);
                } else if (!TextUtils.isEmpty(appContent)) {
                    new ProcessJumpMyData(activity, appContent).jumpImplement(1);
                }
            }
        });

        // Pull-to-refresh runs the same full reload as loadData; load-more is disabled in
        // initData, so onLoadMore stays empty.
        rvAllTicket.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadNetData(0, 1);

            }

            @Override
            public void onLoadMore() {
            }
        });
        rvAllTicket.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Remembers the direction of the last scroll step so the idle callback can decide
            // whether HomeActivity shows its image sign.
            boolean mIsShowImgSign;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The stored float-button config can force the image hidden whatever the
                // direction.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && activity instanceof HomeActivity) {//滑动停止
                    // findFirst reads the first stored float-button row from the local database on
                    // every idle event.
                    FloatButtonInfoEntity floatButtonInfo = DataSupport.findFirst(FloatButtonInfoEntity.class);
                    if (floatButtonInfo.status.equals("1") && floatButtonInfo.isshowdef.equals("1")) {
                        ((HomeActivity) activity).showImgSign(false);
                    } else {
                        ((HomeActivity) activity).showImgSign(mIsShowImgSign);
                    }
                }
            }


            /**
             * 滑动监听
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A negative dy means the list moved toward its start, so the sign shows after
                // upward scrolling and hides after downward scrolling.
                mIsShowImgSign = dy < 0;
            }
        });
        // While the refresh header is pulled, the parent's top header stays enabled only for pull
        // values below 10.
        rvAllTicket.getmRefreshHeader().setMoveListener(aFloat -> {//滑动时
            if (ticketFragmentParent != null && ticketFragmentParent.llTopHeadParent != null)
                ticketFragmentParent.llTopHeadParent.setEnabled(aFloat < 10);
        });

        // The hot-lines entry opens the all-lines screen and a line item opens its shift details.
        ticketFragmentAdapter.setOnItemClickListener(new TicketFragmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToHot() {
                AllLinesActivity.launch(activity);
            }

            @Override
            public void onItemClickToIntent(BannerRespons.AndRecommendedcircuit data) {
                TicketShiftDetailsActivityNew.launch(activity, data);
            }
        });
        // Combines the version and download address returned by the version check with the
        // force-update flag from the last banner response.
        checkVersionCode.setVersionInterface(respons -> {
            boolean isForceUpdate = mBanner.IsForceUpdate;
            new UpdateManager(activity).checkUpdate(respons.version.Version, respons.version.DownloadUrl, isForceUpdate);

        });
        // orderManager is created in initData, so this listener is set; closing its dialog
        // continues the dialog chain.
        if (orderManager != null) {
            orderManager.getDlg().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    showVersion();
                }
            });
        }

    }

    /**
     * 点击广告
     *
     * @param id
     */
    private void onclickavdid(String id) {
        // A null id sends nothing; otherwise the click is reported and the response ignored.
        if (id != null) {
            final HashMap<String, String> map = new HashMap<>();
            map.put("advertiseMentID", id + "");
            OkHttpTool.post(getActivity(), UrlRequest.CLICKADVERTISEMNET, null, map, AllRespons.class, new HTTPListener<AllRespons>() {
                @Override
                public void onResponse(AllRespons respons, int id) {

                }

                @Override
                public void onErrorResponse(Call call, int id) {
                }
            }, 0);
        }
    }

    /**
     * 首次进入引导
     * 只有判定其他弹框都弹过了，才显示引导
     */
    private synchronized void firstShowGuide() {
        /* 判定其他弹框都弹过了，才显示引导 */
        if (!isShowadvertising && !isShowCityDialog && !isShowViewsionDialog && !isShowCityDialog && isShowGuideFirst) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation enterAnimation = new AlphaAnimation(0f, 1f);
                    enterAnimation.setDuration(400);
                    enterAnimation.setFillAfter(true);

                    Animation exitAnimation = new AlphaAnimation(1f, 0f);
                    exitAnimation.setDuration(200);
                    exitAnimation.setFillAfter(true);

                    if (getActivity() != null) {
                        NewbieGuide.with(TicketFragmentNew.this)
                                .setLabel("ticketGuideFirst")
                                .alwaysShow(false)
                                .addGuidePage(GuidePage.newInstance()
                                        .addHighLight(llHomeSearchRootView, HighLight.Shape.ROUND_RECTANGLE, 15, -10)
                                        .setLayoutRes(R.layout.guide_home_view_show_search, R.id.iv_ok)
                                        .setEverywhereCancelable(false)
                                        .setEnterAnimation(enterAnimation)
                                        .setExitAnimation(exitAnimation))
                                .show();
                    }
                }
            }, 200);

            isShowGuideFirst = false;
        }
    }

    private void initData() {
        // The stored preference defaults to false, so the unpaid dialog is allowed unless it was
        // disabled.
        isFirstShowUnPayOrderDialog = !(boolean) SharedUtil.get(activity, "DisableShowUnpayorder", false);
        // The progress dialog helper is shared with the version checker and the unpaid-order
        // manager and must exist before any request below uses it.
        dialogUtil = new AlertDialogUtil(mContext);
        checkVersionCode = new CheckVersionCode(dialogUtil);
        orderManager = new UnpaidOrderManager(mContext, dialogUtil);
        rvAllTicket.setLoadingMoreEnabled(false);
        layoutManager = new LinearLayoutManager(mContext);
        rvAllTicket.setLayoutManager(layoutManager);
        ticketFragmentAdapter = new TicketFragmentAdapter(mContext);
        rvAllTicket.setAdapter(ticketFragmentAdapter);
        rvAllTicket.setHeaderContentImageView(R.drawable.head_loading);
        rvAllTicket.setRefreshProgressStyle(40);
        rvAllTicket.setLoadingMoreProgressStyle(7);

        // This page lives in the parent's child FragmentManager, so the parent is its parent fragment.
        ticketFragmentParent = (TicketFragmentParent) getParentFragment();
        // The header is inflated without a parent and added to the list, and every header widget
        // below is looked up inside it rather than in the fragment's root view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_ticket_head, null);
        rvAllTicket.addHeaderView(view);
        llHomeSearchRootView = view.findViewById(R.id.ll_home_search_root_view);
        ticketBannerSlideshowView = view.findViewById(R.id.ticket_banner_slideshowView);
        tvsearchongna = view.findViewById(R.id.searchongnaedittext);
        tvsearchdaona = view.findViewById(R.id.searchdaonaedittext);
        qieHuan = view.findViewById(R.id.qiehuan);
        fcbFind = view.findViewById(R.id.fcb_find);
        allLine = view.findViewById(R.id.allline);
        firstcust = view.findViewById(R.id.firstcust);
        llNotificationHome = view.findViewById(R.id.ll_notification_home);
        btnqiyebanche = view.findViewById(R.id.btnqiyebanche);
        btnbaochefuwu = view.findViewById(R.id.btnbaochefuwu);
        btnsoucangxianl = view.findViewById(R.id.btnsoucangxianl);
        yijiandingzhi = view.findViewById(R.id.yijiandingzhi);
        btnjieboc = view.findViewById(R.id.btnjieboc);

        toastdayshow = view.findViewById(R.id.toastdayshow);
        // The nested today's-ticket list has both refresh and load-more turned off, so only the
        // outer list handles pulls.
        dayticketrc = view.findViewById(R.id.dayticketrc);
        dayticketrc.setLoadingMoreEnabled(false);
        dayticketrc.setPullRefreshEnabled(false);
        dayticketrc.setLayoutManager(new LinearLayoutManager(mContext));
        mDayTicketFragmentAdapter = new DayTicketFragmentAdapter(mContext);
        dayticketrc.setAdapter(mDayTicketFragmentAdapter);
        mDayTicketFragmentAdapter.setOnItemClickListener(new DayTicketFragmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToIntent(BannerRespons.TicketsBean data) {
                Map<String, String> params = new HashMap<>();
                params.put(Constants.memberTicketDetailID, data.ID + "");
                OkHttpTool.post(getActivity(), UrlRequest.GETTICKETDETAIL, null, params, TosetoutRespons.class, new HTTPListener<TosetoutRespons>() {
                    @Override
                    public void onResponse(TosetoutRespons respons, int id) {
                        if (respons.status.equals("0")) {
                            CheckInActivity.launch(getActivity(), respons.list.get(0), StaticValues.mLatLng);
                        } else {
                            ToastUtil.showToast(respons.result);
                        }
                    }

                    @Override
                    public void onErrorResponse(Call call, int id) {

                    }
                }, 1);
            }
        });
    }

    /**
     * A null or empty list hides the strip; the adapter is created on first use and then reused,
     * receiving each new list.
     */
    private void setHeadRecyclerViewNotificationInfo(ArrayList<NoticeBean> list) {
        if (llNotificationHome != null) {
            if (list != null && !list.isEmpty()) {
                llNotificationHome.setVisibility(View.VISIBLE);
                if (mHomeNotificationAdapter == null) {
                    mHomeNotificationAdapter = new HomeNotificationAdapter(mContext, llNotificationHome);
                }
                mHomeNotificationAdapter.setNotificationList(list);

            } else {
                llNotificationHome.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Login-gated entries check the stored IsLogin flag, which defaults to false, and open the
        // login screen with 1 when it is not set.
        switch (view.getId()) {
            case R.id.yijiandingzhi:
                if ((boolean) SharedUtil.get(activity, "IsLogin", false)) {
                    StaticInterface.OperationLog(getActivity(), "首页-功能icon入口---点击“一键定制”按钮", "", "", "", "", "");
                    BusCustomizationActivity.launch(activity, "", "", null, null, "1");
                } else {
                    LoginActivity.launch(activity, 1);
                }
                break;
            case R.id.btnjieboc:
                if ((boolean) SharedUtil.get(activity, "IsLogin", false)) {
                    StaticInterface.OperationLog(getActivity(), "首页-功能icon入口---点击“摆渡车”按钮", "", "", "", "", "");
                    FerryLineQrqodeActivity.launch(activity);
                } else {
                    LoginActivity.launch(activity, 1);
                }
                break;
            case R.id.fcb_find:
                String searhcontent = tvsearchongna.getText().toString().trim();
                String searhcontentdaona = tvsearchdaona.getText().toString().trim();
                //判断是否点击了地图，已经点中了地图 记录上下车的经纬度
                if (TextUtils.isEmpty(searhcontent) || TextUtils.isEmpty(searhcontentdaona)) {
                    ToastUtil.showToast("请先选择地点");
                } else if (searhcontent.equals(searhcontentdaona)) {
                    ToastUtil.showToast("上下车站点相同,请重新选择站点!");
                } else {
                    double beginwgsLat = StaticValues.MMAP.get("1").Latitude;
                    double beginwgsLng = StaticValues.MMAP.get("1").Longitude;
                    double endwgsLat = StaticValues.MMAP.get("2").Latitude;
                    double endwgsLng = StaticValues.MMAP.get("2").Longitude;
                    TicketSearchResultActivity.launch(activity, searhcontent, searhcontentdaona, beginwgsLat, beginwgsLng, endwgsLat, endwgsLng);
                }

                break;
            case R.id.allline:
                if ((boolean) SharedUtil.get(activity, "IsLogin", false)) {
                    AllLinesActivity.launch(activity);
                } else {
                    LoginActivity.launch(activity, 1);
                }
                break;
            case R.id.firstcust:
                if ((boolean) SharedUtil.get(activity, "IsLogin", false)) {
                    BusCustomizationActivity.launch(activity, "", "", null, null, "1");
                } else {
                    LoginActivity.launch(activity, 1);
                }
                break;
            case R.id.qiehuan://交换上下车站点
                // Swaps the two MMAP entries, then rewrites both text views from the swapped map,
                // showing an empty string for a missing entry.
                qieHuan.startAnimation(ra);
                MapContentEntity startEntry = StaticValues.MMAP.get("1");
                MapContentEntity endEntry = StaticValues.MMAP.get("2");
                StaticValues.MMAP.put("1", endEntry);
                StaticValues.MMAP.put("2", startEntry);
                if (StaticValues.MMAP.containsKey("1")) {
                    tvsearchongna.setText(StaticValues.MMAP.get("1") != null ? StaticValues.MMAP.get("1").title : "");
                }

                if (StaticValues.MMAP.containsKey("2")) {
                    tvsearchdaona.setText(StaticValues.MMAP.get("2") != null ? StaticValues.MMAP.get("2").title : "");
                }
                break;

            case R.id.searchongnaedittext://点击上车按钮 查询上车车站列表
                //首次可能会没有定位信息
                if (!TextUtils.isEmpty(StaticValues.LOCALCITY)) {
                    TicketAroundSearchActivity.launch(activity, ticketFragmentParent.mLatLng, "1");
                } else {
                    ToastUtil.showToast("稍等一秒,请等待定位完毕");
                }

                break;

            case R.id.searchdaonaedittext://点击下车按钮
                if (!TextUtils.isEmpty(StaticValues.LOCALCITY)) {
                    TicketAroundSearchActivity.launch(activity, ticketFragmentParent.mLatLng, "2");
                } else {
                    ToastUtil.showToast("稍等一秒,请等待定位完毕");
                }
                break;

            case R.id.btnsoucangxianl:
            if ((boolean) SharedUtil.get(activity, "IsLogin", false)) {
                    StaticInterface.OperationLog(getActivity(), "首页-功能icon入口---点击“收藏线路”按钮", "", "", "", "", "");
                    AllLinesActivity.launch(activity);
                } else {
                    LoginActivity.launch(activity, 1);
                }

                break;

            case R.id.btnbaochefuwu:
                // Both service buttons log the click and open a fixed web page without a login
                // check.
                StaticInterface.OperationLog(getActivity(), "首页-功能icon入口---点击“包车服务”按钮", "", "", "", "", "");
                WebViewActivity.launch(getActivity(), "http://h5.shuttle.example/pages/charter.html", "包车服务");
                break;

            case R.id.btnqiyebanche:
                StaticInterface.OperationLog(getActivity(), "首页-功能icon入口---点击“企业班车”按钮", "", "", "", "", "");
                WebViewActivity.launch(getActivity(), "http://h5.shuttle.example/pages/company.html", "企业班车");
                break;
        }
    }

    /**
     * 获取广告
     */
    private void getAdvertising() {
        // Sends the stored province and the chosen city cut at its first 市, with a default city
        // when none is stored. Any response clears isShowadvertising; a network error clears it
        // too but does not continue the chain.
        Map<String, String> map = new HashMap<>();
        map.put(Constants.province, SharedUtil.get(mContext, "getprovince", ""));

        String choiceCity = SharedUtil.get(mContext, "choicecity", "北京市");
        choiceCity = choiceCity != null ? choiceCity.split("市")[0] : "";
        map.put(Constants.city, choiceCity);
        OkHttpTool.post(activity, UrlRequest.POPUPADLIST, null, map, AdvertisingRespons.class, new HTTPListener<AdvertisingRespons>() {
            @Override
            public void onResponse(AdvertisingRespons respons, int id) {
                isShowadvertising = false;
                if (respons.status == 0) {
                    ArrayList popupAdList = respons.popupAdList;
                    BannerEntity bannerEntity = null;
                    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                    Date curDate = new Date(System.currentTimeMillis());
                    // The ad is offered only when the date saved on close or click differs from
                    // today; otherwise, or when the list is empty, the unpaid orders go to
                    // orderManager when IsHavePayOrder is set, and the chain continues otherwise.
                    if (!format.format(curDate).equals(SharedUtil.get(getActivity(), "setpopadlistdata", "2018年03月03日"))) {
                        //保存的日期与今天不同，说明今天还未展示过

                        if (popupAdList != null && !popupAdList.isEmpty()) {

                            // Each pass overwrites bannerEntity, so only the last entry is shown;
                            // e.g. with three ads the third one is displayed.
                            for (int i = 0; i < popupAdList.size(); i++) {
                                bannerEntity = GsonUtil.GsonToBean((String) popupAdList.get(i), BannerEntity.class);
                            }
                            advertising(bannerEntity, bannerEntity != null ? bannerEntity.url : "");

                        } else {
                            if (mBanner.IsHavePayOrder) {
                                orderManager.backCommit(mBanner.NotPayOrders);
                            } else {
                                showVersion();
                            }
                        }
                    } else {
                        if (mBanner.IsHavePayOrder) {
                            orderManager.backCommit(mBanner.NotPayOrders);
                        } else {
                            showVersion();
                        }
                    }
                } else {
                    LogUtil.e(respons.result);
                    showVersion();
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                isShowadvertising = false;
            }
        }, 0);
    }

    private void advertising(final BannerEntity data, final String url) {
        // Touching outside does not close the ad, so the image or the close button must be used.
        mAdvertisingAlertDialog = new AlertDialog.Builder(getActivity(), R.style.PopBgTransparent).create();
        mAdvertisingAlertDialog.setCanceledOnTouchOutside(false);
        mAdvertisingAlertDialog.show();

        Window window = mAdvertisingAlertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.home_advertising);
            final ImageView imgStart = window.findViewById(R.id.iv_imgstart);
            initOutline(imgStart);

            Glide.with(getActivity()).load(data.Pic).into(imgStart);
            // A tap reports the click; a logged-in user saves today's date, opens the url or the
            // dataJson jump, closes the dialog and continues the chain, while a guest is sent to
            // login and the dialog stays open.
            imgStart.setOnClickListener(v -> {
                onclickavdid(data.advertiseMentID);
                if ((boolean) SharedUtil.get(mContext, "IsLogin", false)) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                    Date curDate = new Date(System.currentTimeMillis());
                    SharedUtil.put(getActivity(), "setpopadlistdata", format.format(curDate));
                    if (!TextUtils.isEmpty(url)) {
                        WebViewActivity.launch(getContext(), url, "");
                    } else if (!TextUtils.isEmpty(data.dataJson)) {
                        new ProcessJumpMyData(activity, data.dataJson).jumpImplement(0);
                    }
                    mAdvertisingAlertDialog.cancel();
                    showVersion();
                } else {
                    LoginActivity.launch(activity, 0);
                }
            });
            ImageView tvCancle = window.findViewById(R.id.iv_close);
            // Closing also saves today's date, so no popup ad is offered again today, then hands
            // unpaid orders to orderManager or continues the chain.
            tvCancle.setOnClickListener((View v) -> {
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                Date curDate = new Date(System.currentTimeMillis());
                SharedUtil.put(getActivity(), "setpopadlistdata", format.format(curDate));
                if (mBanner != null && mBanner.IsHavePayOrder) {
                    orderManager.backCommit(mBanner.NotPayOrders);
                } else {
                    showVersion();
                }
                mAdvertisingAlertDialog.cancel();
            });
        }

    }

    private void initOutline(ImageView imgStart) {
        // On API 21 and later the image is clipped to a rounded rectangle whose radius comes from
        // AutoUtils scaling 12; older devices show it unclipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imgStart.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    view.setClipToOutline(true);
                    outline.setRoundRect(new Rect(0, 0, view.getWidth(), view.getHeight()), AutoUtils.getPercentHeightSizeBigger(12));
                }
            });
        }

    }

    /**
     * 获取首页通知信息
     */
    private void refreshChatFaultInfo() {
        // Posts an empty body; only status 0 updates the strip, and errors are ignored so the next
        // cycle simply tries again.
        HashMap<String, String> rm = new HashMap<>();
        OkHttpTool.post(UrlRequest.FindUserClusterData, null, rm, HomeTicketNotification.class, new HTTPListener<HomeTicketNotification>() {
            @Override
            public void onResponse(HomeTicketNotification response, int id) {
                if (response.status == 0) {
                    setHeadRecyclerViewNotificationInfo(response.list);
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only logs; hiding or showing the fragment does not pause or restart the notice loop.
        Log.e("TAG", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Pauses image loads tied to the activity; an exception here, such as for a destroyed
            // activity, is ignored so destruction goes on.
            Glide.with(getActivity()).pauseRequests();
        } catch (Exception e) {

        }
    }

    private void showTimeoutDialog(IndexHome indexHome) {

        // Stored in a field so the countdown handler can read and decrement the same notice data.
        scoreInfoEntity = indexHome;

        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.indexhome_dialog, null);
        mNoticeDialog = new AlertDialog.Builder(getActivity(), R.style.PopBgWhite).create();
        mNoticeDialog.setCanceledOnTouchOutside(false);
        mNoticeDialog.show();//-use dialog shows window
        // Back cannot close the dialog, and the key listener consumes only the search key, so the
        // user must press one of its buttons.
        mNoticeDialog.setCancelable(false);
        mNoticeDialog.setOnKeyListener((DialogInterface dialog, int keyCode, KeyEvent event) -> keyCode == KeyEvent.KEYCODE_SEARCH);
        mNoticeDialog.getWindow().setContentView(view);

        TextView tv_head = view.findViewById(R.id.tv_head);
        TextView tv_context = view.findViewById(R.id.tv_body);

        final LinearLayout ckll = (LinearLayout) view.findViewById(R.id.ckll);
        final CheckBox ck_select = (CheckBox) view.findViewById(R.id.ck_select);
        final TextView ck_txt = (TextView) view.findViewById(R.id.ck_txt);
        btnnumll = (LinearLayout) view.findViewById(R.id.btnnumll);
        btnnum = (Button) view.findViewById(R.id.btnnum);
        btnsurandcanlell = (LinearLayout) view.findViewById(R.id.btnsurandcanlell);
        Button update_ok = (Button) view.findViewById(R.id.update_ok);
        Button update_cancel = (Button) view.findViewById(R.id.update_cancel);

        tv_head.setText(scoreInfoEntity.json.title);
        tv_context.setText(scoreInfoEntity.json.content);
        ck_txt.setText(scoreInfoEntity.json.drawcontent);
        update_ok.setText(scoreInfoEntity.json.buttonok);
        update_cancel.setText(scoreInfoEntity.json.buttoncancle);

        // isdraw 1 shows the checkbox row, and the confirm button then requires it to be ticked;
        // tapping anywhere on the row toggles the box.
        if (scoreInfoEntity.json.isdraw == 1) {
            ckll.setVisibility(View.VISIBLE);
        } else {
            ckll.setVisibility(View.GONE);
        }

        ckll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ck_select.setChecked(!ck_select.isChecked());
            }
        });

        // secClose 0 shows the buttons at once; otherwise the countdown runs first when
        // isshownextnum is "1", which is also the default when unset, or when isNextintoShowTime
        // is 1.
        if (scoreInfoEntity.json.secClose == 0) {//default
            btnsurandcanlell.setVisibility(View.VISIBLE);
        } else {
            if (SharedUtil.get(getActivity(), "isshownextnum", "1").equals("1")) {
                btnnumll.setVisibility(View.VISIBLE);
                handler.sendEmptyMessageDelayed(0, 1100);
            } else {
                if (scoreInfoEntity.json.isNextintoShowTime == 1) {
                    btnnumll.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessageDelayed(0, 1100);
                } else {
                    btnsurandcanlell.setVisibility(View.VISIBLE);
                }

            }

        }

        // Confirming records the state by showNumber: 1 stores "1" so the notice is not shown
        // again, 2 stores today's date; isshownextnum becomes "0" so later showings skip the
        // countdown unless isNextintoShowTime is 1, and the chain continues.
        update_ok.setOnClickListener(view1 -> {
            if (scoreInfoEntity.json.isdraw == 1) {
                if (ck_select.isChecked()) {
                    if (scoreInfoEntity.json.showNumber == 1) {
                        SharedUtil.put(getActivity(), "islineshowone", "1");
                    } else if (scoreInfoEntity.json.showNumber == 2) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                        Date curDate = new Date(System.currentTimeMillis());
                        SharedUtil.put(getActivity(), "getlocaldata", format.format(curDate));
                    }
                    SharedUtil.put(getActivity(), "isshownextnum", "0");
                    showVersion(mBanner);
                    mNoticeDialog.dismiss();
                } else {
                    ToastUtil.showToast("请勾选按钮");
                }
            } else {
                //保存状态
                if (scoreInfoEntity.json.showNumber == 1) {
                    SharedUtil.put(getActivity(), "islineshowone", "1");
                } else if (scoreInfoEntity.json.showNumber == 2) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                    Date curDate = new Date(System.currentTimeMillis());
                    SharedUtil.put(getActivity(), "getlocaldata", format.format(curDate));
                }
                SharedUtil.put(getActivity(), "isshownextnum", "0");
                showVersion(mBanner);
                mNoticeDialog.dismiss();
            }
        });
        //取消
        update_cancel.setOnClickListener(view12 -> {
            // isexit 1 closes the dialog and exits the app, showing showHintData first when it is
            // non-empty; otherwise the chain continues. Cancelling stores no state, so the notice
            // can appear again next time.
            if (scoreInfoEntity.json.isexit == 1) {//isexit = 1 退出应用
                if (!scoreInfoEntity.json.showHintData.equals("")) {//有提示框显示

                    ToastUtil.showToast(scoreInfoEntity.json.showHintData);
                    mNoticeDialog.dismiss();
                    ActivityStackManager.getInstance().AppExit();

                } else {
                    mNoticeDialog.dismiss();
                    ActivityStackManager.getInstance().AppExit();
                }
            } else {
                if (!scoreInfoEntity.json.showHintData.equals("")) {//有提示框显示

                    ToastUtil.showToast(scoreInfoEntity.json.showHintData);
                    showVersion(mBanner);
                    mNoticeDialog.dismiss();

                } else {
                    showVersion(mBanner);
                    mNoticeDialog.dismiss();
                }
            }

        });


    }


    // 弹框按钮倒计时
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Each tick pre-decrements secClose and shows the remaining count, so secClose 3
            // displays 2, 1 and 0 at about 1.1 s intervals; at 0 the countdown row is hidden and
            // the buttons appear. The decrement changes the stored notice data, so the count is
            // used up rather than restored.
            if (message.what == 0) {
                btnnum.setText(scoreInfoEntity.json.secContent + "（ " + (--scoreInfoEntity.json.secClose) + "）");//主线程更新UI
                if (scoreInfoEntity.json.secClose > 0) {
                    handler.sendEmptyMessageDelayed(0, 1100);//再次循环
                } else {
                    btnnumll.setVisibility(View.GONE);
                    btnsurandcanlell.setVisibility(View.VISIBLE);
                    handler.removeMessages(0);//清空消息
                }
            }
        }
    };

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Uses reflection to set Fragment's private mChildFragmentManager to null after
            // detaching; a missing field or denied access is ignored and detaching goes on.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
    }
}
