/*
 * Links MyTripActivity's view fields to the views with matching ids under the given root and sends
 * clicks on the refresh button to the activity's onClick. The constructor fills every field.
 * unbind sets them to null, removes the button listener and drops the target, and after that the
 * activity's response callbacks see null views and skip their work. A second unbind throws
 * IllegalStateException.
 */
package com.quavifen.d1bus.blocbloc.module.common.mytrip;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.widget.weekmonthdalendar.CollapseCalendarView;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;

public class MyTripActivity_ViewBinding<T extends MyTripActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set here.
   */
  private View btnRefreshView;

  @UiThread
  public MyTripActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Fails when the id is absent or the view has a different type, naming the field in the
    // message.
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    target.rvTripWaitGo = Utils.findRequiredViewAsType(source, R.id.rv_trip_wait_go, "field 'rvTripWaitGo'", XRecyclerView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.imgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'imgStartcatanimation'", ImageView.class);
    target.llTimeout = Utils.findRequiredViewAsType(source, R.id.ll_timeout, "field 'llTimeout'", LinearLayout.class);
    target.ccvTripDate = Utils.findRequiredViewAsType(source, R.id.ccv_trip_date, "field 'ccvTripDate'", CollapseCalendarView.class);
    btnRefreshView = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onClick'");
    // DebouncingOnClickListener drops a click that comes before the previous one has been handled,
    // so a quick double tap on retry sends one request.
    btnRefreshView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so this rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.rvTripWaitGo = null;
    target.llLoading = null;
    target.tvLoading = null;
    target.imgStartcatanimation = null;
    target.llTimeout = null;
    target.ccvTripDate = null;

    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;

    this.target = null;
  }
}
