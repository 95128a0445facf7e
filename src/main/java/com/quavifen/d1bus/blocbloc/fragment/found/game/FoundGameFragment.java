/*
 * Shows a game section with a banner carousel, a horizontal row of category icons and a paged
 * three-column grid of items. Banners, categories and items are fetched by POST requests that send
 * the id given to newInstance. finishCreateView sets up each view, then requests the banners and
 * categories and the first page of items. Pull-to-refresh reloads page 0, and load-more fetches
 * the next page, with the totalItemCount field holding the page index. Banner entries marked as
 * external ads start a second request, and its result is appended to the shared bannerEntities
 * list and rebuilds the carousel. Item taps open a detail screen chosen by the item's naType.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.game;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.quavifen.d1bus.blocbloc.base.BaseFragment;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.db.MeLoginCodeRespons;
import com.quavifen.d1bus.blocbloc.fragment.found.news.FoundNewsDetailPictureActivity;
import com.quavifen.d1bus.blocbloc.fragment.found.news.FoundNewsDetailSoundActivity;
import com.quavifen.d1bus.blocbloc.fragment.found.news.FoundNewsDetailVideoActivity;
import com.quavifen.d1bus.blocbloc.fragment.found.news.FoundNewsDetailWebViewActivity;
import com.quavifen.d1bus.blocbloc.fragment.found.news.bean.FoundBannerBean;
import com.quavifen.d1bus.blocbloc.fragment.found.news.bean.FoundNewsBean;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.adapter.FoundSwimAroundSmallIconAdapter;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.bean.FoundSwimAroundBannerEntity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.quavifen.d1bus.blocbloc.utils.ProcessJumpMyData;
import com.quavifen.d1bus.blocbloc.utils.SpaceItemDecoration;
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

public class FoundGameFragment extends BaseFragment {
    /**
     * Bundle key under which newInstance stores the id and from which finishCreateView reads it
     * back into getid.
     */
    private static final String ARG_PARAM1 = "setid";

    /**
     * 轮播图
     */
    @BindView(R.id.ticket_banner_slideshowView)
    FoundBannerView ticketBannerSlideshowView;
    @BindView(R.id.found_iconsmall)
    RecyclerView mfound_iconsmall;
    @BindView(R.id.swipeLayoutbanner)
    SwipeRefreshLayout swipeRefreshLayout;//加载
    @BindView(R.id.rv_coupons)
    XRecyclerView rvCoupons;//商品列表
    @BindView(R.id.img_startcatanimation)
    ImageView imgStartcatanimation;
    @BindView(R.id.txttit)
    TextView txttit;

    int[] Getcontext;
    String GetposId;

    private FoundGameAdapter adapter;
    private FoundSwimAroundSmallIconAdapter mFoundTemplateOneSmallIconAdapter;
    /**
     * Rebuilt by each banner response and appended to by each accepted ad response, so every
     * carousel build shows local banners and ads together.
     */
    private ArrayList<FindBannerEntity> bannerEntities;//自身客户banner广告
    /**
     * Click tracker URL from the latest ad response; a banner tap reports it only when the tapped
     * url equals clkurl.
     */
    private String clktracker;//有道广告
    private String clkurl;

    /**
     * Id from the arguments, sent as findnativeID in the banner and item requests and passed on
     * when a category icon is tapped; it stays null when no arguments were set.
     */
    private String getid;
    /**
     * Current page index: reset to 0 on refresh and raised by one before each load-more. A failed
     * load-more lowers it again. After two successful load-mores it is 2, so the next request asks
     * for start 60.
     */
    private int totalItemCount = 0;

    /**
     * Stores the id in the arguments Bundle so it can be read back in finishCreateView.
     */
    public static FoundGameFragment newInstance(String id) {
        FoundGameFragment fragment = new FoundGameFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_foundgame;
    }

    @Override
    public void finishCreateView(Bundle state) {
        if (getArguments() != null) {
            getid = getArguments().getString(ARG_PARAM1);
        }
        // Starts the looping loading image; the cast needs progressbarcar to be an animation-list
        // drawable.
        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        AnimationDrawable animatiodDrawable = (AnimationDrawable) imgStartcatanimation.getDrawable();
        animatiodDrawable.start();
        // Adapters and listeners are created before any request is sent, because the response
        // callbacks use mFoundTemplateOneSmallIconAdapter and adapter.
        initbanner();
        initSmallIconRecyclerView();
        getbannerdata();
        initShop();
        refreshLayout();
        totalItemCount = 0;
        getShopdata(0, 0);
    }

    @Override
    public void finishActivityCreated(Bundle state) {
    }

    /**
     * 初始化轮播图
     */
    public void initbanner() {
        // Type "1" banners need a login. A logged-in user gets the url with MemberID and Mobile
        // appended, or the jumpInfo target when the url is empty. Others are sent to
        // LoginActivity. Every other type opens the url unchanged, or jumpInfo when the url is
        // empty.
        ticketBannerSlideshowView.setmViewPagerOnItemClickListener((type, url, title, jumpInfo) -> {
            if (type != null && !TextUtils.isEmpty(type) && "1".equals(type)) {
                if ((boolean) SharedUtil.get(mContext, "IsLogin", false)) {
                    if (!TextUtils.isEmpty(url)) {
                        // MemberID and Mobile come from SharedUtil, with an empty string when they
                        // were never saved.
                        WebViewActivity.launch(getContext(), url + "?MemberID=" + SharedUtil.get(getActivity(), "memberID", "") + "&Mobile=" + SharedUtil.get(getActivity(), "mobile", ""), title);
                        // Matching clkurl picks out the external ad banner, so only its taps are
                        // reported to the click tracker.
                        if (!TextUtils.isEmpty(clktracker) && url.equals(clkurl)) {
                            getyoudaoclick(clktracker);
                        }
                    } else {
                        if (!TextUtils.isEmpty(jumpInfo)) {
                            new ProcessJumpMyData(activity, jumpInfo).jumpImplement(1);
                        }
                    }
                } else {
                    LoginActivity.launch(activity, 0);
                }
            } else {
                if (!TextUtils.isEmpty(url)) {
                    WebViewActivity.launch(getContext(), url, title);
                    if (!TextUtils.isEmpty(clktracker) && url.equals(clkurl)) {
                        getyoudaoclick(clktracker);
                    }
                } else {
                    if (!TextUtils.isEmpty(jumpInfo)) {
                        new ProcessJumpMyData(activity, jumpInfo).jumpImplement(1);
                    }
                }
            }
        });
    }

    /**
     * Horizontal category row; the adapter is attached later, in getbannerdata, and only when
     * categories arrive.
     */
    public void initSmallIconRecyclerView() {
        //设置横向滚动
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mfound_iconsmall.setLayoutManager(layoutManager);
        mfound_iconsmall.addItemDecoration(new SpaceItemDecoration(getApplicationContext(), 0, 0));
        mFoundTemplateOneSmallIconAdapter = new FoundSwimAroundSmallIconAdapter(getActivity());
        mFoundTemplateOneSmallIconAdapter.setOnItemClickListener(new FoundSwimAroundSmallIconAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToIntent(int position, FoundSwimAroundBannerEntity.CommtypeBean bean) {
                // Opens the category screen with the tapped category's ID and this fragment's
                // getid.
                FoundGameSmallIconActivity.launch(getActivity(), bean.ID, getid);
            }
        });

    }

    /**
     * Sends a logging request with the page and button names from StaticValues plus the saved
     * mobile and memberID; the reply is ignored.
     */
    private void AppDataGet() {
        Map<String, String> logmsgParams = new HashMap<>();
        // If decoding throws, the two name keys are left out and the request is still sent.
        try {
            logmsgParams.put("pageName", URLDecoder.decode(StaticValues.pageName, "utf-8"));
            logmsgParams.put("pageButtonName", URLDecoder.decode(StaticValues.pageButtonName, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        logmsgParams.put("osType", "Android");
        logmsgParams.put("Mobile", SharedUtil.get(getActivity(), "saveMobile", ""));
        logmsgParams.put("memberID", SharedUtil.get(mContext, "memberID", ""));
        OkHttpTool.post(getActivity(), UrlRequest.APPDATABASE, null, logmsgParams,
                MeLoginCodeRespons.class, new HTTPListener<MeLoginCodeRespons>() {
                    @Override
                    public void onErrorResponse(Call call, int id) {
                    }

                    @Override
                    public void onResponse(MeLoginCodeRespons response, int id) {

                    }
                }, 0);
    }

    /**
     * 获取轮播图，和分类
     */
    private void getbannerdata() {
        Map<String, String> mParams = new HashMap<>();
        mParams.put(Constants.osType, "android");
        mParams.put("findnativeID", getid);
        OkHttpTool.post(getActivity(), UrlRequest.FINDNATIVECOMMODITY, null, mParams,
                FoundSwimAroundBannerEntity.class, new HTTPListener<FoundSwimAroundBannerEntity>() {
                    @Override
                    public void onResponse(FoundSwimAroundBannerEntity response, int id) {
                        // Only status 0 is handled; on other statuses and on errors the views stay
                        // as they are.
                        if (response.status == 0) {
                            List<String> bannerentity = response.advertisement;
                            bannerEntities = new ArrayList<>();
                            //banner数据
                            if (!isEmpty.isEmpty(response.find_banner) && response.find_banner == 0) {
                                for (int i = 0; i < bannerentity.size(); i++) {
                                    try {
                                        // Each advertisement entry is a JSON string. isType 0 is
                                        // parsed into a local banner, and any other value requests
                                        // an external ad, passing getnum and issort.
                                        JSONObject jsonObject = new JSONObject(bannerentity.get(i));
                                        if (jsonObject.getInt("isType") == 0) {
                                            FindBannerEntity findentity = GsonUtil.GsonToBean(bannerentity.get(i), FindBannerEntity.class);
                                            bannerEntities.add(findentity);
                                        } else {
                                            //有道接入广告
                                            getyoudaobannerdata(jsonObject.getInt("getnum"), jsonObject.getInt("issort"));
                                        }
                                    } catch (JSONException e) {
                                        // A malformed entry shows a toast and hides the carousel,
                                        // but the loop goes on with the remaining entries.
                                        e.printStackTrace();
                                        ToastUtil.showToast("数据异常");
                                        if (ticketBannerSlideshowView != null) {
                                            ticketBannerSlideshowView.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                // Only local banners are counted here. Ad banners arrive later in
                                // getyoudaobannerdata, which shows the carousel again and rebuilds
                                // it.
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
                            //分类数据
                            if (response.commtype.size() > 0) {
                                mFoundTemplateOneSmallIconAdapter.setData(response.commtype);
                                mfound_iconsmall.setAdapter(mFoundTemplateOneSmallIconAdapter);
                            } else {
                                mfound_iconsmall.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(Call call, int id) {

                    }
                }, 0);
    }

    /**
     * 有道接入广告请求一"host", "gorgon.youdao.com"
     **/
    private void getyoudaobannerdata(int ran, int issort) {
        Map<String, String> goyoudaoparams = new HashMap<>();
        goyoudaoparams.put("id", StaticValues.youdaoid);
        goyoudaoparams.put("av", AppUtil.getAppversionName(BaseApplication.getInstance()));
        goyoudaoparams.put("udid", AppUtil.getdeviceId(getActivity()).toUpperCase());
        goyoudaoparams.put("ran", ran + "");
        OkHttpTool.postyoudao(getActivity(), "https://gorgon.youdao.com/gorgon/request.s", null, goyoudaoparams,
                FoundBannerBean.class, new HTTPListener<FoundBannerBean>() {
                    @Override
                    public void onResponse(FoundBannerBean response, int id) {
                        if (issort == 1 && response != null) {
                            // Appended to the list filled by getbannerdata, so the ad shows beside
                            // the local banners.
                            FindBannerEntity findentity = new FindBannerEntity(response.clk, "", response.mainimage, "0", "", "", 0, 0, 0);
                            bannerEntities.add(findentity);
                            //曝光
                            if (response.imptracker != null && !response.imptracker.isEmpty()) {
                                // Only the first impression tracker URL is reported.
                                getyoudaobaoguang(response.imptracker.get(0));
                            }
                            //点击
                            clktracker = response.clktracker;
                            clkurl = response.clk;
                            // Made visible again because getbannerdata hides the carousel when it
                            // found no local banners.
                            if (ticketBannerSlideshowView != null) {
                                ticketBannerSlideshowView.setVisibility(View.VISIBLE);
                                ticketBannerSlideshowView.delayTime(5);
                                ticketBannerSlideshowView.build(bannerEntities);
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(Call call, int id) {

                    }
                }, 0);
    }

    //曝光
    private void getyoudaobaoguang(String url) {
        HashMap<String, String> params = new HashMap<>();
        OkHttpTool.postyoudao(getActivity(), url, null, params, new HTTPListenerNoJson() {
            @Override
            public void onResponse(String response, int id) {
            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 0);
    }

    //点击
    private void getyoudaoclick(String url) {
        HashMap<String, String> params = new HashMap<>();
        OkHttpTool.postyoudao(getActivity(), url, null, params, new HTTPListenerNoJson() {
            @Override
            public void onResponse(String response, int id) {
            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 0);
    }

    /**
     * 初始化商品列表
     */
    private void initShop() {
        // Paging uses the list's load-more, while refresh is left to the surrounding
        // SwipeRefreshLayout.
        rvCoupons.setLoadingMoreEnabled(true);
        rvCoupons.setPullRefreshEnabled(false);
        rvCoupons.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new FoundGameAdapter(mContext);
        rvCoupons.setAdapter(adapter);
        rvCoupons.setRefreshProgressStyle(4);
        rvCoupons.setLoadingMoreProgressStyle(7);
        rvCoupons.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnItemClickListener(new FoundGameAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToIntent(int position, FoundNewsBean.DatalistBean bean) {
                // naType 1 and 2 open the picture screen with flag 0 and 1. 3 opens the video
                // screen, 4 the sound screen and 5 a web page. Any other value does nothing.
                if (bean.naType == 1) {
                    FoundNewsDetailPictureActivity.launch(getActivity(), bean.ID, 0);
                } else if (bean.naType == 2) {
                    FoundNewsDetailPictureActivity.launch(getActivity(), bean.ID, 1);
                } else if (bean.naType == 3) {
                    FoundNewsDetailVideoActivity.launch(getActivity(), bean.ID);
                } else if (bean.naType == 4) {
                    FoundNewsDetailSoundActivity.launch(getActivity(), bean.ID);
                } else if (bean.naType == 5) {
                    // Parameters are joined with "&", so jumpUrl must already carry a query
                    // string. login_key is computed by MemberCodeSalt from the memberID, "1234"
                    // and the app version code.
                    FoundNewsDetailWebViewActivity.launch(getContext(), bean.jumpUrl + "&device_id=" + AppUtil.getdeviceId(getActivity()).toUpperCase() + "&account_id=" + SharedUtil.get(getActivity(), "memberID", "")
                            + "&login_key=" + MemberCodeSalt.getBeanCodeSolidNumber(SharedUtil.get(getActivity(), "memberID", ""), "1234", AppUtil.getAppVersionCode(BaseApplication.getInstance()) + ""), "", bean.ID);

                    //埋点数据
                    StaticValues.pageName = "发现-小游戏";
                    StaticValues.pageButtonName = bean.naTitle;
                    AppDataGet();
                }
            }
        });
    }

    /**
     * 刷新
     */
    private void refreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to page 0 before fetching, so a refresh always starts from the first
                // page.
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
                // Pre-increment updates the field and asks for the next page. From 0 it requests
                // page 1, which is start 20.
                getShopdata(1, ++totalItemCount);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * @param type 0初始化刷新，1加载更多
     */
    private void getShopdata(final int type, int totalItemCount) {
        // The totalItemCount parameter shadows the field, which is why onErrorResponse reaches the
        // field through FoundGameFragment.this.
        Map<String, String> params = new HashMap<>();
        params.put(Constants.osType, "android");
        // Pages are 20 items long, so start is the page index times 20; page 3 gives start 60.
        params.put("start", totalItemCount * 20 + "");
        params.put("length", "20");
        params.put("plateType", "");
        params.put("comTypeId", "");
        params.put("findnativeID", getid);

        OkHttpTool.post(getActivity(), UrlRequest.GETNEWSADVISORY, null, params, FoundNewsBean.class,
                new HTTPListener<FoundNewsBean>() {
                    @Override
                    public void onResponse(FoundNewsBean response, int id) {
                        // Both spinners are stopped whatever the status, so neither stays spinning
                        // after a non-zero status.
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);//刷新完成
                        }
                        rvCoupons.loadMoreComplete();
                        if (response.status == 0) {
                            // Load-more pages go to refreshData; any other type goes to setData
                            // and scrolls back to the top when the page has items.
                            if (type == 1) {
                                adapter.refreshData(response.datalist);
                            } else {
                                // An empty first page hides the txttit title.
                                if (response.datalist.size() <= 0) {
                                    txttit.setVisibility(View.GONE);
                                }
                                adapter.setData(response.datalist);
                                if (response.datalist.size() > 0) {
                                    rvCoupons.smoothScrollToPosition(0);
                                }
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(Call call, int id) {
                        // Rolls the page index back after a failed load-more so the next load-more
                        // asks for the same page; the > 0 check keeps it from going negative.
                        if (type == 1 && FoundGameFragment.this.totalItemCount > 0) {
                            FoundGameFragment.this.totalItemCount--;
                        }
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);//刷新完成
                        }
                        rvCoupons.loadMoreComplete();
                    }
                }, 0);
    }

}
