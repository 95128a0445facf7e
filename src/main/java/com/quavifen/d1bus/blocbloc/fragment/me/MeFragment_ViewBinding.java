/*
 * Looks up the views of a MeFragment layout, stores them in the fragment's fields and sends clicks
 * on twenty of those views to MeFragment.onClick, then undoes all of it in unbind. The constructor
 * searches a single root view. For each clickable view it keeps its own reference, so the listener
 * can still be removed after the fragment's field is cleared. The order of calls is fixed:
 * construct once with an inflated layout, then call unbind once. A second unbind throws.
 */
package com.quavifen.d1bus.blocbloc.fragment.me;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.view.CircleImageView;
import com.quavifen.d1bus.blocbloc.R;

/**
 * Implements butterknife's Unbinder, so the owner can keep this object and release every binding
 * with one unbind() call.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private MeFragment target;

  /**
   * Each of the twenty view fields below holds one clickable view found in the constructor. unbind
   * uses it to remove that view's listener.
   */
  private View view7f0902f4;

  private View view7f09041b;

  private View view7f09041a;

  private View view7f09042e;

  private View view7f090320;

  private View view7f09031f;

  private View view7f09031c;

  private View view7f09031e;

  private View view7f090321;

  private View view7f090322;

  private View view7f09031d;

  private View view7f090384;

  private View view7f090352;

  /**
   * This view and the other click-only views after it have no matching fragment field. Their
   * listeners can only be removed through these references.
   */
  private View view7f090379;

  private View view7f090340;

  private View view7f090354;

  private View view7f090355;

  private View view7f09038a;

  private View view7f09035d;

  private View view7f09068f;

  /**
   * Fills every fragment field and attaches every listener in one pass. Any required id that is
   * missing from source, or any view of the wrong class, makes butterknife throw here, and the
   * binding is left partly applied.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so that one lookup gives both the fragment field and the
    // listener target.
    View view;
    // findRequiredViewAsType finds the view and casts it in one step. The quoted text names the
    // field in the error if the view is absent.
    target.myHeadportrait = Utils.findRequiredViewAsType(source, R.id.my_headportrait, "field 'myHeadportrait'", CircleImageView.class);
    // This view is looked up untyped first, because the same instance is needed for the cast, for
    // the saved reference and for the listener. The description names both the field and onClick,
    // so a failure shows both uses.
    view = Utils.findRequiredView(source, R.id.iv_right_item, "field 'ivRightItem' and method 'onClick'");
    // castView checks the found view against ImageView and fails with the field name if the layout
    // declares a different class.
    target.ivRightItem = Utils.castView(view, R.id.iv_right_item, "field 'ivRightItem'", ImageView.class);
    // Saved before the listener is set, so unbind has a handle even if the fragment later replaces
    // ivRightItem.
    view7f0902f4 = view;
    // DebouncingOnClickListener drops a second click that arrives before it re-enables itself, so
    // a quick double tap calls onClick once. doClick passes the clicked view on, and
    // MeFragment.onClick has to tell the views apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.myynEnterprise = Utils.findRequiredViewAsType(source, R.id.myyn_enterprise, "field 'myynEnterprise'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_head_promptlogin, "field 'myHeadPromptlogin' and method 'onClick'");
    target.myHeadPromptlogin = Utils.castView(view, R.id.my_head_promptlogin, "field 'myHeadPromptlogin'", TextView.class);
    view7f09041b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.myTxtname = Utils.findRequiredViewAsType(source, R.id.my_txtname, "field 'myTxtname'", TextView.class);
    target.myTxtphone = Utils.findRequiredViewAsType(source, R.id.my_txtphone, "field 'myTxtphone'", TextView.class);
    target.myHeadLoginafter = Utils.findRequiredViewAsType(source, R.id.my_head_loginafter, "field 'myHeadLoginafter'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.my_head_main, "field 'myHeadMain' and method 'onClick'");
    target.myHeadMain = Utils.castView(view, R.id.my_head_main, "field 'myHeadMain'", FrameLayout.class);
    view7f09041a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_xianlu, "field 'myXianlu' and method 'onClick'");
    target.myXianlu = Utils.castView(view, R.id.my_xianlu, "field 'myXianlu'", LinearLayout.class);
    view7f09042e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Kept as a plain View with no cast, so any view class declared for this id is accepted.
    target.xianluview = Utils.findRequiredView(source, R.id.xianluview, "field 'xianluview'");
    view = Utils.findRequiredView(source, R.id.linear_my_order, "field 'linearMyOrder' and method 'onClick'");
    target.linearMyOrder = Utils.castView(view, R.id.linear_my_order, "field 'linearMyOrder'", LinearLayout.class);
    view7f090320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlMyOrderGuideView = Utils.findRequiredViewAsType(source, R.id.ll_my_order_guide_view, "field 'mLlMyOrderGuideView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_metrip, "field 'linearMetrip' and method 'onClick'");
    target.linearMetrip = Utils.castView(view, R.id.linear_metrip, "field 'linearMetrip'", LinearLayout.class);
    view7f09031f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtcount = Utils.findRequiredViewAsType(source, R.id.txtcount, "field 'txtcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_balance, "field 'linearBalance' and method 'onClick'");
    target.linearBalance = Utils.castView(view, R.id.linear_balance, "field 'linearBalance'", LinearLayout.class);
    view7f09031c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtcount11 = Utils.findRequiredViewAsType(source, R.id.txtcount11, "field 'txtcount11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_memypreferential, "field 'linearMemypreferential' and method 'onClick'");
    target.linearMemypreferential = Utils.castView(view, R.id.linear_memypreferential, "field 'linearMemypreferential'", LinearLayout.class);
    view7f09031e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a click target, but no display field is looked up next to it.
    view = Utils.findRequiredView(source, R.id.linear_mycard, "field 'linearMycard' and method 'onClick'");
    target.linearMycard = Utils.castView(view, R.id.linear_mycard, "field 'linearMycard'", LinearLayout.class);
    view7f090321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivTicketPresell = Utils.findRequiredViewAsType(source, R.id.iv_ticket_presell, "field 'ivTicketPresell'", ImageView.class);
    target.tvTicketPresell = Utils.findRequiredViewAsType(source, R.id.tv_ticket_presell, "field 'tvTicketPresell'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_set, "field 'linearSet' and method 'onClick'");
    target.linearSet = Utils.castView(view, R.id.linear_set, "field 'linearSet'", LinearLayout.class);
    view7f090322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mainScroll = Utils.findRequiredViewAsType(source, R.id.main_scroll, "field 'mainScroll'", ScrollView.class);
    target.cardnum = Utils.findRequiredViewAsType(source, R.id.cardnum, "field 'cardnum'", TextView.class);
    // Needs AppCompatTextView, not TextView, so a layout that declares a plain TextView here fails
    // the cast.
    target.tvNumtoadt = Utils.findRequiredViewAsType(source, R.id.tv_numtoadt, "field 'tvNumtoadt'", AppCompatTextView.class);
    // The field name LinearIntegral starts with a capital letter and must match the fragment's
    // declaration exactly, including case.
    view = Utils.findRequiredView(source, R.id.linear_integral, "field 'LinearIntegral' and method 'onClick'");
    target.LinearIntegral = Utils.castView(view, R.id.linear_integral, "field 'LinearIntegral'", LinearLayout.class);
    view7f09031d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.Txtcountintegral = Utils.findRequiredViewAsType(source, R.id.txtcountintegral, "field 'Txtcountintegral'", TextView.class);
    target.mRlMessageRoot = Utils.findRequiredViewAsType(source, R.id.rl_message_root, "field 'mRlMessageRoot'", RelativeLayout.class);
    target.mRvUserAd = Utils.findRequiredViewAsType(source, R.id.rv_user_ad, "field 'mRvUserAd'", RecyclerView.class);
    // Like tvNumtoadt, this field is typed AppCompatTextView, so the layout must declare that
    // class.
    target.mTvOrderUnread = Utils.findRequiredViewAsType(source, R.id.tv_order_unread, "field 'mTvOrderUnread'", AppCompatTextView.class);
    // This is the last view bound both as a field and as a click target. The eight views after it
    // only get listeners.
    view = Utils.findRequiredView(source, R.id.ll_user_collectline, "field 'mLlUserCollectline' and method 'onClick'");
    target.mLlUserCollectline = Utils.castView(view, R.id.ll_user_collectline, "field 'mLlUserCollectline'", LinearLayout.class);
    view7f090384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description mentions only the method because nothing is stored on the fragment. The view
    // is needed only to receive clicks.
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
    view7f090352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ticketbooking, "method 'onClick'");
    view7f090379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buscustom, "method 'onClick'");
    view7f090340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onClick'");
    view7f090354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_forum, "method 'onClick'");
    view7f090355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xinshouzhinan, "method 'onClick'");
    view7f09038a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lianxikefu, "method 'onClick'");
    view7f09035d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A TextView id, unlike the LinearLayout-style ids before it, that also forwards to onClick.
    // The same handler may therefore be reached from both ll_lianxikefu and tv_lianxikefu.
    view = Utils.findRequiredView(source, R.id.tv_lianxikefu, "method 'onClick'");
    view7f09068f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases the fragment's 31 bound fields and the listeners on all twenty clickable views, so
   * the fragment stops holding views and the views stop calling into the fragment.
   */
  @Override
  public void unbind() {
    // A local copy is taken because this.target is cleared before the fields are reset through it.
    MeFragment target = this.target;
    // Makes a repeated unbind fail loudly instead of silently doing nothing. For example, a second
    // call finds target already null and throws right away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so that even a call that throws partway through counts as
    // unbound.
    this.target = null;

    // Covers exactly the fields the constructor assigned. The eight click-only views have no
    // fragment field, so they appear only in the listener section below.
    target.myHeadportrait = null;
    target.ivRightItem = null;
    target.myynEnterprise = null;
    target.myHeadPromptlogin = null;
    target.myTxtname = null;
    target.myTxtphone = null;
    target.myHeadLoginafter = null;
    target.myHeadMain = null;
    target.order = null;
    target.myXianlu = null;
    target.xianluview = null;
    target.linearMyOrder = null;
    target.mLlMyOrderGuideView = null;
    target.linearMetrip = null;
    target.txtcount = null;
    target.linearBalance = null;
    target.txtcount11 = null;
    target.linearMemypreferential = null;
    target.linearMycard = null;
    target.ivTicketPresell = null;
    target.tvTicketPresell = null;
    target.linearSet = null;
    target.mainScroll = null;
    target.cardnum = null;
    target.tvNumtoadt = null;
    target.LinearIntegral = null;
    target.Txtcountintegral = null;
    target.mRlMessageRoot = null;
    target.mRvUserAd = null;
    target.mTvOrderUnread = null;
    target.mLlUserCollectline = null;

    // Each listener is removed before its reference is dropped. Otherwise the view would keep its
    // anonymous listener, and through it the fragment.
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f09041b.setOnClickListener(null);
    view7f09041b = null;
    view7f09041a.setOnClickListener(null);
    view7f09041a = null;
    view7f09042e.setOnClickListener(null);
    view7f09042e = null;
    view7f090320.setOnClickListener(null);
    view7f090320 = null;
    view7f09031f.setOnClickListener(null);
    view7f09031f = null;
    view7f09031c.setOnClickListener(null);
    view7f09031c = null;
    view7f09031e.setOnClickListener(null);
    view7f09031e = null;
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f090322.setOnClickListener(null);
    view7f090322 = null;
    view7f09031d.setOnClickListener(null);
    view7f09031d = null;
    view7f090384.setOnClickListener(null);
    view7f090384 = null;
    // This and the following pairs release the click-only views. After these lines nothing else
    // refers to them.
    view7f090352.setOnClickListener(null);
    view7f090352 = null;
    view7f090379.setOnClickListener(null);
    view7f090379 = null;
    view7f090340.setOnClickListener(null);
    view7f090340 = null;
    view7f090354.setOnClickListener(null);
    view7f090354 = null;
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
    view7f09038a.setOnClickListener(null);
    view7f09038a = null;
    view7f09035d.setOnClickListener(null);
    view7f09035d = null;
    // Last pair. Once it runs, this binder holds no views and no fragment, and any further unbind
    // is rejected by the null check above.
    view7f09068f.setOnClickListener(null);
    view7f09068f = null;
  }
}
