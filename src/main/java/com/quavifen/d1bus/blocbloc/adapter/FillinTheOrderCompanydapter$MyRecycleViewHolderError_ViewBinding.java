/*
 * Butter Knife binding for the adapter's empty-list placeholder row: the constructor looks up the
 * ll_root view in the inflated row and stores it on the holder, and unbind clears it again.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class FillinTheOrderCompanydapter$MyRecycleViewHolderError_ViewBinding implements Unbinder {
  private FillinTheOrderCompanydapter.MyRecycleViewHolderError target;

  @UiThread
  public FillinTheOrderCompanydapter$MyRecycleViewHolderError_ViewBinding(FillinTheOrderCompanydapter.MyRecycleViewHolderError target,
      View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then nulling target before releasing views makes a second unbind call fail with
    // the exception below rather than quietly repeat.
    FillinTheOrderCompanydapter.MyRecycleViewHolderError target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
  }
}
