/*
 * Connects HomeAndCompanyWordSearchActivity to its layout: it finds the seven annotated views by
 * id and attaches debounced clicks from the city row and the map icon to the activity's onClick.
 * unbind clears those fields and listeners and may be called only once.
 */
package com.quavifen.d1bus.blocbloc.module.common.ticke;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.view.MyListView;
import com.quavifen.d1bus.blocbloc.R;

public class HomeAndCompanyWordSearchActivity_ViewBinding implements Unbinder {
  private HomeAndCompanyWordSearchActivity target;

  /**
   * Kept only so that unbind can remove the listeners; the activity has no field for these two
   * views.
   */
  private View llclickView;

  private View amapiconbtnView;

  public HomeAndCompanyWordSearchActivity_ViewBinding(HomeAndCompanyWordSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeAndCompanyWordSearchActivity_ViewBinding(final HomeAndCompanyWordSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.ticketkeywordEdit = Utils.findRequiredViewAsType(source, R.id.ticketkeyword_edit, "field 'ticketkeywordEdit'", EditText.class);
    target.lvSearch = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'lvSearch'", MyListView.class);
    target.citytxt = Utils.findRequiredViewAsType(source, R.id.citytxt, "field 'citytxt'", TextView.class);
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    // searchview is looked up without a type check because the activity declares it as a plain
    // View.
    target.searchview = Utils.findRequiredView(source, R.id.searchview, "field 'searchview'");
    target.seachtxgone = Utils.findRequiredViewAsType(source, R.id.seachtxgone, "field 'seachtxgone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llclick, "method 'onClick'");
    llclickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view, so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amapiconbtn, "method 'onClick'");
    amapiconbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws if called a second time; removing the listeners drops the captured target, so the views
   * no longer keep the activity reachable.
   */
  @Override
  public void unbind() {
    HomeAndCompanyWordSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketkeywordEdit = null;
    target.lvSearch = null;
    target.citytxt = null;
    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.searchview = null;
    target.seachtxgone = null;

    llclickView.setOnClickListener(null);
    llclickView = null;
    amapiconbtnView.setOnClickListener(null);
    amapiconbtnView = null;
  }
}
