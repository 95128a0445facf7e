/*
 * Shows the news screen for one commodity type: a rotating banner above a paged list of news
 * items, with a car animation on the image view. initView wires the toolbar and the animation,
 * reads the getid and id extras, requests the banner data and sets up the list, while onResume
 * loads page 0 of the list each time the screen comes back. The banner reply can start external ad
 * requests, which append to the shared bannerEntities list, rebuild the banner when they arrive,
 * and store the click tracker that a later banner tap reports. The list's page index lives in
 * totalItemCount, which swipe refresh resets, load-more advances and a failed load-more rolls
 * back.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.news;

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
import com.quavifen.d1bus.blocbloc.fragment.found.news.adapter.FoundNewsAdapter;
import com.quavifen.d1bus.blocbloc.fragment.found.news.bean.FoundBannerBean;
import com.quavifen.d1bus.blocbloc.fragment.found.news.bean.FoundNewsBean;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.bean.FoundSwimAroundBannerEntity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.quavifen.d1bus.blocbloc.utils.ProcessJumpMyData;
import com.quavifen.d1bus.blocbloc.utils.isEmpty;
import com.quavifen.d1bus.blocbloc.widget.banner.FindBannerEntity;
import com.quavifen.d1bus.blocbloc.widget.banner.FoundBannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻小图标页面
 */
public class FoundNewsSmallIconActivity extends BaseActivity {

