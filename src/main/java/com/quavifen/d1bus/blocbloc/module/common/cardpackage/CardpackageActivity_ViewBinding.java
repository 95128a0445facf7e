/*
 * Connects CardpackageActivity's six annotated view fields and its onClick handler to views found
 * under a root view, using the window decor view when only the activity is given. Each lookup goes
 * through Utils.findRequiredViewAsType or findRequiredView, so a missing id or wrong widget type
 * fails here instead of leaving a null field. btn_refresh gets a DebouncingOnClickListener that
 * forwards to target.onClick.
 */
package com.quavifen.d1bus.blocbloc.module.common.cardpackage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class CardpackageActivity_ViewBinding implements Unbinder {
  private CardpackageActivity target;

  /**
   * Held only so unbind can remove the listener from btn_refresh.
   */
  private View view7f0900e1;

  public CardpackageActivity_ViewBinding(CardpackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardpackageActivity_ViewBinding(final CardpackageActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    target.rvCardPackage = Utils.findRequiredViewAsType(source, R.id.rv_card_package, "field 'rvCardPackage'", RecyclerView.class);
    target.imgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'imgStartcatanimation'", ImageView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.llTimeout = Utils.findRequiredViewAsType(source, R.id.ll_timeout, "field 'llTimeout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onClick'");
    view7f0900e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardpackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeat unbind throw instead of clearing twice. The
    // fields cleared below are why the activity's network callbacks check llLoading and llTimeout
    // for null.
    this.target = null;

    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.rvCardPackage = null;
    target.imgStartcatanimation = null;
    target.llLoading = null;
    target.llTimeout = null;

    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
  }
}
