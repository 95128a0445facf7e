/*
 * Connects TicketKeyWordSearchActivity's annotated fields to their views by id and routes clicks
 * on six views to its onClick through DebouncingOnClickListener. A lookup fails when a required id
 * is missing or the view has the wrong type. The six clickable views are also kept here, so unbind
 * can detach their listeners after clearing the activity's fields.
 */
package com.quavifen.d1bus.blocbloc.module.common.ticke;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.view.MyListView;
import com.quavifen.d1bus.blocbloc.R;

public class TicketKeyWordSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private TicketKeyWordSearchActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the five view fields
   * below.
   */
  private View view2131296822;

  private View view2131296590;

  private View view2131296820;

  private View view2131296613;

  private View view2131297164;

  private View view2131296410;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public TicketKeyWordSearchActivity_ViewBinding(TicketKeyWordSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TicketKeyWordSearchActivity_ViewBinding(final TicketKeyWordSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.ticketkeywordEdit = Utils.findRequiredViewAsType(source, R.id.ticketkeyword_edit, "field 'ticketkeywordEdit'", EditText.class);
    target.lvSearch = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'lvSearch'", MyListView.class);
    target.citytxt = Utils.findRequiredViewAsType(source, R.id.citytxt, "field 'citytxt'", TextView.class);
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    target.searchview = Utils.findRequiredView(source, R.id.searchview, "field 'searchview'");
    target.seachtxgone = Utils.findRequiredViewAsType(source, R.id.seachtxgone, "field 'seachtxgone'", TextView.class);
    // One lookup serves both the field and the click handler; the description appears in the
    // failure message if the id is missing.
    view = Utils.findRequiredView(source, R.id.hometxtshow, "field 'hometxtshow' and method 'onClick'");
    target.hometxtshow = Utils.castView(view, R.id.hometxtshow, "field 'hometxtshow'", TextView.class);
    view2131296822 = view;
    // The debouncing listener filters out rapid repeated taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.companttxtshow, "field 'companttxtshow' and method 'onClick'");
    target.companttxtshow = Utils.castView(view, R.id.companttxtshow, "field 'companttxtshow'", TextView.class);
    view2131296590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homechangeicon, "field 'homechangeicon' and method 'onClick'");
    target.homechangeicon = Utils.castView(view, R.id.homechangeicon, "field 'homechangeicon'", LinearLayout.class);
    view2131296820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.companychangeicon, "field 'companychangeicon' and method 'onClick'");
    target.companychangeicon = Utils.castView(view, R.id.companychangeicon, "field 'companychangeicon'", LinearLayout.class);
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the map icon below have no field; they are looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.llclick, "method 'onClick'");
    view2131297164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amapiconbtn, "method 'onClick'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Callable once; a second call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    TicketKeyWordSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketkeywordEdit = null;
    target.lvSearch = null;
    target.citytxt = null;
    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.searchview = null;
    target.seachtxgone = null;
    target.hometxtshow = null;
    target.companttxtshow = null;
    target.homechangeicon = null;
    target.companychangeicon = null;

    // Removing the listeners stops clicks that arrive after unbinding from reaching the activity.
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
