/*
 * Binds a station-name search fragment's views from its layout. The constructor looks up an input
 * field, an empty-state layout and a RecyclerView and assigns them into the fragment. It then
 * attaches debounced click listeners to three more views, and all three call onClickHead. Those
 * views are kept in fields so that unbind can detach the listeners. unbind runs after the
 * constructor and clears both the fragment's fields and the held views.
 */
package com.quavifen.d1bus.blocbloc.fragment.ticke.search;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.widget.EditTextWithDelSearch;
import com.quavifen.d1bus.blocbloc.R;

/**
 * 输入框搜索站点页面
 */
public class StationNameSearchFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the binding as cleared.
   */
  private StationNameSearchFragment target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View view7f0903c3;

  private View view7f0903c4;

  private View view7f0900cd;

  public StationNameSearchFragment_ViewBinding(final StationNameSearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type, so the
    // layout must contain all three views.
    target.getInputValue = Utils.findRequiredViewAsType(source, R.id.getInputValue, "field 'getInputValue'", EditTextWithDelSearch.class);
    target.nodataview = Utils.findRequiredViewAsType(source, R.id.nodataview, "field 'nodataview'", LinearLayout.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.detail_page_lv_comment, "field 'expandableListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mapiconbtn, "method 'onClickHead'");
    view7f0903c3 = view;
    // The debouncing listener keeps repeated taps in quick succession from each reaching
    // onClickHead.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHead(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mapiconbtntxt, "method 'onClickHead'");
    view7f0903c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHead(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_customize, "method 'onClickHead'");
    view7f0900cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHead(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StationNameSearchFragment target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getInputValue = null;
    target.nodataview = null;
    target.expandableListView = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    view7f0903c3.setOnClickListener(null);
    view7f0903c3 = null;
    view7f0903c4.setOnClickListener(null);
    view7f0903c4 = null;
    view7f0900cd.setOnClickListener(null);
    view7f0900cd = null;
  }
}
