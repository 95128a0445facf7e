/*
 * Binds TicketFragmentParent's views to its fields on construction and routes clicks on the city
 * label, the icon and the search button to onClickHead. unbind reverses both and may be called
 * only once.
 */
package com.quavifen.d1bus.blocbloc.fragment.ticke;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

public class TicketFragmentParent_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which then throws on any later call.
   */
  private TicketFragmentParent target;

  private View tvLeftItemView;

  private View ivIconView;

  /**
   * searchbtnclick has no field in the fragment, so this reference is the only way unbind can
   * reach its listener.
   */
  private View searchbtnclickView;

  public TicketFragmentParent_ViewBinding(final TicketFragmentParent target, View source) {
    this.target = target;

    View view;
    // The city label is looked up once as a View, so the same object fills tvLeftItem and gets the
    // debounced listener. That listener hands the clicked view unchanged to onClickHead for its id
    // switch.
    view = Utils.findRequiredView(source, R.id.tv_left_item, "field 'tvLeftItem' and method 'onClickHead'");
    target.tvLeftItem = Utils.castView(view, R.id.tv_left_item, "field 'tvLeftItem'", TextView.class);
    tvLeftItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickHead(clicked);
      }
    });
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", AppCompatTextView.class);
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.tl_9 = Utils.findRequiredViewAsType(source, R.id.tl_9, "field 'tl_9'", SlidingTabLayout.class);
    target.llTopHeadParent = Utils.findRequiredViewAsType(source, R.id.ll_top_head_parent, "field 'llTopHeadParent'", LinearLayout.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onClickHead'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    ivIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickHead(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchbtnclick, "method 'onClickHead'");
    searchbtnclickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickHead(clicked);
      }
    });
  }

  /**
   * Takes and nulls target first, then clears all eight fragment fields and detaches the three
   * listeners. After this the fragment must not touch these views.
   */
  @Override
  public void unbind() {
    TicketFragmentParent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftItem = null;
    target.appbar = null;
    target.myHeadTitle = null;
    target.toolbarHead = null;
    target.tl_9 = null;
    target.llTopHeadParent = null;
    target.vpMain = null;
    target.ivIcon = null;

    tvLeftItemView.setOnClickListener(null);
    tvLeftItemView = null;
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    searchbtnclickView.setOnClickListener(null);
    searchbtnclickView = null;
  }
}
