/*
 * Binds FoundFragment's pager, tab strip and two status layouts by id, and wires the refresh
 * button to FoundFragment.onClick. unbind clears the four fields, removes the button's listener
 * and may run only once, since the target is set to null on the first call and a second call
 * throws.
 */
package com.quavifen.d1bus.blocbloc.fragment.found;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;
import com.flyco.tablayout.SlidingTabLayout;

public class FoundFragment_ViewBinding implements Unbinder {
  private FoundFragment target;

  /**
   * Holds the refresh button so unbind can remove its listener; it is kept here because
   * FoundFragment has no field for it.
   */
  private View view2131296481;

  public FoundFragment_ViewBinding(final FoundFragment target, View source) {
    this.target = target;

    View view;
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vpMain'", ViewPager.class);
    target.tabLayout_8 = Utils.findRequiredViewAsType(source, R.id.tl_8, "field 'tabLayout_8'", SlidingTabLayout.class);
    target.llTimeout = Utils.findRequiredViewAsType(source, R.id.ll_timeout, "field 'llTimeout'", LinearLayout.class);
    target.llnodata = Utils.findRequiredViewAsType(source, R.id.llnodata, "field 'llnodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onClick'");
    view2131296481 = view;
    // Taps reach onClick through butterknife's debouncing listener, which drops a click that comes
    // before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FoundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMain = null;
    target.tabLayout_8 = null;
    target.llTimeout = null;
    target.llnodata = null;

    // Removing the listener releases the anonymous listener's reference to the fragment.
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
  }
}
