/*
 * Links CompanyLineActivity's @BindView fields to their views by id, and clears them again in
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument form
 * searches any given root. Each lookup is required, so a missing id or a view of the wrong type
 * fails at construction with a message naming the field.
 */
package com.quavifen.d1bus.blocbloc.module.common.companyline;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class CompanyLineActivity_ViewBinding implements Unbinder {
  private CompanyLineActivity target;

  public CompanyLineActivity_ViewBinding(CompanyLineActivity target) {
    // The decor view holds the whole window, so every id set by setContentView is found from it.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyLineActivity_ViewBinding(CompanyLineActivity target, View source) {
    this.target = target;

    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.myHeadTitle, "field 'myHeadTitle'", TextView.class);
    target.gongsiname = Utils.findRequiredViewAsType(source, R.id.gongsiname, "field 'gongsiname'", TextView.class);
    target.mecompanylineListview = Utils.findRequiredViewAsType(source, R.id.mecompanyline_listview, "field 'mecompanylineListview'", ListView.class);
    target.imgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'imgStartcatanimation'", ImageView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompanyLineActivity target = this.target;
    // A second unbind throws; target is nulled first so the binder keeps no reference to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what makes the activity's llLoading null checks stop late network
    // callbacks.
    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.gongsiname = null;
    target.mecompanylineListview = null;
    target.imgStartcatanimation = null;
    target.tvLoading = null;
    target.llLoading = null;
  }
}
