/*
 * Finds the loading ImageView in source and assigns it to FragmentLoading; unbind clears that
 * field and throws if it is called again.
 */
package com.quavifen.d1bus.blocbloc.fragment.ride;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class FragmentLoading_ViewBinding implements Unbinder {
  private FragmentLoading target;

  public FragmentLoading_ViewBinding(FragmentLoading target, View source) {
    this.target = target;

    target.imgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'imgStartcatanimation'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragmentLoading target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.imgStartcatanimation = null;
  }
}
