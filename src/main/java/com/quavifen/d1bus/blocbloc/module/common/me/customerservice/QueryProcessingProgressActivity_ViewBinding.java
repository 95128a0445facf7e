/*
 * Looks up the toolbar, title, pager and tab strip for QueryProcessingProgressActivity, stores
 * them in its fields, and nulls them on unbind. Lookups search the given source view, or the
 * window's decor view in the one-argument constructor.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.customerservice;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;
import com.flyco.tablayout.SlidingTabLayout;

public class QueryProcessingProgressActivity_ViewBinding implements Unbinder {
  private QueryProcessingProgressActivity target;

  public QueryProcessingProgressActivity_ViewBinding(QueryProcessingProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QueryProcessingProgressActivity_ViewBinding(QueryProcessingProgressActivity target,
      View source) {
    this.target = target;

    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    // Field names and ids differ here: vpMain comes from R.id.vp and tabLayout_9 from R.id.tl_9. A
    // missing or wrongly typed view throws at bind time.
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vpMain'", ViewPager.class);
    target.tabLayout_9 = Utils.findRequiredViewAsType(source, R.id.tl_9, "field 'tabLayout_9'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    QueryProcessingProgressActivity target = this.target;
    // A second unbind throws, because the target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.vpMain = null;
    target.tabLayout_9 = null;
  }
}
