/*
 * Wires the activity's annotated fields and its click handler. The constructor looks up each
 * required view by id under a source view and casts it to the field's type. For eight of the nine
 * views it also installs a debouncing listener that forwards the click to target.onClick. The
 * clicked views are kept in fields so that unbind can detach their listeners. unbind clears the
 * activity's fields and the listeners, and it can run only once, because a second call throws
 * IllegalStateException.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.widget.progressbutton.ProgressButton;
import com.quavifen.d1bus.blocbloc.R;
import com.google.android.material.appbar.AppBarLayout;

public class FoundSwimAroundAddAndChangePersionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and unbind uses it as the marker that binding is still active.
   */
  private FoundSwimAroundAddAndChangePersionActivity target;

  /**
   * Each of these fields holds one view that has a click listener, so unbind can remove that
   * listener later; which view a field holds is fixed only by the assignment in the constructor.
   */
  private View view2131297308;

  private View view2131297792;

  private View view2131296413;

  private View view2131296788;

  private View view2131297143;

  private View view2131296787;

  private View view2131297620;

  private View view2131296400;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout; the
   * content must already be inflated, or the required lookups throw.
   */
  public FoundSwimAroundAddAndChangePersionActivity_ViewBinding(
      FoundSwimAroundAddAndChangePersionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id makes findRequiredView throw, and a view of the wrong type makes castView throw;
   * in both cases the message names the field.
   */
  public FoundSwimAroundAddAndChangePersionActivity_ViewBinding(
      final FoundSwimAroundAddAndChangePersionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_head_title, "field 'mMyHeadTitle' and method 'onClick'");
    target.mMyHeadTitle = Utils.castView(view, R.id.my_head_title, "field 'mMyHeadTitle'", AppCompatTextView.class);
    view2131297308 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on a later
    // pass of the main thread, which filters out repeat taps landing together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // initView later gives the toolbar a separate navigation listener as well. onClick ignores the
    // toolbar id, so only the navigation listener has an effect.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbarHead' and method 'onClick'");
    target.mToolbarHead = Utils.castView(view, R.id.toolbar, "field 'mToolbarHead'", Toolbar.class);
    view2131297792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appbar, "field 'mAppbar' and method 'onClick'");
    target.mAppbar = Utils.castView(view, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Tapping an input field also reaches onClick, which does nothing for this id.
    view = Utils.findRequiredView(source, R.id.getpersionname, "field 'mGetpersionname' and method 'onClick'");
    target.mGetpersionname = Utils.castView(view, R.id.getpersionname, "field 'mGetpersionname'", EditText.class);
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_taxpayersum, "field 'mLlTaxpayersum' and method 'onClick'");
    target.mLlTaxpayersum = Utils.castView(view, R.id.ll_taxpayersum, "field 'mLlTaxpayersum'", RelativeLayout.class);
    view2131297143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getpersionidcard, "field 'mGetpersionidcard' and method 'onClick'");
    target.mGetpersionidcard = Utils.castView(view, R.id.getpersionidcard, "field 'mGetpersionidcard'", EditText.class);
    view2131296787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // setsetset and addpersion are the only bound views whose clicks onClick acts on.
    view = Utils.findRequiredView(source, R.id.setsetset, "field 'mSetsetset' and method 'onClick'");
    target.mSetsetset = Utils.castView(view, R.id.setsetset, "field 'mSetsetset'", ProgressButton.class);
    view2131297620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // delview is found without castView, because its field is a plain View, and it gets no
    // listener, so unbind has no listener of its own to clear for it.
    target.delview = Utils.findRequiredView(source, R.id.delview, "field 'delview'");
    view = Utils.findRequiredView(source, R.id.addpersion, "field 'addpersion' and method 'onClick'");
    target.addpersion = Utils.castView(view, R.id.addpersion, "field 'addpersion'", LinearLayout.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FoundSwimAroundAddAndChangePersionActivity target = this.target;
    // A second call finds target already null and throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so that the check above catches any later call.
    this.target = null;

    // Drops the activity's references to its views.
    target.mMyHeadTitle = null;
    target.mToolbarHead = null;
    target.mAppbar = null;
    target.mGetpersionname = null;
    target.mLlTaxpayersum = null;
    target.mGetpersionidcard = null;
    target.mSetsetset = null;
    target.delview = null;
    target.addpersion = null;

    // The anonymous listeners capture target, so removing them breaks the link from the views back
    // to the activity before each stored view reference is dropped.
    view2131297308.setOnClickListener(null);
    view2131297308 = null;
    view2131297792.setOnClickListener(null);
    view2131297792 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131296787.setOnClickListener(null);
    view2131296787 = null;
    view2131297620.setOnClickListener(null);
    view2131297620 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
  }
}
