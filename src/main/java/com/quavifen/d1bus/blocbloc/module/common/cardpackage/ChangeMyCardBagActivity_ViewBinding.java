/*
 * Assigns three required views of a ChangeMyCardBagActivity from a root view, by default the
 * window's decor view, and nulls them again on unbind. No click handling is bound, so there is no
 * listener state to release.
 */
package com.quavifen.d1bus.blocbloc.module.common.cardpackage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class ChangeMyCardBagActivity_ViewBinding implements Unbinder {
  private ChangeMyCardBagActivity target;

  @UiThread
  public ChangeMyCardBagActivity_ViewBinding(ChangeMyCardBagActivity target) {
    // The decor view is only a useful search root after the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMyCardBagActivity_ViewBinding(ChangeMyCardBagActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type.
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeMyCardBagActivity target = this.target;
    // unbind may run once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.tvExplain = null;
  }
}
