/*
 * Shows a rating screen for one trip. On start it posts the trip's ticket detail ID and bus info
 * ID to the server, fills the driver, line, bus and date views from the reply, and loads the
 * selectable comment tags into a two-column grid. The tag grid, feedback box and submit button
 * stay hidden until the star bar reads at least one star, and the button's enabled state follows
 * whether a tag is selected or feedback text is present. Submitting posts the star count, the text
 * and the selected tag IDs. On success it lowers the stored unread order counter, shows a
 * confirmation dialog and closes the screen after two seconds.
 */
package com.quavifen.d1bus.blocbloc.module.common.mytrip.score;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.app.AppUtil;
import com.brilafen.entity.Constants;
import com.brilafen.entity.mytrip.MyTripItemEntity;
import com.brilafen.entity.score.CommitScoreRespons;
import com.brilafen.entity.score.ScoreInfoEntity;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.TimeFormatUtils;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.brilafen.view.ClearEditText;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.ScoreArticleAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.db.MemberBean;
import com.quavifen.d1bus.blocbloc.module.common.me.customerservice.CustomerServiceCenterActivity;
import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

public class DidNotScoreActivity extends BaseActivity {
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.tv_driver_name)
    AppCompatTextView mTvDriverName;
    @BindView(R.id.tv_line_name)
    AppCompatTextView mTvLineName;
    @BindView(R.id.tv_bus_num)
    AppCompatTextView mTvBusNum;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.my_head_title)
    AppCompatTextView mMyHeadTitle;
    @BindView(R.id.tv_line_time_title)
    AppCompatTextView mTvLineTimeTitle;
    @BindView(R.id.tv_line_time)
    AppCompatTextView mTvLineTime;
    @BindView(R.id.tv_rating_title)
    AppCompatTextView mTvRatingTitle;
    @BindView(R.id.ratingbar1)
    RatingBar mRatingbar1;
    @BindView(R.id.toolbar_head)
    Toolbar mToolbarHead;
    @BindView(R.id.feedback_content)
    ClearEditText mFeedbackContent;
    @BindView(R.id.my_btntijiao)
    AppCompatButton mMyBtntijiao;
    @BindView(R.id.rv_score_article)
    RecyclerView mRvScoreArticle;
    private Context mContext;
    /**
     * Bus info ID from the launching intent; it is sent only with the initial data request.
     */
    private String busLineID;
    /**
     * Ticket detail ID from the intent; it is sent under the same key in both the data request and
     * the submit request.
     */
    private String iD;
    private AlertDialogUtil dialogUtil;
    /**
     * Per-star captions from the server, where index star minus one gives the caption. It is null
     * until the first successful response, so ratings made before then show no caption.
     */
    private List<String> mStarList;
    /**
     * Whole-star count taken from the rating bar by truncation, so 3.5 becomes 3; submit sends
     * this value as the level.
     */
    private int mRatingBarNum;
    private ScoreArticleAdapter mScoreArticleAdapter;

    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mMyHeadTitle.setText("评分");
        mMyHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_did_not_score;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        dialogUtil = new AlertDialogUtil(this);
        Intent intent = getIntent();
        // These extra keys must match the ones written by launch, or both IDs arrive as null.
        iD = intent.getStringExtra("iD");
        busLineID = intent.getStringExtra("BusInfoID");

        // In debuggable builds the bus info ID from the intent is replaced by a fixed value, so
        // the data request ignores the launching trip's line.
        if (AppUtil.isDebuggable(this)) {
            busLineID = "58";
        }
        // These three inputs start hidden; the rating listener registered in loadData shows them
        // once at least one star is set.
        mRvScoreArticle.setVisibility(View.GONE);
        mFeedbackContent.setVisibility(View.GONE);
        mMyBtntijiao.setVisibility(View.GONE);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Tags are laid out two per row; the adapter owns their selection state, which
        // showBtnState and submit read back.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        mRvScoreArticle.setLayoutManager(gridLayoutManager);
        mScoreArticleAdapter = new ScoreArticleAdapter(mContext);
        mRvScoreArticle.setAdapter(mScoreArticleAdapter);
        DefaultItemAnimator mDefaultItemAnimator = new DefaultItemAnimator();
        mRvScoreArticle.setItemAnimator(mDefaultItemAnimator);
    }

    @Override
    protected void loadData() {
        // The request is asynchronous and the listener is attached right after it, so the listener
        // has to cope with mStarList still being null.
        initUrlData();
        mRatingbar1.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            mRatingBarNum = (int) rating;
            // The caption is shown only for a rating from 1 up to the caption count. For example,
            // 3 stars with five captions shows entry 2, while 0 stars, a null list or a rating
            // above the count clears the caption.
            if (mStarList != null && mRatingBarNum <= mStarList.size() && mRatingBarNum != 0) {
                mTvRatingTitle.setText(mStarList.get(mRatingBarNum - 1));
            } else {
                mTvRatingTitle.setText("");
            }
            if (mRatingBarNum > 0) {
                mRvScoreArticle.setVisibility(View.VISIBLE);
                mFeedbackContent.setVisibility(View.VISIBLE);
                mMyBtntijiao.setVisibility(View.VISIBLE);
            } else {
                mRvScoreArticle.setVisibility(View.GONE);
                mFeedbackContent.setVisibility(View.GONE);
                mMyBtntijiao.setVisibility(View.GONE);
            }
        });
        initListener();
    }

    /**
     * 服务器接口获取数据
     */
    private void initUrlData() {
        dialogUtil.setText("获取数据中...");
        Map<String, String> map = new HashMap<>();
        map.put("BusInfoID", busLineID);
        map.put(Constants.memberTicketDetailID, iD);
        OkHttpTool.post(dialogUtil, UrlRequest.TOCOMMITCOMMENTSNO, null, map, ScoreInfoEntity.class, new HTTPListener<ScoreInfoEntity>() {
            @Override
            public void onResponse(ScoreInfoEntity scoreInfoEntity, int mid) {
                // The view binding nulls the view fields when it unbinds, so a null button means
                // the screen's views are gone and the late response is dropped.
                if (mMyBtntijiao == null) {
                    return;
                }
                mTvDriverName.setText(scoreInfoEntity.busDriverName);
                mTvLineName.setText(scoreInfoEntity.Name);
                // A missing plate number hides the bus number view instead of leaving an empty
                // label.
                if (TextUtils.isEmpty(scoreInfoEntity.CarNo)) {
                    mTvBusNum.setVisibility(View.GONE);
                } else {
                    mTvBusNum.setText(scoreInfoEntity.CarNo);
                    mTvBusNum.setVisibility(View.VISIBLE);
                }
                mTvLineTime.setText(TimeFormatUtils.strToStrByYYYYMMDD(scoreInfoEntity.TicketDate));
                mScoreArticleAdapter.setData(scoreInfoEntity.commentList, scoreInfoEntity.titleNum);
                // Captions are stored after the tags are set; a rating already on the bar keeps
                // its old caption until the next change.
                mStarList = scoreInfoEntity.titleList;
            }

            @Override
            public void onErrorResponse(Call call, int mid) {

            }
        }, 1);
    }

    private void initListener() {
        mFeedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text falls back to the tag selection. The button stays enabled only
                // if some tag is selected, and is disabled when there are no tags at all. Any
                // non-empty text enables it on its own.
                if (TextUtils.isEmpty(s.toString())) {
                    if (mScoreArticleAdapter != null && mScoreArticleAdapter.getData() != null && !mScoreArticleAdapter.getData().isEmpty()) {
                        showBtnState(mScoreArticleAdapter.getData());
                    } else {
                        mMyBtntijiao.setEnabled(false);
                    }
                } else {
                    mMyBtntijiao.setEnabled(true);
                }
            }
        });
        mToolbarHead.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                // The service center opens when the online service flag is 0. Otherwise it opens
                // only if the user is not logged in or no member record is stored, and in the
                // remaining case the tap does nothing.
                case R.id.action_phone:
                    //判断是否在线客服是否关闭
                    if (StaticValues.isOnlineCustomerService == 0) {
                        callExitAppCommit();
                    } else {
                        MemberBean memberBean = DataSupport.findFirst(MemberBean.class);
                        if (!(boolean) SharedUtil.get(mContext, "IsLogin", false) ||
                                memberBean == null) {
                            callExitAppCommit();
                        }
                    }
                    break;
            }
            // Every menu item click is reported as handled, including IDs the switch does not
            // match.
            return true;
        });
        mScoreArticleAdapter.setOnItemClickListener(new ScoreArticleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, List<ScoreInfoEntity.CommentListBean> data) {
                // The adapter passes its full tag list on each tap, so the button state is
                // recomputed from scratch.
                showBtnState(data);
            }
        });
    }

    /**
     * The button is enabled if any tag in the list is selected or the feedback box holds text;
     * with an empty list and no text, it is disabled.
     */
    private void showBtnState(List<ScoreInfoEntity.CommentListBean> data) {
        boolean isSelect = false;
        for (ScoreInfoEntity.CommentListBean datum : data) {
            if (datum.isSelector) {
                isSelect = true;
            }
        }
        isSelect = isSelect || !TextUtils.isEmpty(mFeedbackContent.getText().toString());
        mMyBtntijiao.setEnabled(isSelect);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_no_score, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.my_btntijiao)
    public void onClick(View view) {
        if (view.getId() == R.id.my_btntijiao) {
            // The button only becomes visible after a rating above zero, but this check also
            // covers a bar reset to zero in between.
            if (mRatingbar1.getRating() <= 0) {
                ToastUtil.showToast("请对司机进行评分");
                return;
            }
            submit();
        }
    }

    private void submit() {
        dialogUtil.setText("提交评价中...");
        Map<String, String> map = new HashMap<>();
        map.put(Constants.memberTicketDetailID, iD);
        map.put(Constants.level, String.valueOf(mRatingBarNum));
        map.put(Constants.content, mFeedbackContent.getText().toString());
        if (mScoreArticleAdapter != null) {
            List<ScoreInfoEntity.CommentListBean> data = mScoreArticleAdapter.getData();
            // Selected tags are numbered consecutively from 1, counting only the selected ones. If
            // only items 0 and 2 are selected, the keys ending in 1 and 2 carry their IDs, with no
            // gaps.
            int n = 1;
            for (int i = 0; i < data.size(); i++) {
                ScoreInfoEntity.CommentListBean commentListBean = data.get(i);
                if (commentListBean.isSelector) {
                    map.put("MemberComMentDriverID" + n, ("" + commentListBean.ID));
                    n++;
                }
            }
        }
        OkHttpTool.post(dialogUtil, UrlRequest.SUBMITCOMMENT, null, map, CommitScoreRespons.class, new HTTPListener<CommitScoreRespons>() {
            @Override
            public void onResponse(CommitScoreRespons commitScoreRespons, int mid) {
                // A status of "0" means success; any other status shows the server's result text.
                // On success, a stored count of 3 becomes 2, and 0 stays 0.
                if (TextUtils.equals("0", commitScoreRespons.status)) {
                    //未读订单数量减一，最小为0
                  SharedUtil.put(mContext,"NoReadOrderNum",Math.max((int)SharedUtil.get(mContext,"NoReadOrderNum",0)-1,0));
                    callAppCommit("评价提交成功，谢谢您的参与");
                } else {
                    ToastUtil.showToast(commitScoreRespons.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int mid) {
                // This message is shown only for a failed call; a server-side rejection is handled
                // by the status check above.
                ToastUtil.showToast("评价提交失败，请检查网络");
            }
        }, 1);
    }

    /**
     * Shows a short confirmation in a custom dialog, then dismisses it and closes this screen
     * after a fixed delay.
     */
    private void callAppCommit(String toastStr) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        Window window = alertDialog.getWindow();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        // The custom layout is installed after show(), so it replaces the dialog's default
        // content, and the text view is looked up in that layout.
        window.setContentView(R.layout.pop_layout_score);
        TextView textView = window.findViewById(R.id.tv_pop_layout);
        textView.setText(toastStr);
        // The Handler uses the calling thread's looper. After 2000 ms it dismisses the dialog and
        // finishes the activity, even if the user has already tapped outside to cancel it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                alertDialog.dismiss();
                finish();
            }
        }, 2000);
    }

    /**
     * 打开客户服务中心
     */
    private void callExitAppCommit() {
        CustomerServiceCenterActivity.launch(this);
    }

    /**
     * @param activity    启动页面
     * @param mItemList   MyTripItemEntity.ItemList参数
     * @param requestCode 未使用
     */
    public static void launch(Activity activity, MyTripItemEntity.ItemList mItemList, int requestCode) {
        Intent intent = new Intent(activity, DidNotScoreActivity.class);
        intent.putExtra("BusInfoID", mItemList.BusInfoID + "");
        intent.putExtra("iD", mItemList.ID + "");
        activity.startActivity(intent);
    }
}
