/*
 * Binds the views of an IntegralDetialActivity layout into its fields and sends clicks on the
 * integralbtngz view to its onClick, then clears both in unbind. Lookups fail with an exception
 * when a required id is missing, and unbind throws if it is called twice.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.integral;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;

public class IntegralDetialActivity_ViewBinding implements Unbinder {
    private IntegralDetialActivity target;

    /**
     * The rule button gets only a listener and no field on the activity, so this reference is kept
     * for unbind to detach it.
     */
    private View integralRuleView;

    public IntegralDetialActivity_ViewBinding(IntegralDetialActivity target) {
        // Uses the decor view as the root, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public IntegralDetialActivity_ViewBinding(final IntegralDetialActivity target, View source) {
        this.target = target;

        target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
        target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
        target.NestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'NestedScrollView'", NestedScrollView.class);
        target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rvCoupons'", XRecyclerView.class);
        target.mianintegral = Utils.findRequiredViewAsType(source, R.id.mianintegral, "field 'mianintegral'", TextView.class);
        target.failintegral = Utils.findRequiredViewAsType(source, R.id.failintegral, "field 'failintegral'", TextView.class);
        target.failintegraldate = Utils.findRequiredViewAsType(source, R.id.failintegraldate, "field 'failintegraldate'", TextView.class);
        target.shoemianclose = Utils.findRequiredViewAsType(source, R.id.shoemianclose, "field 'shoemianclose'", LinearLayout.class);
        target.ticketclose = Utils.findRequiredViewAsType(source, R.id.ticketclose, "field 'ticketclose'", LinearLayout.class);
        target.jifenminxis = Utils.findRequiredViewAsType(source, R.id.jifenminxis, "field 'jifenminxis'", LinearLayout.class);
        // Bound as a plain View with no type check, which matches the field's declared type.
        target.jifenmingxiview = Utils.findRequiredView(source, R.id.jifenmingxiview, "field 'jifenmingxiview'");
        // The click is passed to the activity's onClick, which opens the rules page for this id;
        // rapid repeat clicks are dropped by the debouncing listener.
        View view = Utils.findRequiredView(source, R.id.integralbtngz, "method 'onClick'");
        integralRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IntegralDetialActivity target = this.target;
        // Nulling target first is what makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myHeadTitle = null;
        target.toolbarHead = null;
        target.NestedScrollView = null;
        target.rvCoupons = null;
        target.mianintegral = null;
        target.failintegral = null;
        target.failintegraldate = null;
        target.shoemianclose = null;
        target.ticketclose = null;
        target.jifenminxis = null;
        target.jifenmingxiview = null;

        // Detaching the listener stops the button from calling into an activity whose fields are
        // now null.
        integralRuleView.setOnClickListener(null);
        integralRuleView = null;
    }
}
