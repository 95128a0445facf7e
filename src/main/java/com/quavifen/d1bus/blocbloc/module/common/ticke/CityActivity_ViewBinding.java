/*
 * Connects CityActivity's annotated view fields to the views of its layout and sends clicks on
 * ll_current_main, btn_refresh and llxuanze to CityActivity.onClick. The one-argument constructor
 * searches the window's decor view. unbind sets every field and click listener back to null, and a
 * second call throws IllegalStateException.
 */
package com.quavifen.d1bus.blocbloc.module.common.ticke;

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

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  /**
   * Each of these keeps one clicked view so that unbind can remove its listener.
   */
  private View view2131297100;
  private View view2131296481;
  private View view2131297178;

  public CityActivity_ViewBinding(CityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityActivity_ViewBinding(final CityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // layout must contain every one of these views.
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.tvGetCity = Utils.findRequiredViewAsType(source, R.id.tv_get_city, "field 'tvGetCity'", TextView.class);
    target.prompttxt = Utils.findRequiredViewAsType(source, R.id.prompttxt, "field 'prompttxt'", TextView.class);
    // ll_current_main is both a field and a click target, so it is found once, then cast to
    // LinearLayout and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_current_main, "field 'llCurrentMain' and method 'onClick'");
    target.llCurrentMain = Utils.castView(view, R.id.ll_current_main, "field 'llCurrentMain'", LinearLayout.class);
    view2131297100 = view;
    // DebouncingOnClickListener ignores further clicks until the one already being handled has
    // finished, which cuts down on double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvCity = Utils.findRequiredViewAsType(source, R.id.lv_city, "field 'lvCity'", RecyclerView.class);
    target.imgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'imgStartcatanimation'", ImageView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.llTimeout = Utils.findRequiredViewAsType(source, R.id.ll_timeout, "field 'llTimeout'", LinearLayout.class);
    target.rvPrice = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'rvPrice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onClick'");
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llxuanze, "method 'onClick'");
    view2131297178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CityActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields is what the null checks in CityActivity's network callbacks rely on
    // when a reply arrives late.
    target.myHeadTitle = null;
    target.toolbarHead = null;
    target.tvGetCity = null;
    target.prompttxt = null;
    target.llCurrentMain = null;
    target.lvCity = null;
    target.imgStartcatanimation = null;
    target.llLoading = null;
    target.llTimeout = null;
    target.rvPrice = null;

    view2131297100.setOnClickListener(null);
    view2131297100 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131297178.setOnClickListener(null);
    view2131297178 = null;
  }
}
