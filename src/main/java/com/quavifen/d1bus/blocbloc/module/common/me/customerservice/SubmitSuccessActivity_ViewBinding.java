/*
 * Binds the toolbar and title of SubmitSuccessActivity and sends clicks on the setsetset view to
 * its onClick. The clicked view is kept in a field so unbind can detach the listener, which also
 * drops the listener's reference to the activity.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.customerservice;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class SubmitSuccessActivity_ViewBinding implements Unbinder {
  private SubmitSuccessActivity target;

  private View setsetsetView;

  public SubmitSuccessActivity_ViewBinding(SubmitSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmitSuccessActivity_ViewBinding(final SubmitSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    // A plain lookup with no type check, since only View's setOnClickListener is needed. It throws
    // if the id is absent.
    view = Utils.findRequiredView(source, R.id.setsetset, "method 'onClick'");
    setsetsetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarHead = null;
    target.myHeadTitle = null;

    // Runs after the target is nulled, but uses the separately stored view, so the listener is
    // still removed.
    setsetsetView.setOnClickListener(null);
    setsetsetView = null;
  }
}
