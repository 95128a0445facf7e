/*
 * Shows a screen with a banner carousel above a three-column grid of items, both loaded from the
 * backend by the category id passed to launch. Startup requests the banners, and every onResume
 * requests the first grid page. Each banner element is either a ready banner or a placeholder that
 * fires a separate third-party ad request. That reply is appended to the shared bannerEntities
 * list and rebuilds the carousel, and its click tracker is stored in clktrackers so a later tap on
 * it can be reported. The grid pages by a zero-based index in totalItemCount, and tapping an item
 * opens a detail screen chosen by naType.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.brilafen.app.AppUtil;
import com.brilafen.app.BaseApplication;
import com.brilafen.entity.Constants;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.GsonUtil;
import com.brilafen.utils.MemberCodeSalt;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.HTTPListenerNoJson;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.db.MeLoginCodeRespons;
import com.quavifen.d1bus.blocbloc.fragment.found.news.FoundNewsDetailPictureActivity;
import com.quavifen.d1bus.blocbloc.fragment.found.news.FoundNewsDetailSoundActivity;
import com.quavifen.d1bus.blocbloc.fragment.found.news.FoundNewsDetailVideoActivity;
import com.quavifen.d1bus.blocbloc.fragment.found.news.FoundNewsDetailWebViewActivity;
import com.quavifen.d1bus.blocbloc.fragment.found.news.bean.FoundBannerBean;
import com.quavifen.d1bus.blocbloc.fragment.found.news.bean.FoundNewsBean;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.bean.FoundSwimAroundBannerEntity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.quavifen.d1bus.blocbloc.utils.ProcessJumpMyData;
import com.quavifen.d1bus.blocbloc.utils.isEmpty;
import com.quavifen.d1bus.blocbloc.widget.banner.FindBannerEntity;
import com.quavifen.d1bus.blocbloc.widget.banner.FoundBannerView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FoundGameSmallIconActivity extends BaseActivity {


    @BindView(R.id.ticket_banner_slideshowView)
    FoundBannerView ticketBannerSlideshowView;
    @BindView(R.id.swipeLayoutbanner)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_coupons)
    XRecyclerView rvCoupons;
    @BindView(R.id.img_startcatanimation)
    ImageView imgStartcatanimation;
    @BindView(R.id.my_head_title)
    AppCompatTextView mMyHeadTitle;
    @BindView(R.id.toolbar_head)
    Toolbar mToolbarHead;
    /**
     * Zero-based page index of the grid, not an item count: a request sends start = page * 20, so
     * page 2 asks for items 40 to 59. onResume and swipe refresh reset it to 0, load-more
     * increments it, and a failed load-more rolls it back by one.
     */
    private int totalItemCount = 0;
    private FoundGameAdapter adapter;
    /**
     * Rebuilt on every banner response; ad replies arriving later append to whichever list is
     * current and rebuild the carousel from it.
     */
    private ArrayList<FindBannerEntity> bannerEntities;//banner数据源
    /**
     * Category id from the launch intent, 0 when the extra is missing; sent as commoditytypeid for
     * banners and comTypeId for grid pages.
     */
    private int getid;
    /**
     * Sent as findnativeID with the banner request; null when the extra is absent.
     */
    private String id;
    private String clktracker;      //有道统计
    /**
     * Maps an ad's click URL, which is also the url its banner later passes to the click listener,
     * to the tracker URL to hit when that banner is tapped.
     */
    private Map<String, String> clktrackers = new HashMap<>();


    @Override
    protected void initVariables() {
    }

    //设置标题信息
    @Override
    public void initToolBar() {
        mMyHeadTitle.setText("新闻");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolbarHead.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        // The cast requires progressbarcar to be an animation-list drawable; any other drawable
        // type throws ClassCastException here.
        AnimationDrawable animationDrawable = (AnimationDrawable) imgStartcatanimation.getDrawable();
        animationDrawable.start();
        // The extras are read before the banner request below, because that request sends both
        // values.
        getid = getIntent().getIntExtra("getid", 0);
        id = getIntent().getStringExtra("id");
        initbanner();
        getbannerdata();
        // initShop creates the adapter that every grid reply writes into, so it must exist before
        // any getShopdata response is handled.
        initShop();
        refreshLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including a return from a detail screen, reloads page 0 and replaces the
        // list.
        totalItemCount = 0;
        getShopdata(0, totalItemCount);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_foundgamemallicon;
    }

    @Override
    protected void loadData() {

    }

    /**
     * activity启动器
     *
     * @param activity
     * @param getid
     */
    public static void launch(Activity activity, int getid, String id) {
        // These extra keys must match the ones read back in initView.
        Intent intent = new Intent(activity, FoundGameSmallIconActivity.class);
        intent.putExtra("getid", getid);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    //点击事件
    public void initbanner() {
        ticketBannerSlideshowView.setmViewPagerOnItemClickListener(new FoundBannerView.ViewPagerOnItemClickListener() {
            @Override
            public void OnViewPagerOnItemClick(String Type, String url, String title, String JumpData) {
                // Type "1" banners need a logged-in user. The URL gets MemberID and Mobile query
                // parameters from shared preferences, e.g. url?MemberID=42&Mobile=555, and a
                // logged-out user is sent to login instead. When url is empty, JumpData is handed
                // to ProcessJumpMyData.
                if (Type != null && !TextUtils.isEmpty(Type) && "1".equals(Type)) {
                    if ((boolean) SharedUtil.get(FoundGameSmallIconActivity.this, "IsLogin", false)) {
                        if (!TextUtils.isEmpty(url)) {
                            WebViewActivity.launch(FoundGameSmallIconActivity.this, url + "?MemberID=" + SharedUtil.get(FoundGameSmallIconActivity.this, "memberID", "") + "&Mobile=" + SharedUtil.get(FoundGameSmallIconActivity.this, "mobile", ""), title);
                            //是否需要点击广告服务器
                            if (!TextUtils.isEmpty(clktrackers.get(url))) {
                                getyoudaoclick(clktrackers.get(url));
                            }

                        } else if (!TextUtils.isEmpty(JumpData)) {
                            new ProcessJumpMyData(FoundGameSmallIconActivity.this, JumpData).jumpImplement(1);
                        }
                    } else {
                        LoginActivity.launch(FoundGameSmallIconActivity.this, 0);
                    }
                } else {
                    // Other types, including the ad entries built with type "0", open the URL
                    // unchanged and need no login.
                    if (!TextUtils.isEmpty(url)) {
                        WebViewActivity.launch(FoundGameSmallIconActivity.this, url, title);
                        //是否需要点击广告服务器
                        if (!TextUtils.isEmpty(clktrackers.get(url))) {
                            getyoudaoclick(clktrackers.get(url));
                        }
                    } else if (!TextUtils.isEmpty(JumpData)) {
                        new ProcessJumpMyData(FoundGameSmallIconActivity.this, JumpData).jumpImplement(1);
                    }
                }


            }
        });

    }

    //banner图
    private void getbannerdata() {

        Map<String, String> params = new HashMap<>();
        params.put(Constants.osType, "android");
        params.put("commoditytypeid", getid + "");
        params.put("findnativeID", id);


        OkHttpTool.post(FoundGameSmallIconActivity.this, UrlRequest.FINDNATIVECOMMODITY, null, params, FoundSwimAroundBannerEntity.class, new HTTPListener<FoundSwimAroundBannerEntity>() {
            @Override
            public void onResponse(FoundSwimAroundBannerEntity response, int id) {
                // A non-zero status changes nothing on screen.
                if (response.status == 0) {
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    List<String> advertisement = response.advertisement;
                    bannerEntities = new ArrayList<>();
                    // Banners are shown only when find_banner is set and equals 0; otherwise the
                    // carousel is hidden.
                    if (!isEmpty.isEmpty(response.find_banner) && response.find_banner == 0) {
                        for (int i = 0; i < advertisement.size(); i++) {
                            try {
                                // Each advertisement element is a JSON string. isType 0 means a
                                // complete banner parsed with Gson, and any other value requests a
                                // third-party ad, passing along getnum and issort. Those requests
                                // reply asynchronously, usually after the build below.
                                JSONObject jsonObject = new JSONObject(advertisement.get(i));
                                if (jsonObject.getInt("isType") == 0) {
                                    FindBannerEntity banner = GsonUtil.GsonToBean(advertisement.get(i), FindBannerEntity.class);
                                    bannerEntities.add(banner);
                                } else {//插入有道广告
                                    getyoudaobannerdata(jsonObject.getInt("getnum"), jsonObject.getInt("issort"));
                                }

                            } catch (JSONException e) {
                                // A malformed element hides the carousel, but the loop goes on
                                // with the next element.
                                e.printStackTrace();
                                ToastUtil.showToast("数据异常");
                                if (ticketBannerSlideshowView != null)
                                    ticketBannerSlideshowView.setVisibility(View.GONE);
                            }
                        }
                        // If every element was an ad placeholder the list is empty here, so the
                        // carousel stays hidden until an ad reply adds an entry and makes it
                        // visible.
                        if (bannerEntities.size() > 0) {
                            ticketBannerSlideshowView.delayTime(5);
                            ticketBannerSlideshowView.build(bannerEntities);
                        } else {
                            if (ticketBannerSlideshowView != null) {
                                ticketBannerSlideshowView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (ticketBannerSlideshowView != null) {
                            ticketBannerSlideshowView.setVisibility(View.GONE);
                        }
                    }


                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                // On failure the layout is still revealed, so the grid below stays usable.
                swipeRefreshLayout.setVisibility(View.VISIBLE);

            }
        }, 0);
    }

    //有道请求数据
    private void getyoudaobannerdata(int random, int issort) {

        // Asks the third-party ad endpoint for one ad, sending the app's ad slot id, version name
        // and upper-cased device id; random carries the element's getnum as the ran parameter.
        Map<String, String> params = new HashMap<>();
        params.put("id", StaticValues.youdaoid);
        params.put("av", AppUtil.getAppversionName(BaseApplication.getInstance()));
        params.put("udid", AppUtil.getdeviceId(FoundGameSmallIconActivity.this).toUpperCase());
        params.put("ran", "" + random);
        OkHttpTool.postyoudao(FoundGameSmallIconActivity.this, "https://gorgon.youdao.com/gorgon/request.s", null, params, FoundBannerBean.class, new HTTPListener<FoundBannerBean>() {
            @Override
            public void onResponse(FoundBannerBean response, int id) {
                // Only issort == 1 inserts the ad, and other values discard the reply. The ad
                // becomes a FindBannerEntity with the click URL as its url and type "0", so a tap
                // goes through the no-login branch of the banner listener.
                if (issort == 1) {
                    if (response != null) {
                        //成功
                        FindBannerEntity bannerEntityYD = new FindBannerEntity(response.clk, "", response.mainimage, "0", "", "", 0, 0, 0);
                        bannerEntities.add(bannerEntityYD);
                        // Only the first impression tracker is hit, once per received ad.
                        if (response.imptracker != null && !response.imptracker.isEmpty()) {
                            getyoudaobaoguang(response.imptracker.get(0));
                        }
                        clktracker = response.clktracker;
                        // Registered here so the banner listener can find the tracker from the
                        // tapped URL.
                        clktrackers.put(response.clk, response.clktracker);
                        if (ticketBannerSlideshowView != null) {
                            ticketBannerSlideshowView.setVisibility(View.VISIBLE);
                            ticketBannerSlideshowView.delayTime(5);
                            // The carousel is rebuilt from the whole list, with ads appended after
                            // the server banners in the order their replies arrive.
                            ticketBannerSlideshowView.build(bannerEntities);
                        }
                    }
                }


            }


            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 0);
    }

    //有道报光请求数据
    private void getyoudaobaoguang(String youdaourl) {
        // Fire-and-forget: the reply and any failure are ignored.
        OkHttpTool.postyoudao(FoundGameSmallIconActivity.this, youdaourl, null, new HashMap(), new HTTPListenerNoJson() {
            @Override
            public void onResponse(String response, int id) {

            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 0);
    }

    //有道报点击事件
    private void getyoudaoclick(String youdaourl) {
        // Fire-and-forget: the reply and any failure are ignored.
        OkHttpTool.postyoudao(FoundGameSmallIconActivity.this, youdaourl, null, new HashMap(), new HTTPListenerNoJson() {
            @Override
            public void onResponse(String response, int id) {

            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 0);
    }

    //商品列表
    private void initShop() {
        // The list's own pull-to-refresh is off because the surrounding SwipeRefreshLayout handles
        // refresh; load-more stays on for paging.
        rvCoupons.setLoadingMoreEnabled(true);
        rvCoupons.setPullRefreshEnabled(false);
        rvCoupons.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new FoundGameAdapter(this);
        rvCoupons.setAdapter(adapter);
        rvCoupons.setRefreshProgressStyle(4);//设置刷新箭头旁边的loading的样式
        rvCoupons.setLoadingMoreProgressStyle(7);
        rvCoupons.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnItemClickListener(new FoundGameAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToIntent(int position, FoundNewsBean.DatalistBean data) {
                // naType picks the detail screen. 1 and 2 both open the picture screen, in mode 0
                // and mode 1, 3 opens video, 4 sound and 5 a web page; any other value does
                // nothing.
                if (data.naType == 1) {
                    FoundNewsDetailPictureActivity.launch(FoundGameSmallIconActivity.this, data.ID, 0);
                } else if (data.naType == 2) {
                    FoundNewsDetailPictureActivity.launch(FoundGameSmallIconActivity.this, data.ID, 1);
                } else if (data.naType == 3) {
                    FoundNewsDetailVideoActivity.launch(FoundGameSmallIconActivity.this, data.ID);
                } else if (data.naType == 4) {
                    FoundNewsDetailSoundActivity.launch(FoundGameSmallIconActivity.this, data.ID);
                } else if (data.naType == 5) {
                    String deviceId = AppUtil.getdeviceId(FoundGameSmallIconActivity.this).toUpperCase();
                    String memberid = SharedUtil.get(FoundGameSmallIconActivity.this, "memberID", "");
                    // login_key is derived from the member id, a fixed string and the app version
                    // code. With no stored member id, an empty string is passed.
                    String key = MemberCodeSalt.getBeanCodeSolidNumber(memberid, "1234", AppUtil.getAppVersionCode(BaseApplication.getInstance()) + "");
                    // The parameters are appended with '&', so jumpUrl is expected to already
                    // carry a query string.
                    String url = data.jumpUrl + "&device_id=" + deviceId + "&account_id=" + memberid + "&login_key=" + key;
                    FoundNewsDetailWebViewActivity.launch(FoundGameSmallIconActivity.this, url, "", data.ID);
                    // AppDataGet reads these shared static fields, so they must be set before it
                    // is called.
                    StaticValues.pageName = "发现-小游戏";
                    StaticValues.pageButtonName = data.naTitle;
                    AppDataGet();
                }
            }

        });

    }

    //app数据库
    private void AppDataGet() {
        Map<String, String> params = new HashMap<>();
        try {
            // The static names are URL-decoded before sending; if the charset is rejected, both
            // are left out of the request.
            params.put("pageName", URLDecoder.decode(StaticValues.pageName, "utf-8"));
            params.put("pageButtonName", URLDecoder.decode(StaticValues.pageButtonName, "utf-8"));
        } catch (UnsupportedEncodingException ee) {
            ee.printStackTrace();
        }
        params.put("osType", "Android");
        // Mobile comes from the saveMobile preference. The reply is ignored.
        params.put("Mobile", SharedUtil.get(FoundGameSmallIconActivity.this, "saveMobile", ""));
        params.put("memberID", SharedUtil.get(FoundGameSmallIconActivity.this, "memberID", ""));
        OkHttpTool.post(FoundGameSmallIconActivity.this, UrlRequest.APPDATABASE, null, params, MeLoginCodeRespons.class, new HTTPListener<MeLoginCodeRespons>() {
            @Override
            public void onResponse(MeLoginCodeRespons response, int id) {

            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 0);
    }

    private void refreshLayout() {// 设置下拉刷新的按钮的颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe refresh starts over from the first page, which replaces the list.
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
                // The index is advanced before requesting, e.g. from page 0 this asks for page 1
                // with start 20.
                totalItemCount++;
                getShopdata(1, totalItemCount);
            }
        });
    }

    //获取服务器数据
    private void getShopdata(final int isfresh, final int totalItemCount) {
        // isfresh 1 marks a load-more, handled by adapter.refreshData, and 0 a first-page load,
        // handled by setData. The totalItemCount parameter shadows the field and keeps the page
        // this request was sent for.
        Map<String, String> params = new HashMap<>();
        params.put(Constants.osType, "android");
        params.put("start", totalItemCount * 20 + "");
        params.put("length", "20");
        params.put("plateType", "");
        params.put("comTypeId", getid + "");
        OkHttpTool.post(FoundGameSmallIconActivity.this, UrlRequest.GETNEWSADVISORY, null, params, FoundNewsBean.class, new HTTPListener<FoundNewsBean>() {
            @Override
            public void onResponse(FoundNewsBean response, int id) {
                // Both spinners stop on every reply, whatever the status.
                swipeRefreshLayout.setRefreshing(false);
                rvCoupons.loadMoreComplete();
                if (response.status == 0) {
                    if (isfresh == 1) {
                        adapter.refreshData(response.datalist);
                    } else {
                        adapter.setData(response.datalist);
                        // After a non-empty first page replaces the list, the grid scrolls back to
                        // the top.
                        if (response.datalist.size() > 0) {
                            rvCoupons.smoothScrollToPosition(0);
                        }

                    }

                }


            }


            @Override
            public void onErrorResponse(Call call, int id) {
                swipeRefreshLayout.setRefreshing(false);
                rvCoupons.loadMoreComplete();
                // A failed load-more rolls the index back, so the next load-more retries the same
                // page: if page 2 fails, the field returns to 1 and the next attempt again asks
                // for start 40. The equality check skips the rollback when the field has moved
                // since, e.g. after a refresh reset it to 0.
                if (isfresh == 1 && FoundGameSmallIconActivity.this.totalItemCount == totalItemCount) {
                    FoundGameSmallIconActivity.this.totalItemCount--;
                }
            }
        }, 0);
    }

}
