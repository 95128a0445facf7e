/*
 * Binds the password screen's toolbar, title, two text fields and login button into a
 * LoginEnterpriseActivity, and sends debounced clicks on the button to its onClick. The button
 * view is also kept here, so unbind can remove its listener after nulling the target's fields;
 * calling unbind twice throws.
 */
package com.quavifen.d1bus.blocbloc.module.common.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.widget.progressbutton.ProgressButton;
import com.quavifen.d1bus.blocbloc.R;

public class LoginEnterpriseActivity_ViewBinding implements Unbinder {
  private LoginEnterpriseActivity target;

  private View viewBtnloginingpassworld;

  public LoginEnterpriseActivity_ViewBinding(LoginEnterpriseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginEnterpriseActivity_ViewBinding(final LoginEnterpriseActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    target.myLogineditpassworld = Utils.findRequiredViewAsType(source, R.id.my_logineditpassworld, "field 'myLogineditpassworld'", EditText.class);
    target.myPassworldedit = Utils.findRequiredViewAsType(source, R.id.my_passworldedit, "field 'myPassworldedit'", EditText.class);
    // The button is looked up once, then cast into the ProgressButton field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.my_btnloginingpassworld, "field 'myBtnloginingpassworld' and method 'onClick'");
    target.myBtnloginingpassworld = Utils.castView(view, R.id.my_btnloginingpassworld, "field 'myBtnloginingpassworld'", ProgressButton.class);
    viewBtnloginingpassworld = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginEnterpriseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.myLogineditpassworld = null;
    target.myPassworldedit = null;
    // After this the activity's button field is null, which its network error callback checks
    // before using the button.
    target.myBtnloginingpassworld = null;

    viewBtnloginingpassworld.setOnClickListener(null);
    viewBtnloginingpassworld = null;
  }
}
