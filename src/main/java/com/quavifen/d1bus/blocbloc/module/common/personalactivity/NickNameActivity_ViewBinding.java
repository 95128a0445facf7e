/*
 * Stores NickNameActivity's toolbar, title and name field found under the source view, throwing if
 * any id is missing or has the wrong type. unbind nulls those three fields and throws on a second
 * call.
 */
package com.quavifen.d1bus.blocbloc.module.common.personalactivity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.widget.EditTextWithDel;
import com.quavifen.d1bus.blocbloc.R;

public class NickNameActivity_ViewBinding implements Unbinder {
  private NickNameActivity target;

  public NickNameActivity_ViewBinding(NickNameActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NickNameActivity_ViewBinding(NickNameActivity target, View source) {
    this.target = target;

    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    target.etdName = Utils.findRequiredViewAsType(source, R.id.etd_name, "field 'etdName'", EditTextWithDel.class);
  }

  @Override
  public void unbind() {
    NickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.etdName = null;
  }
}
