/*
 * Sends clicks on FragmentErrorLogin's blank-area button to onViewClicked; no view is stored on
 * the fragment, so the listener is the only state to undo.
 */
package com.quavifen.d1bus.blocbloc.fragment.ride;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class FragmentErrorLogin_ViewBinding implements Unbinder {
  private FragmentErrorLogin target;

  private View chengchekongbaiView;

  public FragmentErrorLogin_ViewBinding(final FragmentErrorLogin target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.chengchekongbai_btn, "method 'onViewClicked'");
    chengchekongbaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws; with no fragment fields to clear, only the
    // listener is removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    chengchekongbaiView.setOnClickListener(null);
    chengchekongbaiView = null;
  }
}
