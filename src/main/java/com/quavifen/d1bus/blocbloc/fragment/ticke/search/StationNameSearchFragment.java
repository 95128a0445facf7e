/*
 * Searches bus stations by name in the city the user has chosen and lists the matches, each
 * opening a station detail screen. On creation it posts one search with an empty name, and later
 * searches come from the keyboard's search action. The request carries the chosen city and, only
 * when that city equals the located city, the current coordinates. Header buttons open a station
 * map or launch a mini program through WXLaunchMiniUtil, with a path built from the stored member
 * row and login flag.
 */
package com.quavifen.d1bus.blocbloc.fragment.ticke.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.entity.StationNameSearchEntity;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.widget.EditTextWithDelSearch;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.StationNameSearchNewAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseFragment;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.db.MemberBean;
import com.quavifen.d1bus.blocbloc.module.common.ticke.newlinesearch.StationMapActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.newlinesearch.StationNameSearchResultDetailActivity;
import com.quavifen.d1bus.blocbloc.utils.KeyboardUtil;
import com.quavifen.d1bus.blocbloc.utils.WXLaunchMiniUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

public class StationNameSearchFragment extends BaseFragment {
    @BindView(R.id.getInputValue)
    EditTextWithDelSearch getInputValue;
    @BindView(R.id.detail_page_lv_comment)
    RecyclerView expandableListView;
    @BindView(R.id.nodataview)
    LinearLayout nodataview;
    /**
     * Replaced by a new instance on every successful search with results.
     */
    private StationNameSearchNewAdapter mStationNameSearchAdapter;

    public static StationNameSearchFragment newInstance() {
        StationNameSearchFragment fragment = new StationNameSearchFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    //获取布局资源ID
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_stationnamesearch;
    }


    @Override
    public void finishCreateView(Bundle state) {

    }

