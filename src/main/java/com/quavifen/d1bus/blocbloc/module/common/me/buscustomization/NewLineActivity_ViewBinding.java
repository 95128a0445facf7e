/*
 * Fills NewLineActivity's annotated view fields with views found by id and clears them again. The
 * constructor assigns each field through Utils.findRequiredViewAsType and passes the field's name
 * as the label for its error. unbind sets every field and then the stored target to null, so a
 * second unbind finds no target and throws IllegalStateException. The fields have default access
 * in NewLineActivity, which lets this class, in the same package, assign them directly.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.buscustomization;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class NewLineActivity_ViewBinding<T extends NewLineActivity> implements Unbinder {
  /**
   * Holds the activity whose fields were filled; it becomes null after unbind.
   */
  protected T target;

  @UiThread
  public NewLineActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    target.tvToWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_to_work_time, "field 'tvToWorkTime'", TextView.class);
    target.tvOffWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_off_work_time, "field 'tvOffWorkTime'", TextView.class);
    target.tvToWorkPlace = Utils.findRequiredViewAsType(source, R.id.tv_to_work_place, "field 'tvToWorkPlace'", TextView.class);
    target.tvOffWorkPlace = Utils.findRequiredViewAsType(source, R.id.tv_off_work_place, "field 'tvOffWorkPlace'", TextView.class);
    target.tvNewLineTitle = Utils.findRequiredViewAsType(source, R.id.tv_new_line_title, "field 'tvNewLineTitle'", TextView.class);
    target.ivNewLineQr = Utils.findRequiredViewAsType(source, R.id.iv_new_line_qr, "field 'ivNewLineQr'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.tvToWorkTime = null;
    target.tvOffWorkTime = null;
    target.tvToWorkPlace = null;
    target.tvOffWorkPlace = null;
    target.tvNewLineTitle = null;
    target.ivNewLineQr = null;

    this.target = null;
  }
}
