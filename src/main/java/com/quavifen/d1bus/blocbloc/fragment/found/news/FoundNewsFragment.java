/*
 * Shows one news section of the discovery area as a banner carousel, a horizontal row of category
 * icons and a paged news list with swipe refresh and load-more. finishCreateView reads the section
 * id from the arguments, sets up each widget and then fires two requests: getbannerdata fills the
 * banner and icon row, and getShopdata loads list pages. Entries of a non-zero isType in the
 * banner response trigger getyoudaobannerdata, whose ad is appended to bannerEntities
 * asynchronously, and whose click-tracker URL is later hit by the banner click handler.
 * totalItemCount is the shared page index that refresh resets and load-more advances.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.news;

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
import com.quavifen.d1bus.blocbloc.fragment.found.news.adapter.FoundNewsAdapter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/*
发现模块   新闻资讯
 */
public class FoundNewsFragment extends BaseFragment {
    /**
     * Argument key written by newInstance and read back in finishCreateView.
     */
    private static final String ARG_PARAM1 = "setid";
    @BindView(R.id.ticket_banner_slideshowView)
    FoundBannerView ticketBannerSlideshowView;
    @BindView(R.id.rv_coupons)
    XRecyclerView rvCoupons;
    @BindView(R.id.swipeLayoutbanner)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.img_startcatanimation)
    ImageView imgStartcatanimation;

    private FoundNewsAdapter adapter;
    /**
     * Holds a page index, not an item count: 0 for the first page, raised by one on each load-more
     * and lowered again when that request fails.
     */
    private int totalItemCount = 0;
    @BindView(R.id.found_iconsmall)
    RecyclerView mfound_iconsmall;
    private FoundSwimAroundSmallIconAdapter mFoundTemplateOneSmallIconAdapter;
    /**
     *发现的类型id  泳享圈 讲座资讯 等具体ID
     */
    private String getid;

    /**
     * Rebuilt on each banner response and also appended to by later ad responses, which rebuild
     * the carousel from the same list.
     */
    private ArrayList<FindBannerEntity> bannerEntities;
    /**
     * clktracker and clkurl come from the most recent ad response; a later ad overwrites both, and
     * the click handler compares clicked URLs against clkurl.
     */
    private String clktracker;//点击上报地址
    private String clkurl;

    /**
     * The id is stored in the arguments rather than a field so it is read back in
     * finishCreateView.
     */
    public static FoundNewsFragment newInstance(String id) {
        FoundNewsFragment fragment = new FoundNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM1, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_foundswimaround;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        // Without arguments getid stays null, and that null is what both requests send as
        // findnativeID.
        if (getArguments() != null) {
            getid = getArguments().getString(ARG_PARAM1);
        }

        // The cast requires progressbarcar to be an animation drawable; any other drawable type
        // throws ClassCastException here.
        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        AnimationDrawable anim = (AnimationDrawable) imgStartcatanimation.getDrawable();
        anim.start();
        initbanner();
        // The icon adapter must exist before getbannerdata's response arrives, since that response
        // hands it the category data.
        initSmallIconRecyclerView();
        getbannerdata();//接口获取banner图
        // initShop creates the adapter and must run before refreshLayout and getShopdata, whose
        // listeners and responses use rvCoupons and adapter.
        initShop();
        refreshLayout();
        totalItemCount = 0;
        getShopdata(0, 0);
    }


    /**
     * 首页banner
     */
    public void initbanner() {
        ticketBannerSlideshowView.setmViewPagerOnItemClickListener((islogin, url, title, dataJson) -> {
            //点击事件处理
            if (islogin != null && !TextUtils.isEmpty(islogin) && "1".equals(islogin)) {
                if ((boolean) SharedUtil.get(mContext, "IsLogin", false)) {
                    if (!TextUtils.isEmpty(url)) {
                        // The stored member ID and mobile number are appended as query parameters
                        // to the slide URL before it is opened.
                        WebViewActivity.launch(getContext(), url + "?MemberID=" + SharedUtil.get(getActivity(), "memberID", "") + "&Mobile=" + SharedUtil.get(getActivity(), "mobile", ""), title);
                        // The click is reported only when the clicked URL equals clkurl, so only
                        // the slide built from the ad response sends the click tracker.
                        if (!TextUtils.isEmpty(clktracker) && TextUtils.equals(url, clkurl)) {
                            getyoudaoclick(clktracker);
                        }
                    } else if (!TextUtils.isEmpty(dataJson)) {
                        // Slides without a URL fall back to dataJson, which ProcessJumpMyData
                        // turns into navigation.
                        new ProcessJumpMyData(activity, dataJson).jumpImplement(1);
                    }
                } else {
                    // Not logged in: the login screen opens and the slide's target is not opened.
                    LoginActivity.launch(activity, 0);
                }
            } else {
                if (!TextUtils.isEmpty(url)) {
                    WebViewActivity.launch(getContext(), url, title);
                    if (!TextUtils.isEmpty(clktracker) && TextUtils.equals(url, clkurl)) {
                        getyoudaoclick(clktracker);
                    }
                } else if (!TextUtils.isEmpty(dataJson)) {
                    new ProcessJumpMyData(activity, dataJson).jumpImplement(1);
                }
            }
        });
    }

    /**
     * 初始化小图标横向分类list
     */
    public void initSmallIconRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mfound_iconsmall.setLayoutManager(mLayoutManager);
        mfound_iconsmall.addItemDecoration(new SpaceItemDecoration(getApplicationContext(), 0, 0));
        mFoundTemplateOneSmallIconAdapter = new FoundSwimAroundSmallIconAdapter(getActivity());
        mFoundTemplateOneSmallIconAdapter.setOnItemClickListener(new FoundSwimAroundSmallIconAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToIntent(int position, FoundSwimAroundBannerEntity.CommtypeBean data) {
                // Passes both the tapped category's ID and this section's getid to the category
                // screen.
                FoundNewsSmallIconActivity.launch(getActivity(), data.ID, getid);
            }
        });
    }


    private void getbannerdata() {
        Map<String, String> map = new HashMap<>();
        map.put(Constants.osType, "android");
        map.put("findnativeID", getid);//'发现模块ID
        OkHttpTool.post(getActivity(), UrlRequest.FINDNATIVECOMMODITY, null, map, FoundSwimAroundBannerEntity.class, new HTTPListener<FoundSwimAroundBannerEntity>() {
            @Override
            public void onResponse(FoundSwimAroundBannerEntity t, int id) {
                // A non-zero status leaves the banner and icon row as they are, and the empty
                // error handler does the same on failure.
                if (t.status == 0) {
                    List<String> advertisement = t.advertisement;
                    bannerEntities = new ArrayList<>();
                    // Banners are shown only when find_banner is present and equal to 0; otherwise
                    // the carousel is hidden.
                    if (!isEmpty.isEmpty(t.find_banner) && t.find_banner == 0) {
                        for (int i = 0; i < advertisement.size(); i++) {
                            try {
                                JSONObject jsonObject1 = new JSONObject(advertisement.get(i));
                                // isType 0 entries are full banner JSON and go straight into the
                                // list; any other isType asks for an ad using the entry's getnum
                                // and issort, which arrives later.
                                if (jsonObject1.getInt("isType") == 0) {
                                    FindBannerEntity findBannerEntity = GsonUtil.GsonToBean(advertisement.get(i), FindBannerEntity.class);
                                    bannerEntities.add(findBannerEntity);
                                } else {
                                    getyoudaobannerdata(jsonObject1.getInt("getnum"), jsonObject1.getInt("issort"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtil.showToast("数据异常");
                                if (ticketBannerSlideshowView != null) {
                                    ticketBannerSlideshowView.setVisibility(View.GONE);
                                }
                            }
                        }
                        //设置轮播间隔时间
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

                    // The icon row gets its adapter only when categories exist; an empty list
                    // hides the row instead.
                    if (t.commtype.size() > 0) {
                        mFoundTemplateOneSmallIconAdapter.setData(t.commtype);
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
     * 获取有道广告
     *
     * @param getnum  随机数
     * @param issort 位置
     */
    private void getyoudaobannerdata(int getnum, int issort) {
        // Sends a fixed id from StaticValues, the app version name, the upper-cased device id and
        // getnum as "ran".
        Map map = new HashMap();
        map.put("id", StaticValues.youdaoid);
        map.put("av", AppUtil.getAppversionName(BaseApplication.getInstance()));
        map.put("udid", AppUtil.getdeviceId(getActivity()).toUpperCase());
        map.put("ran", getnum + "");
        OkHttpTool.postyoudao(getActivity(), "https://gorgon.youdao.com/gorgon/request.s", null, map, FoundBannerBean.class, new HTTPListener<FoundBannerBean>() {
            @Override
            public void onResponse(FoundBannerBean t, int id) {
                // Only an ad with issort 1 is used; any other value, or a null response, leaves
                // the carousel unchanged.
                if (issort == 1 && t != null) {
                    FindBannerEntity findBannerEntity = new FindBannerEntity(t.clk, "", t.mainimage, "0", "", "", 0, 0, 0);
                    // Appended after the entries already parsed, so the ad slide comes last, and
                    // the whole carousel is rebuilt from the list.
                    bannerEntities.add(findBannerEntity);
                    if (t.imptracker != null && !t.imptracker.isEmpty()) {
                        // Only the first impression tracker URL is requested, and only when the
                        // list is non-empty.
                        getyoudaobaoguang(t.imptracker.get(0));//有道广告曝光
                    }
                    clktracker = t.clktracker;//获得有道点击上报地址
                    clkurl = t.clk;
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

    /**
     * 有道广告曝光
     */
    private void getyoudaobaoguang(String url) {
        // Fire-and-forget: an empty form body is posted to the given tracker URL, and both the
        // response and any failure are ignored.
        HashMap<String, String> map = new HashMap<>();
        OkHttpTool.postyoudao(getActivity(), url, null, map, new HTTPListenerNoJson() {
            @Override
            public void onResponse(String result, int id) {
            }

            @Override
            public void onErrorResponse(Call call, int id) {

            }
        }, 0);

    }

    /**
     * 有道广告点击上报点击
     */
    private void getyoudaoclick(String url) {
        // Same pattern as the impression report, used for the stored click tracker URL.
        HashMap<String, String> map = new HashMap<>();
        OkHttpTool.postyoudao(getActivity(), url, null, map, new HTTPListenerNoJson() {
            @Override
            public void onResponse(String result, int id) {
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
        // Pull-to-refresh on the list itself is disabled because the surrounding
        // SwipeRefreshLayout handles refresh; the list only loads more.
        rvCoupons.setLoadingMoreEnabled(true);
        rvCoupons.setPullRefreshEnabled(false);//false  不能拉刷新
        rvCoupons.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new FoundNewsAdapter(mContext);
        rvCoupons.setAdapter(adapter);
        rvCoupons.setRefreshProgressStyle(4);
        rvCoupons.setLoadingMoreProgressStyle(7);
        rvCoupons.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnItemClickListener(new FoundNewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToIntent(int position, FoundNewsBean.DatalistBean data) {
                // naType 1 and 2 both open the picture screen, with a last argument of 0 or 1; a
                // naType outside 1 to 5 does nothing.
                if(data.naType==1){//  资讯类型   1、图文资讯. 2、图集资讯. 3、视频资讯. 4、声音资讯. 5、外链资讯'
                    FoundNewsDetailPictureActivity.launch(getActivity(),data.ID,0);
                }else  if(data.naType==2){
                    FoundNewsDetailPictureActivity.launch(getActivity(),data.ID,1);
                }else if(data.naType==3){
                    FoundNewsDetailVideoActivity.launch(getActivity(),data.ID);
                }else if(data.naType==4){
                    FoundNewsDetailSoundActivity.launch(getActivity(),data.ID);
                }else if(data.naType==5){
                    // Type 5 opens the web view screen with the item's jumpUrl and ID.
                    FoundNewsDetailWebViewActivity.launch(getContext(),data.jumpUrl,"",data.ID);
                }

            }
        });
    }

    /**
     * 下拉刷新上拉加载
     */
    private void refreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets the page index and requests page 0 in non-append mode.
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
                // The pre-increment advances the page before the request, so the first load-more
                // asks for page 1, which is start 20.
                getShopdata(1, ++totalItemCount);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * loadMore chooses between refreshData (1) and setData (0) for the result; page sets the
     * offset.
     */
    private void getShopdata(final int loadMore, int page) {
        Map<String, String> map = new HashMap<>();
        map.put(Constants.osType, "android");
        // Pages are 20 items long: page 3 gives start 60 and, with length 20, items 60 to 79.
        map.put("start", page * 20 + "");//记录开始的条数（exp:0 ，10，20，30，40）
        map.put("length", "20");//记录的条数（exp:0~10）
        // plateType and comTypeId are sent empty so the list is not narrowed by them.
        map.put("plateType", "");
        map.put("comTypeId", "");//发现模块子类型 用于讲座的分类  不传  全部
        map.put("findnativeID", getid);//发现的模块ID
        OkHttpTool.post(getActivity(), UrlRequest.GETNEWSADVISORY, null, map, FoundNewsBean.class, new HTTPListener<FoundNewsBean>() {
            @Override
            public void onResponse(FoundNewsBean t, int id) {
                // Both spinners stop on every response, whatever the status, so neither stays
                // spinning.
                swipeRefreshLayout.setRefreshing(false);
                rvCoupons.loadMoreComplete();
                if (t.status == 0) {//如果请求成功
                    // Load-more pages go to refreshData; a first-page load goes to setData and
                    // scrolls back to the top when it returned items.
                    if (loadMore == 1) {
                        adapter.refreshData(t.datalist);
                    } else {
                        adapter.setData(t.datalist);
                        if (t.datalist.size() > 0) {
                            rvCoupons.smoothScrollToPosition(0);
                        }
                    }
                }

            }

            @Override
            public void onErrorResponse(Call call, int id) {
                // A failed load-more rolls the page index back, so the next load-more requests the
                // same page again rather than skipping it.
                if (loadMore == 1) {
                    totalItemCount--;
                }
                swipeRefreshLayout.setRefreshing(false);
                rvCoupons.loadMoreComplete();
            }
        }, 0);
    }


    @Override
    public void finishActivityCreated(Bundle savedInstanceState) {

    }
}
