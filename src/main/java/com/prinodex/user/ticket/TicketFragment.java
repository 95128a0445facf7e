/*
 * Drives the ticket home screen: a start/destination search pair, a banner slideshow, a list of
 * recommended routes and, for a logged-in user, a prompt about an unpaid order. On activity
 * creation it sets up a repeating high-accuracy AMap location client; the first complete fix fills
 * the shared StaticValues fields (province, city, coordinates, address), stores the start place in
 * slot "1" of StaticValues.MMAP, stops locating and loads the home index. The index response fills
 * the route list and banners, may start a version check, a city-switch prompt and the unpaid-order
 * dialog, and triggers a separate fetch of the screen ad that is stored in SPUtil. The two search
 * slots "1" and "2" in StaticValues.MMAP are shared with the place-search screens, and the search
 * button resolves both before asking the server for matching lines. SPUtil keys "getaccesscity",
 * "homeshow", "isnow" and "isselect" decide which city is shown and queried, and whether a city
 * switch may still be offered.
 */
package com.prinodex.user.ticket;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.company.line.MeCompanyLineDetailsActivity;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.home.HomeActivity;
import com.prinodex.user.me.balance.MyBalanceActivity;
import com.prinodex.user.me.forum.WebViewForumActivityAll;
import com.prinodex.user.me.login.LoginActivity;
import com.prinodex.user.me.order.details.OrderDetailsRefundTicketRequest;
import com.prinodex.user.me.set.WebViewActivity;
import com.prinodex.user.payment.expenses.PaymentExpensesActivity;
import com.prinodex.user.payment.expenses.PaymentExpensesRequest2;
import com.prinodex.user.payment.expenses.PaymentExpensesRespons2;
import com.prinodex.user.pullonloading.PullToRefreshBase;
import com.prinodex.user.pullonloading.PullToRefreshScrollView;
import com.prinodex.user.request.MeAutomaticLoginRequest;
import com.prinodex.user.request.MeRequest;
import com.prinodex.user.request.TicketLineSelectRequest;
import com.prinodex.user.respons.BannerAndRecommendedcircuit;
import com.prinodex.user.respons.BannerList;
import com.prinodex.user.respons.CityRespons;
import com.prinodex.user.respons.DayTicketsRespons;
import com.prinodex.user.respons.MeLoginValidationRespons;
import com.prinodex.user.respons.MeRespons;
import com.prinodex.user.respons.TailRespons;
import com.prinodex.user.respons.TicketLineSelectRespons;
import com.prinodex.user.respons.WebviewCompanyLineDetailsRepons;
import com.prinodex.user.respons.WebviewDay;
import com.prinodex.user.respons.WebviewPaymentExpensesRespons;
import com.prinodex.user.respons.WebviewPublicRespons;
import com.prinodex.user.respons.WebviewRespons;
import com.prinodex.user.respons.WebviewTicketShiftDetails;
import com.prinodex.user.respons.Webviewpeople;
import com.prinodex.user.ticket.search.MapContentEntity;
import com.prinodex.user.ticket.search.TicketAroundSearchActivity;
import com.prinodex.user.ticket.search.result.TicketSearchResultActivity;
import com.prinodex.user.ticket.search.result.TicketSearchResultEntityActivity;
import com.prinodex.user.ticket.shift.details.TicketShiftDetailsActivity;
import com.prinodex.user.ticketsday.DayTicketsActivity;
import com.prinodex.user.ticketsday.DayTicketsRequest;
import com.prinodex.user.ticketsday.DayTicketsRespons2;
import com.prinodex.user.updateapp.UpDateAppRespons;
import com.prinodex.user.updateapp.UpdateManager;
import com.prinodex.user.utils.CommonUtils;
import com.prinodex.user.utils.FormatTools;
import com.prinodex.user.utils.MD5;
import com.prinodex.user.utils.SPUtil;
import com.prinodex.user.utils.SharedUtil;
import com.prinodex.user.utils.ToastUtil;
import com.prinodex.user.utils.Utilsbtn;
import com.brilafen.view.AlertDialogUtil;
import com.prinodex.user.view.MapContainercustom;
import com.prinodex.user.view.MyListView;
import com.quavifen.d1bus.blocbloc.R;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.cookie.DbCookieStore;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * A simple {@link Fragment} subclass.
 */
@ContentView(R.layout.fragment_ticket)
public class TicketFragment extends Fragment implements AdapterView.OnItemClickListener{

    private int activitytype = 0;
    /**
     * Holder for the last banner parsed; it is overwritten once per entry while the image list is
     * built and again on every slideshow tap, so it only reflects the most recent parse.
     */
    BannerList mBannerList = null;
    @ViewInject(R.id.ticket_tuijianxianlu_listView)
    private MyListView ticket_tuijianxianlu_listView;
    @ViewInject(R.id.map_containerqqq)
    private MapContainercustom map_container;
    @ViewInject(R.id.city_get)
    private TextView city_get;
    @ViewInject(R.id.searchongnaedittext)
    private TextView searchongnaedittext;
    @ViewInject(R.id.searchdaonaedittext)
    private TextView searchdaonaedittext;
    @ViewInject(R.id.qiehuan)
    private ImageView qiehuan;
    private RotateAnimation rotateAnimation;
    @ViewInject(R.id.searchbtn)
    private Button searchbtn;
    /**
     * Routes from the latest full index load in nateworkGpsThreejson; the onStart reload keeps its
     * own list in pulllist_AndRecommendedcircuit, and whichever response arrives last decides what
     * the adapter shows.
     */
    List<BannerAndRecommendedcircuit.AndRecommendedcircuit> list_AndRecommendedcircuit;
    /**
     * Replaced by a new adapter on each successful index load; onItemClick reads rows from
     * whichever adapter was set most recently, so the list can only be tapped after one load has
     * set it.
     */
    private RecommendedCircuitAdapter mRecommendedCircuitAdapter;
    /**
     * Last parsed home index response, shared by both index loaders; each success overwrites it
     * before its status is checked.
     */
    private BannerAndRecommendedcircuit mBannerAndRecommendedcircuit;
    /**
     * Loading dialog shown while locating and while either index request runs; the index callbacks
     * dismiss it on success, error, cancel and finish, so a finished request always closes it.
     */
    private AlertDialogUtil dialogTools;
    /**
     * Balance taken from the member-center response in initCommit and handed to MyBalanceActivity
     * as "mybalance".
     */
    private double mybalance;
    private int BusLineID;
    private int BusLineTimeID;
    @ViewInject(R.id.lianjietxt)
    private TextView lianjietxt;
    public String endPoint;
    public String startPoint;
    public String startTime;
    public String endTime;
    public String startLongitude;
    public String startLatitude;
    public String endLongitude;
    public String endLatitude;
    private ArrayList<OrderDetailsRefundTicketRequest> Refundtimes;
    /**
     * Buffer of departure dates for the unpaid order; the confirm button in backcommit clears and
     * refills it on every tap before serialising it to the "dateJson" extra, so repeated taps
     * never pile up dates.
     */
    private ArrayList<OrderDetailsRefundTicketRequest> alOrderDetailsRefundTicketRequest;
    @ViewInject(R.id.pull_refresh_scrollview)
    private PullToRefreshScrollView mPullRefreshScrollView;
    @ViewInject(R.id.scrollview)
    private ScrollView mScrollView;
    /**
     * Departure and arrival times of the unpaid order with everything from the last colon onward
     * removed; backcommit sets both and its confirm button sends them as "finishupmm" and
     * "finishdownmm".
     */
    String getDepartTime;
    String getArrivalTime;
    /**
     * Unpaid-order dialog; being static, a single reference is shared by all instances of the
     * fragment, and onDestroy dismisses it and clears the reference.
     */
    static AlertDialog dlg;
    /**
     * Unpaid orders from the index response; only the first entry is shown, paid or cancelled, and
     * commitCancelPayOrder reads the order ID from this field rather than from its argument.
     */
    List<BannerAndRecommendedcircuit.listNotPayOrders> listNotPayOrders;
    @ViewInject(R.id.tuijianxianlutxt)
    private RelativeLayout tuijianxianlutxt;
    @ViewInject(R.id.ticket_banner_slideshowView)
    private SlideShowView mSlideShowView;
    @ViewInject(R.id.nullbannerlayout)
    private RelativeLayout nullbannerlayout;
    @ViewInject(R.id.nulldatamainlayout)
    private RelativeLayout nulldatamainlayout;
    /**
     * Route list from the onStart reload, kept apart from list_AndRecommendedcircuit; a non-null
     * but empty list still gets an adapter.
     */
    List<BannerAndRecommendedcircuit.AndRecommendedcircuit> pulllist_AndRecommendedcircuit;
    private final String mPageName = "TicketFragment";
    /**
     * Force-update flag copied from the server's version info each time VersionUpdate hands a
     * newer version to UpdateManager.
     */
    private boolean versionyn=false;
    private boolean mHandledPress = false;
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return super.onContextItemSelected(item);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       return x.view().inject(this,inflater,container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Half-turn about the icon's own centre over 500 ms; fill-after keeps the icon at 180
        // degrees, and since every run starts again from 0 each tap of the swap button repeats the
        // same half-turn.
        rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);//设置动画持续时间
        rotateAnimation.setFillAfter(true);
        alOrderDetailsRefundTicketRequest=new ArrayList<>();
        dialogTools=new AlertDialogUtil(getActivity());
        // Reset each time the fragment's activity is created, so the shared flag never carries
        // over from an earlier screen into this one.
        StaticValues.qiyeonclick=false;
        Refundtimes=new ArrayList<>();
        // The client is created here and nowhere else; onStop and onDestroy call into it, so this
        // setup must run before the fragment stops.
        mLocationClient = new AMapLocationClient(getActivity());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        lianjietxt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        // Continuous mode with a 2000 ms interval and address lookup; the listener stops the
        // client after the first complete fix, so in practice polling only lasts until one usable
        // result or an error arrives.
        mLocationOption.setOnceLocation(false);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(2000);
        mLocationClient.setLocationOption(mLocationOption);
        // An empty "homeshow" setting shows the default Beijing label; otherwise the city name
        // saved by InitCity or by the city-switch dialog is shown.
        if (SPUtil.get(getActivity(),"homeshow").equals("")) {
            city_get.setText("北京市");
        }else {
            city_get.setText(SPUtil.get(getActivity(),"homeshow"));
        }
        // Swaps the injected ScrollView for the one inside the pull-to-refresh wrapper, so later
        // code works with the view that actually scrolls.
        mScrollView = mPullRefreshScrollView.getRefreshableView();
        // A pull only starts FinishRefresh, which waits one second and ends the spinner; no data
        // is reloaded here, since the route list is reloaded in onStart instead.
        mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new TicketFragment.FinishRefresh().execute();

