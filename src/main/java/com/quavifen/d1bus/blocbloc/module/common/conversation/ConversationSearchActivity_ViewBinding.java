/*
 * Links ConversationSearchActivity's @BindView fields to their views by id, and unbind clears them
 * again. The one-argument constructor searches the window's decor view, and the other searches a
 * given root. Each lookup is required, so a missing id or a wrong view type fails at construction
 * with the field named.
 */
package com.quavifen.d1bus.blocbloc.module.common.conversation;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.google.android.material.appbar.AppBarLayout;

public class ConversationSearchActivity_ViewBinding implements Unbinder {
  private ConversationSearchActivity target;

  public ConversationSearchActivity_ViewBinding(ConversationSearchActivity target) {
    // The decor view spans the whole window, so all ids from the activity's layout are found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public ConversationSearchActivity_ViewBinding(ConversationSearchActivity target, View source) {
    this.target = target;

    target.mEtConvSearch = Utils.findRequiredViewAsType(source, R.id.et_conv_search, "field 'mEtConvSearch'", EditText.class);
    target.mRvConvFragment = Utils.findRequiredViewAsType(source, R.id.rv_conv_fragment, "field 'mRvConvFragment'", XRecyclerView.class);
    target.mMyHeadTitle = Utils.findRequiredViewAsType(source, R.id.myHeadTitle, "field 'mMyHeadTitle'", AppCompatTextView.class);
    target.mToolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'mToolbarHead'", Toolbar.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    ConversationSearchActivity target = this.target;
    // A second unbind throws; the binder drops its reference to the activity before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the activity's views cannot be reached through its fields.
    target.mEtConvSearch = null;
    target.mRvConvFragment = null;
    target.mMyHeadTitle = null;
    target.mToolbarHead = null;
    target.mAppbar = null;
  }
}
