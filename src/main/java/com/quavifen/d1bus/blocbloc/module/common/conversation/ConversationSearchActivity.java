/*
 * Filters a list of conversations, passed in through the intent, by bus line name as the user
 * types, and opens NoticeActivity for a tapped result. launch puts the list into a Bundle under
 * the key "UserClusterList", and initView reads it back from the intent. Each text change cancels
 * any pending filter message and posts a new one 200 ms later, so filtering runs only after typing
 * pauses. Clearing the text empties the results at once. The handler does a case-insensitive
 * substring match on the main thread and hands the matches to the adapter.
 */
package com.quavifen.d1bus.blocbloc.module.common.conversation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.brilafen.entity.me.UserClusterList;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.ConversationListSearchAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.module.common.chat.NoticeActivity;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

/**
 * desc：对话搜索页面
 */
public class ConversationSearchActivity extends BaseActivity {

    @BindView(R.id.et_conv_search)
    EditText mEtConvSearch;
    @BindView(R.id.rv_conv_fragment)
    XRecyclerView mRvConvFragment;
    @BindView(R.id.myHeadTitle)
    AppCompatTextView mMyHeadTitle;
    @BindView(R.id.toolbar_head)
    Toolbar mToolbarHead;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;

    /**
     * Refers to this activity, so the anonymous listeners can pass it as a context.
     */
    private ConversationSearchActivity mContext;

    private ConversationListSearchAdapter adapter;
    /**
     * Shared by the text watcher and the handler; removing messages with this code cancels a
     * pending search.
     */
    private final int REFRESHUI = 101;
    /**
     * Null if the extra is absent, and then the handler never changes the results.
     */
    private ArrayList<UserClusterList.ListBean> mUserClusterList;

    /**
     * 对请求参数惊醒包装并跳转
     *
     * @param context         上下文环境
     * @param UserClusterList 会话集合
     */
    public static void launch(BaseActivity context, ArrayList<UserClusterList.ListBean> UserClusterList) {
        Bundle mBundle = new Bundle();
        // The key must match the one read by getSerializableExtra in initView.
        mBundle.putSerializable("UserClusterList", UserClusterList);
        context.startActivity(ConversationSearchActivity.class, mBundle);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void initToolBar() {
        this.mMyHeadTitle.setText("搜索");
        this.mMyHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.mContext = this;

        mUserClusterList = (ArrayList<UserClusterList.ListBean>) getIntent().getSerializableExtra("UserClusterList");

        // initRecyclerView must run first because initAction sets a listener on the adapter it
        // creates.
        this.initRecyclerView();
        this.initAction();
    }


    /**
     * 监听集合
     */
    private void initAction() {
        this.mToolbarHead.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        this.adapter.setOnItemClickListener(new ConversationListSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, UserClusterList.ListBean mBackShiftRecord) {
                // Opens the notice screen with the tapped conversation's line name, ids,
                // powerObject and Record.
                NoticeActivity.launch(mContext, mBackShiftRecord.BusLineName, mBackShiftRecord.BusLineID, mBackShiftRecord.BusLineTimeID, mBackShiftRecord.powerObject, mBackShiftRecord.Record);
            }
        });

        this.mEtConvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Message mMessage = new Message();
                mMessage.what = REFRESHUI;
                // The text is copied now, so the delayed message filters by what was typed at this
                // moment.
                mMessage.obj = editable.toString();

                // Typing "a" then "ab" quickly posts the "a" search, removes it here, and posts
                // "ab", so only "ab" is filtered, 200 ms after the last key.
                if (handler.hasMessages(REFRESHUI)) {
                    handler.removeMessages(REFRESHUI);
                }

                // Empty text clears the list without posting a message; any pending search has
                // already been removed.
                if (TextUtils.isEmpty(editable.toString())) {
                    adapter.setData(null);
                } else {
                    handler.sendMessageDelayed(mMessage, 200);
                }
            }
        });
    }


    /*
     * 所有控件的初始化 recyclerView
     * */
    private void initRecyclerView() {
        // Pull-to-refresh and load-more are turned off, so the list only changes when the adapter
        // data is replaced.
        mRvConvFragment.setLoadingMoreEnabled(false);
        mRvConvFragment.setPullRefreshEnabled(false);
        mRvConvFragment.setLoadingMoreProgressStyle(7);
        mRvConvFragment.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ConversationListSearchAdapter(mContext);
        mRvConvFragment.setAdapter(adapter);
        mRvConvFragment.setItemAnimator(new DefaultItemAnimator());
    }


    /**
     * The no-argument Handler uses the looper of the thread that creates it, which is the main
     * thread during activity construction, so adapter updates run on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REFRESHUI) {
                String str = (String) msg.obj;
                // An empty or missing source list leaves the previous results on screen.
                if (mUserClusterList != null && mUserClusterList.size() > 0) {
                    ArrayList<UserClusterList.ListBean> matches = new ArrayList<>();
                    for (UserClusterList.ListBean model : mUserClusterList) {
                        // Lines without a name are skipped, so toUpperCase is never called on
                        // null.
                        if (model.BusLineName == null) {
                            continue;
                        }
                        // Both sides are uppercased, so "k3" matches "K35路" because "K35路"
                        // contains "K3".
                        if (model.BusLineName.toUpperCase().contains(str.toUpperCase())) {
                            matches.add(model);
                        }
                    }
                    // No matches is handled the same way as empty search text: the adapter gets
                    // null.
                    if (matches.isEmpty()) {
                        adapter.setData(null);
                    } else {
                        adapter.setData(matches);
                    }
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation_search;
    }

    @Override
    protected void loadData() {

    }

}