                if (list_AndRecommendedcircuit!=null){

                }

            }
        });
        map_container.setScrollView(mPullRefreshScrollView);

    // StaticValues.YnLocation becomes true after the first complete fix and, being static, stays
    // true for later instances; then locating is skipped and the index is loaded at once with the
    // stored coordinates, otherwise the loading dialog stays up until the listener reports.
    if (!StaticValues.YnLocation) {
        mLocationClient.startLocation();
        dialogTools.show();
    }else {
        mLocationClient.stopLocation();
        dialogTools.dismiss();
        nateworkGpsThreejson();
    }
        // Unless the swap button has set ynonclick, slot "2" is reset to the destination hint with
        // zero coordinates, so the search button rejects a search until the user picks a
        // destination again.
        if (!StaticValues.ynonclick)
        {

            StaticValues.MMAP.put("2",new MapContentEntity("你要去哪儿","",0.0,0.0));
        }
        initData();
        // One-shot automatic login: the flag is cleared right after initAgain is called, so only
        // the first creation after it is set tries to log in again.
        if (StaticValues.ifagainlogin)
        {
            initAgain();
            StaticValues.ifagainlogin=false;
        }
        // Keeps the soft keyboard hidden when the screen opens, since the two search fields are
        // tap targets that open other screens rather than input fields.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Row taps on the recommended-route list go to onItemClick, which relies on an adapter
        // having been set by an index load.
        ticket_tuijianxianlu_listView.setOnItemClickListener(this);

    }

    /**
     * Runs after onActivityCreated on first display and on every return to the screen; it reloads
     * only the route list, so on first display with a stored fix two index requests can be in
     * flight at once.
     */
    @Override
    public void onStart() {
        super.onStart();
        pulltorefreshnateworkGpsThreejson();
    }

    /**
     * Copies the titles of MMAP slots "1" and "2" into the start and destination fields; either
     * hint text gets the hint colour and any real place the normal colour, and a missing slot
     * leaves its field unchanged.
     */
    private void initData() {

        if (StaticValues.MMAP.containsKey("1"))
    {
        searchongnaedittext.setText(StaticValues.MMAP.get("1").getTitle());
        if (searchongnaedittext.getText().toString().equals("从哪儿出发") || searchongnaedittext.getText().toString().equals("你要去哪儿"))
        {
            searchongnaedittext.setTextColor(getResources().getColor(R.color.hint1111color));
        }else {
            searchongnaedittext.setTextColor(getResources().getColor(R.color.myitem));
        }
    }



        if (StaticValues.MMAP.containsKey("2"))
    {
      searchdaonaedittext.setText(StaticValues.MMAP.get("2").getTitle());
        if (searchdaonaedittext.getText().toString().equals("从哪儿出发") || searchdaonaedittext.getText().toString().equals("你要去哪儿"))
        {
            searchdaonaedittext.setTextColor(getResources().getColor(R.color.hint1111color));
        }else {
            searchdaonaedittext.setTextColor(getResources().getColor(R.color.myitem));
        }

    }


    }

    /**
     * Full home index load. Coordinates are sent only when the saved "isnow" city equals the
     * located city; otherwise empty strings go out and the server works from the city name alone.
     * For example, "isnow" set to one city while StaticValues.MyCity holds another sends empty
     * longitude and latitude. An empty "getaccesscity" falls back to the Beijing name.
     */
    private void nateworkGpsThreejson() {
        if (!CommonUtils.isNetWorkConnected(getActivity())) {
            Toast.makeText(getActivity(), "网络未连接", Toast.LENGTH_SHORT).show();
        } else {
            dialogTools.show();
            DiYiRequest params = new DiYiRequest("http://api.shuttle.example/home/index?");
            if (SPUtil.get(getActivity(),"isnow").equals(StaticValues.MyCity))
            {
                params.addBodyParameter("longitude", StaticValues.MyLongitude+"");
                params.addBodyParameter("latitude", StaticValues.MyLatitude+"");
            }else {
                params.addBodyParameter("longitude", "");
                params.addBodyParameter("latitude", "");
            }
            params.addBodyParameter("province", "");
            if (SPUtil.get(getActivity(),"getaccesscity").equals(""))
            {
                params.addBodyParameter("city", "北京");
            }else {
                params.addBodyParameter("city", SPUtil.get(getActivity(),"getaccesscity"));
            }
            // Installed version name and device serial go with every index request, alongside the
            // location and city fields built above.
            params.addBodyParameter("version", FormatTools.getAppversionName(getActivity()));
            params.addBodyParameter("deviceID", FormatTools.getCPUSerial(getActivity()));
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    dialogTools.dismiss();
                    if (result != null) {
                        // A city switch is offered only when the saved "isnow" differs from the
                        // located city and "isselect" is still "0"; NoCirt's cancel button writes
                        // "1", so declining once stops later offers.
                        if (!SPUtil.get(getActivity(),"isnow").equals(StaticValues.MyNowCity)) {
                            if (SPUtil.get(getActivity(),"isselect").equals("0"))
                            {
                                InitCity();
                            }
                        }
                        // Refreshes the stored screen ad on each successful index load, before the
                        // response itself is parsed.
                        Gettail();
                        mBannerAndRecommendedcircuit = JSON.parseObject(result, BannerAndRecommendedcircuit.class);
                        try {
                            // Starts the update check only when the server's Version differs from
                            // the installed versionName and StaticValues.ifagainverson is still
                            // set; the flag is cleared after the first call, and any exception,
                            // such as a missing Version, is swallowed so the banners and list
                            // still render.
                            if (!mBannerAndRecommendedcircuit.Version.equals(getVersionName())&&StaticValues.ifagainverson){
                                VersionUpdate();
                                StaticValues.ifagainverson=false;
                            }
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        // Only status 0 updates the screen; any other status leaves the list,
                        // banners and dialogs as they were.
                        if (mBannerAndRecommendedcircuit.status == 0) {

                            list_AndRecommendedcircuit = mBannerAndRecommendedcircuit.list;
                            // A null or empty list hides the route list and shows the route header
                            // and the empty-data layout instead.
                            if (list_AndRecommendedcircuit != null && list_AndRecommendedcircuit.size() > 0) {
                                mRecommendedCircuitAdapter = new RecommendedCircuitAdapter(list_AndRecommendedcircuit, getActivity());
                                ticket_tuijianxianlu_listView.setAdapter(mRecommendedCircuitAdapter);

                            } else {
                                ticket_tuijianxianlu_listView.setVisibility(View.GONE);
                                tuijianxianlutxt.setVisibility(View.VISIBLE);
                                nulldatamainlayout.setVisibility(View.VISIBLE);

                            }


                            // Each advertisement entry is itself a JSON string parsed into a
                            // BannerList; pictures are collected in the same order, so slide i
                            // always matches entry i, which the click handler relies on.
                            final List<String> bannerdatajson = mBannerAndRecommendedcircuit.advertisement;
                            List<String> imageUris = new ArrayList<String>();
                            if (bannerdatajson.size() > 0) {
                                for (int i = 0; i < bannerdatajson.size(); i++) {
                                    mBannerList = JSON.parseObject(bannerdatajson.get(i), BannerList.class);
                                    imageUris.add(mBannerList.Pic);
                                }

                            } else {
                                // With no banners the slideshow is hidden and a placeholder layout
                                // shown, yet an empty image list is still passed to the slideshow
                                // below.
                                mSlideShowView.setVisibility(View.GONE);
                                nullbannerlayout.setVisibility(View.VISIBLE);
                            }
                            mSlideShowView.setImageUris(imageUris);
                            mSlideShowView.setOnPageClickListener(new SlideShowView.OnPageClickListener() {
                                @Override
                                public void onClick(View imageView, int position) {

                                    // The tapped entry is parsed again from the captured list. A
                                    // url containing "http" opens the web view; an empty url with
                                    // non-empty dataJson is routed through processBannerDataJson;
                                    // a non-empty url without "http" leads nowhere.
                                    mBannerList = JSON.parseObject(bannerdatajson.get(position), BannerList.class);
                                    if (mBannerList != null) {

                                        if (!TextUtils.isEmpty(mBannerList.url)) {

                                            if (mBannerList.url.indexOf("http") != -1) {
                                                WebViewForumActivityAll.launch(getActivity(), mBannerList.url, mBannerList.title);
                                            }
                                        } else {

                                            if (!TextUtils.isEmpty(mBannerList.dataJson)) {
                                                processBannerDataJson(mBannerList.dataJson);
                                            }
                                        }
                                    }

                                }
                            });
                            // Stopping before starting restarts autoplay from the newly set images
                            // rather than continuing any earlier run.
                            mSlideShowView.stopPlay();
                            mSlideShowView.startPlay();
                            // The unpaid-order dialog appears only for a logged-in user when the
                            // server flags a pending order, and it is built from the first order
                            // only.
                            if (StaticValues.LoginYn) {
                                if (mBannerAndRecommendedcircuit.IsHavePayOrder) {
                                    listNotPayOrders = mBannerAndRecommendedcircuit.NotPayOrders;
                                    backcommit(listNotPayOrders);
                                }
                            }
                        }
                    }
                }


                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    dialogTools.dismiss();
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    dialogTools.dismiss();
                }

                @Override
                public void onFinished() {
                    // onFinished follows success, error or cancel, so the loading dialog is closed
                    // whatever the outcome.
                    dialogTools.dismiss();
                }
            });
        }

    }

    /**
     * Routes a banner's dataJson by its androidClassName: each known name re-parses the same JSON
     * into that target's shape and opens the matching screen. Any other name becomes an implicit
     * intent whose action is the fixed prefix plus the name, so "Foo" gives action
     * "com.quavifen.d1bus.jump.Foo"; if nothing handles it the ActivityNotFoundException is caught
     * and nothing opens.
     */
    private void processBannerDataJson(String dataJson) {

        StaticValues.ISFORM = -1;
        Log.e("TAG", "data-->16842798");
        WebviewRespons mWebviewRespons = JSON.parseObject(dataJson, WebviewRespons.class);
        if (mWebviewRespons.androidClassName.equals("TicketShiftDetailsActivity"))
        {
            WebviewTicketShiftDetails mWebviewTicketShiftDetails=JSON.parseObject(dataJson,WebviewTicketShiftDetails.class);
            flightdetails(mWebviewTicketShiftDetails);
        } else if(mWebviewRespons.androidClassName.equals("PaymentExpensesActivity"))
        {
            WebviewPaymentExpensesRespons mWebviewPaymentExpensesRespons=JSON.parseObject(dataJson,WebviewPaymentExpensesRespons.class);
            payfor(mWebviewPaymentExpensesRespons);
        }else if(mWebviewRespons.androidClassName.equals("WebViewActivity"))
        {
            // The guide page opens in WebViewActivity with the URL from the data block and a fixed
            // title.
            Webviewpeople mWebviewpeople=JSON.parseObject(dataJson,Webviewpeople.class);
            Intent intentwe2 = new Intent(getActivity(),WebViewActivity.class);
            intentwe2.putExtra("url", mWebviewpeople.data.Url);
            intentwe2.putExtra("title", "新手指南");
            startActivity(intentwe2);
        }else if(mWebviewRespons.androidClassName.equals("DayTicketsActivity"))
        {
            WebviewDay mWebviewDay=JSON.parseObject(dataJson,WebviewDay.class);
            // Day tickets need a logged-in user; otherwise the login screen slides in from the
            // bottom and the banner tap ends there.
            if (StaticValues.LoginYn)
            {

                DayTicket(mWebviewDay);
            }else {

                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().overridePendingTransition(R.anim.activity_bottom_in, 0);
            }
        }else if(mWebviewRespons.androidClassName.equals("MeCompanyLineDetailsActivity"))
        {
            // Line ID and line name are passed as strings under "busLineID" and "Name".
            WebviewCompanyLineDetailsRepons mWebviewCompanyLineDetailsRepons=JSON.parseObject(dataJson,WebviewCompanyLineDetailsRepons.class);
            Intent intent = new Intent(getActivity(), MeCompanyLineDetailsActivity.class);
            intent.putExtra("busLineID", String.valueOf(mWebviewCompanyLineDetailsRepons.data.BusLineID));
            intent.putExtra("Name", String.valueOf(mWebviewCompanyLineDetailsRepons.data.BusLineName));
            startActivity(intent);
        }else if(mWebviewRespons.androidClassName.equals("MyBalanceActivity"))
        {
            WebviewPublicRespons mWebviewPublicRespons=JSON.parseObject(dataJson,WebviewPublicRespons.class);
            initCommit();
        }else if(mWebviewRespons.androidClassName.equals("RideFragment0"))
        {
            WebviewPublicRespons mWebviewPublicRespons=JSON.parseObject(dataJson,WebviewPublicRespons.class);
            Intent intent4 = new Intent();
            intent4.putExtra("class",1);
            intent4.setClass(getActivity(),HomeActivity.class);
            startActivity(intent4);
        }else {
            Intent intent=new Intent();
            intent.setAction("com.quavifen.d1bus.jump."+mWebviewRespons.androidClassName);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Copies a shift's fields from the banner data into TicketShiftDetailsActivity. ynVia is 0
     * when the boarding station is the line's start station and 1 otherwise; for example a ride
     * from a stop partway along the line gives 1.
     */
    private void flightdetails(WebviewTicketShiftDetails mWebviewTicketShiftDetails)
    {
        Intent intent = new Intent(getActivity(), TicketShiftDetailsActivity.class);
        intent.putExtra("BusLineID", mWebviewTicketShiftDetails.data.BusLineID);
        intent.putExtra("BusLineTimeID", mWebviewTicketShiftDetails.data.BusLineTimeID);
        intent.putExtra("RideStation",  mWebviewTicketShiftDetails.data.RideStation);
        intent.putExtra("DebusStation",  mWebviewTicketShiftDetails.data.DebusStation);
        intent.putExtra("DepartTime",  mWebviewTicketShiftDetails.data.DepartTime);
        intent.putExtra("ArrivalTime",  mWebviewTicketShiftDetails.data.ArrivalTime);
        intent.putExtra("LineType",  mWebviewTicketShiftDetails.data.LineType);
        intent.putExtra("BusLineName",  mWebviewTicketShiftDetails.data.BusLineName);
        intent.putExtra("StartStation",  mWebviewTicketShiftDetails.data.StartStation);
        intent.putExtra("EndStation",  mWebviewTicketShiftDetails.data.EndStation);
        intent.putExtra("DayTicketRealityMoney",  mWebviewTicketShiftDetails.data.DayTicketRealityMoney);
        intent.putExtra("DayTicketMoney",  mWebviewTicketShiftDetails.data.DayTicketMoney);
        intent.putExtra("MonthTicketMone",  mWebviewTicketShiftDetails.data.MonthTicketRealityMoney);
        if (mWebviewTicketShiftDetails.data.StartStation.equals(mWebviewTicketShiftDetails.data.RideStation))
        {
            intent.putExtra("ynVia",  0);
        }else {
            intent.putExtra("ynVia", 1);
        }
        intent.putExtra("RideStationID", mWebviewTicketShiftDetails.data.RideStationID);
        intent.putExtra("DebusStationID", mWebviewTicketShiftDetails.data.DebusStationID);
        intent.putExtra("Status", mWebviewTicketShiftDetails.data.BusLineTimeStatus);
        intent.putExtra("PreSellNum", mWebviewTicketShiftDetails.data.PreSellNum);
        getActivity().startActivity(intent);
    }
    /**
     * Places a day-ticket purchase from banner data and, on success, opens payment with the raw
     * server response. Parameter names come from the fields of a fresh DayTicketsRequest. Status 0
     * opens PaymentExpensesActivity, status 9 opens login, any other status toasts the server's
     * message, and a null body toasts a generic server error.
     */
    private void payfor(WebviewPaymentExpensesRespons mWebviewPaymentExpensesRespons)
    {

        DiYiRequest mRequestParams = new DiYiRequest("http://api.shuttle.example/ticket/buyTicket");
        DayTicketsRequest mDayTicketsRequest = new DayTicketsRequest();
        mRequestParams.addBodyParameter(mDayTicketsRequest.busLineID,mWebviewPaymentExpensesRespons.data.BusLineID);
        mRequestParams.addBodyParameter("boardTime", mWebviewPaymentExpensesRespons.data.BoardTime);
        mRequestParams.addBodyParameter(mDayTicketsRequest.busLineTimeID, mWebviewPaymentExpensesRespons.data.BusLineTimeID);
        // The ticket type is fixed to "day" whatever the line type in the banner data.
        mRequestParams.addBodyParameter(mDayTicketsRequest.ticketType, "day");
        mRequestParams.addBodyParameter(mDayTicketsRequest.totalMoney, mWebviewPaymentExpensesRespons.data.TotalMoney+"");
        mRequestParams.addBodyParameter(mDayTicketsRequest.dateJson, mWebviewPaymentExpensesRespons.data.BuyTime);
        mRequestParams.addBodyParameter(mDayTicketsRequest.ticketCount, mWebviewPaymentExpensesRespons.data.ticketCount);
        mRequestParams.addBodyParameter(mDayTicketsRequest.rideStationID, mWebviewPaymentExpensesRespons.data.RideStationID+"");
        mRequestParams.addBodyParameter(mDayTicketsRequest.rideStation, mWebviewPaymentExpensesRespons.data.RideStation);
        mRequestParams.addBodyParameter(mDayTicketsRequest.debusStationID, mWebviewPaymentExpensesRespons.data.DebusStationID+"");
        mRequestParams.addBodyParameter(mDayTicketsRequest.debusStation, mWebviewPaymentExpensesRespons.data.DebusStation);
        mRequestParams.addBodyParameter(mDayTicketsRequest.deviceID, FormatTools.getCPUSerial(getActivity()));
        x.http().post(mRequestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dialogTools.dismiss();
                if (result != null) {
                    DayTicketsRespons mDayTicketsRespons = JSON.parseObject(result, DayTicketsRespons.class);
                    if (mDayTicketsRespons.status == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("BusLineID", mWebviewPaymentExpensesRespons.data.BusLineID);
                        intent.putExtra("BusLineTimeID", mWebviewPaymentExpensesRespons.data.BusLineTimeID);
                        intent.putExtra("rideStation", mWebviewPaymentExpensesRespons.data.RideStation);
                        intent.putExtra("debusStation", mWebviewPaymentExpensesRespons.data.DebusStation);
                        intent.putExtra("rideStationID", mWebviewPaymentExpensesRespons.data.RideStationID);
                        intent.putExtra("debusStationID", mWebviewPaymentExpensesRespons.data.DebusStationID);
                        intent.putExtra("freeyRideTime", mWebviewPaymentExpensesRespons.data.FreeyRideTime);
                        intent.putExtra("finishupmm", StaticValues.changeTime(mWebviewPaymentExpensesRespons.data.DepartTime));
                        intent.putExtra("money", mWebviewPaymentExpensesRespons.data.TotalMoney);
                        intent.putExtra("finishdownmm", StaticValues.changeTime(mWebviewPaymentExpensesRespons.data.ArrivalTime));
                        intent.putExtra("LineType", mWebviewPaymentExpensesRespons.data.LineType);
                        intent.putExtra("Name", mWebviewPaymentExpensesRespons.data.BusLineName);
                        intent.putExtra("DepartTime", StaticValues.changeTime(mWebviewPaymentExpensesRespons.data.DepartTime));
                        intent.putExtra("ArrivalTime", StaticValues.changeTime(mWebviewPaymentExpensesRespons.data.ArrivalTime));
                        intent.putExtra("isCompanyPay", mWebviewPaymentExpensesRespons.data.IsCompanyBalance);
                        intent.putExtra("companyBalance", mWebviewPaymentExpensesRespons.data.CompanyBalance);
                        // The raw purchase response travels as "arg0", the same extra backcommit
                        // fills from the unpaid order.
                        intent.putExtra("arg0", result);
                        intent.putExtra("dateJson", mWebviewPaymentExpensesRespons.data.BuyTime);
                        // For a "freey" line, ynDeparture is 0 and the board time is sent as
                        // "buytiem"; any other line type sends 1 and an empty string.
                        if (mWebviewPaymentExpensesRespons.data.LineType.equals("freey")) {
                            intent.putExtra("ynDeparture", 0);
                            intent.putExtra("buytiem", mWebviewPaymentExpensesRespons.data.BoardTime);
                        } else {
                            intent.putExtra("ynDeparture", 1);
                            intent.putExtra("buytiem", "");
                        }
                        intent.setClass(getActivity(), PaymentExpensesActivity.class);
                        startActivity(intent);

                    } else if(mDayTicketsRespons.status == 9)
                    {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().overridePendingTransition(R.anim.activity_bottom_in, 0);
                    }else {
                        ToastUtil.showShortToast(getActivity(), mDayTicketsRespons.result);
                    }
                } else {
                    ToastUtil.showShortToast(getActivity(), "服务器异常");
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback)
            {
            }

            @Override
            public void onCancelled(CancelledException cex) {
                dialogTools.dismiss();
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Opens DayTicketsActivity from banner data with IDs and money as strings; the extras are the
     * same for "line" and for any other type, with LineType passed under "type" and both
     * ynDeparture and Departure set to 0.
     */
    private void DayTicket(WebviewDay mWebviewDay)
    {

        if (mWebviewDay.data.LineType.equals("line"))
        {
            Intent intent=new Intent();
            intent.setClass(getActivity(),DayTicketsActivity.class);
            intent.putExtra("BusLineID", mWebviewDay.data.BusLineID+"");
            intent.putExtra("BusLineTimeID", mWebviewDay.data.BusLineTimeID+"");
            intent.putExtra("paymoney", mWebviewDay.data.DayTicketRealityMoney+"");
            intent.putExtra("rideStation", mWebviewDay.data.RideStation);
            intent.putExtra("debusStation", mWebviewDay.data.DebusStation);
            intent.putExtra("rideStationID", mWebviewDay.data.RideStationID);
            intent.putExtra("debusStationID", mWebviewDay.data.DebusStationID);
            intent.putExtra("paymoney", mWebviewDay.data.DayTicketRealityMoney+"");
            intent.putExtra("DepartTime", mWebviewDay.data.DepartTime);
            intent.putExtra("ArrivalTime", mWebviewDay.data.ArrivalTime);
            intent.putExtra("finishupmm", mWebviewDay.data.DepartTime);
            intent.putExtra("finishdownmm", mWebviewDay.data.ArrivalTime);
            intent.putExtra("type", mWebviewDay.data.LineType);
            intent.putExtra("ynDeparture", 0);
            intent.putExtra("Name", mWebviewDay.data.BusLineName);
            intent.putExtra("Departure", 0);
            startActivity(intent);
        }else {
            Intent intent=new Intent();
            intent.setClass(getActivity(),DayTicketsActivity.class);
            intent.putExtra("BusLineID", mWebviewDay.data.BusLineID+"");
            intent.putExtra("BusLineTimeID", mWebviewDay.data.BusLineTimeID+"");
            intent.putExtra("paymoney", mWebviewDay.data.DayTicketRealityMoney+"");
            intent.putExtra("rideStation", mWebviewDay.data.RideStation);
            intent.putExtra("debusStation", mWebviewDay.data.DebusStation);
            intent.putExtra("rideStationID", mWebviewDay.data.RideStationID);
            intent.putExtra("debusStationID", mWebviewDay.data.DebusStationID);
            intent.putExtra("DepartTime", mWebviewDay.data.DepartTime);
            intent.putExtra("ArrivalTime", mWebviewDay.data.ArrivalTime);
            intent.putExtra("finishupmm", mWebviewDay.data.DepartTime);
            intent.putExtra("finishdownmm", mWebviewDay.data.ArrivalTime);
            intent.putExtra("type", mWebviewDay.data.LineType);
            intent.putExtra("ynDeparture", 0);
            intent.putExtra("Name", mWebviewDay.data.BusLineName);
            intent.putExtra("Departure", 0);
            startActivity(intent);
        }
    }

    /**
     * Fetches the member centre for this device; status 0 opens MyBalanceActivity with the
     * returned balance, status 9 opens login, and any other status or a failure does nothing
     * visible.
     */
    private void initCommit() {
        DiYiRequest mRequestParams = new DiYiRequest("http://api.shuttle.example/member/myCenter");
        MeRequest mMeRequest = new MeRequest();
        mRequestParams.addBodyParameter(mMeRequest.deviceID, FormatTools.getCPUSerial(getActivity()));
        x.http().post(mRequestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MeRespons mMeRespons = JSON.parseObject(result, MeRespons.class);
                if (mMeRespons.status == 0) {
                    mybalance = mMeRespons.member.Balance ;
                    Intent intent7 = new Intent();
                    intent7.putExtra("mybalance", mybalance);
                    intent7.setClass(getActivity(), MyBalanceActivity.class);
                    startActivity(intent7);

                } else if(mMeRespons.status == 9)
                {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().overridePendingTransition(R.anim.activity_bottom_in, 0);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                
            }
            @Override
            public void onCancelled(CancelledException cex) {
            }
            @Override
            public void onFinished() {
            }
        });
    }
    /**
     * Loads the server's area list and looks for the entry whose GaoDeAreaName equals the located
     * city. With no "isnow" saved yet it stores the server's AreaName as "getaccesscity", the
     * GaoDe name as "homeshow" and "isnow", and reopens HomeActivity on tab 0; otherwise it asks
     * through NoCirt. No matching entry means nothing changes.
     */
    private void InitCity() {

        if (!CommonUtils.isNetWorkConnected(getActivity())) {
            Toast.makeText(getActivity(), "网络未连接", Toast.LENGTH_SHORT).show();
        }else {
            DiYiRequest params = new DiYiRequest("http://api.shuttle.example/home/areaList");
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result)
                {
                    CityRespons mCityRespons = JSON.parseObject(result, CityRespons.class);
                    if (result == null)
                    {
                        Toast.makeText(getActivity(), mCityRespons.result, Toast.LENGTH_SHORT).show();
                    }else {
                        List<CityRespons.CityList> list = mCityRespons.list;
                        if (mCityRespons.status == 0)
                        {
                            for (int i=0;i<list.size();i++)
                            {
                                if (list.get(i).GaoDeAreaName.equals(StaticValues.MyCity)) {
                                    if (SPUtil.get(getActivity(), "isnow").equals("")) {
                                        // "getaccesscity" is what later requests send as the city,
                                        // "homeshow" is the label on screen, and "isnow" is
                                        // compared with the located city to decide on coordinates
                                        // and on switch prompts.
                                        SPUtil.set(getActivity(), "getaccesscity", list.get(i).AreaName);
                                        SPUtil.set(getActivity(), "homeshow", list.get(i).GaoDeAreaName);
                                        SPUtil.set(getActivity(), "isnow", list.get(i).GaoDeAreaName);

                                        Intent intent4 = new Intent();
                                        intent4.putExtra("class", 0);
                                        intent4.setClass(getActivity(), HomeActivity.class);
                                        startActivity(intent4);
                                    } else {
                                        NoCirt(list.get(i).GaoDeAreaName, list.get(i).AreaName);
                                    }
                                }
                            }

                        }else {
                            Toast.makeText(getActivity(), mCityRespons.result, Toast.LENGTH_SHORT).show();
                        }

                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });

        }

    }

    /**
     * Fetches the screen-ad list for the located province and saved city and stores only the first
     * entry's title, url, picture and dataJson under the four "tail" keys; an empty list clears
     * all four, so an old ad is not kept.
     */
    private void Gettail() {
        if (!CommonUtils.isNetWorkConnected(getActivity()))
        {
            Toast.makeText(getActivity(), "网络未连接", Toast.LENGTH_SHORT).show();
        }else {

            DiYiRequest params = new DiYiRequest("http://api.shuttle.example/home/screenAdList");
            params.addBodyParameter("province", StaticValues.MyProvince);
            params.addBodyParameter("city", SPUtil.get(getActivity(),"getaccesscity"));
            params.addBodyParameter("deviceID", FormatTools.getCPUSerial(getActivity()));
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    if (result != null) {
                        TailRespons mTailRespons = JSON.parseObject(result, TailRespons.class);
                        List<String> tailvalue = mTailRespons.screenAdList;
                        if (tailvalue.size() == 0)
                        {
                            SPUtil.set(getActivity(), "tailtitle", "");
                            SPUtil.set(getActivity(), "tailurl", "");
                            SPUtil.set(getActivity(), "tailpic", "");
                            SPUtil.set(getActivity(), "taildata", "");
                        } else {
                            BannerList mtail = JSON.parseObject(tailvalue.get(0), BannerList.class);
                            SPUtil.set(getActivity(), "tailtitle", mtail.title);
                            SPUtil.set(getActivity(), "tailurl", mtail.url);
                            SPUtil.set(getActivity(), "tailpic", mtail.Pic);
                            SPUtil.set(getActivity(), "taildata", mtail.dataJson);
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }
    /**
     * Asks whether to switch from the saved city to the located one. Confirm writes the same three
     * keys InitCity uses and reopens HomeActivity on tab 0; cancel closes the dialog and sets
     * "isselect" to "1". The dialog here is local, separate from the static dlg field.
     */
    private void NoCirt(final String city, final String getcity) {
        final AlertDialog dlg = new AlertDialog.Builder(getActivity()).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.pop_cityselect);
        TextView count = (TextView)window.findViewById(R.id.tv3);
        // The message names the saved "isnow" city and the located StaticValues.MyCity.
        count.setText("您当前已不在"+ SPUtil.get(getActivity(),"isnow")+",是否切换到" + StaticValues.MyCity + "?");
        TextView ok = (TextView) window.findViewById(R.id.btn2);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                SPUtil.set(getActivity(),"getaccesscity",getcity);
                SPUtil.set(getActivity(),"homeshow",city);
                SPUtil.set(getActivity(),"isnow", city);

                Intent intent4 = new Intent();
                intent4.putExtra("class",0);
                intent4.setClass(getActivity(),HomeActivity.class);
                startActivity(intent4);
            }
        });
        TextView cancel = (TextView) window.findViewById(R.id.btn1);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
                SPUtil.set(getActivity(),"isselect","1");
            }
        });

    }
    /**
     * Reload run from onStart: the same index request as nateworkGpsThreejson, but the city is
     * sent as "getaccesscity" without the Beijing fallback, and only the route list is refreshed,
     * with no banners, version check, city prompt or unpaid-order dialog.
     */
    private void pulltorefreshnateworkGpsThreejson() {
        if (!CommonUtils.isNetWorkConnected(getActivity()))
        {
            Toast.makeText(getActivity(), "网络未连接", Toast.LENGTH_SHORT).show();
        }else {
            dialogTools.show();
            DiYiRequest params = new DiYiRequest("http://api.shuttle.example/home/index?");
            if (SPUtil.get(getActivity(),"isnow").equals(StaticValues.MyCity))
            {
                params.addBodyParameter("longitude", StaticValues.MyLongitude+"");
                params.addBodyParameter("latitude", StaticValues.MyLatitude+"");
            }else {
                params.addBodyParameter("longitude", "");
                params.addBodyParameter("latitude", "");
            }
            params.addBodyParameter("province", "");
            params.addBodyParameter("city", SPUtil.get(getActivity(),"getaccesscity"));
            params.addBodyParameter("version", FormatTools.getAppversionName(getActivity()));
            params.addBodyParameter("deviceID", FormatTools.getCPUSerial(getActivity()));
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    dialogTools.dismiss();
                    if (result != null) {
                        mBannerAndRecommendedcircuit = JSON.parseObject(result, BannerAndRecommendedcircuit.class);
                        if (mBannerAndRecommendedcircuit.status == 0)
                        {


                            pulllist_AndRecommendedcircuit = mBannerAndRecommendedcircuit.list;
                            // Any non-null list, even an empty one, gets an adapter; only a null
                            // list hides the list and its header and shows the empty-data layout.
                            if (pulllist_AndRecommendedcircuit!=null)
                            {
                                mRecommendedCircuitAdapter = new RecommendedCircuitAdapter(pulllist_AndRecommendedcircuit, getActivity());
                                ticket_tuijianxianlu_listView.setAdapter(mRecommendedCircuitAdapter);
                            }else{
                                ticket_tuijianxianlu_listView.setVisibility(View.GONE);
                                tuijianxianlutxt.setVisibility(View.GONE);
                                nulldatamainlayout.setVisibility(View.VISIBLE);

                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback)
                {
                    dialogTools.dismiss();
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    dialogTools.dismiss();
                }

                @Override
                public void onFinished() {
                    dialogTools.dismiss();
                }
            });
        }
    }

    /**
     * Builds the unpaid-order dialog from pop_unpaidorders for the first order only; tapping
     * outside does not close it, so the user must pick pay or cancel. "line" orders and other
     * types fill different views.
     */
    private void backcommit(final List<BannerAndRecommendedcircuit.listNotPayOrders> listNotPayOrders) {

        dlg = new AlertDialog.Builder(getActivity()).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        Window window = dlg.getWindow();
        window.setContentView(R.layout.pop_unpaidorders);
        //弹出的窗口的标题
        TextView txtname = (TextView) window.findViewById(R.id.adapter_recommendedcircuit_normal_nametxt);
        TextView txtsttime = (TextView) window.findViewById(R.id.adapter_recommendedcircuit_startstationtxt_time);
        TextView txtendtime = (TextView) window.findViewById(R.id.adapter_recommendedcircuit_endstationtxt_time);
        TextView txtstname = (TextView) window.findViewById(R.id.adapter_recommendedcircuit_startstationtxt);
        TextView txtenname = (TextView) window.findViewById(R.id.adapter_recommendedcircuit_endstationtxt);
        TextView txtedate = (TextView) window.findViewById(R.id.tv_date);
        //弹出的窗口的内容
        ImageView ferrylineimg = (ImageView) window.findViewById(R.id.adapter_recommendedcircuit_ferryline_baiduxiantu);
        TextView adapter_recommendedcircuit_startstationtxttype = (TextView) window.findViewById(R.id.adapter_recommendedcircuit_startstationtxttype);
        TextView shou=(TextView) window.findViewById(R.id.adapter_recommendedcircuit_ferryline_endstarttoast);
        TextView shoutime=(TextView) window.findViewById(R.id.adapter_recommendedcircuit_ferryline_startdatetxt);
        TextView endimg=(TextView) window.findViewById(R.id.adapter_recommendedcircuit_ferryline_enddatetoast);
        TextView endtime=(TextView) window.findViewById(R.id.adapter_recommendedcircuit_ferryline_enddatetxt);
        TextView bubustime = (TextView) window.findViewById(R.id.tv_time);

        // For "line" orders the label shows start or via stop, the ferry views are hidden, and the
        // departure and arrival times are shown without seconds.
        if (listNotPayOrders.get(0).LineType.equals("line"))
        {

            if (listNotPayOrders.get(0).StartStation.equals(listNotPayOrders.get(0).RideStation)) {
                adapter_recommendedcircuit_startstationtxttype.setText("-始发");
            } else {
                adapter_recommendedcircuit_startstationtxttype.setText("-途经");
            }
            ferrylineimg.setVisibility(View.GONE);
            shou.setVisibility(View.GONE);
            shoutime.setVisibility(View.GONE);
            endimg.setVisibility(View.GONE);
            endtime.setVisibility(View.GONE);
            // Cuts each time at its last colon, so "07:30:00" becomes "07:30"; a time with no
            // colon would throw here, because lastIndexOf returns -1.
            getDepartTime = listNotPayOrders.get(0).DepartTime.substring(0, listNotPayOrders.get(0).DepartTime.lastIndexOf(":"));
            getArrivalTime = listNotPayOrders.get(0).ArrivalTime.substring(0, listNotPayOrders.get(0).ArrivalTime.lastIndexOf(":"));
            txtsttime.setText(getDepartTime);
            txtendtime.setText(getArrivalTime);
            txtstname.setText(listNotPayOrders.get(0).RideStation);
            txtenname.setText(listNotPayOrders.get(0).DebusStation);
            txtedate.setVisibility(View.GONE);

            // Assumes each DepartDate starts yyyy-MM-dd: characters 5–6 become the month and 8–9
            // the day, each pair followed by the month or day character and a " | " separator.
            List<NoPayMoneyRespons> al= JSON.parseArray(listNotPayOrders.get(0).TicketDateJson,NoPayMoneyRespons.class);
            StringBuffer result = new StringBuffer();
            for(int i=0;i<al.size();i++)
            {
                result.append(al.get(i).DepartDate.substring(5, 7)+"月"+al.get(i).DepartDate.substring(8, 10)+"日"+" | ");
            }
            bubustime.setText("乘车日期："+result.toString());

        }else {

            // Other line types hide the type label and top times, show the full DepartDate strings
            // under tv_date and freeyRideTime under tv_time, and put the trimmed times into the
            // ferry views.
            adapter_recommendedcircuit_startstationtxttype.setVisibility(View.GONE);
            txtsttime.setVisibility(View.GONE);
            txtendtime.setVisibility(View.GONE);

            txtstname.setText(listNotPayOrders.get(0).RideStation);
            txtenname.setText(listNotPayOrders.get(0).DebusStation);
            String getshoetimf = listNotPayOrders.get(0).DepartTime.substring(0, listNotPayOrders.get(0).DepartTime.lastIndexOf(":"));
            String getendtime = listNotPayOrders.get(0).ArrivalTime.substring(0, listNotPayOrders.get(0).ArrivalTime.lastIndexOf(":"));
            getDepartTime = getshoetimf;
            getArrivalTime = getendtime;

            bubustime.setText("乘车时间："+listNotPayOrders.get(0).freeyRideTime);
            List<NoPayMoneyRespons> al= JSON.parseArray(listNotPayOrders.get(0).TicketDateJson,NoPayMoneyRespons.class);
            StringBuffer result = new StringBuffer();
            for(int i=0;i<al.size();i++)
            {
                result.append(al.get(i).DepartDate+" | ");
            }
            txtedate.setText("乘车日期："+result.toString());

            shoutime.setText(getshoetimf);
            endtime.setText(getendtime);
        }

        txtname.setText(listNotPayOrders.get(0).BusLineName+"");

        TextView ok = (TextView) window.findViewById(R.id.btn2);
        // Confirm opens PaymentExpensesActivity for the pending order with the same extras a fresh
        // purchase uses; the ride dates are rebuilt into "dateJson", and the order ID, coupon,
        // money, countdown and balance are packed into a DayTicketsRespons2 serialised as "arg0".
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                Intent intent = new Intent();
                intent.putExtra("BusLineID", listNotPayOrders.get(0).BusLineID +"");
                intent.putExtra("BusLineTimeID", listNotPayOrders.get(0).BusLineTimeID +"");
                intent.putExtra("rideStation", listNotPayOrders.get(0).RideStation);
                intent.putExtra("freeyRideTime", listNotPayOrders.get(0).freeyRideTime);
                intent.putExtra("debusStation", listNotPayOrders.get(0).DebusStation);
                intent.putExtra("rideStationID", listNotPayOrders.get(0).RideStationID);
                intent.putExtra("debusStationID", listNotPayOrders.get(0).DebusStationID);
                intent.putExtra("finishupmm", getDepartTime);
                intent.putExtra("isCompanyPay", listNotPayOrders.get(0).isCompanyPay);
                intent.putExtra("companyBalance", listNotPayOrders.get(0).companyBalance);
                intent.putExtra("finishdownmm", getArrivalTime);
                intent.putExtra("DepartTime", listNotPayOrders.get(0).DepartTime);
                intent.putExtra("ArrivalTime", listNotPayOrders.get(0).ArrivalTime);
                intent.putExtra("money", listNotPayOrders.get(0).TotalMoney);
                intent.putExtra("Name", listNotPayOrders.get(0).BusLineName);
                intent.putExtra("LineType", listNotPayOrders.get(0).LineType);

                List<NoPayMoneyRespons> al= JSON.parseArray(listNotPayOrders.get(0).TicketDateJson,NoPayMoneyRespons.class);
                // Cleared first, so a second tap does not send the dates twice.
                alOrderDetailsRefundTicketRequest.clear();
                for(int i=0;i<al.size();i++)
                {
                    alOrderDetailsRefundTicketRequest.add(new OrderDetailsRefundTicketRequest(al.get(i).DepartDate));
                }

                String dateJson = JSON.toJSONString(alOrderDetailsRefundTicketRequest);

                DayTicketsRespons2 dayTicketsRespons2=new DayTicketsRespons2(
                        listNotPayOrders.get(0).MemberCouponID,//优惠券id
                        "",
                        listNotPayOrders.get(0).ID,//订单ID
                        listNotPayOrders.get(0).Money,
                        "",
                        "",
                        listNotPayOrders.get(0).CountDown,
                        0.0,
                        "money",
                        listNotPayOrders.get(0).Balance,
                        0
                        );
                intent.putExtra("dateJson",dateJson);
                JSON.toJSONString(dayTicketsRespons2);
                intent.putExtra("arg0",JSON.toJSONString(dayTicketsRespons2));
                intent.setClass(getActivity(),PaymentExpensesActivity.class);
                startActivity(intent);
                // The dialog is cancelled only after payment has started, so a failure while
                // building the intent leaves it on screen.
                dlg.cancel();
            }
        });

        TextView cancel = (TextView) window.findViewById(R.id.btn1);
        // Cancel closes the dialog and asks the server to cancel the first unpaid order.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
                commitCancelPayOrder(listNotPayOrders.get(0).ID + "");
            }
        });
        
    }

    /**
     * Posts a cancel for the unpaid order, taking the ID from listNotPayOrders; success stays
     * silent, a non-zero status toasts the server's message, and network errors are ignored.
     */
    private void commitCancelPayOrder(String payorderid) {

        DiYiRequest mRequestParams = new DiYiRequest("http://api.shuttle.example/payorder/cancelPayOrder");
        PaymentExpensesRequest2 mPaymentExpensesRequest2 = new PaymentExpensesRequest2();
        mRequestParams.addBodyParameter(mPaymentExpensesRequest2.deviceID, FormatTools.getCPUSerial(getActivity()));
        mRequestParams.addBodyParameter(mPaymentExpensesRequest2.payOrderID, listNotPayOrders.get(0).ID + "");
        x.http().post(mRequestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result)
            {
                PaymentExpensesRespons2 mPaymentExpensesRespons2 = JSON.parseObject(result, PaymentExpensesRespons2.class);
                if (mPaymentExpensesRespons2.status != 0) {
                    ToastUtil.showShortToast(getActivity(), mPaymentExpensesRespons2.result);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }
            @Override
            public void onCancelled(CancelledException cex) {
            }
            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * The tapped row is read from the current adapter and opened in TicketShiftDetailsActivity.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
       final BannerAndRecommendedcircuit.AndRecommendedcircuit mAndRecommendedcircuit = mRecommendedCircuitAdapter.getItem(position);
       TicketShiftDetailsActivity.launch(getActivity(),mAndRecommendedcircuit);
    }

    /**
     * xUtils binds this private method through reflection to all seven views listed; each case
     * opens a screen or acts on the search fields.
     */
    @Event(type = View.OnClickListener.class, value = {R.id.city_get,R.id.searchongnaedittext,R.id.searchdaonaedittext,R.id.qiehuan,R.id.searchbtn,R.id.allline,R.id.lianjietxt})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.city_get:
                Intent intent7 = new Intent();
                intent7.setClass(getActivity(), CityActivity.class);
                startActivity(intent7);
                break;
            case R.id.searchongnaedittext:
                    // The place search needs a located city, so until the first fix sets
                    // StaticValues.MyCity it only asks the user to wait; "view" tells the search
                    // screen which slot to fill.
                    if (StaticValues.MyCity!=null) {

                        Intent intent1 = new Intent();
                        intent1.putExtra("view", "1");
                        intent1.putExtra("activitytype", 0);
                        intent1.setClass(getActivity(), TicketAroundSearchActivity.class);
                        startActivity(intent1);
                    }else {
                        ToastUtil.showShortToast(getActivity(),"稍等一秒,请等待定位完毕");
                    }
                break;
            case R.id.searchdaonaedittext:
                if (StaticValues.MyCity!=null) {

                    // Picking a destination clears StaticValues.ynview before the search screen
                    // opens.
                    StaticValues.ynview=false;
                Intent intent2 = new Intent();
                intent2.putExtra("view", "2");
                intent2.putExtra("activitytype", 0);
                intent2.setClass(getActivity(), TicketAroundSearchActivity.class);
                startActivity(intent2);
                }else {
                    ToastUtil.showShortToast(getActivity(),"稍等一秒,请等待定位完毕");
                }
                break;
            case R.id.qiehuan:
                // Swaps the two texts, then normalises hints: whichever field ends up showing
                // either hint is rewritten to its own hint. For example, start "X" and destination
                // hint give start showing the start hint in hint colour and destination "X" in
                // normal colour.
                qiehuan.startAnimation(rotateAnimation);
                String startText = searchongnaedittext.getText().toString();
                String endText = searchdaonaedittext.getText().toString();
                searchongnaedittext.setText(endText);
                searchdaonaedittext.setText(startText);
                if (searchongnaedittext.getText().toString().equals("从哪儿出发")||searchongnaedittext.getText().toString().equals("你要去哪儿"))
                {
                    searchongnaedittext.setTextColor(getResources().getColor(R.color.hint1111color));
                    searchongnaedittext.setText("从哪儿出发");
                }else {
                    searchongnaedittext.setTextColor(getResources().getColor(R.color.myitem));
                }
                if (searchdaonaedittext.getText().toString().equals("从哪儿出发")||searchdaonaedittext.getText().toString().equals("你要去哪儿"))
                {
                    searchdaonaedittext.setTextColor(getResources().getColor(R.color.hint1111color));
                    searchdaonaedittext.setText("你要去哪儿");
                }else {
                    searchdaonaedittext.setTextColor(getResources().getColor(R.color.myitem));
                }

                // Swaps the MMAP slots to match the texts, so a missing slot turns into a null
                // entry in the other; ynonclick stops onActivityCreated from resetting slot "2"
                // afterwards.
                MapContentEntity mce1 = StaticValues.MMAP.get("1");
                MapContentEntity mce2 = StaticValues.MMAP.get("2");
                StaticValues.MMAP.put("1", mce2);
                StaticValues.MMAP.put("2", mce1);
                StaticValues.ynonclick=true;

                break;
            case R.id.searchbtn:
                
                // Ignores fast repeat taps; both slots must exist with non-empty titles that are
                // not either hint, otherwise the user is asked to pick places first.
                if (!Utilsbtn.isFastDoubleClick()) {  //判断重复点击
                if (StaticValues.MMAP.get("1") != null && StaticValues.MMAP.get("2") != null) {

                    if (StaticValues.MMAP.get("1").getTitle() == null || StaticValues.MMAP.get("1").getTitle().equals("") ||
                            StaticValues.MMAP.get("2").getTitle() == null || StaticValues.MMAP.get("2").getTitle().equals(""))
                    {
                        ToastUtil.showShortToast(getActivity(),"请先选择地点");
                    }else {
                        if (StaticValues.MMAP.get("1").getTitle().equals("从哪儿出发") || StaticValues.MMAP.get("1").getTitle().equals("你要去哪儿") || StaticValues.MMAP.get("2").getTitle().equals("从哪儿出发") || StaticValues.MMAP.get("2").getTitle().equals("你要去哪儿")) {
                            ToastUtil.showShortToast(getActivity(),"请先选择地点");
                        } else {
                            commitTicketLineSelect();
                        }
                    }
                }else {
                    ToastUtil.showShortToast(getActivity(),"请先选择地点");
                }
                }
                break;
            // The "all lines" view and the underlined link text both open AlllinesActivity.
            case R.id.allline:
                Intent intent6 = new Intent();
                intent6.setClass(getActivity(), AlllinesActivity.class);
                startActivity(intent6);
                break;
            case R.id.lianjietxt:
                Intent intent8 = new Intent();
                intent8.setClass(getActivity(), AlllinesActivity.class);
                startActivity(intent8);
                break;
            default:
                break;
        }
    }
    /**
     * Re-logs in with credentials saved under "diyibusagain". Saved ID, check code and mobile must
     * all be present. Status 0 copies the xUtils cookies into the app-wide store and member fields
     * into StaticValues and marks the user logged in; 86 toasts the message; 2 clears the stored
     * session through appexitvalueclear.
     */
    public void initAgain()
    {
        String saveID = SharedUtil.getynfirst(getActivity(), "diyibusagain", "saveID");
        String saveCheckCode = SharedUtil.getynfirst(getActivity(), "diyibusagain", "saveCheckCode");
        String saveMobile = SharedUtil.getynfirst(getActivity(), "diyibusagain", "saveMobile");
        SharedUtil.getynfirst(getActivity(), "diyibusagain", "deviceID");
        String LogingName = SharedUtil.getynfirst(getActivity(), "diyibusagain", "LogingName");
        String Password = SharedUtil.getynfirst(getActivity(), "diyibusagain", "Password");
        if (saveID!=null&&saveCheckCode!=null&&saveMobile!=null)
        {
            MeAutomaticLoginRequest mAutomaticLogonRequest = new MeAutomaticLoginRequest();
            DiYiRequest mRequestParams = new DiYiRequest("https://api.shuttle.example/member/autoLogin");
            mRequestParams.addBodyParameter(mAutomaticLogonRequest.deviceID, FormatTools.getCPUSerial(getActivity()));
            mRequestParams.addBodyParameter(mAutomaticLogonRequest.checkCode, saveCheckCode);
            mRequestParams.addBodyParameter(mAutomaticLogonRequest.id, saveID);
            mRequestParams.addBodyParameter(mAutomaticLogonRequest.mobile, saveMobile);
            mRequestParams.addBodyParameter(mAutomaticLogonRequest.LoginName,LogingName);
            mRequestParams.addBodyParameter(mAutomaticLogonRequest.Passwd,Password);
            x.http().post(mRequestParams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    MeLoginValidationRespons mMeLoginValidationRespons = JSON.parseObject(result, MeLoginValidationRespons.class);
                    if (mMeLoginValidationRespons.status == 0) {
                        // Cookies gathered by xUtils' DbCookieStore are passed to
                        // MyApplication.updateGlobalCookieStore after a successful automatic
                        // login.
                        DbCookieStore instance = DbCookieStore.INSTANCE;
                        List<HttpCookie> cookies = instance.getCookies();
                        MyApplication.getInstance().updateGlobalCookieStore(cookies);
                        final String d1_social_bus_uuid_api = mMeLoginValidationRespons.d1_social_bus_uuid_api;
                        StaticValues.Birthday = mMeLoginValidationRespons.member.Birthday;
                        StaticValues.Gender = mMeLoginValidationRespons.member.Gender;
                        StaticValues.Mobile = mMeLoginValidationRespons.member.Mobile;
                        StaticValues.LoginName=mMeLoginValidationRespons.member.LoginName;
                        // The invitation text is the MD5 of the member ID as a string.
                        StaticValues.Invitationtxt = MD5.Md5(mMeLoginValidationRespons.member.ID + "");
                        StaticValues.yn = true;
                        StaticValues.LoginYn=true;
                    } else if (mMeLoginValidationRespons.status == 86) {

                        ToastUtil.showShortToast(getActivity(), mMeLoginValidationRespons.result);
                    }else if (mMeLoginValidationRespons.status == 2)
                    {

                        StaticValues.appexitvalueclear(getActivity());

                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }

            });
        }
    }
    /**
     * Created in onActivityCreated; onStop and onDestroy both use it, so they rely on that setup
     * having run.
     */
    public AMapLocationClient mLocationClient = null;//声明AMapLocationClient类对象
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    if (amapLocation.getProvider() == null || amapLocation.getCity() == null || amapLocation.getLatitude() == 0 || amapLocation.getLongitude() == 0 || amapLocation.getAoiName() == null) {
                        //定位信息不完整

                    } else {
                        //定位成功
                        StaticValues.MyProvince=amapLocation.getProvince();
                        StaticValues.MyCity=amapLocation.getCity();
                        StaticValues.MyLatitude=amapLocation.getLatitude();
                        StaticValues.MyLongitude=amapLocation.getLongitude();
                        StaticValues.MyAddress=amapLocation.getAoiName();
                        StaticValues.MyNowCity=amapLocation.getCity();
                        // Marks the fix as done for every later instance, which then skip locating
                        // in onActivityCreated.
                        StaticValues.YnLocation=true;
                        searchongnaedittext.setText(StaticValues.MyAddress);
                        searchongnaedittext.setTextColor(getResources().getColor(R.color.myitem));
                        mLocationClient.stopLocation();
                        MapContentEntity mMapContentEntity;
                        // An empty AOI name gets past the null check above, so the start slot
                        // falls back to the start hint with the fixed coordinates and the field is
                        // shown in hint colour.
                        if (amapLocation.getAoiName() != null && !amapLocation.getAoiName().equals("")) {
                            mMapContentEntity = new MapContentEntity(
                                    amapLocation.getAoiName(), ""
                                    , amapLocation.getLatitude(), amapLocation.getLongitude());
                        } else {
                            mMapContentEntity = new MapContentEntity(
                                    "从哪儿出发", ""
                                    , amapLocation.getLatitude(), amapLocation.getLongitude());
                            searchongnaedittext.setText("从哪儿出发");
                            searchongnaedittext.setTextColor(getResources().getColor(R.color.hint1111color));
                        }
                        StaticValues.MMAP.put("1", mMapContentEntity);


                        // The index is loaded only after the shared coordinates and city are set,
                        // because nateworkGpsThreejson sends them.
                        nateworkGpsThreejson();

                    }

                } else {
                    //显示错误信息，ErrCode是错误码，errInfo是错误信息
                    Log.e("Tag", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    Toast.makeText(getActivity(), amapLocation.getErrorInfo(), Toast.LENGTH_SHORT).show();

                    dialogTools.dismiss();
                }
            }
        }
    };
    //声明定位参数
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Locating stops whenever the fragment leaves the screen; only onActivityCreated starts it, so
     * returning to the screen does not resume it.
     */
    @Override
    public void onStop() {
        super.onStop();
        mLocationClient.stopLocation();
    }

    /**
     * Frees the location client and closes the static unpaid-order dialog, so a destroyed fragment
     * leaves no dialog tied to it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mLocationClient.onDestroy();
        if (dlg != null) {
            dlg.dismiss();
            dlg = null;
        }
    }
    /**
     * Waits one second on a background thread and then ends the refresh animation on the UI
     * thread; an interrupted sleep just ends the wait early.
     */
    private class FinishRefresh extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            mPullRefreshScrollView.onRefreshComplete();

        }

    }


    /**
     * Resolves each field's text back to an MMAP slot by title to get the point and its
     * coordinates; when both slots share a title the slot "2" check wins, and a field matching
     * neither keeps the previous value. An empty result list opens
     * TicketSearchResultEntityActivity with the two names, otherwise the raw JSON goes to
     * TicketSearchResultActivity.
     */
    private void commitTicketLineSelect() {
        if (searchongnaedittext.getText().toString().equals(StaticValues.MMAP.get("1").getTitle())) {
            startPoint = StaticValues.MMAP.get("1").getTitle();
            startLongitude = StaticValues.MMAP.get("1").getLongitude() + "";
            startLatitude = StaticValues.MMAP.get("1").getLatitude() + "";
        }
        if (searchongnaedittext.getText().toString().equals(StaticValues.MMAP.get("2").getTitle())) {
            startPoint = StaticValues.MMAP.get("2").getTitle();
            startLongitude = StaticValues.MMAP.get("2").getLongitude() + "";
            startLatitude = StaticValues.MMAP.get("2").getLatitude() + "";
        }
        if (searchdaonaedittext.getText().toString().equals(StaticValues.MMAP.get("1").getTitle())) {
            endPoint = StaticValues.MMAP.get("1").getTitle();
            endLongitude = StaticValues.MMAP.get("1").getLongitude() + "";
            endLatitude = StaticValues.MMAP.get("1").getLatitude() + "";
        }
        if (searchdaonaedittext.getText().toString().equals(StaticValues.MMAP.get("2").getTitle())) {
            endPoint = StaticValues.MMAP.get("2").getTitle();
            endLongitude = StaticValues.MMAP.get("2").getLongitude() + "";
            endLatitude = StaticValues.MMAP.get("2").getLatitude() + "";
        }

        TicketLineSelectRequest mTicketLineSelectRequest = new TicketLineSelectRequest();
        DiYiRequest mRequestParams = new DiYiRequest("http://api.shuttle.example/bus/getBusLineList");
        // The province is always the Beijing name; the city falls back to it when "getaccesscity"
        // is empty, and the time window is fixed at "0" to "1".
        mRequestParams.addBodyParameter(mTicketLineSelectRequest.province, "北京");
        String accessCity = SPUtil.get(getActivity(),"getaccesscity");
        mRequestParams.addBodyParameter(mTicketLineSelectRequest.city, accessCity.equals("") ? "北京" : accessCity);
        mRequestParams.addBodyParameter(mTicketLineSelectRequest.startPoint, startPoint);
        mRequestParams.addBodyParameter(mTicketLineSelectRequest.startLongitude, startLongitude);
        mRequestParams.addBodyParameter(mTicketLineSelectRequest.startLatitude, startLatitude);
        mRequestParams.addBodyParameter(mTicketLineSelectRequest.endPoint, endPoint);
        mRequestParams.addBodyParameter(mTicketLineSelectRequest.endLongitude, endLongitude);
        mRequestParams.addBodyParameter(mTicketLineSelectRequest.endLatitude, endLatitude);
        mRequestParams.addBodyParameter(mTicketLineSelectRequest.startTime, "0");
        mRequestParams.addBodyParameter(mTicketLineSelectRequest.endTime, "1");
        mRequestParams.addBodyParameter(mTicketLineSelectRequest.version, FormatTools.getAppversionName(getActivity()));
        mRequestParams.addBodyParameter(mTicketLineSelectRequest.deviceID, FormatTools.getCPUSerial(getActivity()));
        x.http().post(mRequestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                TicketLineSelectRespons mTicketLineSelectRespons = JSON.parseObject(result, TicketLineSelectRespons.class);
                if (mTicketLineSelectRespons.status == 0) {
                    List<TicketLineSelectRespons.TicketLineSelectItem> mlist = mTicketLineSelectRespons.list;
                    Intent intent = new Intent();
                    if (mlist == null || mlist.size() == 0) {
                        intent.putExtra("startPoint",startPoint);
                        intent.putExtra("endPoint",endPoint);
                        intent.setClass(getActivity(), TicketSearchResultEntityActivity.class);
                    } else {
                        intent.putExtra("data", result);
                        intent.setClass(getActivity(), TicketSearchResultActivity.class);
                    }
                    startActivity(intent);

                } else {
                    ToastUtil.showShortToast(getActivity(), "服务器异常");
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showShortToast(getActivity(), "服务器异常");
            }
            @Override
            public void onCancelled(CancelledException cex) {
            }
            @Override
            public void onFinished() {
            }
        });
    }
    /**
     * Requests version info for market "1" and project "android". An equal version toasts that the
     * app is current; a different one goes to UpdateManager once, guarded by
     * StaticValues.downappyn; status 20 clears the session, reopens HomeActivity on tab 0 and
     * toasts the message.
     */
    public void VersionUpdate() {

        DiYiRequest mRequestParams = new DiYiRequest("http://api.shuttle.example/version/getVersionInfo");
        mRequestParams.addBodyParameter("marketType", "1");
        mRequestParams.addBodyParameter("projectCode","android" );
        x.http().post(mRequestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    UpDateAppRespons mUpDateAppRespons = JSON.parseObject(result, UpDateAppRespons.class);

                    if (mUpDateAppRespons.status == 0) {
                        try {
                            String banbenhao=getVersionName();
                            String fuwuqi=mUpDateAppRespons.version.Version;
                            if (banbenhao.equals(fuwuqi)){
                                ToastUtil.showShortToast(getActivity(),"您已经是最新版本");
                            }else if (!StaticValues.downappyn) {
                                UpdateManager manager = new UpdateManager(getActivity());
                                versionyn= mUpDateAppRespons.version.IsForceUpdate;
                                manager.checkUpdate(mUpDateAppRespons.version.Version, mUpDateAppRespons.version.DownloadUrl, mUpDateAppRespons.version.IsForceUpdate);
                                StaticValues.downappyn=true;
                            }

                        }catch (Exception e)
                        {

                            e.printStackTrace();
                        }
                    } else if (mUpDateAppRespons.status == 20) {
                        StaticValues.appexitvalueclear(getActivity());
                        Intent intent1=new Intent();
                        intent1.putExtra("class",0);
                        intent1.setClass(getActivity(),HomeActivity.class);
                        startActivity(intent1);
                        Toast.makeText(getActivity(), mUpDateAppRespons.result, Toast.LENGTH_SHORT).show();

                    }
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }
            @Override
            public void onCancelled(CancelledException cex) {
            }
            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * Returns the versionName of this app's own package; lookup failures propagate, and both
     * callers catch them.
     */
    private String getVersionName() throws Exception {
        PackageManager packageManager = getActivity().getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
        return packInfo.versionName;
    }
}
