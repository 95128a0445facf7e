/*
 * Connects a StationNameSearchResultActivity to its layout by storing the input field, result
 * list, empty view and outer layout in the activity's fields. It routes clicks on clearEdit and
 * finishview to the activity's onClickHead through debouncing listeners. The two clickable views
 * are held here only so that unbind can detach their listeners, and unbind also nulls the four
 * fields. A second unbind throws.
 */
package com.quavifen.d1bus.blocbloc.module.common.ticke.newlinesearch;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class StationNameSearchResultActivity_ViewBinding implements Unbinder {
  private StationNameSearchResultActivity target;

  private View clearEditView;

  private View finishviewView;

  public StationNameSearchResultActivity_ViewBinding(StationNameSearchResultActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StationNameSearchResultActivity_ViewBinding(final StationNameSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.getInputValue = Utils.findRequiredViewAsType(source, R.id.getInputValue, "field 'getInputValue'", EditText.class);
    // The view with id lv_search is stored in the field rv_worklist and must be a ListView or
    // binding throws.
    target.rv_worklist = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'rv_worklist'", ListView.class);
    target.nodataview = Utils.findRequiredViewAsType(source, R.id.nodataview, "field 'nodataview'", LinearLayout.class);
    target.mainll = Utils.findRequiredViewAsType(source, R.id.mainll, "field 'mainll'", LinearLayout.class);
    // The view is found just for its click, yet a missing id still throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.clearEdit, "method 'onClickHead'");
    clearEditView = view;
    // Rapid repeated taps are debounced, so a double tap clears or closes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHead(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finishview, "method 'onClickHead'");
    finishviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHead(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StationNameSearchResultActivity target = this.target;
    // The target was nulled by the first call, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getInputValue = null;
    target.rv_worklist = null;
    target.nodataview = null;
    target.mainll = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    clearEditView.setOnClickListener(null);
    clearEditView = null;
    finishviewView.setOnClickListener(null);
    finishviewView = null;
  }
}