    @Override
    public void finishActivityCreated(Bundle savedInstanceState) {
        // The keyboard is hidden on creation so the initial result list is not covered.
        KeyboardUtil.hideSoftInput(getActivity());
        // Static counter; onHiddenChanged hides the keyboard only after this has run at least
        // once.
        StaticValues.StationNameSearchFragmentnum++;
        // Posts an initial search with an empty stationName, so a request goes out before the user
        // types anything.
        getDetaildata("");
        getInputValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Unlike line search, no keyword is stored
                // here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getDetaildata(v.getText().toString());
                    KeyboardUtil.hideSoftInput(getActivity());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // 不在最前端显示 相当于调用了onPause();
            Log.e("TAG", "相当于Fragment的onPause");
        } else {
            // 在最前端显示 相当于调用了onResume();
            if (StaticValues.StationNameSearchFragmentnum > 0) {
                KeyboardUtil.hideSoftInput(getActivity());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        KeyboardUtil.hideSoftInput(getActivity());
    }

    private void getDetaildata(String SearchData) {
        Map<String, String> mapdata = new HashMap<String, String>();
        // The chosen city comes from shared preferences and defaults to an empty string.
        String choicecity = SharedUtil.get(getApplicationContext(), "choicecity", "");
        String cityselect = choicecity;
        // Only these two city names are trimmed: "北京市" splits on "市" into "北京". Any other name is
        // sent unchanged.
        if (TextUtils.equals(choicecity, "北京市") || TextUtils.equals(choicecity, "上海市")) {
            cityselect = choicecity.split("市")[0];
        }
        // Province and city carry the same value.
        mapdata.put("province", "" + cityselect);
        mapdata.put("city", "" + cityselect);//当前城市
        // Coordinates are sent only when the located city is known and equals the chosen city, and
        // a missing location still gives empty strings. With "上海市" chosen while located in another
        // city, longitude and latitude are both "".
        if (!TextUtils.isEmpty(StaticValues.LOCALCITY) && !TextUtils.isEmpty(choicecity) && StaticValues.LOCALCITY.equals(choicecity)) {
            mapdata.put("longitude", StaticValues.mLatLng == null ? "" : StaticValues.mLatLng.longitude + "");//经度
            mapdata.put("latitude", StaticValues.mLatLng == null ? "" : StaticValues.mLatLng.latitude + "");//纬度
        } else {
            mapdata.put("longitude", "");//经度
            mapdata.put("latitude", "");//纬度
        }
        mapdata.put("stationName", SearchData);
        OkHttpTool.post(getActivity(), UrlRequest.GETSTATIONLIST, null, mapdata, StationNameSearchEntity.class, new HTTPListener<StationNameSearchEntity>() {
            @Override
            public void onResponse(StationNameSearchEntity response, int id) {
                // A non-zero status is ignored with no message. An empty list hides the list
                // and shows the no-data view.
                if (response.status == 0) {
                    if (response.nearLines.size() > 0) {
                        expandableListView.setVisibility(View.VISIBLE);
                        nodataview.setVisibility(View.GONE);
                        //初始化expandView
                        initExpandableListView(response.nearLines);
                    } else {
                        expandableListView.setVisibility(View.GONE);
                        nodataview.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                // A network failure shows a toast.
                ToastUtil.showToast("网络请求失败");
            }
        }, 1);
    }

    /**
     * Runs on each non-empty result, creating a fresh layout manager and adapter each time rather
     * than updating the old adapter. The host activity must be a BaseActivity, or the cast throws.
     */
    private void initExpandableListView(List<StationNameSearchEntity.NearLinesBean> data) {
        expandableListView.setLayoutManager(new LinearLayoutManager(activity));//RecyclerView的LayoutManager的实例化
        expandableListView.setNestedScrollingEnabled(false);//禁用嵌套滚动
        mStationNameSearchAdapter = new StationNameSearchNewAdapter((com.quavifen.d1bus.blocbloc.base.BaseActivity) activity);//适配器实例化
        expandableListView.setItemAnimator(new DefaultItemAnimator());//RecyclerView的Item的Animator
        expandableListView.setAdapter(mStationNameSearchAdapter);
        mStationNameSearchAdapter.setData(data);//设置列表值
        mStationNameSearchAdapter.setOnItemClickListener(new StationNameSearchNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, StationNameSearchEntity.NearLinesBean nearLine) {
                StationNameSearchResultDetailActivity.launch(getActivity(), nearLine);
            }
        });
    }

    /**
     * mapiconbtn and mapiconbtntxt lead to the same map screen.
     */
    @OnClick({R.id.mapiconbtntxt, R.id.btn_customize, R.id.mapiconbtn})
    public void onClickHead(View view) {
        switch (view.getId()) {
            case R.id.mapiconbtn:
                StationMapActivity.launch(getActivity());
                break;
            case R.id.mapiconbtntxt:
                StationMapActivity.launch(getActivity());
                break;
            case R.id.btn_customize:
                // Fields are filled inside the try so that any failure while reading the member
                // row or login flag falls back to empty values.
                WXLaunchMiniUtil wxLaunchMiniUtil = new WXLaunchMiniUtil(getActivity());
                try {
                    MemberBean memberBean = DataSupport.findFirst(MemberBean.class);
                    // Reading throws if the stored IsLogin value is not a Boolean, which lands in
                    // the catch below.
                    Boolean isLogin = SharedUtil.get(activity, "IsLogin", false);//登录成功记录
                    wxLaunchMiniUtil.appId = "YOUR_WECHAT_APP_ID";
                    wxLaunchMiniUtil.userName = "YOUR_MINI_PROGRAM_USERNAME";
                    // memberId is the member's NewMemberID only when a member row exists and the
                    // login flag is true; otherwise it is "0". For example, with no member row the
                    // path ends "memberId=0&pageCode=line".
                    wxLaunchMiniUtil.path = "pages/homepage/homepage?memberId=" + ((memberBean != null && isLogin) ? String.valueOf(memberBean.NewMemberID) : "0") + "&pageCode=line";//路径
                    Log.i("TAG", "--------->>>线路搜索：" + "pages/homepage/homepage?memberId=" + ((memberBean != null && isLogin) ? String.valueOf(memberBean.NewMemberID) : "0") + "&pageCode=line");//路径
                    wxLaunchMiniUtil.miniprogramType = "0";
                } catch (Exception e) {
                    // On failure every field except miniprogramType is emptied and a toast is
                    // shown.
                    wxLaunchMiniUtil.appId = "";
                    wxLaunchMiniUtil.userName = "";
                    wxLaunchMiniUtil.path = "";//路径
                    wxLaunchMiniUtil.miniprogramType = "0";
                    ToastUtil.showToast("参数异常");
                }
                // Called on both the success and the failure path, so a request is sent even after
                // the fallback values are set.
                wxLaunchMiniUtil.sendReq();
                break;
        }
    }

}
