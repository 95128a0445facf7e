/*
 * Binds the toolbar, title text and deletable edit text of a WorkAddressActivity to its fields,
 * and clears them again on unbind. Each view is looked up by id under a source view, and a missing
 * view or a view of the wrong type fails construction.
 */
package com.quavifen.d1bus.blocbloc.module.common.personalactivity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.widget.EditTextWithDel;
import com.quavifen.d1bus.blocbloc.R;

public class WorkAddressActivity_ViewBinding implements Unbinder {
  private WorkAddressActivity target;

  public WorkAddressActivity_ViewBinding(WorkAddressActivity target) {
    // With no source given, the lookup runs over the activity window's decor view, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WorkAddressActivity_ViewBinding(WorkAddressActivity target, View source) {
    this.target = target;

    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    target.etdName = Utils.findRequiredViewAsType(source, R.id.etd_name, "field 'etdName'", EditTextWithDel.class);
  }

  @Override
  public void unbind() {
    WorkAddressActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.etdName = null;
  }
}
