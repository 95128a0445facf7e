/*
 * Shows a paged list of invitation records with an invited-people count and a money total, fetched
 * by POST from UrlRequest.NEWINVITATION. loadData requests the first page and wires the
 * swipe-refresh and load-more listeners. The first load, the retry button, swipe refresh and load
 * more all go through initUrlData, whose flag decides how the callback updates the views and the
 * adapter. The field totalItemCount holds the current page number and is shared by the listeners,
 * the retry button and the error callback, which rolls it back. A first load hides the list behind
 * an animated loading view and shows a timeout view on failure.
 */
package com.quavifen.d1bus.blocbloc.module.common.bonuspools;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.entity.Constants;
import com.brilafen.entity.coupleinvited.InviteNewPeopleRespone;
import com.brilafen.entity.coupleinvited.MemberInvitationList;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.DensityUtil;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.BonuspoolsAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.utils.RecyclerViewDivider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的奖金池界面
 */
public class BonusPoolsActivity extends BaseActivity {
    /**
     * Current page number, starting at 1: raised before each load-more request, reset to 1 on
     * swipe refresh, and lowered again when a load-more request fails.
     */
    private int totalItemCount = 1;
    private BonuspoolsAdapter mBonuspoolsAdapter;
    @BindView(R.id.rv_activity_myorder)
    XRecyclerView activityMyorderLv;
    @BindView(R.id.toolbarHead)
    Toolbar toolbarHead;
    @BindView(R.id.myHeadTitle)
    TextView myHeadTitle;
    @BindView(R.id.getmainmoney)
    TextView getmainmoney;
    @OnClick(R.id.btn_refresh)
    public void onClick(View view){
        if (view.getId() == R.id.btn_refresh) {
            //点击刷新重新请求数据
            initUrlData(0,totalItemCount);
        }
    }
    @BindView(R.id.img_startcatanimation)
    ImageView imgStartcatanimation;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.ll_timeout)
    LinearLayout llTimeout;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private double bianlimoney=0.00;
    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("我的奖金池");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBonuspoolsAdapter=new BonuspoolsAdapter(this);
        // The list's own pull-to-refresh is off, so its empty onRefresh below never runs;
        // refreshing comes from the SwipeRefreshLayout and the list only does load more.
        activityMyorderLv.setPullRefreshEnabled(false);
        activityMyorderLv.setLoadingMoreEnabled(true);
        //刷新和加载更多的进度样式
        activityMyorderLv.setRefreshProgressStyle(40);
        activityMyorderLv.setLoadingMoreProgressStyle(7);
        activityMyorderLv.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this,10), getResources().getColor(R.color.gray)));
        activityMyorderLv.setAdapter(mBonuspoolsAdapter);
        activityMyorderLv.setLayoutManager(new LinearLayoutManager(this));
        activityMyorderLv.setItemAnimator(new DefaultItemAnimator());
        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        // The cast needs progressbarcar to be an animation drawable, otherwise this throws
        // ClassCastException.
        AnimationDrawable drawable = (AnimationDrawable) imgStartcatanimation.getDrawable();
        drawable.start();
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {
        // The first load uses flag 0 and page 1, so the loading view covers the screen until a
        // response or error arrives.
        initUrlData(0,totalItemCount);
        refreshLayout();
    }

    /**
     * 刷新层监听事件
     */
    private void refreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The reset comes before the request so that the next load more asks for page 2;
            // setNoMore(false) re-enables load more after an earlier end of data.
            totalItemCount = 1;
            initUrlData(2,1);
            activityMyorderLv.setNoMore(false);
        });
        activityMyorderLv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Pre-increment stores the new page before the request, e.g. with the field at 1
                // the request asks for page 2 and the field becomes 2.
                initUrlData(1,++totalItemCount);
            }
        });
    }

    /**
     * @param flag 0代表正常加载 1代表加载更多 2代表下拉刷新
     */
    private void initUrlData(final int flag, final int totalItemCount) {
        // The parameter totalItemCount shadows the field, so the callbacks reach the field as
        // BonusPoolsActivity.this.totalItemCount; the page is sent as a string under
        // Constants.startpage.
        Map<String, String> map = new HashMap<>();
        if(flag==0){
            swipeRefreshLayout.setVisibility(View.GONE);
            activityMyorderLv.setVisibility(View.GONE);
            llLoading.setVisibility(View.VISIBLE);
            llTimeout.setVisibility(View.GONE);
        }
        map.put(Constants.startpage,totalItemCount+"");
        OkHttpTool.post(this, UrlRequest.NEWINVITATION, null, map, InviteNewPeopleRespone.class, new HTTPListener<InviteNewPeopleRespone>() {
            @Override
            public void onResponse(InviteNewPeopleRespone respone, int requestCode) {
                // These fields are set to null once the bindings are cleared by unbind, so a
                // response arriving after that is dropped.
                if (activityMyorderLv == null || swipeRefreshLayout == null || llLoading == null || llTimeout == null) {
                    return;
                }
                if (flag ==0) {
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    activityMyorderLv.setVisibility(View.VISIBLE);
                    llLoading.setVisibility(View.GONE);
                }
                // Both spinners are stopped whichever flag started the request.
                swipeRefreshLayout.setRefreshing(false);
                activityMyorderLv.loadMoreComplete();
                if (respone.Status == 0) {
                    List<MemberInvitationList> list = respone.memberInvitationList;
                    // The invited count and money header are filled only on a first load.
                    if (flag == 0) {
                       myThirdpartyloginingPrompt.setText("已成功邀请"+respone.Number+"人");
                        getmainmoney.setText(respone.Money+"0");
                    }
                    if (list != null && list.size() > 0) {
                        // Load-more pages go to refreshData; first loads and swipe refreshes
                        // replace the rows through setData.
                        if (flag == 1) {
                            mBonuspoolsAdapter.refreshData(list);
                        } else {
                            mBonuspoolsAdapter.setData(list);
                        }
                    } else {
                        //暂无更多数据处理
                        if (BonusPoolsActivity.this.totalItemCount == 1) {
                            mBonuspoolsAdapter.setData(list);
                        } else {
                            activityMyorderLv.setNoMore(true);
                        }
                    }
                } else {
                    // A non-zero Status shows the server's result text as a toast, and the list is
                    // left unchanged.
                    ToastUtil.showToast(respone.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int requestCode) {
                // The rollback runs before the null check, so the counter stays right even when
                // the views are gone, and only if no newer load more has moved the field: a failed
                // request for page 3 with the field at 3 sets it to 2, so the next load more asks
                // for page 3 again.
                if (flag == 1 && BonusPoolsActivity.this.totalItemCount == totalItemCount) {
                    BonusPoolsActivity.this.totalItemCount = totalItemCount - 1;
                }
                if (activityMyorderLv == null || swipeRefreshLayout == null || llLoading == null || llTimeout == null) {
                    return;
                }
                activityMyorderLv.loadMoreComplete();
                swipeRefreshLayout.setRefreshing(false);
                // A failed first load swaps the loading view for the timeout view, whose refresh
                // button retries.
                if (flag == 0) {
                    llLoading.setVisibility(View.GONE);
                    llTimeout.setVisibility(View.VISIBLE);
                    activityMyorderLv.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                }
            }
        }, 0);
    }
    @BindView(R.id.my_thirdpartylogining_prompt)
    TextView myThirdpartyloginingPrompt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bonus_pools;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts this screen from the given activity without extras.
     */
    public static void launch(FragmentActivity activity) {
        activity.startActivity(new Intent(activity,BonusPoolsActivity.class));
    }
}
