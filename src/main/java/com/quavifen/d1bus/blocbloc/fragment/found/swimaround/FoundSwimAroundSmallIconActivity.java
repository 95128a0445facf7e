/*
 * Shows a screen for one commodity type, with a banner slideshow on top and a paged shop list
 * below. Both are filled from network requests keyed by the "getid" and "id" extras that launch
 * puts into the Intent. initView reads those extras, wires the banner and menu clicks, sends the
 * banner request and sets up the list listeners, and onResume then loads the first list page.
 * Banner entries come straight from the response or from a second request whose callback appends
 * to the shared bannerEntities and rebuilds the slideshow. That callback also stores clktracker
 * and clkurl, so a later click on that banner fires the click tracker.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.brilafen.app.AppUtil;
import com.brilafen.app.BaseApplication;
import com.brilafen.entity.Constants;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.GsonUtil;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.HTTPListenerNoJson;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.fragment.found.news.bean.FoundBannerBean;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.adapter.FoundSwimAroundShopAdapter;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.bean.FoundSwimAroundBannerEntity;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.bean.FoundSwimAroundShopEntity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.quavifen.d1bus.blocbloc.utils.ProcessJumpMyData;
import com.quavifen.d1bus.blocbloc.utils.isEmpty;
import com.quavifen.d1bus.blocbloc.widget.banner.FindBannerEntity;
import com.quavifen.d1bus.blocbloc.widget.banner.FoundBannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拼团周边游小图标
 */
public class FoundSwimAroundSmallIconActivity extends BaseActivity {

    /**
     * Hidden when the banner response has no usable entries or a malformed one; the second
     * request's callback can make it visible again.
     */
    @BindView(R.id.ticket_banner_slideshowView)
    FoundBannerView ticketBannerSlideshowView;//顶部轮播图
    /**
     * Made visible only by getbannerdata's callback, on a zero status or on a network error;
     * pulling it reloads list page 0.
     */
    @BindView(R.id.swipeLayoutbanner)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Its own pull refresh is turned off in initShop, so it only drives load-more, and refresh
     * goes through swipeRefreshLayout.
     */
    @BindView(R.id.rv_coupons)
    XRecyclerView rvCoupons;
    @BindView(R.id.img_startcatanimation)
    ImageView imgStartcatanimation;
    /**
     * Zero-based index of the last list page requested. Refresh and onResume reset it to 0, each
     * load-more raises it, and a failed load-more steps it back.
     */
    private int totalItemCount = 0;
    /**
     * Commodity type from the "getid" extra, 0 when absent; sent as commoditytypeid for the banner
     * and comTypeId for the list.
     */
    private int getid;
    /**
     * From the "id" extra and sent as findnativeID; null when the Intent lacks it.
     */
    private String id;
    private FoundSwimAroundShopAdapter adapter;
    @BindView(R.id.my_head_title)
    AppCompatTextView mMyHeadTitle;
    @BindView(R.id.toolbar_head)
    Toolbar mToolbarHead;
    /**
     * Created anew on each zero-status banner response; getyoudaobannerdata appends to this same
     * list later.
     */
    private ArrayList<FindBannerEntity> bannerEntities;//轮播图数据
    /**
     * Set together with clkurl by the second banner request; a banner click fires this tracker
     * only when its url equals clkurl.
     */
    private String clktracker;
    private String clkurl;

