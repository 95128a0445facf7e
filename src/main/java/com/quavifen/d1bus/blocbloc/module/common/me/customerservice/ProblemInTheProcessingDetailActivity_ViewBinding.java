/*
 * Connects ProblemInTheProcessingDetailActivity's annotated fields to views found under a root
 * view, with no click handlers. The one-argument constructor uses the window's decor view as the
 * root, the two-argument constructor does the lookups, and unbind nulls every field so the views
 * are released. unbind throws if the bindings were already cleared.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.customerservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class ProblemInTheProcessingDetailActivity_ViewBinding implements Unbinder {
  private ProblemInTheProcessingDetailActivity target;

  public ProblemInTheProcessingDetailActivity_ViewBinding(
      ProblemInTheProcessingDetailActivity target) {
    // Using the decor view as the root lets the lookups reach every view of the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ProblemInTheProcessingDetailActivity_ViewBinding(
      ProblemInTheProcessingDetailActivity target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is missing or its view is not of the given
    // type, naming the field in the message.
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    target.getcontext = Utils.findRequiredViewAsType(source, R.id.getcontext, "field 'getcontext'", TextView.class);
    target.imgone = Utils.findRequiredViewAsType(source, R.id.imgone, "field 'imgone'", ImageView.class);
    target.imgtwo = Utils.findRequiredViewAsType(source, R.id.imgtwo, "field 'imgtwo'", ImageView.class);
    target.imgthree = Utils.findRequiredViewAsType(source, R.id.imgthree, "field 'imgthree'", ImageView.class);
    target.returntime = Utils.findRequiredViewAsType(source, R.id.returntime, "field 'returntime'", TextView.class);
    target.zhuangtai = Utils.findRequiredViewAsType(source, R.id.zhuangtai, "field 'zhuangtai'", TextView.class);
    target.maintitle = Utils.findRequiredViewAsType(source, R.id.maintitle, "field 'maintitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ProblemInTheProcessingDetailActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity's views be released after unbind.
    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.getcontext = null;
    target.imgone = null;
    target.imgtwo = null;
    target.imgthree = null;
    target.returntime = null;
    target.zhuangtai = null;
    target.maintitle = null;
  }
}
