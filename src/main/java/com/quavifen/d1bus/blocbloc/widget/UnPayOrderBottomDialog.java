/*
 * Shows one ride's details (driver, line, bus number, date) in a bottom sheet and lets the user
 * rate the driver, pick comment tags, type feedback and post them to the comment endpoint.
 * onCreateView inflates and binds the layout and hides the tag grid, text box and submit button.
 * setUiBeforShow then fills the views from the passed entity and wires every listener. A star
 * rating above zero reveals the hidden controls. Text changes and tag clicks recompute whether
 * submit is enabled. On success the stored unreviewed count drops by one, and a short confirmation
 * closes both dialogs after two seconds.
 */
package com.quavifen.d1bus.blocbloc.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.Constants;
import com.brilafen.entity.score.CommitScoreRespons;
import com.brilafen.entity.score.ScoreInfoEntity;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.TimeFormatUtils;
import com.brilafen.utils.animation.SlideEnter.SlideBottomEnter;
import com.brilafen.utils.animation.SlideEnter.SlideTopEnter;
import com.brilafen.utils.dialog.widget.base.BottomBaseDialog;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.brilafen.view.ClearEditText;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.ScoreArticleAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class UnPayOrderBottomDialog extends BottomBaseDialog<UnPayOrderBottomDialog> {

  @BindView(R.id.tv_dialog_cancle)
  AppCompatImageView mTvDialogCancle;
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
  @BindView(R.id.feedback_content)
  ClearEditText mFeedbackContent;
  @BindView(R.id.cb_unpayorder_ignore)
  CheckBox mCbUnpayorderIgnore;
  @BindView(R.id.btn_cancal)
  AppCompatButton mBtnCancal;
  @BindView(R.id.btn_submit)
  AppCompatButton mBtnSubmit;

  /**
   * Adapter for the two-column tag grid; its getData list carries each tag's isSelector flag,
   * which showBtnState and submit read.
   */
  private ScoreArticleAdapter mScoreArticleAdapter;

  /**
   * Rating labels indexed by star count minus one; set from data.titleList in setUiBeforShow.
   */
  private List<String> mStarList;
  //评价星级
  private int mRatingBarNum;

  /**
   * Ride info given at construction; setUiBeforShow reads it without a null check.
   */
  private ScoreInfoEntity data;
  /**
   * Sent unchanged as the Constants.memberTicketDetailID field of the submit request.
   */
  private String memberTicketDetailID;
  /**
   * A new progress dialog is built on each submit and handed to OkHttpTool.post.
   */
  private AlertDialogUtil mDialogUtil;


  public UnPayOrderBottomDialog(Context context, View animateView, ScoreInfoEntity data, String id) {
    super(context, animateView);
    this.data = data;
    this.memberTicketDetailID = id;
  }

  @Override
  public View onCreateView() {
      showAnim(new SlideTopEnter());
      dismissAnim(new SlideBottomEnter());
      View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_unpayorder, null);
      // Fills every @BindView field from the inflated view; all field use below depends on it.
      ButterKnife.bind(this, view);

      // These three stay hidden until a star rating above zero is set.
      mRvScoreArticle.setVisibility(View.GONE);
      mFeedbackContent.setVisibility(View.GONE);
      mBtnSubmit.setVisibility(View.GONE);

      initRecyclerView();
      return view;
  }

  private void initRecyclerView() {
      mRvScoreArticle.setLayoutManager(new GridLayoutManager(mContext, 2));
      mScoreArticleAdapter = new ScoreArticleAdapter(mContext);
      mRvScoreArticle.setAdapter(mScoreArticleAdapter);
      mRvScoreArticle.setItemAnimator(new DefaultItemAnimator());
  }

  @Override
  public void setUiBeforShow() {
      mTvDriverName.setText(data.busDriverName);
      mTvLineName.setText(data.Name);
      // A null or empty car number hides the bus-number view instead of showing it blank.
      if (TextUtils.isEmpty(data.CarNo)) {
          mTvBusNum.setVisibility(View.GONE);
      } else {
          mTvBusNum.setText(data.CarNo);
          mTvBusNum.setVisibility(View.VISIBLE);
      }
      mTvLineTime.setText(TimeFormatUtils.strToStrByYYYYMMDD(data.TicketDate));
      // The adapter gets the tag list here; the same list is read back through getData when the
      // button state is recomputed and on submit.
      mScoreArticleAdapter.setData(data.commentList, data.titleNum);
      mStarList = data.titleList;

      mRatingbar1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
          @Override
          public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
              // Fractional ratings are truncated: 3.5 becomes 3, so label index 2 is shown and
              // level 3 is sent.
              mRatingBarNum = (int) rating;
              // Keeps the index in range: with 5 labels, ratings 1 to 5 map to indexes 0 to 4,
              // while 0 or a rating above the list size clears the label.
              if (mStarList != null && mRatingBarNum <= mStarList.size() && mRatingBarNum != 0) {
                  mTvRatingTitle.setText(mStarList.get(mRatingBarNum - 1));
              } else {
                  mTvRatingTitle.setText("");
              }
              if (mRatingBarNum > 0) {
                  mRvScoreArticle.setVisibility(View.VISIBLE);
                  mFeedbackContent.setVisibility(View.VISIBLE);
                  mBtnSubmit.setVisibility(View.VISIBLE);
              } else {
                  mRvScoreArticle.setVisibility(View.GONE);
                  mFeedbackContent.setVisibility(View.GONE);
                  mBtnSubmit.setVisibility(View.GONE);
              }
          }
      });
      mCbUnpayorderIgnore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
              // Writes the state on every toggle, so unchecking stores false under the same key.
              SharedUtil.put(mContext, "DisableShowUnpayorder", isChecked);
          }
      });

      mFeedbackContent.addTextChangedListener(new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
          }

          @Override
          public void afterTextChanged(Editable s) {
              // Non-empty text always enables submit; once the text is empty, showBtnState decides
              // from the tags, and with no tags the button is disabled.
              if (TextUtils.isEmpty(s.toString())) {
                  if (mScoreArticleAdapter != null && mScoreArticleAdapter.getData() != null && !mScoreArticleAdapter.getData().isEmpty()) {
                      showBtnState(mScoreArticleAdapter.getData());
                  } else {
                      mBtnSubmit.setEnabled(false);
                  }
              } else {
                  mBtnSubmit.setEnabled(true);
              }
          }
      });

      // A tag click passes the adapter's list, so the button tracks the current selection.
      mScoreArticleAdapter.setOnItemClickListener(new ScoreArticleAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, List<ScoreInfoEntity.CommentListBean> list) {
            showBtnState(list);
        }
      });

      mTvDialogCancle.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            UnPayOrderBottomDialog.this.dismiss();
        }
      });
      mBtnCancal.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The cancel button stores the current time under "UnPayOrderBottomTime" before
            // closing; the top close icon only dismisses.
            SharedUtil.put(mContext, "UnPayOrderBottomTime", TimeFormatUtils.getStringDate());
            UnPayOrderBottomDialog.this.dismiss();
        }
      });
      mBtnSubmit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // With zero stars a toast is shown and nothing is sent.
            if (mRatingbar1.getRating() <= 0) {
                ToastUtil.showToast("请对司机进行评分");
                return;
            }

            submit();
        }
      });
  }

  /**
   * Enables submit when at least one tag is selected or the feedback is non-empty; for example, 0
   * selected tags and text "ok" gives enabled, while 0 tags and empty text gives disabled.
   */
  private void showBtnState(List<ScoreInfoEntity.CommentListBean> list) {
      int num=0;
      for (ScoreInfoEntity.CommentListBean bean : list) {
          if (bean.isSelector == true) {
              num++;
          }
      }
      if (num > 0 || !TextUtils.isEmpty(mFeedbackContent.getText().toString())) {
          mBtnSubmit.setEnabled(true);
      }else {
          mBtnSubmit.setEnabled(false);
      }
  }

  /**
   * 提交评分
   */
  private void submit() {
      // Builds the form from the ticket detail id, the truncated star level, the feedback text and
      // one MemberComMentDriverID entry per selected tag.
      mDialogUtil = new AlertDialogUtil(mContext);
      mDialogUtil.setText("提交评价中...");
      Map<String, String> map = new HashMap<>();
      map.put(Constants.memberTicketDetailID, memberTicketDetailID);
      map.put(Constants.level, String.valueOf(mRatingBarNum));
      map.put(Constants.content, mFeedbackContent.getText().toString());
      if (mScoreArticleAdapter != null) {
          List<ScoreInfoEntity.CommentListBean> data = mScoreArticleAdapter.getData();
          // Keys are numbered over selected tags only: if items 0 and 2 of three are selected,
          // their IDs go under suffixes 1 and 2.
          int j = 1;
          for (int i = 0; i < data.size(); i++) {
              ScoreInfoEntity.CommentListBean bean = data.get(i);
              if (bean.isSelector) {
                  map.put("MemberComMentDriverID" + (j++), "" + bean.ID);
              }
          }
      }
      OkHttpTool.post(mDialogUtil, UrlRequest.SUBMITCOMMENT, null, map, CommitScoreRespons.class,
              new HTTPListener<CommitScoreRespons>() {

                  @Override
                  public void onResponse(CommitScoreRespons response, int id) {
                      // Status "0" is success; any other status shows the server's result text as
                      // a toast.
                      if (TextUtils.equals("0", response.status)) {
                          //更新未点评数量
                          int noReadOrderNum = (int) SharedUtil.get(mContext, "NoReadOrderNum", 0);
                          // Math.max keeps the stored count from dropping below zero.
                          SharedUtil.put(mContext, "NoReadOrderNum", Math.max(noReadOrderNum - 1, 0));
                          callAppCommit("评价提交成功，谢谢您的参与");
                      } else {
                          ToastUtil.showToast(response.result);
                      }
                  }

                  @Override
                  public void onErrorResponse(Call call, int id) {
                  }
              }, 1);
  }

  /**
   * Shows a popup with the given text, then closes it and this dialog 2000 ms later.
   */
  private void callAppCommit(String text) {
      final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
      Window window = dlg.getWindow();
      dlg.setCanceledOnTouchOutside(true);
      dlg.show();
      // The layout is set after show(), so it replaces the content AlertDialog installs when
      // shown.
      window.setContentView(R.layout.pop_layout_score);
      TextView mTvPopLayout = (TextView) window.findViewById(R.id.tv_pop_layout);
      mTvPopLayout.setText(text);
      // Both dialogs close together after the delay; tapping outside closes the popup sooner, and
      // dismiss is then called on it again when the delay runs out.
      new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
              dlg.dismiss();
              UnPayOrderBottomDialog.this.dismiss();
          }
      }, 2000);
  }
}
