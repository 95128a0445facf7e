/*
 * Looks up by id under a root view every view the order-detail activity displays and assigns each
 * to the activity's matching field; unbind later sets all of them back to null. The one-argument
 * constructor uses the activity window's decor view as the root, so the activity's content must be
 * set before binding. Each lookup is required: a missing id or a view of another type throws
 * during construction, and the message names the field. No click handlers are bound here; the
 * activity sets the toolbar's navigation listener itself.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class FoundSwimAroundOrderDetailActivity_ViewBinding implements Unbinder {
  private FoundSwimAroundOrderDetailActivity target;

  public FoundSwimAroundOrderDetailActivity_ViewBinding(FoundSwimAroundOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FoundSwimAroundOrderDetailActivity_ViewBinding(FoundSwimAroundOrderDetailActivity target,
      View source) {
    this.target = target;

    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    // The id here is toolbarHead, while the list screen's binding looks up toolbar_head, so each
    // layout must declare its own spelling.
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbarHead, "field 'toolbarHead'", Toolbar.class);
    target.orderstate = Utils.findRequiredViewAsType(source, R.id.orderstate, "field 'orderstate'", TextView.class);
    target.foundheadtitle = Utils.findRequiredViewAsType(source, R.id.foundheadtitle, "field 'foundheadtitle'", TextView.class);
    target.titleset = Utils.findRequiredViewAsType(source, R.id.titleset, "field 'titleset'", TextView.class);
    target.tv_details1_no = Utils.findRequiredViewAsType(source, R.id.tv_details1_no, "field 'tv_details1_no'", TextView.class);
    target.tv_details2_no = Utils.findRequiredViewAsType(source, R.id.tv_details2_no, "field 'tv_details2_no'", TextView.class);
    target.TotalMoney = Utils.findRequiredViewAsType(source, R.id.TotalMoney, "field 'TotalMoney'", TextView.class);
    target.paymoney = Utils.findRequiredViewAsType(source, R.id.paymoney, "field 'paymoney'", TextView.class);
    target.CreateTime = Utils.findRequiredViewAsType(source, R.id.CreateTime, "field 'CreateTime'", TextView.class);
    target.OrderNum = Utils.findRequiredViewAsType(source, R.id.OrderNum, "field 'OrderNum'", TextView.class);
    target.PaySuccessTime = Utils.findRequiredViewAsType(source, R.id.PaySuccessTime, "field 'PaySuccessTime'", TextView.class);
    target.paytype = Utils.findRequiredViewAsType(source, R.id.paytype, "field 'paytype'", TextView.class);
    target.foundheadimg = Utils.findRequiredViewAsType(source, R.id.foundheadimg, "field 'foundheadimg'", ImageView.class);
    // The list must be bound before setData runs, because setData sets its layout manager, divider
    // and adapter.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FoundSwimAroundOrderDetailActivity target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to its views, so a response reaching setData
    // once unbound would fail on these null fields.
    target.myHeadTitle = null;
    target.toolbarHead = null;
    target.orderstate = null;
    target.foundheadtitle = null;
    target.titleset = null;
    target.tv_details1_no = null;
    target.tv_details2_no = null;
    target.TotalMoney = null;
    target.paymoney = null;
    target.CreateTime = null;
    target.OrderNum = null;
    target.PaySuccessTime = null;
    target.paytype = null;
    target.foundheadimg = null;
    target.recyclerview = null;
  }
}
