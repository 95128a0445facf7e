/*
 * Wires PaymentKanYiDaoFinishActivity's annotated fields and click handler to views under a root;
 * the one-argument constructor uses the activity window's decor view as that root. toolbar_head,
 * my_head_title and btn_coupon are looked up with Utils.findRequiredView*, which throws if one is
 * absent. The button forwards clicks to target.onClick through a DebouncingOnClickListener. unbind
 * undoes this once.
 */
package com.quavifen.d1bus.blocbloc.module.common.buy;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class PaymentKanYiDaoFinishActivity_ViewBinding implements Unbinder {
  private PaymentKanYiDaoFinishActivity target;

  /**
   * Kept so unbind can detach the click listener from the same button after the target's fields
   * are cleared.
   */
  private View view7f0900cc;

  public PaymentKanYiDaoFinishActivity_ViewBinding(PaymentKanYiDaoFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentKanYiDaoFinishActivity_ViewBinding(final PaymentKanYiDaoFinishActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_coupon, "method 'onClick'");
    view7f0900cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentKanYiDaoFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above and throw
    // IllegalStateException.
    this.target = null;

    target.toolbarHead = null;
    target.myHeadTitle = null;

    view7f0900cc.setOnClickListener(null);
    view7f0900cc = null;
  }
}
