/*
 * Shows a banner carousel, a horizontal row of category icons and a paged list of shop items, all
 * for the id passed to newInstance. finishCreateView reads the id, starts the loading animation,
 * sets up the carousel and icon row, requests the banner and icon data, and wires the list and its
 * refresh listeners. onResume, swipe refresh and load-more all go through getShopdata, sharing
 * totalItemCount as the page index. Banner entries can also come from a separate ad request. That
 * request's response stores click-tracking state that the carousel click listener reads later, and
 * impression and click tracker URLs are posted with responses ignored.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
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
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.HTTPListenerNoJson;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseFragment;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.fragment.found.news.bean.FoundBannerBean;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.adapter.FoundSwimAroundShopAdapter;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.adapter.FoundSwimAroundSmallIconAdapter;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.bean.FoundSwimAroundBannerEntity;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.bean.FoundSwimAroundShopEntity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.quavifen.d1bus.blocbloc.utils.ProcessJumpMyData;
import com.quavifen.d1bus.blocbloc.utils.SpaceItemDecoration;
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

public class FoundSwimAroundFragment extends BaseFragment {

    @BindView(R.id.ticket_banner_slideshowView)
    FoundBannerView ticketBannerSlideshowView;
    @BindView(R.id.found_iconsmall)
    RecyclerView mfound_iconsmall;
    @BindView(R.id.swipeLayoutbanner)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_coupons)
    XRecyclerView rvCoupons;
    /**
     * Holds the frame animation started in finishCreateView.
     */
    @BindView(R.id.img_startcatanimation)
    ImageView imgStartcatanimation;

    /**
     * Created in initSmallIconRecyclerView but attached to mfound_iconsmall only when
     * getbannerdata's response brings items.
     */
    private FoundSwimAroundSmallIconAdapter mFoundTemplateOneSmallIconAdapter;
    /**
     * Replaced by a new list on each banner response, then appended to by each ad response that
     * arrives afterwards.
     */
    private ArrayList<FindBannerEntity> bannerEntities;
    /**
     * Click-tracking URL from the latest ad response, posted when that ad's banner is tapped.
     */
    private String clktracker;
    /**
     * Landing URL of the latest ad; a tapped banner whose url equals this counts as the ad's
     * banner.
     */
    private String clkurl;

    /**
     * Page index for getShopdata, which sends start = page*20; load-more raises it before the
     * request and a failed load-more lowers it again.
     */
    private int totalItemCount = 0;
    private FoundSwimAroundShopAdapter adapter;
    /**
     * findnativeID sent with the banner and shop requests and passed on to the icon screen; stays
     * null when the fragment has no arguments.
     */
    private String getid;

    private static final String ARG_PARAM1 = "setid";

    /**
     * The id is stored under the same key that finishCreateView reads back into getid.
     */
    public static FoundSwimAroundFragment newInstance(String id) {
        FoundSwimAroundFragment fragment = new FoundSwimAroundFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_foundswimaround;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // A fragment built without newInstance has no arguments, so getid stays null and the
        // requests send a null findnativeID.
        if (getArguments() != null) {
            getid = getArguments().getString(ARG_PARAM1);
        }
        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        // The cast holds only while progressbarcar is an animation-list drawable; any other
        // drawable throws ClassCastException here.
        AnimationDrawable animationDrawable = (AnimationDrawable) imgStartcatanimation.getDrawable();
        animationDrawable.start();
        // getbannerdata's callback uses the adapter made by initSmallIconRecyclerView, so that
        // call comes first. The shop list gets its first page from onResume, not from here.
        initbanner();
        initSmallIconRecyclerView();
        getbannerdata();
        initShop();
        refreshLayout();
    }

    @Override
    public void finishActivityCreated(Bundle savedInstanceState) {

    }

    /**
     * 初始化轮播图
     */
    public void initbanner() {
        // islogin "1" requires login and appends MemberID and Mobile to the page address; any other
        // or empty islogin opens url as is. In every branch url wins over dataJson, and
        // nothing happens when both are empty.
        ticketBannerSlideshowView.setmViewPagerOnItemClickListener((islogin, url, title, dataJson) -> {
                    if (null != islogin && !TextUtils.isEmpty(islogin)) {
                        if ("1".equals(islogin)) {
                            // SharedUtil.get returns the stored value or the default false, so a
                            // missing IsLogin key counts as logged out.
                            if ((boolean) SharedUtil.get(mContext, "IsLogin", false)) {
                                if (!TextUtils.isEmpty(url)) {
                                    // For example, url "p" with memberID "7" and mobile "m" opens
                                    // "p?MemberID=7&Mobile=m".
                                    WebViewActivity.launch(getContext(), url + "?MemberID=" + SharedUtil.get(getActivity(), "memberID", "") + "&Mobile=" + SharedUtil.get(getActivity(), "mobile", ""), title);
                                    // The clktracker field is sent only when the ad's own banner
                                    // was tapped.
                                    if (!TextUtils.isEmpty(clktracker) && TextUtils.equals(url, clkurl)) {
                                        getyoudaoclick(clktracker);
                                    }
                                } else if (!TextUtils.isEmpty(dataJson)) {
                                    // With no url, the banner's dataJson is handed to
                                    // ProcessJumpMyData instead.
                                    new ProcessJumpMyData(activity, dataJson).jumpImplement(1);
                                }
                            } else {
                                // A logged-out tap only opens the login screen; the banner target
                                // is not opened afterwards.
                                LoginActivity.launch(activity, 0);
                            }
                        } else {
                            // Any islogin value other than "1" skips the login check and opens url
                            // without member data appended.
                            if (!TextUtils.isEmpty(url)) {
                                WebViewActivity.launch(getContext(), url, title);
                                if (!TextUtils.isEmpty(clktracker) && TextUtils.equals(url, clkurl)) {
                                    getyoudaoclick(clktracker);
                                }
                            } else if (!TextUtils.isEmpty(dataJson)) {
                                new ProcessJumpMyData(activity, dataJson).jumpImplement(1);
                            }

                        }
                    } else {
                        // An empty or null islogin is handled the same way as a value other than
                        // "1".
                        if (!TextUtils.isEmpty(url)) {
                            WebViewActivity.launch(getContext(), url, title);
                            if (!TextUtils.isEmpty(clktracker) && TextUtils.equals(url, clkurl)) {
                                getyoudaoclick(clktracker);
                            }
                        } else if (!TextUtils.isEmpty(dataJson)) {
                            new ProcessJumpMyData(activity, dataJson).jumpImplement(1);
                        }
                    }
                }
        );
    }

    /**
     * Sets up the horizontal icon row; tapping an icon opens FoundSwimAroundSmallIconActivity with
     * that icon's ID and this fragment's getid.
     */
    public void initSmallIconRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mfound_iconsmall.setLayoutManager(layoutManager);
        //设置间隔离
        mfound_iconsmall.addItemDecoration(new SpaceItemDecoration(getApplicationContext(), 0, 0));
        mFoundTemplateOneSmallIconAdapter = new FoundSwimAroundSmallIconAdapter(getActivity());
        mFoundTemplateOneSmallIconAdapter.setOnItemClickListener(new FoundSwimAroundSmallIconAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToIntent(int position, FoundSwimAroundBannerEntity.CommtypeBean bean) {
                FoundSwimAroundSmallIconActivity.launch(getActivity(), bean.ID, getid);
            }
        });
    }

    /**
     * Requests carousel and icon data for getid. Only status 0 is handled; any other status or a
     * network error leaves the views as they are.
     */
    private void getbannerdata() {
        Map<String, String> param = new HashMap<String, String>();
        param.put(Constants.osType, "android");
        param.put("findnativeID", getid);
        OkHttpTool.post(getActivity(), UrlRequest.FINDNATIVECOMMODITY, null, param,
                FoundSwimAroundBannerEntity.class, new HTTPListener<FoundSwimAroundBannerEntity>() {
            @Override
            public void onResponse(FoundSwimAroundBannerEntity response, int id) {
                if (response.status == 0) {
                    List<String> advertisement = response.advertisement;
                    // A fresh list means ad entries added by earlier responses are dropped.
                    bannerEntities = new ArrayList<>();
                    // The carousel is filled only when find_banner is present and equals 0;
                    // otherwise it is hidden.
                    if (!isEmpty.isEmpty(response.find_banner) && response.find_banner == 0) {
                        for (int i = 0; i < advertisement.size(); i++) {
                            try {
                                JSONObject jsonObject = new JSONObject(advertisement.get(i));
                                // Items with isType 0 go straight into the carousel. Any other
                                // value is fetched by getnum; that result arrives later, is
                                // appended to bannerEntities and the carousel is built again.
                                if (jsonObject.getInt("isType") == 0) {
                                    FindBannerEntity findBannerEntity = GsonUtil.GsonToBean(advertisement.get(i), FindBannerEntity.class);
                                    bannerEntities.add(findBannerEntity);
                                } else {
                                    //有道
                                    getyoudaobannerdata(jsonObject.getInt("getnum"), jsonObject.getInt("issort"));
                                }
                            } catch (JSONException e) {
                                // A malformed item shows a toast and hides the carousel, then the
                                // loop goes on to the next item.
                                e.printStackTrace();
                                ToastUtil.showToast("数据异常");
                                if (ticketBannerSlideshowView != null) {
                                    ticketBannerSlideshowView.setVisibility(View.GONE);
                                }
                            }
                        }

                        // Only isType 0 items are counted here. If every item is an ad, the
                        // carousel is hidden until an ad response makes it visible.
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
                    // commtype is read without a null check; an empty list hides the icon row
                    // instead of attaching the adapter.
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
     * Requests one ad with the app version, the upper-cased device id and ran taken from the
     * item's getnum. The request is sent for any issort, but only issort 1 uses the response.
     */
    private void getyoudaobannerdata(int ran, int issort) {
        Map<String, String> param = new HashMap();
        param.put("id", StaticValues.youdaoid);
        param.put("av", AppUtil.getAppversionName(BaseApplication.getInstance()));
        param.put("udid", AppUtil.getdeviceId(getActivity()).toUpperCase());
        param.put("ran", ran + "");
        OkHttpTool.postyoudao(getActivity(), "https://gorgon.youdao.com/gorgon/request.s", null, param, FoundBannerBean.class, new HTTPListener<FoundBannerBean>() {
            @Override
            public void onResponse(FoundBannerBean response, int id) {
                if (issort == 1) {
                    if (response != null) {
                        FindBannerEntity findBannerEntity = new FindBannerEntity(response.clk, "", response.mainimage, "0", "", "", 0, 0, 0);
                        // The ad entry is appended after any isType 0 entries already in
                        // bannerEntities, and the carousel is rebuilt from the whole list.
                        bannerEntities.add(findBannerEntity);
                        if (ticketBannerSlideshowView != null) {
                            // Shows the carousel again even if getbannerdata hid it because no
                            // isType 0 item was present.
                            ticketBannerSlideshowView.setVisibility(View.VISIBLE);
                            ticketBannerSlideshowView.delayTime(5);
                            ticketBannerSlideshowView.build(bannerEntities);
                        }
                        // Only the first impression tracker URL is posted.
                        if (response.imptracker != null && !response.imptracker.isEmpty()) {
                            getyoudaobaoguang(response.imptracker.get(0));
                        }
                        // Each ad response overwrites these, so with several ad items only the
                        // last response's click is tracked.
                        clktracker = response.clktracker;
                        clkurl = response.clk;
                    }
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 0);
    }

    //有道曝光
    private void getyoudaobaoguang(String imptracker) {
        // Posts an empty body to the impression tracker URL; success and failure are both ignored.
        HashMap map = new HashMap();
        OkHttpTool.postyoudao(getActivity(), imptracker, null, map, new HTTPListenerNoJson() {

            @Override
            public void onResponse(String response, int id) {
            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 0);
    }

    //有道点击
    private void getyoudaoclick(String clktracker) {
        // Posts an empty body to the click tracker URL each time a matching banner is tapped; the
        // result is ignored.
        HashMap map = new HashMap();
        OkHttpTool.postyoudao(getActivity(), clktracker, null, map, new HTTPListenerNoJson() {

            @Override
            public void onResponse(String response, int id) {
            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 0);
    }


    /**
     * Pull-to-refresh on the list is off because the surrounding SwipeRefreshLayout reloads from
     * the top, while the list itself handles load-more. Tapping an item opens
     * FoundSwimAroundDetailActivity with its ID.
     */
    private void initShop() {
        rvCoupons.setLoadingMoreEnabled(true);
        rvCoupons.setPullRefreshEnabled(false);
        rvCoupons.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new FoundSwimAroundShopAdapter(mContext);
        rvCoupons.setAdapter(adapter);
        rvCoupons.setRefreshProgressStyle(4);
        rvCoupons.setLoadingMoreProgressStyle(7);
        rvCoupons.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnItemClickListener(new FoundSwimAroundShopAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToIntent(int position, FoundSwimAroundShopEntity.DatalistBean bean) {
                FoundSwimAroundDetailActivity.launch(getActivity(), bean.ID);
            }
        });
    }

    private void refreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to page 0, and isAdd 0 makes the response replace the list.
                totalItemCount = 0;
                getShopdata(0, totalItemCount);
            }
        });

        //设置上拉刷新监听器
        rvCoupons.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request; getShopdata's callbacks lower it again if
                // this page fails.
                totalItemCount++;
                getShopdata(1, totalItemCount);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume drops any pages loaded so far and replaces the list with page 0.
        totalItemCount = 0;
        getShopdata(0, totalItemCount);
    }

    /**
     * isAdd 1 appends the page to the adapter; any other value replaces its data. For example,
     * page 3 sends start 60 and length 20.
     */
    private void getShopdata(int isAdd, int page) {
        Map<String, String> param = new HashMap<String, String>();
        param.put(Constants.osType, "android");
        param.put("start", "" + page * 20);
        param.put("length", "20");
        param.put("plateType", "");
        param.put("comTypeId", "");
        param.put("findnativeID", getid);
        OkHttpTool.post(getActivity(), UrlRequest.GETCOMMODITY, null, param,
                FoundSwimAroundShopEntity.class, new HTTPListener<FoundSwimAroundShopEntity>() {

            @Override
            public void onResponse(FoundSwimAroundShopEntity response, int id) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The load-more indicator is stopped on every response, whatever its status.
                rvCoupons.loadMoreComplete();
                if (response.status == 0) {
                    if (isAdd == 1) {
                        adapter.refreshData(response.datalist);
                    } else {
                        adapter.setData(response.datalist);
                        if (response.datalist.size() > 0) {
                            // The list scrolls back to the top only when the replacement page has
                            // items.
                            rvCoupons.smoothScrollToPosition(0);
                        }
                    }
                } else if (isAdd == 1 && totalItemCount == page) {
                    totalItemCount--;
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                // Unlike onResponse, this callback reads swipeRefreshLayout without a null check.
                swipeRefreshLayout.setRefreshing(false);
                rvCoupons.loadMoreComplete();
                if (isAdd == 1 && totalItemCount == page) {
                    totalItemCount--;
                }
            }
        }, 0);
    }
}
