/*
 * Binds ten views of ProblemSuccessDetailActivity's layout into that activity's fields, and clears
 * them again on unbind. One constructor uses the window's decor view as the lookup root, and the
 * other searches whatever view it is given. unbind must follow construction and may run only once,
 * because it nulls its stored target before it clears the fields.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.customerservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class ProblemSuccessDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks this binding as released.
   */
  private ProblemSuccessDetailActivity target;

  public ProblemSuccessDetailActivity_ViewBinding(ProblemSuccessDetailActivity target) {
    // Uses the whole window as the lookup root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProblemSuccessDetailActivity_ViewBinding(ProblemSuccessDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type. The
    // quoted text names the field in that error.
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    target.getcontext = Utils.findRequiredViewAsType(source, R.id.getcontext, "field 'getcontext'", TextView.class);
    target.imgone = Utils.findRequiredViewAsType(source, R.id.imgone, "field 'imgone'", ImageView.class);
    target.imgtwo = Utils.findRequiredViewAsType(source, R.id.imgtwo, "field 'imgtwo'", ImageView.class);
    target.imgthree = Utils.findRequiredViewAsType(source, R.id.imgthree, "field 'imgthree'", ImageView.class);
    target.returntime = Utils.findRequiredViewAsType(source, R.id.returntime, "field 'returntime'", TextView.class);
    target.zhuangtai = Utils.findRequiredViewAsType(source, R.id.zhuangtai, "field 'zhuangtai'", TextView.class);
    target.chulijieguo = Utils.findRequiredViewAsType(source, R.id.chulijieguo, "field 'chulijieguo'", TextView.class);
    target.chulidate = Utils.findRequiredViewAsType(source, R.id.chulidate, "field 'chulidate'", TextView.class);
  }

  @Override
  public void unbind() {
    ProblemSuccessDetailActivity target = this.target;
    // A second call fails here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.getcontext = null;
    target.imgone = null;
    target.imgtwo = null;
    target.imgthree = null;
    target.returntime = null;
    target.zhuangtai = null;
    target.chulijieguo = null;
    target.chulidate = null;
  }
}
