/*
 * Connects ConversationListFragment's annotated view fields to the views with matching ids in a
 * layout and routes clicks on the login and refresh buttons to the fragment's onClick. The
 * constructor does all lookups and must run before the fragment touches those fields. unbind
 * reverses it: it nulls every field, which the fragment's null checks rely on, and removes both
 * click listeners. A second unbind throws.
 */
package com.quavifen.d1bus.blocbloc.fragment.discover;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;

public class ConversationListFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; null means the bindings are already cleared.
   */
  private ConversationListFragment target;

  /**
   * Kept so that unbind can remove the click listener from this button after the target's field is
   * cleared.
   */
  private View chengchekongbaiBtnView;
  private View btnRefreshView;

  public ConversationListFragment_ViewBinding(final ConversationListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field in that error.
    target.mTvLeftItem = Utils.findRequiredViewAsType(source, R.id.tv_left_item, "field 'mTvLeftItem'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mMyHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'mMyHeadTitle'", TextView.class);
    target.mToolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'mToolbarHead'", Toolbar.class);
    target.mRvConvFragment = Utils.findRequiredViewAsType(source, R.id.rv_conv_fragment, "field 'mRvConvFragment'", XRecyclerView.class);
    target.mTvLoginHint = Utils.findRequiredViewAsType(source, R.id.tv_login_hint, "field 'mTvLoginHint'", TextView.class);
    View view;
    // Found as a plain View first because the same view both fills the field and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.chengchekongbai_btn, "field 'mChengchekongbaiBtn' and method 'onClick'");
    target.mChengchekongbaiBtn = Utils.castView(view, R.id.chengchekongbai_btn, "field 'mChengchekongbaiBtn'", Button.class);
    chengchekongbaiBtnView = view;
    // The debouncing listener ignores a click that comes before it has re-enabled itself, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mFlLoginRoot = Utils.findRequiredViewAsType(source, R.id.fl_login_root, "field 'mFlLoginRoot'", FrameLayout.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mImgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'mImgStartcatanimation'", ImageView.class);
    target.mTvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'mTvLoading'", TextView.class);
    target.mLlLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLlLoading'", LinearLayout.class);
    target.mTvTimeoutContent = Utils.findRequiredViewAsType(source, R.id.tv_timeout_content, "field 'mTvTimeoutContent'", TextView.class);
    // Same pattern as the login button: cast into mBtnRefresh and routed to onClick, where its id
    // selects the retry branch.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'mBtnRefresh' and method 'onClick'");
    target.mBtnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'mBtnRefresh'", Button.class);
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLlTimeout = Utils.findRequiredViewAsType(source, R.id.ll_timeout, "field 'mLlTimeout'", LinearLayout.class);
    target.mConvFragmentView = Utils.findRequiredViewAsType(source, R.id.conv_fragment_view, "field 'mConvFragmentView'", LinearLayout.class);
    target.mConvFragmentRoot = Utils.findRequiredViewAsType(source, R.id.ll_conv_fragment_root, "field 'mConvFragmentRoot'", LinearLayout.class);
    target.mLlConversationSearch = Utils.findRequiredViewAsType(source, R.id.ll_conv_search_root, "field 'mLlConversationSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local and cleared before the fields are reset, so a second unbind hits the null
    // check and throws IllegalStateException.
    ConversationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's callbacks see mSwipeLayout as null and return early.
    target.mTvLeftItem = null;
    target.mIvRight = null;
    target.mMyHeadTitle = null;
    target.mToolbarHead = null;
    target.mRvConvFragment = null;
    target.mTvLoginHint = null;
    target.mChengchekongbaiBtn = null;
    target.mFlLoginRoot = null;
    target.mSwipeLayout = null;
    target.mImgStartcatanimation = null;
    target.mTvLoading = null;
    target.mLlLoading = null;
    target.mTvTimeoutContent = null;
    target.mBtnRefresh = null;
    target.mLlTimeout = null;
    target.mConvFragmentView = null;
    target.mConvFragmentRoot = null;
    target.mLlConversationSearch = null;

    // Removing the listeners drops the views' references to the target fragment.
    chengchekongbaiBtnView.setOnClickListener(null);
    chengchekongbaiBtnView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}
