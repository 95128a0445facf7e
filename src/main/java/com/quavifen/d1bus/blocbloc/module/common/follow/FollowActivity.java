/*
 * Shows the buses the user follows in a swipe-menu list, with an optional advertising image above
 * it. initView sets up the list and the loading animation; loadData requests the advert and wires
 * the item listener; onStart reloads the followed list on every start, but shows the loading panel
 * only the first time. The item listener opens a location screen or sends a delete request, and a
 * successful delete removes the row and shows the server's message in a dialog that
 * mDismissHandler closes after 2000 ms. Response handlers that touch views first check a bound
 * view for null and return if the views are gone.
 */
package com.quavifen.d1bus.blocbloc.module.common.follow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.app.AppUtil;
import com.brilafen.app.BaseApplication;
import com.brilafen.entity.Constants;
import com.brilafen.entity.follow.MyAdFollowRespons;
import com.brilafen.entity.follow.MyFollowRespons;
import com.brilafen.entity.publicrespons.PublicRespons;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.ImageLoaderUtils;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.FollowAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.quavifen.d1bus.blocbloc.utils.RecyclerViewDivider;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的关注
 */

public class FollowActivity extends BaseActivity {

    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.tv_find_bus)
    TextView tvFindBus;
    @BindView(R.id.rv_find)
    SwipeMenuRecyclerView rvFind;
    @BindView(R.id.img_startcatanimation)
    ImageView imgStartcatanimation;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.ll_timeout)
    LinearLayout llTimeout;
    @BindView(R.id.img_advertising)
    ImageView mImgAdvertising;
    @BindView(R.id.iv_timeout_img)
    ImageView ivTimeoutImg;

    public static void launch(Activity mContext) {
        mContext.startActivity(new Intent(mContext, FollowActivity.class));
    }

    private Context mContext;
    private FollowAdapter adapter;
    /**
     * Shared by every message dialog, so onDestroy can drop all pending timed dismissals with one
     * call.
     */
    private final Handler mDismissHandler = new Handler();

    @Override
    protected void onDestroy() {
        mDismissHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        // Hides the action bar's own title; the my_head_title view shows the screen's title
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText(R.string.my_follow);
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;

        rvFind.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, 10,
                getResources().getColor(R.color.gray)));
        rvFind.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new FollowAdapter(mContext);
        rvFind.setAdapter(adapter);
        rvFind.setItemAnimator(new DefaultItemAnimator());

        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        AnimationDrawable drawable = (AnimationDrawable) imgStartcatanimation.getDrawable();
        drawable.start();
    }

    @Override
    protected void loadData() {
        // initListener uses the adapter created in initView, so initView must have run before
        // this.
        initAdData();
        initListener();
    }

    /**
     * 1 until the first onStart, then 0, so only the first load shows the loading panel and later
     * starts refresh the list silently.
     */
    private int showLoading = 1;

    @Override
    protected void onStart() {
        super.onStart();
        initData(showLoading);
        showLoading = 0;
    }

    @OnClick({R.id.tv_find_bus, R.id.btn_refresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_find_bus:
                FollowFindCarActivity.launch(this);
                break;
            case R.id.btn_refresh:
                // Retry always shows the loading panel, whatever value showLoading holds.
                initData(1);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initListener() {
        adapter.setOnItemClickListener(new FollowAdapter.IonSlidingViewClickListener() {
            @Override
            public void onItemClick(MyFollowRespons.ListBean listBean, int postion) {
                // The entry is marked with IsAttention 1 before it is passed to the location
                // screen.
                listBean.IsAttention = 1;
                FollowCarLocationActivity.launch(FollowActivity.this, listBean);
            }

            @Override
            public void onDeleteBtnCilck(MyFollowRespons.ListBean listBean, int postion) {
                deleteUrlData(listBean, postion);
            }
        });
    }

    private void initData(final int loadingFlag) {
        if (loadingFlag == 1) {
            llLoading.setVisibility(View.VISIBLE);
        }
        // The timeout panel is hidden on every attempt, silent ones included, so a restart or
        // retry clears an earlier failure.
        llTimeout.setVisibility(View.GONE);
        Map<String, String> map = new HashMap<>();
        map.put(Constants.version, AppUtil.getAppversionName(BaseApplication.getInstance()));
        OkHttpTool.post(this, UrlRequest.ATTENTION, null, map, MyFollowRespons.class, new HTTPListener<MyFollowRespons>() {
                    @Override
                    public void onResponse(MyFollowRespons respons, int flag) {
                        if (llLoading == null) return;
                        llLoading.setVisibility(View.GONE);
                        // Each successful load replaces the adapter's contents with the returned
                        // list.
                        adapter.setData(respons.list);
                    }

                    @Override
                    public void onErrorResponse(Call call, int flag) {
                        if (llLoading == null || llTimeout == null) return;
                        llLoading.setVisibility(View.GONE);
                        if (ivTimeoutImg != null) {
                            // The timeout image gets a top margin from AutoUtils' width-scaled
                            // size for 190 before the timeout panel is shown.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, AutoUtils.getPercentWidthSizeBigger(190), 0, 0);
                            ivTimeoutImg.setLayoutParams(params);
                            ivTimeoutImg.requestLayout();
                        }
                        llTimeout.setVisibility(View.VISIBLE);
                    }
                }
                , 0);
    }

    private void initAdData() {
        HashMap<String, String> map = new HashMap<>();
        OkHttpTool.post(this, UrlRequest.GETADINFO, null, map, MyAdFollowRespons.class
                , new HTTPListener<MyAdFollowRespons>() {
                    @Override
                    public void onResponse(MyAdFollowRespons response, int requestFlag) {
                        // llLoading serves as the check that views are still bound before the
                        // advert image is used.
                        if (llLoading == null) return;
                        if (response.ishow == 1) {//ishow 为 1 时显示广告
                            processBanner(response);
                        }
                    }

                    @Override
                    public void onErrorResponse(Call call, int requestFlag) {

                    }
                }, 0);
    }

    private void processBanner(final MyAdFollowRespons response) {
        // A null or empty list hides the image; otherwise only the first entry is shown and made
        // clickable.
        if (response.infolist == null || response.infolist.isEmpty()) {
            mImgAdvertising.setVisibility(View.GONE);
            return;
        }
        mImgAdvertising.setVisibility(View.VISIBLE);
        final MyAdFollowRespons.InfolistBean bean = response.infolist.get(0);
        ImageLoaderUtils.loadImage(this, mImgAdvertising, bean.img);
        mImgAdvertising.setOnClickListener(view -> {
            // A tap does nothing unless the entry has a url starting with "http", a test that
            // "https" links also pass.
            if (bean == null || TextUtils.isEmpty(bean.url) || !bean.url.startsWith("http")) return;
            WebViewActivity.launch(mContext, bean.url, bean.title);
        });
    }


    private void deleteUrlData(MyFollowRespons.ListBean listBean, final int postion) {
        Map<String, String> map = new HashMap<>();
        map.put(Constants.BusInfoID, listBean.BusInfoID + "");
        map.put(Constants.version, AppUtil.getAppversionName(BaseApplication.getInstance()));
        OkHttpTool.post(this, UrlRequest.FOLLOWORCANCELBUS, null, map, PublicRespons.class, new HTTPListener<PublicRespons>() {
                    @Override
                    public void onResponse(PublicRespons respons, int flag) {
                        if (llLoading == null) return;
                        // The status arrives as a boxed Double, so success is compared against
                        // 0.0; a status of any other runtime type makes this cast throw.
                        if (0.0 == ((Double) respons.status).doubleValue()) {
                            // Removes the row at the position captured when delete was tapped,
                            // then shows the server's result text in the timed dialog.
                            adapter.removeData(postion);
                            callExitAppCommit(respons.result);
                        } else {
                            // On any other status the server's message is shown as a toast and the
                            // row stays in the list.
                            ToastUtil.showToast(respons.result);
                        }
                    }

                    @Override
                    public void onErrorResponse(Call call, int flag) {
                        if (llLoading == null) {

                        }
                    }
                }
                , 1);
    }

    private void callExitAppCommit(String message) {
        // The dialog uses the PopBgTransparent style, and an outside tap can close it before the
        // timed dismiss.
        final AlertDialog dlg = new AlertDialog.Builder(this, R.style.PopBgTransparent).create();
        Window window = dlg.getWindow();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        // The layout is set after show(), once the dialog's window exists, and then the message is
        // written into its tv_title view.
        window.setContentView(R.layout.show_title);
        TextView titleTextView = (TextView) window.findViewById(R.id.tv_title);
        titleTextView.setText(message);
        // The dismiss is posted on mDismissHandler so that onDestroy can cancel it; if the user
        // has already closed the dialog, dismissing it again does nothing.
        mDismissHandler.postDelayed(dlg::dismiss, 2000);
    }
}
