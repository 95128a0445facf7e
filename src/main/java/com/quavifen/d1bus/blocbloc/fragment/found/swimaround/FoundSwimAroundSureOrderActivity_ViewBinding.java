/*
 * Connects FoundSwimAroundSureOrderActivity's annotated fields and click handlers to its layout
 * views. The constructor finds each view by ID, requires it to exist, casts it, and stores it in
 * the activity. The pay button and the add view get debouncing listeners that both call the
 * activity's onClick. unbind reverses this and may run only once.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.widget.progressbutton.ProgressButton;
import com.quavifen.d1bus.blocbloc.R;
import com.google.android.material.appbar.AppBarLayout;

public class FoundSwimAroundSureOrderActivity_ViewBinding implements Unbinder {
  private FoundSwimAroundSureOrderActivity target;

  /**
   * Held so unbind can remove the pay button's click listener.
   */
  private View view7f090670;

  /**
   * Held so unbind can remove the add view's click listener.
   */
  private View view7f090333;

  public FoundSwimAroundSureOrderActivity_ViewBinding(FoundSwimAroundSureOrderActivity target) {
    // Binds against the window's decor view, so lookups search the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public FoundSwimAroundSureOrderActivity_ViewBinding(final FoundSwimAroundSureOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an ID is missing or has the wrong view type, so the
    // layout must contain every bound ID.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mMyHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'mMyHeadTitle'", AppCompatTextView.class);
    target.mToolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'mToolbarHead'", Toolbar.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.lvaddone = Utils.findRequiredViewAsType(source, R.id.lvaddone, "field 'lvaddone'", RelativeLayout.class);
    target.lvaddtwo = Utils.findRequiredViewAsType(source, R.id.lvaddtwo, "field 'lvaddtwo'", RelativeLayout.class);
    // The pay button needs both a field and a click handler, so it is found once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.wswsws, "field 'wswsws' and method 'onClick'");
    target.wswsws = Utils.castView(view, R.id.wswsws, "field 'wswsws'", ProgressButton.class);
    view7f090670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.foundheadtitle = Utils.findRequiredViewAsType(source, R.id.foundheadtitle, "field 'foundheadtitle'", TextView.class);
    target.foundheadimg = Utils.findRequiredViewAsType(source, R.id.foundheadimg, "field 'foundheadimg'", ImageView.class);
    target.remarktext = Utils.findRequiredViewAsType(source, R.id.remarktext, "field 'remarktext'", TextView.class);
    target.moneyget = Utils.findRequiredViewAsType(source, R.id.moneyget, "field 'moneyget'", TextView.class);
    target.getphone = Utils.findRequiredViewAsType(source, R.id.getphone, "field 'getphone'", EditText.class);
    // The add view is bound only for clicks and is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.lvadd, "method 'onClick'");
    view7f090333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FoundSwimAroundSureOrderActivity target = this.target;
    // Clearing target first turns a second unbind call into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mMyHeadTitle = null;
    target.mToolbarHead = null;
    target.mAppbar = null;
    target.lvaddone = null;
    target.lvaddtwo = null;
    target.wswsws = null;
    target.foundheadtitle = null;
    target.foundheadimg = null;
    target.remarktext = null;
    target.moneyget = null;
    target.getphone = null;

    // Detaching listeners stops the views from keeping a reference to the activity after
    // unbinding.
    view7f090670.setOnClickListener(null);
    view7f090670 = null;
    view7f090333.setOnClickListener(null);
    view7f090333 = null;
  }
}
