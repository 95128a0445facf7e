/*
 * Lets the user search the cars they follow by plate number and open the location screen for one
 * of them. On create it loads the followed-car list once from the server and keeps the parsed
 * response in a field. Each edit of the search box posts the text to a Handler with a 200 ms delay
 * and drops any pending post, so only the latest text is filtered against the cached list. Tapping
 * a result opens FollowCarLocationActivity with that entry. initView must run before initListener
 * and initUrlData, because both use the adapter and dialog it creates.
 */
package com.prinodex.user.me.myfollowactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.me.myfollowactivity.entity.MyFollowRespons;
import com.prinodex.user.utils.FormatTools;
import com.prinodex.user.utils.GsonUtil;
import com.prinodex.user.utils.LogUtil;
import com.prinodex.user.utils.ToastUtil;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_follow_find_car)
public class FollowFindCarActivity extends BaseActivity {


    @ViewInject(R.id.et_find_car)
    private EditText etFindCar;
    @ViewInject(R.id.rv_find)
    private RecyclerView rvFind;
    @ViewInject(R.id.tv_cancle)
    private TextView tvCancle;
    private Context mContext;
    private AlertDialogUtil dialogUtil;
    private FindCarAdapter adapter;
    /**
     * Cached result of the single network load; it stays null until onSuccess parses a non-empty
     * body, and every search filters this object.
     */
    private MyFollowRespons findCarRespons;
    @ViewInject(R.id.ll_error)
    private LinearLayout llError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the layout, the @ViewInject fields and the @Event click method; rvFind and the
        // other views are null until this runs.
        x.view().inject(this);
        mContext = this;
        initView();

        initListener();

        // Loads once with an empty carNo; later searches filter this cached result locally instead
        // of sending a new request.
        initUrlData("");
    }

    private void initUrlData(String carNo) {
        // The dialog is also dismissed in onFinished, which runs after success, error or cancel,
        // so it always closes.
        dialogUtil.show();
        DiYiRequest params = new DiYiRequest("http://api.transit.example/myattention/carList");
        params.addBodyParameter("version", FormatTools.getAppversionName(this));
        params.addBodyParameter("deviceID", FormatTools.getCPUSerial(this));
        params.addBodyParameter("carNo", carNo);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("TAG", "throwable-->" + throwable.getMessage());
                // On error findCarRespons stays null, so later searches only log "list-->null" and
                // change nothing on screen.
                ToastUtil.showShortToast(FollowFindCarActivity.this, "网络不给力,请重新加载！");
            }

            @Override
            public void onCancelled(CancelledException e) {
                Log.e("TAG", "e-->" + e.getMessage().toString());
            }

            @Override
            public void onFinished() {
                Log.e("TAG", "onFinished");
                dialogUtil.dismiss();
            }

            @Override
            public void onSuccess(String s) {
                dialogUtil.dismiss();
                if (!TextUtils.isEmpty(s)) {
                    // Only a non-empty body replaces the cache; an empty body leaves the previous
                    // value, which is null on first load.
                    findCarRespons = GsonUtil.GsonToBean(s, MyFollowRespons.class);
                }
            }
        });
    }

    private void initListener() {

        adapter.setOnItemClickListener(new FindCarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyFollowRespons.ListBean listBean, int position) {

                FollowCarLocationActivity.launch(FollowFindCarActivity.this, listBean);
            }
        });

        etFindCar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Message message = new Message();
                message.what = REFRESHUI;
                message.obj = s.toString();
                // Debounce: typing "A", "AB", "ABC" within 200 ms removes the first two pending
                // messages, so only "ABC" is filtered.
                if (handler.hasMessages(message.what)) {
                    handler.removeMessages(message.what);
                }
                // Clearing the box hides both the list and the empty-state view; the pending
                // filter was already removed above, so no stale result reappears.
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
     * Message code shared by the TextWatcher that posts it and the handler that consumes it.
     */
    private final int REFRESHUI = 101;
    /**
     * Created in a field initializer on the main thread, so handleMessage runs there and may touch
     * views directly.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case REFRESHUI:
                    String carNo = (String) msg.obj;
                    // With no cached list (load failed, not finished, or empty), the visible state
                    // is left unchanged.
                    if (findCarRespons == null || findCarRespons.list == null || findCarRespons.list.size() <= 0) {
                        LogUtil.e("tag", "list-->null");
                    } else {
                        List<MyFollowRespons.ListBean> beanListNew = new ArrayList<MyFollowRespons.ListBean>();
                        for (MyFollowRespons.ListBean list : findCarRespons.list) {
                            // Case-sensitive substring match: "B12" matches "AB123" but not
                            // "ab123".
                            if (list.CarNo.contains(carNo)) {
                                beanListNew.add(list);
                            }
                        }
                        // No match shows the empty-state layout; otherwise the matches replace the
                        // adapter's data.
                        if (beanListNew == null || beanListNew.isEmpty()) {
                            rvFind.setVisibility(View.GONE);
                            llError.setVisibility(View.VISIBLE);
                        } else {
                            rvFind.setVisibility(View.VISIBLE);
                            llError.setVisibility(View.GONE);
                            adapter.setData(beanListNew);
                        }
                    }
                    break;

            }
            super.handleMessage(msg);
        }

        ;
    };

    /**
     * 初始化
     */
    private void initView() {
        dialogUtil = new AlertDialogUtil(mContext);
        rvFind.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter must exist before initListener registers its item click listener.
        adapter = new FindCarAdapter(mContext);
        rvFind.setAdapter(adapter);
        rvFind.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * xUtils wires this method to the cancel view's clicks; it just closes the search screen.
     */
    @Event(value = {R.id.tv_cancle})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
        }
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, FollowFindCarActivity.class);
        activity.startActivity(intent);
    }
}
