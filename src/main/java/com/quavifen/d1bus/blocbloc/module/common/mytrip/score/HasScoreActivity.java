/*
 * Shows, read-only, the score already given for one ticket. launch puts the ticket id, bus info
 * id, plate and ticket date into the intent, and initView reads them back. initView then switches
 * the layout to display mode and sets up the tag grid. loadData registers the toolbar handler and
 * posts one request, and its callback fills the stars, rating title, comment text, driver and line
 * names and the selected tags. The plate and date are taken from the intent, not from the
 * response.
 */
package com.quavifen.d1bus.blocbloc.module.common.mytrip.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brilafen.app.AppUtil;
import com.brilafen.entity.Constants;
import com.brilafen.entity.mytrip.MyTripItemEntity;
import com.brilafen.entity.score.ScoreInfoEntity;
import com.brilafen.entity.score.ScoreRespons;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

//已评分
public class HasScoreActivity extends BaseActivity {
    @BindView(R.id.tv_line_name)
    AppCompatTextView mTvLineName;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_driver_name)
    AppCompatTextView mTvDriverName;
    @BindView(R.id.tv_bus_num)
    AppCompatTextView mTvBusNum;
    @BindView(R.id.tv_line_time_title)
    AppCompatTextView mTvLineTimeTitle;
    @BindView(R.id.tv_line_time)
    AppCompatTextView mTvLineTime;
    @BindView(R.id.ratingbar1)
    RatingBar mRatingbar1;
    @BindView(R.id.tv_rating_title)
    AppCompatTextView mTvRatingTitle;
    @BindView(R.id.rv_score_article)
    RecyclerView mRvScoreArticle;

    @BindView(R.id.v_score_bottom_gradient)
    View mVScoreBottomGradient;
    @BindView(R.id.tv_show_score_content)
    TextView mTvShowScoreContent;
    @BindView(R.id.feedback_content)
    ClearEditText mFeedbackContent;
    @BindView(R.id.my_btntijiao)
    AppCompatButton mMyBtntijiao;

    private AlertDialogUtil dialogUtil;
    /**
     * Holds this activity so the lambda and the anonymous HTTP listener can pass it where a
     * context is needed.
     */
    private HasScoreActivity mContext;
    /**
     * iD and busInfoID are only sent as request parameters, while CarNo and ticketDate are shown
     * directly without any server lookup.
     */
    private String iD;
    private String busInfoID;
    private ScoreArticleAdapter mScoreArticleAdapter;
    private String CarNo;
    private String ticketDate;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.toolbar_head)
    Toolbar mToolbarHead;
    @BindView(R.id.my_head_title)
    AppCompatTextView mMyHeadTitle;


    @Override
    public void initToolBar() {
        // Must come before getSupportActionBar, which is read on the next line; the built-in title
        // is turned off because mMyHeadTitle shows the title instead.
        setSupportActionBar(mToolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mMyHeadTitle.setText("评分");
        mMyHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        // This layout also holds an input field and a submit button, which initView hides.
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
        // These keys must match the ones written in launch; a missing extra yields null, which is
        // then sent as a parameter or hides the plate view.
        iD = intent.getStringExtra("iD");
        busInfoID = intent.getStringExtra("BusInfoID");
        CarNo = intent.getStringExtra("CarNo");
        ticketDate = intent.getStringExtra("ticketDate");

        if (AppUtil.isDebuggable(this)) {
            iD = "3079569";
            busInfoID = "605";
            CarNo = "拉时间的咖啡机";
            ticketDate = "2018-09-06 15:16:31";
        }

        // The input and submit button are hidden, and the rating bar becomes indicator-only, so
        // the stored score cannot be edited here.
        mFeedbackContent.setVisibility(View.GONE);
        mMyBtntijiao.setVisibility(View.GONE);

        mTvShowScoreContent.setVisibility(View.VISIBLE);

        mRatingbar1.setIsIndicator(true);

        initRecyclerView();
    }


    private void initRecyclerView() {
        // New params carry no RelativeLayout rules, so any alignment or margins set on this view
        // in XML are dropped: full width, height wrapping the tags.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mRvScoreArticle.setLayoutParams(layoutParams);
        // Tags are laid out two per row.
        mRvScoreArticle.setLayoutManager(new GridLayoutManager(mContext, 2));
        mScoreArticleAdapter = new ScoreArticleAdapter(mContext);
        mRvScoreArticle.setAdapter(mScoreArticleAdapter);
        mRvScoreArticle.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void loadData() {
        // The handler is registered before the request is posted.
        initListener();

        loadUrlData();
    }

    private void initListener() {
        mToolbarHead.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_phone://联系客服
                    // When isOnlineCustomerService is 0 the service center always opens; otherwise
                    // it opens only if the user is not logged in or no MemberBean is stored.
                    if (StaticValues.isOnlineCustomerService == 0) {
                        callExitAppCommit();
                    } else {
                        MemberBean memberBean = DataSupport.findFirst(MemberBean.class);
                        boolean isLogin = (boolean) SharedUtil.get(mContext, "IsLogin", false);
                        if (!isLogin || memberBean == null) {
                            callExitAppCommit();
                        }

                    }
                    break;
            }
            return true;
        });

    }

    private void loadUrlData() {
        // The loading text is set before the request is posted.
        dialogUtil.setText("获取评价中...");

        Map<String, String> params = new HashMap<>();
        // The ticket detail id goes under the key held in Constants.memberTicketDetailID.
        params.put(Constants.memberTicketDetailID, iD);
        params.put("busInfoID", busInfoID);

        OkHttpTool.post(this, UrlRequest.TOCOMMITCOMMENTSNEW, null, params, ScoreRespons.class, new HTTPListener<ScoreRespons>() {
            @Override
            public void onResponse(ScoreRespons body, int requestCode) {

                // Only status "0" fills the screen; any other status shows body.result as a toast
                // and leaves all views as they were.
                if (TextUtils.equals(body.status, "0")) {
                    // A null or empty comment hides the text view, so no blank block is shown.
                    if (TextUtils.isEmpty(body.memberTicketDetail.Contents)) {
                        mTvShowScoreContent.setVisibility(View.GONE);
                    } else {

                        mTvShowScoreContent.setVisibility(View.VISIBLE);
                        mTvShowScoreContent.setText(body.memberTicketDetail.Contents);//填入评分内容
                    }
                    mRatingbar1.setRating(body.memberTicketDetail.Level);//显示评分星级
                    // Level also serves as an index into titleList, so a Level of 3 shows
                    // titleList.get(3), the fourth entry; an index out of range or a null list
                    // throws, and the catch hides the title.
                    try {
                        //填入评分等级
                        mTvRatingTitle.setVisibility(View.VISIBLE);
                        mTvRatingTitle.setText(body.titleList.get(body.memberTicketDetail.Level));//填入评分等级

                    } catch (Exception e) {
                        mTvRatingTitle.setVisibility(View.GONE);
                    }

                    //填入司机姓名
                    mTvDriverName.setText(body.busDriverName);

                    mTvLineName.setText(body.memberTicketDetail.Name);


                    //已选标签
                    List<ScoreInfoEntity.CommentListBean> commentListBeans = new ArrayList<>();

                    // Each starList string becomes one tag marked true; a null or empty list gives
                    // an empty list, which still clears the grid through setData.
                    if (body.starList != null && !body.starList.isEmpty()) {
                        for (String remark : body.starList) {
                            commentListBeans.add(new ScoreInfoEntity.CommentListBean(remark, true));
                        }
                    }

                    mScoreArticleAdapter.setData(commentListBeans, -1);


                    // The plate comes from the intent; an empty or null value hides its view
                    // instead of showing a blank.
                    if (TextUtils.isEmpty(CarNo)) {
                        mTvBusNum.setVisibility(View.GONE);
                    } else {
                        mTvBusNum.setText(CarNo);//填入车牌号
                        mTvBusNum.setVisibility(View.VISIBLE);
                    }

                    // The date shown is the ticket date from the intent, reformatted, not a value
                    // from the response.
                    mTvLineTime.setText(TimeFormatUtils.strToStrByYYYYMMDD(ticketDate));//填入日期

                } else {
                    ToastUtil.showToast(body.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int requestCode) {
            }
        }, 1);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the toolbar menu; returning true lets it be shown.
        getMenuInflater().inflate(R.menu.menu_no_score, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up arrow closes this screen; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 联系客服中心
     */
    private void callExitAppCommit() {

        CustomerServiceCenterActivity.launch(this);
    }

    /**
     * 跳转到已评分界面，并带上所选订单实体
     *
     * @param itemEntity the select order ItemEntity.
     */
    public static void launch(Activity mContext, MyTripItemEntity.ItemList itemEntity, int requestCode) {
        // The ids are joined with "" to store them as strings, because initView reads them back
        // with getStringExtra, which returns null for an int extra.
        Intent intent = new Intent(mContext, HasScoreActivity.class);
        intent.putExtra("iD", itemEntity.ID + "");
        intent.putExtra("BusInfoID", itemEntity.BusInfoID + "");
        intent.putExtra("CarNo", itemEntity.CarNo);
        intent.putExtra("ticketDate", itemEntity.TicketDate);

        mContext.startActivity(intent);
    }



}