    /**
     * Bound by ButterKnife to ids in activity_foundswimaroundsmallicon; the swipe layout wraps the
     * list and is made visible by the banner request's success and error paths.
     */
    @BindView(R.id.ticket_banner_slideshowView)
    FoundBannerView ticketBannerSlideshowView;
    @BindView(R.id.swipeLayoutbanner)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_coupons)
    XRecyclerView rvCoupons;
    @BindView(R.id.img_startcatanimation)
    ImageView imgStartcatanimation;
    @BindView(R.id.mMyHead_title)
    AppCompatTextView mMyHeadTitle;
    @BindView(R.id.toolbarHead)
    Toolbar mToolbarHead;


    /**
     * Zero-based page index for the news list; each page holds 20 items.
     */
    private int totalItemCount = 0;
    /**
     * Created in initShop; getShopdata feeds every page reply into it.
     */
    private FoundNewsAdapter adapter;
    /**
     * Commodity type id from the launch intent; 0 when the extra is absent.
     */
    private int getid;
    /**
     * String id from the launch intent, sent as findnativeID with the banner request; null when
     * the extra is missing.
     */
    private String id;

    /**
     * Banner items in display order, recreated on each successful banner reply and appended to by
     * each issort 1 ad reply, so the banner is rebuilt from the growing list.
     */
    private ArrayList<FindBannerEntity> bannerEntities;
    /**
     * Click tracker of the latest ad reply, reported when a tapped banner url equals clkurl.
     */
    private String clktracker;
    /**
     * Click url of that same ad, used to recognise its banner on tap.
     */
    private String clkurl;


    @Override
    public void initToolBar() {
        mMyHeadTitle.setText("新闻");

    }

    @Override
    protected int getLayoutId() {
        // All views bound above must exist in this layout.
        return R.layout.activity_foundswimaroundsmallicon;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolbarHead.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The drawable must be an AnimationDrawable, or the cast below throws.
        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        // Started here; nothing in this class stops it.
        AnimationDrawable draw = (AnimationDrawable) imgStartcatanimation.getDrawable();
        draw.start();
        // Read the extras before the banner request, which sends both values.
        getid = getIntent().getIntExtra("getid", 0);
        id = getIntent().getStringExtra("id");
        // Listener first, then the banner request, then the list setup; the list's first page is
        // not loaded here but in onResume.
        initbanner();
        getbannerdata();
        initShop();
        refreshLayout();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting the page before loading replaces whatever pages were appended, so returning to
        // the screen shows page 0 again, scrolled to the top when it is non-empty.
        totalItemCount = 0;
        getShopdata(0, totalItemCount);
    }

    /******
     * 启动本Activity的入口
     * 【通过该方法，外部可以指定intent要传的内容】
     */
    public static void launch(Activity context, int getid, String id) {
        // Both extras are read back in initView under the same keys.
        Intent intent = new Intent(context, FoundNewsSmallIconActivity.class);
        intent.putExtra("getid", getid);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    /**
     * 轮播方寸
     */
    public void initbanner() {
        ticketBannerSlideshowView.setmViewPagerOnItemClickListener(new FoundBannerView.ViewPagerOnItemClickListener() {
            @Override
            public void viewPagerOnItemClick(String isType, String url, String bannertitle, String data) {
                // isType "1" marks a banner that needs a logged-in user; the null and empty checks
                // add nothing to equals, which is false for null.
                if (isType != null && !TextUtils.isEmpty(isType) && "1".equals(isType)) {
                    // Read through SharedUtil with false as the default, so an unset flag counts
                    // as logged out.
                    if ((boolean) SharedUtil.get(FoundNewsSmallIconActivity.this, "IsLogin", false)) {
                        if (!TextUtils.isEmpty(url)) {
                            // Member id and mobile are joined as the url's query string, and are
                            // empty when not stored.
                            WebViewActivity.launch(FoundNewsSmallIconActivity.this, url + "?MemberID=" + SharedUtil.get(FoundNewsSmallIconActivity.this, "memberID", "") + "&Mobile=" + SharedUtil.get(FoundNewsSmallIconActivity.this, "mobile", ""), bannertitle);
                            // The click tracker is reported only when a url is opened, not for
                            // data jumps.
                            if (!TextUtils.isEmpty(clktracker) && TextUtils.equals(url, clkurl)) {
                                getyoudaoclick(clktracker);
                            }
                        } else {
                            // Without a url, a non-empty data string is handed to
                            // ProcessJumpMyData; with neither, the tap does nothing.
                            if (!TextUtils.isEmpty(data)) {
                                new ProcessJumpMyData(FoundNewsSmallIconActivity.this, data).jumpImplement(1);
                            }
                        }

                    } else {
                        // Not logged in: the tap opens login, and the banner target is not opened.
                        LoginActivity.launch(FoundNewsSmallIconActivity.this, 0);
                    }
                } else {
                    if (!TextUtils.isEmpty(url)) {

                        // Other types open the url as it is, with no member data and no login
                        // check.
                        WebViewActivity.launch(FoundNewsSmallIconActivity.this, url, bannertitle);
                        if (!TextUtils.isEmpty(clktracker) && TextUtils.equals(url, clkurl)) {
                            getyoudaoclick(clktracker);
                        }
                    } else {
                        if (!TextUtils.isEmpty(data)) {
                            new ProcessJumpMyData(FoundNewsSmallIconActivity.this, data).jumpImplement(1);
                        }
                    }
                }
            }


        });
    }

    /*****
     * 获取本地广告
     */
    private void getbannerdata() {

        // Request body: platform, commodity type id and the native id from the intent.
        Map<String, String> map = new HashMap<>();
        map.put(Constants.osType, "android");
        map.put("commoditytypeid", getid + "");
        map.put("findnativeID", id);
        OkHttpTool.post(FoundNewsSmallIconActivity.this, UrlRequest.FINDNATIVECOMMODITY, null, map, FoundSwimAroundBannerEntity.class, new HTTPListener<FoundSwimAroundBannerEntity>() {
            @Override
            public void onResponse(FoundSwimAroundBannerEntity response, int id) {
                // A non-zero status changes neither the banner nor the list visibility.
                if (response.status == 0) {
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    java.util.List<String> advertisement = response.advertisement;
                    // A fresh list on each reply, so a repeated request keeps no banners from an
                    // older one.
                    bannerEntities = new ArrayList<>();
                    // The banner is hidden when find_banner fails the isEmpty check or is not 0.
                    if (!isEmpty.isEmpty(response.find_banner)) {
                        int is_banner = response.find_banner;
                        if (is_banner == 0) {
                            // Each entry is a JSON string. isType 0 is parsed straight into a
                            // banner; any other type requests an external ad with that entry's
                            // getnum and issort.
                            for (int i = 0; i < advertisement.size(); i++) {
                                try {
                                    JSONObject jsonObject = new JSONObject(advertisement.get(i));
                                    if (jsonObject.getInt("isType") == 0) {
                                        FindBannerEntity bannerEntity = GsonUtil.GsonToBean(advertisement.get(i), FindBannerEntity.class);
                                        bannerEntities.add(bannerEntity);
                                    } else {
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
                            // Only directly parsed items count here; ad entries arrive later
                            // through getyoudaobannerdata and make the view visible again even if
                            // it was hidden here.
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
                    } else {
                        if (ticketBannerSlideshowView != null) {
                            ticketBannerSlideshowView.setVisibility(View.GONE);
                        }
                    }


                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                // The list is still shown when the banner request fails.
                swipeRefreshLayout.setVisibility(View.VISIBLE);
            }
        }, 0);

    }

    /*****
     * 获取有道广告
     */
    private void getyoudaobannerdata(int ran, final int issort) {
        // The request carries the ad id constant, the app version name, the device id in upper
        // case and ran, which is the entry's getnum.
        String url = "https://gorgon.youdao.com/gorgon/request.s";
        Map<String, String> map = new HashMap<>();
        map.put("id", StaticValues.youdaoid);
        map.put("av", AppUtil.getAppversionName(BaseApplication.getInstance()));
        map.put("udid", AppUtil.getdeviceId(this).toUpperCase());
        map.put("ran", ran + "");
        OkHttpTool.postyoudao(FoundNewsSmallIconActivity.this, url, null, map, FoundBannerBean.class, new HTTPListener<FoundBannerBean>() {
            @Override
            public void onResponse(FoundBannerBean response, int id) {
                // Replies for entries whose issort is not 1 are dropped, although the request was
                // still made.
                if (issort == 1) {
                    if (response != null) {
                        // Built from the ad's clk and mainimage; the other arguments are fixed
                        // blanks and zeros.
                        FindBannerEntity bannerEntity = new FindBannerEntity(response.clk, "", response.mainimage, "0", "", "", 0, 0, 0);
                        bannerEntities.add(bannerEntity);
                        if (ticketBannerSlideshowView != null) {
                            // Made visible again, since the banner reply may have hidden it when
                            // it parsed no direct items; the build uses the whole shared list.
                            ticketBannerSlideshowView.setVisibility(View.VISIBLE);
                            ticketBannerSlideshowView.delayTime(5);
                            ticketBannerSlideshowView.build(bannerEntities);
                        }
                        // On receipt the first impression tracker, if any, is reported and the
                        // click tracker is stored; clktracker holds one value, so a later ad
                        // replaces it.
                        if (response.imptracker != null && !response.imptracker.isEmpty()) {
                            getyoudaobaoguang(response.imptracker.get(0));
                        }
                        clktracker = response.clktracker;
                        clkurl = response.clk;
                    }
                }
            }

            // A failed ad request is dropped; the banner keeps its current items.
            @Override
            public void onErrorResponse(Call call, int id) {

            }
        }, 0);
    }

    /**
     * Fire-and-forget report; the reply and any failure are ignored.
     */
    private void getyoudaobaoguang(String url) {
        // Posts to the tracker url with an empty body.
        OkHttpTool.postyoudao(FoundNewsSmallIconActivity.this, url, null, new HashMap<String, String>(), new HTTPListenerNoJson() {
            @Override
            public void onResponse(String response, int id) {

            }

            @Override
            public void onErrorResponse(Call call, int id) {

            }
        }, 0);

    }

    /*****
     * 点击有道广告
     */
    private void getyoudaoclick(String url) {
        // Called from a banner tap with the stored clktracker; as with the impression report, the
        // result is ignored.
        OkHttpTool.postyoudao(FoundNewsSmallIconActivity.this, url, null, new HashMap<String, String>(), new HTTPListenerNoJson() {
            @Override
            public void onResponse(String response, int id) {

            }

            @Override
            public void onErrorResponse(Call call, int id) {

            }
        }, 0);
    }

    /**
     * Pull-to-refresh is off here because the surrounding SwipeRefreshLayout handles it; the list
     * only loads more at its end.
     */
    private void initShop() {
        rvCoupons.setLoadingMoreEnabled(true);
        rvCoupons.setPullRefreshEnabled(false);
        rvCoupons.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FoundNewsAdapter(this);
        rvCoupons.setAdapter(adapter);
        rvCoupons.setRefreshProgressStyle(4);
        rvCoupons.setLoadingMoreProgressStyle(7);
        rvCoupons.setItemAnimator(new DefaultItemAnimator());
        // Taps route by naType to a detail screen, passing the item ID, plus the jump url for web
        // items.
        adapter.setOnItemClickListener(new FoundNewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToIntent(int position, FoundNewsBean.DatalistBean bean) {
                // Types 1 and 2 share the picture screen and are told apart by the last argument;
                // any other type does nothing on tap.
                if (bean.naType == 1) {//1图文 2图片 3视频 4音频 5Web
                    FoundNewsDetailPictureActivity.launch(FoundNewsSmallIconActivity.this, bean.ID, 0);
                } else if (bean.naType == 2) {
                    FoundNewsDetailPictureActivity.launch(FoundNewsSmallIconActivity.this, bean.ID, 1);
                } else if (bean.naType == 3) {
                    FoundNewsDetailVideoActivity.launch(FoundNewsSmallIconActivity.this, bean.ID);
                } else if (bean.naType == 4) {
                    FoundNewsDetailSoundActivity.launch(FoundNewsSmallIconActivity.this, bean.ID);
                } else if (bean.naType == 5) {
                    FoundNewsDetailWebViewActivity.launch(FoundNewsSmallIconActivity.this, bean.jumpUrl, "", bean.ID);
                }
            }
        });
    }

    /**
     * Called last in initView, after initShop has set up the list that the load-more listener
     * drives.
     */
    private void refreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe refresh and load-more share getShopdata: refresh resets to page 0 and
                // replaces the list, load-more advances one page and appends.
                totalItemCount = 0;
                getShopdata(0, totalItemCount);
            }
        });
        // The list's own refresh callback is empty because pull refresh is disabled in initShop.
        rvCoupons.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page advances before the request, so the request asks for the next page:
                // from page 1 it asks for page 2, whose start is 40.
                totalItemCount += 1;
                getShopdata(1, totalItemCount);
            }
        });
    }

    /**
     * 获取服务器数据
     *
     * @param isRef         是否追加 1 追加，其他 替换
     * @param totalItemCout 当前请求的页面
     */
    private void getShopdata(final int isRef, final int totalItemCout) {

        Map<String, String> map = new HashMap<>();
        map.put(Constants.osType, "android");
        // Offset in items from the page index: page 0 starts at 0 and page 3 at 60; length fixes
        // the page size at 20.
        map.put("start", totalItemCout * 20 + "");
        map.put("length", 20 + "");
        // plateType is sent empty on every request.
        map.put("plateType", "");
        map.put("comTypeId", getid + "");
        OkHttpTool.post(FoundNewsSmallIconActivity.this, UrlRequest.GETNEWSADVISORY, null, map, FoundNewsBean.class, new HTTPListener<FoundNewsBean>() {
            @Override
            public void onResponse(FoundNewsBean response, int id) {

                // Both spinners are stopped on every reply, including a non-zero status, so
                // neither keeps spinning.
                swipeRefreshLayout.setRefreshing(false);
                rvCoupons.loadMoreComplete();
                if (response.status == 0) {
                    // isRef 1 (load-more) passes the page to refreshData; any other value (refresh
                    // or resume) passes it to setData.
                    if (isRef == 1) {
                        adapter.refreshData(response.datalist);
                    } else {
                        adapter.setData(response.datalist);
                        // A replaced, non-empty list scrolls back to the first item.
                        if (response.datalist.size() > 0) {
                            rvCoupons.smoothScrollToPosition(0);
                        }

                    }

                } else if (isRef == 1 && totalItemCount == totalItemCout) {
                    // A non-zero status on load-more steps the page back, so the next load-more
                    // asks for it again: if page 3 fails, the index returns to 2 and the next
                    // load-more requests 3. The equality check skips this if a refresh has reset
                    // the index in the meantime or another load-more has moved it on.
                    totalItemCount -= 1;
                }

            }

            @Override
            public void onErrorResponse(Call call, int id) {
                // Same on failure, so neither spinner keeps spinning.
                swipeRefreshLayout.setRefreshing(false);
                rvCoupons.loadMoreComplete();
                // The same rollback as for a non-zero status, with the same guard against a
                // refresh or later load-more having moved the index.
                if (isRef == 1 && totalItemCount == totalItemCout) {
                    totalItemCount -= 1;
                }
            }
        }, 0);

    }

}
