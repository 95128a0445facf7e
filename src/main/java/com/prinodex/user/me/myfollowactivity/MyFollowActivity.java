/*
 * Shows the user's followed buses in a swipeable list, reloads them from the server each time the
 * screen starts, and lets the user unfollow a bus or open its location. onCreate injects the
 * views, then builds the toolbar, list and loading dialog, and only then attaches the click
 * listener. onStart calls initData, which posts version and device ID and gives the parsed list to
 * the adapter. The delete button calls deleteUrlData, which posts the bus ID and, on status 0,
 * removes that row and shows the server's message in a dialog that closes itself. Both requests
 * share one loading dialog.
 */
package com.prinodex.user.me.myfollowactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.prinodex.user.base.AllRespons;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.me.myfollowactivity.entity.MyFollowRespons;
import com.prinodex.user.utils.FormatTools;
import com.prinodex.user.utils.RecyclerViewDivider;
import com.prinodex.user.utils.ToastUtil;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.tubb.smrv.SwipeMenuRecyclerView;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 我的关注页面
 */
@ContentView(R.layout.activity_my_follow)
public class MyFollowActivity extends BaseActivity {

    @ViewInject(R.id.iv_left_back)
    private ImageView ivLeftBack;
    @ViewInject(R.id.my_head_title)
    private TextView myHeadTitle;
    @ViewInject(R.id.rv_find)
    private SwipeMenuRecyclerView rvFind;
    @ViewInject(R.id.tv_find_bus)
    private TextView tvFindBus;
    @ViewInject(R.id.iv_right_item)
    private ImageView ivRightItem;

    /**
     * Set to this in onCreate and used to build the dialog, divider, layout manager and adapter.
     */
    private Context mContext;
    private FollowAdapter adapter;
    /**
     * Loading indicator shown by both requests and dismissed in their callbacks.
     */
    private AlertDialogUtil dialogUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @ViewInject fields and the @Event handler; it must run before initToolBar,
        // which uses ivLeftBack and myHeadTitle.
        x.view().inject(this);
        mContext = this;
        initToolBar();
        // initView must come before initListener, because the adapter that initListener attaches
        // to is created in initView.
        initView();
        initListener();
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {
        adapter.setOnItemClickListener(new FollowAdapter.IonSlidingViewClickListener() {
            @Override
            public void onDeleteBtnCilck(MyFollowRespons.ListBean listBean, int position) {
                deleteUrlData(listBean, position);
            }

            @Override
            public void onItemClick(MyFollowRespons.ListBean listBean, int position) {
                //已关注状态
                listBean.IsAttention = 1;
                // Every row on this screen is a followed bus, so the tapped item is marked as
                // followed before it is handed to the location screen; this changes the same
                // object the adapter holds.
                FollowCarLocationActivity.launch(MyFollowActivity.this, listBean);
            }
        });
    }

    /**
     * 取消关注的网络请求
     */
    private void deleteUrlData(MyFollowRespons.ListBean listBean, final int position) {
        // Loading dialog stays up until onSuccess or onFinished dismisses it.
        dialogUtil.show();
        DiYiRequest params = new DiYiRequest("https://api.transit-app.example/mycenter/followOrcancelBus");
        params.addBodyParameter("version", FormatTools.getAppversionName(this));
        params.addBodyParameter("deviceID", FormatTools.getCPUSerial(this));
        // Appending an empty string turns the int ID into the string form the request body takes.
        params.addBodyParameter("BusInfoID", listBean.BusInfoID + "");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                dialogUtil.dismiss();
                // An empty body leaves the list unchanged; onFinished still closes the dialog.
                if (!TextUtils.isEmpty(s)) {
                    AllRespons respons = JSON.parseObject(s, AllRespons.class);

                    // Status 0 counts as success; any other status leaves the row and shows the
                    // server's result text as a toast.
                    if (respons.status == 0) {
                        // Removes by the position captured when the delete button was tapped.
                        adapter.removeData(position);
                        callExitAppCommit(respons.result);
                    } else {
                        ToastUtil.showShortToast(MyFollowActivity.this, respons.result);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("TAG", "throwable-->" + throwable.getMessage());
                ToastUtil.showShortToast(MyFollowActivity.this, "取消关注失败，请检查网络后重试");
            }

            @Override
            public void onCancelled(CancelledException e) {
                Log.e("TAG", "e-->" + e.getMessage());
            }

            @Override
            public void onFinished() {
                Log.e("TAG", "onFinished");
                // onFinished follows success, error and cancel alike, so this dismiss also covers
                // the failure paths where onSuccess never ran.
                dialogUtil.dismiss();
            }
        });
    }

    /**
     * 提示框
     */
    private void callExitAppCommit(String result) {
        final android.app.AlertDialog dlg = new android.app.AlertDialog.Builder(this).create();
        Window window = dlg.getWindow();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        // The layout is set after show(), so it replaces the default content the dialog installs
        // when it is shown.
        window.setContentView(R.layout.show_title);
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        tvTitle.setText(result);
        // Closes the message after 2000 ms; a tap outside closes it sooner because of
        // setCanceledOnTouchOutside(true).
        new Handler() .postDelayed(new Runnable() {
            public void run() {
                dlg.dismiss();
            }
        }, 2000);
    }

    /**
     * 网络请求获取数据
     */
    private void initData() {
        // Runs from onStart, so the list is fetched again each time the screen becomes visible.
        dialogUtil.show();
        DiYiRequest params = new DiYiRequest("https://api.transit-app.example/myattention/myAttention");
        params.addBodyParameter("version", FormatTools.getAppversionName(this));
        params.addBodyParameter("deviceID", FormatTools.getCPUSerial(this));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                dialogUtil.dismiss();
                if (!TextUtils.isEmpty(s)) {
                    MyFollowRespons myFollowRespons = JSON.parseObject(s, MyFollowRespons.class);
                    // Replaces the adapter's rows with the server list.
                    adapter.setData(myFollowRespons.list);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Errors are only logged, and the list keeps what it showed before.
                Log.e("TAG", "throwable-->" + throwable.getMessage());
            }

            @Override
            public void onCancelled(CancelledException e) {
                Log.e("TAG", "e-->" + e.getMessage());
            }

            @Override
            public void onFinished() {
                Log.e("TAG", "onFinished");
                dialogUtil.dismiss();
            }
        });
    }

    /**
     * 初始化视图
     */
    private void initView() {
        dialogUtil = new AlertDialogUtil(mContext);
        // 设置条目分割线间隔
        rvFind.addItemDecoration(new RecyclerViewDivider(mContext,
                LinearLayoutManager.VERTICAL, 10, getResources().getColor(R.color.gray)));
        rvFind.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new FollowAdapter(mContext);
        rvFind.setAdapter(adapter);
        // Animates the row removal that follows a successful unfollow.
        rvFind.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 初始化标题段和回退图标
     */
    private void initToolBar() {
        ivLeftBack.setVisibility(View.VISIBLE);
        myHeadTitle.setText(R.string.my_follow);
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    /**
     * 点击事件集合
     *
     * @param view 图标或者布局文件
     */
    @Event(value = {R.id.tv_find_bus, R.id.iv_left_back})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                //返回
                finish();
                break;
            case R.id.tv_find_bus:
                //附近有什么公交车
                FollowFindCarActivity.launch(this);
                break;
            default:
                break;
        }
    }

    /**
     * Api 启动入口
     *
     * @param activity 当前启动入口
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, MyFollowActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onStart() {
        // onStart also runs when the user returns, for example from the location screen, so the
        // list is refreshed then too.
        super.onStart();
        initData();
    }

}
