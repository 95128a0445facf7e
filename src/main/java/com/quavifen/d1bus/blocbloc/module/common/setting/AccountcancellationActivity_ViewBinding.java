/*
 * Binds the toolbar, title and web view of AccountcancellationActivity and routes clicks on the
 * setsetset view to its onClick method, undoing both on unbind. The clickable view has no field on
 * the activity and is kept only here, so unbind can detach its listener.
 */
package com.quavifen.d1bus.blocbloc.module.common.setting;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class AccountcancellationActivity_ViewBinding implements Unbinder {
  private AccountcancellationActivity target;

  private View setsetsetView;

  public AccountcancellationActivity_ViewBinding(AccountcancellationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountcancellationActivity_ViewBinding(final AccountcancellationActivity target,
      View source) {
    this.target = target;

    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbarHead, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    target.wv_webview = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'wv_webview'", WebView.class);
    // Looked up untyped because only its click is needed, not a field.
    View view = Utils.findRequiredView(source, R.id.setsetset, "method 'onClick'");
    setsetsetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AccountcancellationActivity target = this.target;
    // Unbinding twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.wv_webview = null;

    // Detaching the listener removes the captured reference to the activity held by the anonymous
    // click handler.
    setsetsetView.setOnClickListener(null);
    setsetsetView = null;
  }
}
