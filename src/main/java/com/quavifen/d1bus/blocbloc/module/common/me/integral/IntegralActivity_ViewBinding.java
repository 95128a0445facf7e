/*
 * Binds the views of an IntegralActivity layout into that activity's fields and connects two of
 * them to its onClick method, then undoes all of it in unbind. The constructor looks up every view
 * by id under one root view, which is the window's decor view when only the activity is passed in.
 * Clicks on the Clickintegral and btnintegraldetail views go through DebouncingOnClickListener to
 * target.onClick, which tells them apart by view id. unbind must be called at most once, after
 * construction: it clears the target's fields, detaches both listeners, and throws on a second
 * call.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.integral;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.widget.WrapContentHeightViewPager;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.utils.MyScrollViewcous;
import com.flyco.tablayout.SlidingTabLayout;

public class IntegralActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private IntegralActivity target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor;
     * btnIntegralDetailView has no field on the target, so this is the only reference to it.
     */
    private View clickIntegralView;
    private View btnIntegralDetailView;

    /**
     * Binds against the decor view, so the activity's content view must already be set or the
     * required lookups fail.
     */
    public IntegralActivity_ViewBinding(IntegralActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup searches source by id; the quoted description is used in the exception message
     * if the view is missing or has the wrong type, so a layout change that drops an id fails here
     * rather than later.
     */
    public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
        this.target = target;

        target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
        target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
        target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", MyScrollViewcous.class);
        target.mainhuadonghead = Utils.findRequiredViewAsType(source, R.id.mainhuadonghead, "field 'mainhuadonghead'", LinearLayout.class);
        target.tabheadmain = Utils.findRequiredViewAsType(source, R.id.tabheadmain, "field 'tabheadmain'", LinearLayout.class);
        target.tabcentermain = Utils.findRequiredViewAsType(source, R.id.tabcentermain, "field 'tabcentermain'", LinearLayout.class);
        target.imageshow = Utils.findRequiredViewAsType(source, R.id.imageshow, "field 'imageshow'", ImageView.class);
        target.integraltxtnum = Utils.findRequiredViewAsType(source, R.id.integraltxtnum, "field 'integraltxtnum'", TextView.class);
        target.integraltxtshow = Utils.findRequiredViewAsType(source, R.id.integraltxtshow, "field 'integraltxtshow'", TextView.class);
        // This view is both stored in a field and given a click handler, so it is fetched once
        // untyped, cast for the field, and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.Clickintegral, "field 'mClickintegral' and method 'onClick'");
        target.mClickintegral = Utils.castView(view, R.id.Clickintegral, "field 'mClickintegral'", Button.class);
        clickIntegralView = view;
        // Forwards to the activity's onClick; the debouncing base class drops rapid repeat clicks.
        // It calls the final constructor parameter, not this.target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.quantxt1 = Utils.findRequiredViewAsType(source, R.id.quantxt1, "field 'quantxt1'", TextView.class);
        target.quantxt2 = Utils.findRequiredViewAsType(source, R.id.quantxt2, "field 'quantxt2'", TextView.class);
        target.quantxt3 = Utils.findRequiredViewAsType(source, R.id.quantxt3, "field 'quantxt3'", TextView.class);
        target.quantxt4 = Utils.findRequiredViewAsType(source, R.id.quantxt4, "field 'quantxt4'", TextView.class);
        target.quantxt5 = Utils.findRequiredViewAsType(source, R.id.quantxt5, "field 'quantxt5'", TextView.class);
        target.quantxt6 = Utils.findRequiredViewAsType(source, R.id.quantxt6, "field 'quantxt6'", TextView.class);
        target.quantxt7 = Utils.findRequiredViewAsType(source, R.id.quantxt7, "field 'quantxt7'", TextView.class);
        target.quanundertxt1 = Utils.findRequiredViewAsType(source, R.id.quanundertxt1, "field 'quanundertxt1'", TextView.class);
        target.quanundertxt2 = Utils.findRequiredViewAsType(source, R.id.quanundertxt2, "field 'quanundertxt2'", TextView.class);
        target.quanundertxt3 = Utils.findRequiredViewAsType(source, R.id.quanundertxt3, "field 'quanundertxt3'", TextView.class);
        target.quanundertxt4 = Utils.findRequiredViewAsType(source, R.id.quanundertxt4, "field 'quanundertxt4'", TextView.class);
        target.quanundertxt5 = Utils.findRequiredViewAsType(source, R.id.quanundertxt5, "field 'quanundertxt5'", TextView.class);
        target.quanundertxt6 = Utils.findRequiredViewAsType(source, R.id.quanundertxt6, "field 'quanundertxt6'", TextView.class);
        target.quanundertxt7 = Utils.findRequiredViewAsType(source, R.id.quanundertxt7, "field 'quanundertxt7'", TextView.class);
        target.tabLayout_5 = Utils.findRequiredViewAsType(source, R.id.tl_5, "field 'tabLayout_5'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", WrapContentHeightViewPager.class);
        // btnintegraldetail only gets a click handler and no field on the activity, so the local
        // reference below is all that unbind can use to detach it.
        view = Utils.findRequiredView(source, R.id.btnintegraldetail, "method 'onClick'");
        btnIntegralDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field before clearing anything makes a second
        // call throw instead of running the clearing again.
        IntegralActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field releases the activity's references to the old view hierarchy;
        // a field left out here keeps that view reachable.
        target.myHeadTitle = null;
        target.toolbarHead = null;
        target.myScrollView = null;
        target.mainhuadonghead = null;
        target.tabheadmain = null;
        target.tabcentermain = null;
        target.imageshow = null;
        target.integraltxtnum = null;
        target.integraltxtshow = null;
        target.mClickintegral = null;
        target.quantxt1 = null;
        target.quantxt2 = null;
        target.quantxt3 = null;
        target.quantxt4 = null;
        target.quantxt5 = null;
        target.quantxt6 = null;
        target.quantxt7 = null;
        target.quanundertxt1 = null;
        target.quanundertxt2 = null;
        target.quanundertxt3 = null;
        target.quanundertxt4 = null;
        target.quanundertxt5 = null;
        target.quanundertxt6 = null;
        target.quanundertxt7 = null;
        target.tabLayout_5 = null;
        target.vp = null;

        // Removing the listeners stops these views from calling back into the activity after
        // unbind.
        clickIntegralView.setOnClickListener(null);
        clickIntegralView = null;
        btnIntegralDetailView.setOnClickListener(null);
        btnIntegralDetailView = null;
    }
}
