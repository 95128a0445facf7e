/*
 * Searches vehicles by plate number against one list fetched up front. loadData wires the
 * listeners and requests the full list with an empty carNo; the response is only stored, not
 * shown. Each text change cancels any pending REFRESHUI message and, for non-empty text, posts a
 * new one 200 ms later, so only the last edit in a burst runs the substring filter in handler.
 * Tapping a result opens FollowCarLocationActivity for that vehicle.
 */
package com.quavifen.d1bus.blocbloc.module.common.follow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.entity.Constants;
import com.brilafen.entity.follow.MyFollowRespons;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.FindCarAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FollowFindCarActivity extends BaseActivity {

    @BindView(R.id.et_find_car)
    EditText etFindCar;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.rv_find)
    RecyclerView rvFind;
    @BindView(R.id.img_startcatanimation)
    ImageView imgStartcatanimation;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.ll_timeout)
    LinearLayout llTimeout;
    @BindView(R.id.activity_follow_find_car)
    LinearLayout activityFollowFindCar;
    private FindCarAdapter adapter;
    private Context mContext;
    private MyFollowRespons findCarRespons;
    /**
     * Message code shared by the text watcher, which posts and cancels it, and handler, which
     * filters on it.
     */
    private final int REFRESHUI = 101;

    public static void launch(Activity activity) {
        Intent i = new Intent(activity, FollowFindCarActivity.class);
        activity.startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_find_car;
    }


    @Override
    public void initToolBar() {

    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        rvFind.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FindCarAdapter(mContext);
        rvFind.setAdapter(adapter);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        //设置item添加和移除的动画
        rvFind.setItemAnimator(animator);
        // The frame animation starts once and keeps running; only llLoading's visibility hides it.
        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        AnimationDrawable anim = (AnimationDrawable) imgStartcatanimation.getDrawable();
        anim.start();
    }

    @Override
    protected void loadData() {
        initListener();
        // An empty carNo asks for the whole list; filtering then happens locally.
        initUrlData("");//请求车辆数据
    }

    private void initListener() {
        //车辆点击事件
        adapter.setOnItemClickListener((bean, position) -> {
            //跳入展示车辆位置页面
            FollowCarLocationActivity.launch(this, bean);
        });
        //车辆编辑框监听事件
        etFindCar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                final Message message = new Message();
                message.what = REFRESHUI;
                message.obj = s.toString();
                // Dropping the pending message is the debounce: typing A, A1, A12 with gaps under
                // 200 ms filters once, for A12.
                if (handler.hasMessages(REFRESHUI)) {
                    handler.removeMessages(REFRESHUI);
                }
                // Clearing the box hides the results and the error view at once, with no filter
                // run.
                if (TextUtils.isEmpty(s.toString())) {
                    rvFind.setVisibility(View.GONE);
                    llError.setVisibility(View.GONE);
                } else {
                    handler.sendMessageDelayed(message, 200);
                }
            }
        });
    }

    /**
     * Shows the loading view and hides the timeout view, then fetches. Success stores the response
     * and hides loading; failure hides loading and shows the timeout view, whose refresh button
     * calls back here. The null checks stop a late callback from touching views that are no longer
     * bound.
     */
    private void initUrlData(String carNo) {
        llLoading.setVisibility(View.VISIBLE);
        llTimeout.setVisibility(View.GONE);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put(Constants.carNo, carNo);
        OkHttpTool.post(FollowFindCarActivity.this, UrlRequest.FINDCAR, null, paramMap, MyFollowRespons.class, new HTTPListener<MyFollowRespons>() {
            @Override
            public void onResponse(MyFollowRespons response, int id) {
                if (llLoading == null || llTimeout == null) {
                    return;
                }
                // Replaces the previous list; results already on screen are not refiltered until
                // the text changes again.
                findCarRespons = response;
                llLoading.setVisibility(View.GONE);
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                if (llLoading == null || llTimeout == null) {
                    return;
                }
                llLoading.setVisibility(View.GONE);
                llTimeout.setVisibility(View.VISIBLE);
            }
        }, 0);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REFRESHUI) {
                String carNo = (String) msg.obj;
                // With no list fetched yet, or an empty one, the message does nothing and the
                // views keep their current state.
                if (null != findCarRespons && null != findCarRespons.list && findCarRespons.list.size() > 0) {
                    List<MyFollowRespons.ListBean> copyLists = new ArrayList<>();
                    for (MyFollowRespons.ListBean list : findCarRespons.list) {
                        // Case-sensitive substring match: with plates A123 and B123, the text 12
                        // keeps both and A1 keeps only the first.
                        if (list.CarNo.contains(carNo)) {
                            copyLists.add(list);
                        }
                    }

                    // No match shows llError instead of an empty list.
                    if (copyLists.isEmpty()) {
                        rvFind.setVisibility(View.GONE);
                        llError.setVisibility(View.VISIBLE);
                    } else {
                        rvFind.setVisibility(View.VISIBLE);
                        llError.setVisibility(View.GONE);
                        adapter.setData(copyLists);
                    }
                }
            }
            super.handleMessage(msg);
        }
    };

    @OnClick({R.id.tv_cancle, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.btn_refresh:
                // Retries the full fetch after a timeout.
                initUrlData("");
                break;
        }
    }
}
