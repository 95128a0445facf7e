/*
 * Shows the signed-in user's list of groups (UserClusterList) and opens NoticeActivity for a
 * tapped entry or the search screen over the loaded list. finishCreateView wires the toolbar,
 * pull-to-refresh, the recycler view with its adapter, then the click listeners. loadUrlData is
 * the one path that fetches data. It checks the "IsLogin" flag and a stored MemberBean, posts the
 * user name, and the callbacks switch between the list, the loading panel and the timeout panel.
 * isFirstLoading is shared state that only the first call sees as true. onResume, onHiddenChanged,
 * pull-to-refresh and the retry button all lead back to loadUrlData, or to showLoginView when not
 * logged in.
 */
package com.quavifen.d1bus.blocbloc.fragment.discover;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.entity.me.UserClusterList;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.utils.BarUtils;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.ConversationListAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseFragment;
import com.quavifen.d1bus.blocbloc.db.MemberBean;
import com.quavifen.d1bus.blocbloc.module.common.chat.NoticeActivity;
import com.quavifen.d1bus.blocbloc.module.common.conversation.ConversationSearchActivity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

public class ConversationListFragment extends BaseFragment {
    @BindView(R.id.tv_left_item)
    TextView mTvLeftItem;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.my_head_title)
    TextView mMyHeadTitle;
    @BindView(R.id.toolbar_head)
    Toolbar mToolbarHead;
    @BindView(R.id.rv_conv_fragment)
    XRecyclerView mRvConvFragment;
    //未登录状态下的提示文字
    @BindView(R.id.tv_login_hint)
    TextView mTvLoginHint;
    //登录按钮
    @BindView(R.id.chengchekongbai_btn)
    Button mChengchekongbaiBtn;
    //未登录状态下 页面
    @BindView(R.id.fl_login_root)
    FrameLayout mFlLoginRoot;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.img_startcatanimation)
    ImageView mImgStartcatanimation;
    @BindView(R.id.tv_loading)
    TextView mTvLoading;
    @BindView(R.id.ll_loading)
    LinearLayout mLlLoading;
    @BindView(R.id.tv_timeout_content)
    TextView mTvTimeoutContent;
    @BindView(R.id.btn_refresh)
    Button mBtnRefresh;
    @BindView(R.id.ll_timeout)
    LinearLayout mLlTimeout;
    @BindView(R.id.conv_fragment_view)
    LinearLayout mConvFragmentView;
    @BindView(R.id.ll_conv_fragment_root)
    LinearLayout mConvFragmentRoot;
    @BindView(R.id.ll_conv_search_root)
    LinearLayout mLlConversationSearch;

    /**
     * Created in initRecyclerView; the item-click listener, the search launch and the response
     * callback all use it, so it must exist before initListener runs.
     */
    private ConversationListAdapter adapter;
    //是否是第一次加载
    private boolean isFirstLoading = true;

    /**
     * 创建fragment实例
     *
     * @param title
     * @param content
     * @return
     */
    public static ConversationListFragment newInstance(String title, String content) {
        return new ConversationListFragment();
    }


    @Override
    public void finishActivityCreated(final Bundle savedInstanceState) {

    }

    /**
     * initListener must stay after initRecyclerView, because it registers on the adapter that
     * initRecyclerView creates; swapping them would throw a NullPointerException.
     */
    @Override
    public void finishCreateView(Bundle state) {
        //初始化toolbare
        initToolbar();
        //刷新
        refreshLayout();
        //初始化leecyclerview
        initRecyclerView();
        //初始化监听
        initListener();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_conv_list;
    }


    private void initListener() {
        //recyclerview的item点击事件
        adapter.setOnItemClickListener(new ConversationListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, UserClusterList.ListBean listBean) {
                // Passes the tapped entry's line name, line id, line time id, powerObject and
                // Record straight to the notice screen.
                NoticeActivity.launch(activity,
                        listBean.BusLineName,
                        listBean.BusLineID,
                        listBean.BusLineTimeID,
                        listBean.powerObject,
                        listBean.Record);
            }
        });
        //右上角图标（点击无操作）
        mIvRight.setOnClickListener((View v) -> {
        });
        //点击搜索
        mLlConversationSearch.setOnClickListener((View v) -> {
            // Hands the adapter's current data to search, so search covers only what was last
            // loaded; the cast fails with ClassCastException if the host activity is not a
            // BaseActivity.
            ConversationSearchActivity.launch((com.quavifen.d1bus.blocbloc.base.BaseActivity) activity, adapter.getData());
        });
    }

    private void refreshLayout() {
        // The refresh listener below reloads with the current isFirstLoading, which is false after
        // the first load, so pulling keeps the list on screen instead of switching to the loading
        // panel.
        mSwipeLayout.setColorSchemeResources(R.color.colorPrimary);
        //刷新
        mSwipeLayout.setOnRefreshListener(() -> loadUrlData(isFirstLoading));
        //加载监听（空实现）
        mRvConvFragment.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    private void initRecyclerView() {
        // The XRecyclerView's own pull and load-more are turned off; refreshing goes through
        // SwipeRefreshLayout and the whole list comes from one request.
        mRvConvFragment.setLoadingMoreEnabled(false);
        mRvConvFragment.setPullRefreshEnabled(false);
        mRvConvFragment.setLoadingMoreProgressStyle(7);

        mRvConvFragment.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ConversationListAdapter(mContext);
        mRvConvFragment.setAdapter(adapter);
        mRvConvFragment.setItemAnimator(new DefaultItemAnimator());


        mImgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        // The cast needs R.drawable.progressbarcar to be an animation drawable; the animation is
        // started once here and shown inside the loading panel.
        AnimationDrawable animationDrawable = (AnimationDrawable) mImgStartcatanimation.getDrawable();
        animationDrawable.start();
    }

    private void initToolbar() {
        BarUtils.setPaddingSmart(mToolbarHead);
        showOrHideRightIcon();
        mMyHeadTitle.setVisibility(View.VISIBLE);
        mMyHeadTitle.setText("社区");
        //未登录状态下的文字
        mTvLoginHint.setText("登录后进行查看");
    }

    /**
     * 显示或隐藏右上角图标
     */
    private void showOrHideRightIcon() {
        // A missing flag reads as false, so the icon is hidden until a login has stored true.
        Boolean isLogin = SharedUtil.get(activity, "IsLogin", false);
        if (isLogin) {
            mIvRight.setVisibility(View.VISIBLE);
        } else {
            mIvRight.setVisibility(View.GONE);
        }
    }


    /**
     * Sets the panels first: on the first call only the loading panel shows; later calls show the
     * list and search bar at once. It then fetches only when both the login flag and a stored
     * member exist, and otherwise shows the login view.
     */
    private void loadUrlData(boolean isFirstLoading) {
        if (isFirstLoading) {
            mLlLoading.setVisibility(View.VISIBLE);
            mLlTimeout.setVisibility(View.GONE);
            mSwipeLayout.setVisibility(View.GONE);
            mLlConversationSearch.setVisibility(View.GONE);
        } else {
            mSwipeLayout.setVisibility(View.VISIBLE);
            mLlConversationSearch.setVisibility(View.VISIBLE);
            mLlLoading.setVisibility(View.GONE);
            mLlTimeout.setVisibility(View.GONE);
        }
        Boolean isLogin = SharedUtil.get(activity, "IsLogin", false);
        // The first MemberBean row supplies the user name; a true flag with no stored row still
        // ends in the login view.
        MemberBean memberBean = DataSupport.findFirst(MemberBean.class);
        if (isLogin && memberBean != null) {
            mConvFragmentRoot.setVisibility(View.VISIBLE);
            mFlLoginRoot.setVisibility(View.GONE);
            Map<String, String> map = new HashMap<>();
            // The request body carries only the stored UserName.
            map.put("UserName", memberBean.UserName);
            OkHttpTool.post(UrlRequest.USERCLUSTERLIST, null, map, UserClusterList.class, new HTTPListener<UserClusterList>() {

                @Override
                public void onResponse(UserClusterList result, int id) {
                    // 视图已解绑时不处理
                    if (mSwipeLayout == null) {
                        return;
                    }
                    // The search bar is shown only when the list has at least one entry; a null
                    // list or zero entries hides it.
                    adapter.setData(result.list);
                    mSwipeLayout.setRefreshing(false);
                    mLlLoading.setVisibility(View.GONE);
                    mLlTimeout.setVisibility(View.GONE);
                    mSwipeLayout.setVisibility(View.VISIBLE);
                    if (result.list != null && result.list.size() > 0) {
                        mLlConversationSearch.setVisibility(View.VISIBLE);
                    } else {
                        mLlConversationSearch.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onErrorResponse(Call call, int id) {
                    if (mSwipeLayout == null) {
                        return;
                    }
                    mSwipeLayout.setRefreshing(false);
                    mLlLoading.setVisibility(View.GONE);
                    mLlTimeout.setVisibility(View.VISIBLE);
                    mSwipeLayout.setVisibility(View.GONE);
                    mLlConversationSearch.setVisibility(View.GONE);
                }
            }, 0);
        } else {
            showLoginView();
        }
        // Cleared on every call, before any response arrives and in the not-logged-in branch too,
        // so a retry after a failed first load uses the list layout, not the loading panel.
        this.isFirstLoading = false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    /**
     * 显示未登录状态下的view
     */
    private void showLoginView() {
        // Keeps the swipe layout visible but hides the list root inside it, so only the login
        // frame and its button are seen; the right icon is re-checked against the login flag.
        mSwipeLayout.setVisibility(View.VISIBLE);
        mConvFragmentRoot.setVisibility(View.GONE);
        mLlConversationSearch.setVisibility(View.GONE);
        mLlLoading.setVisibility(View.GONE);
        mFlLoginRoot.setVisibility(View.VISIBLE);
        showOrHideRightIcon();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Going through onHiddenChanged(true) means each resume re-checks login and, when logged
        // in, fetches the list again.
        onHiddenChanged(true);
        dismissPopWindow();
    }

    @OnClick({R.id.chengchekongbai_btn, R.id.btn_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            //去登录
            case R.id.chengchekongbai_btn:
                LoginActivity.launch(activity, 1);
                break;
            case R.id.btn_refresh:
                // Uses the current isFirstLoading, which is false after the first call, so a retry
                // shows the list layout while it waits.
                loadUrlData(isFirstLoading);
                break;

        }
    }


    public void dismissPopWindow() {

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // With hidden true the list reloads when logged in; with hidden false only the logged-out
        // case is handled and nothing is fetched.
        if (hidden) {
            // The cast unboxes the stored flag; a missing key gives the default false and leads to
            // the login view.
            if (!(boolean) SharedUtil.get(mContext, "IsLogin", false)) {
                showLoginView();
            } else {
                loadUrlData(isFirstLoading);
            }
            showOrHideRightIcon();
            Log.e("TAG", "相当于Fragment的onPause");
        } else if (!hidden) {
            if (!(boolean) SharedUtil.get(mContext, "IsLogin", false)) {
                showLoginView();
            }
            Log.e("TAG", "相当于Fragment的onResume");
        }
    }
}