    @Override
    public void initToolBar() {
        mMyHeadTitle.setVisibility(View.VISIBLE);
        // The menu supplies action_foundorder, which the listener in initView handles.
        mToolbarHead.inflateMenu(R.menu.menu_foundorder);//添加菜单
        mMyHeadTitle.setText("拼团周边游");
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolbarHead.setNavigationOnClickListener(v -> finish());
        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        // The cast holds only if progressbarcar is an animation drawable; any other drawable type
        // throws ClassCastException here.
        AnimationDrawable animationDrawable = (AnimationDrawable) imgStartcatanimation.getDrawable();
        animationDrawable.start();
        // Read before getbannerdata, whose request sends both values; getShopdata uses getid
        // later.
        getid = getIntent().getIntExtra("getid", 0);
        id = getIntent().getStringExtra("id");
        initbanner();
        getbannerdata();
        initShop();
        refreshLayout();
        mToolbarHead.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item != null) {
                    if (item.getItemId() == R.id.action_foundorder) {
                        // The login flag is read from shared preferences, default false, so the
                        // orders screen opens only for a logged-in user.
                        boolean isLogin = (boolean) SharedUtil.get(FoundSwimAroundSmallIconActivity.this, "IsLogin", false);
                        if (isLogin) {
                            FoundSwimAroundOrderActivity.launch(FoundSwimAroundSmallIconActivity.this);
                        } else {
                            LoginActivity.launch(FoundSwimAroundSmallIconActivity.this, 0);
                        }
                        // True marks the click as handled; any other item, or a null one, returns
                        // false.
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is first loaded here, not in initView, and it is reloaded from page 0 each time
        // the screen comes back to the front.
        totalItemCount = 0;
        getShopdata(0,totalItemCount);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_foundswimaroundsmallicon;
    }

    /**
     * getid and id become the extras that initView reads.
     */
    public static void launch(Activity activity, int getid, String id) {
        Intent intent = new Intent(activity, FoundSwimAroundSmallIconActivity.class);
        intent.putExtra("getid", getid);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    public void initbanner() {
        ticketBannerSlideshowView.setmViewPagerOnItemClickListener((type, url, title, data) -> {
            // Type "1" banners need login. With login, MemberID and Mobile from shared preferences
            // are appended as a query string, e.g. "u" becomes "u?MemberID=m&Mobile=p".
            if (type != null && !TextUtils.isEmpty(type) && "1".equals(type)) {
                boolean isLogin = (boolean) SharedUtil.get(this, "IsLogin", false);
                if (isLogin) {
                    if (!TextUtils.isEmpty(url)) {
                        WebViewActivity.launch(this, url + "?MemberID=" + SharedUtil.get(this, "memberID", "") + "&Mobile=" + SharedUtil.get(this, "mobile", ""), title);
                        // Only the banner whose url matches clkurl, the one added by
                        // getyoudaobannerdata, reports a click.
                        if (!TextUtils.isEmpty(clktracker) && TextUtils.equals(url, clkurl)) {
                            getyoudaoclick(clktracker);
                        }
                    } else {
                        // With no url, the data payload goes to ProcessJumpMyData; empty data does
                        // nothing.
                        if (!TextUtils.isEmpty(data)) {
                            new ProcessJumpMyData(this, data).jumpImplement(1);
                        }
                    }
                } else {
                    // Without login, the login screen opens and the banner action is not carried
                    // out.
                    LoginActivity.launch(this, 0);
                }
            } else {
                // Any other type opens the url unchanged, without member parameters and without a
                // login check.
                if (!TextUtils.isEmpty(url)) {
                    WebViewActivity.launch(this, url, title);
                    if (!TextUtils.isEmpty(clktracker) && TextUtils.equals(url, clkurl)) {
                        getyoudaoclick(clktracker);
                    }
                } else {
                    if (!TextUtils.isEmpty(data)) {
                        new ProcessJumpMyData(this, data).jumpImplement(1);
                    }
                }
            }
        });
    }

    private void getbannerdata() {
        Map<String, String> paramsValues = new HashMap<>();//network
        paramsValues.put(Constants.osType, "android");
        paramsValues.put("commoditytypeid", getid + "");
        paramsValues.put("findnativeID", id);
        OkHttpTool.post(this, UrlRequest.FINDNATIVECOMMODITY, null, paramsValues, FoundSwimAroundBannerEntity.class, new HTTPListener<FoundSwimAroundBannerEntity>() {
            @Override
            public void onResponse(FoundSwimAroundBannerEntity result, int id) {
                // A non-zero status changes nothing: the layout's visibility and the banner stay
                // as they were.
                if (result.status == 0) {
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    List<String> advertisement = result.advertisement;
                    bannerEntities = new ArrayList<>();
                    // Only find_banner equal to 0 builds banners; an empty value or any other
                    // number hides the slideshow and stops here.
                    if (!isEmpty.isEmpty(result.find_banner)) {
                        if (result.find_banner == 0) {
                            // Each item is a JSON string. isType 0 is parsed into an entry, and
                            // any other value starts a separate request with getnum and issort. A
                            // JSON error shows a toast and hides the slideshow, but the loop goes
                            // on with the next item.
                            for (int i = 0; i < advertisement.size(); i++) {
                                JSONObject jsonObject;
                                try {
                                    jsonObject = new JSONObject(advertisement.get(i));
                                    if (jsonObject.getInt("isType") == 0) {//常规数据
                                        FindBannerEntity findBannerEntity = GsonUtil.GsonToBean(advertisement.get(i), FindBannerEntity.class);
                                        bannerEntities.add(findBannerEntity);
                                    } else {//有道请求
                                        // Asynchronous, so its entry arrives after this loop and
                                        // the build below.
                                        getyoudaobannerdata(jsonObject.getInt("getnum"), jsonObject.getInt("issort"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    ToastUtil.showToast("数据异常");
                                    if (ticketBannerSlideshowView != null) {
                                        ticketBannerSlideshowView.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } else {
                            if (ticketBannerSlideshowView != null) {
                                ticketBannerSlideshowView.setVisibility(View.GONE);
                            }
                            return;
                        }
                    } else {
                        if (ticketBannerSlideshowView != null) {
                            ticketBannerSlideshowView.setVisibility(View.GONE);
                        }
                        return;
                    }
                    // Only entries present in bannerEntities when this check runs count here.
                    // getyoudaobannerdata's callback builds the banner again with its entry.
                    if (bannerEntities.size() > 0) {
                        // The interval is set before each build, here and in the second request's
                        // callback.
                        ticketBannerSlideshowView.delayTime(5);
                        ticketBannerSlideshowView.build(bannerEntities);
                    } else {
                        if (ticketBannerSlideshowView != null) {
                            ticketBannerSlideshowView.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                // On failure the layout is shown and the banner is left as it was.
                swipeRefreshLayout.setVisibility(View.VISIBLE);
            }
        }, 0);
    }

    /**
     * Requests one banner, sending ranNum as "ran". Only when issort is 1 is the result appended
     * to the end of bannerEntities and the slideshow rebuilt and made visible, which can undo an
     * earlier GONE.
     */
    private void getyoudaobannerdata(int ranNum, int issort) {
        Map<String, String> paramsValues = new HashMap<>();//network
        paramsValues.put("id", StaticValues.youdaoid);
        paramsValues.put("av", AppUtil.getAppversionName(BaseApplication.getInstance()));
        // The device id is sent upper-cased.
        paramsValues.put("udid", AppUtil.getdeviceId(this).toUpperCase());
        paramsValues.put("ran", ranNum + "");
        OkHttpTool.postyoudao(this, "https://gorgon.youdao.com/gorgon/request.s", null, paramsValues, FoundBannerBean.class, new HTTPListener<FoundBannerBean>() {
            @Override
            public void onResponse(FoundBannerBean result, int id) {
                if (issort == 1 && result != null) {
                    // The entry's click url is result.clk, which the click handler compares with
                    // clkurl.
                    FindBannerEntity bannerEntity = new FindBannerEntity(result.clk, "", result.mainimage, "0", "", "", 0, 0, 0);
                    bannerEntities.add(bannerEntity);
                    if (ticketBannerSlideshowView != null) {
                        ticketBannerSlideshowView.setVisibility(View.VISIBLE);
                        ticketBannerSlideshowView.delayTime(5);
                        ticketBannerSlideshowView.build(bannerEntities);
                    }
                    // Only the first impression tracker URL is sent.
                    if (result.imptracker != null && !result.imptracker.isEmpty()) {
                        getyoudaobaoguang(result.imptracker.get(0));//有道的爆光
                    }
                    // Stored after the rebuild; the banner click listener reads both fields.
                    clktracker = result.clktracker;
                    clkurl = result.clk;
                }
            }

            // Failure is ignored, and the slideshow keeps its current entries.
            @Override
            public void onErrorResponse(Call call, int id) {

            }
        }, 0);
    }

    /**
     * Sends an empty-parameter POST to the impression URL and ignores both response and error.
     */
    private void getyoudaobaoguang(String url) {
        Map<String, String> paramsValues = new HashMap<>();
        OkHttpTool.postyoudao(this, url, null, paramsValues, new HTTPListenerNoJson() {

            @Override
            public void onErrorResponse(Call call, int id) {
            }

            @Override
            public void onResponse(String result, int id) {
            }
        }, 0);
    }

    /**
     * Like getyoudaobaoguang, but for the click tracker URL, sent from the banner click handler.
     */
    private void getyoudaoclick(String url) {
        Map<String, String> paramsValues = new HashMap<>();
        OkHttpTool.postyoudao(this, url, null, paramsValues, new HTTPListenerNoJson() {

            @Override
            public void onErrorResponse(Call call, int id) {
            }

            @Override
            public void onResponse(String result, int id) {
            }
        }, 0);
    }

    private void initShop() {
        rvCoupons.setLoadingMoreEnabled(true);
        rvCoupons.setPullRefreshEnabled(false);
        rvCoupons.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FoundSwimAroundShopAdapter(this);
        rvCoupons.setAdapter(adapter);
        // 刷新与加载更多的动画样式
        rvCoupons.setRefreshProgressStyle(4);
        rvCoupons.setLoadingMoreProgressStyle(7);
        rvCoupons.setItemAnimator(new DefaultItemAnimator());
        // Tapping an item opens its detail screen by the item's ID.
        adapter.setOnItemClickListener(new FoundSwimAroundShopAdapter.OnItemClickListener() {

            @Override
            public void onItemClickToIntent(int pos, FoundSwimAroundShopEntity.DatalistBean datalistBean) {
                FoundSwimAroundDetailActivity.launch(FoundSwimAroundSmallIconActivity.this, datalistBean.ID);
            }
        });
    }

    private void refreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets paging so the response replaces the list with page 0.
                totalItemCount = 0;
                getShopdata(0, totalItemCount);
            }
        });
        rvCoupons.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The counter is raised before the request, and the response handlers step it back
                // on failure. For example, a failed page 2 returns it to 1, so the next load-more
                // asks for page 2 again.
                totalItemCount++;
                getShopdata(1, totalItemCount);
            }
        });
    }

    /**
     * isMore 1 means a load-more page and 0 a fresh first page; pageIndex becomes the start
     * offset.
     */
    private void getShopdata(int isMore, int pageIndex) {
        Map<String, String> paramsValues = new HashMap<>();//network
        paramsValues.put(Constants.osType, "android");
        // Pages are 20 items, so page 3 asks for start "60", length "20".
        paramsValues.put("start", 20 * pageIndex + "");
        paramsValues.put("length", "20");
        paramsValues.put("plateType", "");
        paramsValues.put("comTypeId", getid + "");
        OkHttpTool.post(this, UrlRequest.GETCOMMODITY, null, paramsValues, FoundSwimAroundShopEntity.class, new HTTPListener<FoundSwimAroundShopEntity>() {

            @Override
            public void onResponse(FoundSwimAroundShopEntity result, int id) {
                // Both progress indicators stop whatever the status.
                swipeRefreshLayout.setRefreshing(false);
                rvCoupons.loadMoreComplete();
                if (result.status == 0) {
                    if (isMore == 1) {
                        // A load-more page goes to refreshData. A first page goes to setData and
                        // scrolls to the top when it is not empty.
                        adapter.refreshData(result.datalist);
                    } else {
                        adapter.setData(result.datalist);
                        if (result.datalist.size() > 0) {
                            rvCoupons.smoothScrollToPosition(0);
                        }
                    }
                } else if (isMore == 1 && totalItemCount == pageIndex) {
                    // Stepped back only if no later load-more has moved the counter, that is, it
                    // still equals this page.
                    totalItemCount--;
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                swipeRefreshLayout.setRefreshing(false);
                rvCoupons.loadMoreComplete();
                // The same step-back applies when the request fails on the network.
                if (isMore == 1 && totalItemCount == pageIndex) {
                    totalItemCount--;
                }
            }
        }, 0);
    }
}
