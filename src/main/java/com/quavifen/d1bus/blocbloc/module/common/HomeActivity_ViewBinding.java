/*
 * Fills the view fields of a HomeActivity from a root view and wires its clickable views, then
 * undoes both on request. The constructor looks up each view by resource id, casts it to the
 * field's declared type and assigns it straight into the activity. Five of the views also get a
 * click listener that forwards every tap to the activity's single onClick method. Those five views
 * are kept in this object's own fields so unbind can later detach their listeners. Construction
 * must come before any use of the activity's view fields, and unbind may run only once.
 */
package com.quavifen.d1bus.blocbloc.module.common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private HomeActivity target;

    /**
     * Kept only so unbind can remove the click listener from the buy-ticket layout. The four
     * fields below play the same part for the bus, user, sign and discover views.
     */
    private View view2131296637;
    private View view2131296683;
    private View view2131297354;
    private View view2131296892;
    private View view2131297323;

    public HomeActivity_ViewBinding(HomeActivity target) {
        // Uses the window's decor view as the lookup root, so every id must be present somewhere
        // in the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class. The quoted text names the field in that error message.
        target.mDlHomeRoot = Utils.findRequiredViewAsType(source, R.id.dl_home_root, "field 'mDlHomeRoot'", DrawerLayout.class);
        target.frameHome = Utils.findRequiredViewAsType(source, R.id.frame_home, "field 'frameHome'", FrameLayout.class);
        // Looked up as a plain View first because the same reference is both cast into the field
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.ll_buy_ticket, "field 'llBuyTicket' and method 'onClick'");
        target.llBuyTicket = Utils.castView(view, R.id.ll_buy_ticket, "field 'llBuyTicket'", LinearLayout.class);
        view2131296637 = view;
        // The debouncing listener ignores taps that follow too closely on one it has just
        // dispatched, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same onClick, which has to tell the views apart by
                // the id of the view passed in.
                target.onClick(p0);
            }
        });
        target.ivBus = Utils.findRequiredViewAsType(source, R.id.iv_bus, "field 'ivBus'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_bus, "field 'llBus' and method 'onClick'");
        target.llBus = Utils.castView(view, R.id.ll_bus, "field 'llBus'", LinearLayout.class);
        view2131296683 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_user, "field 'llUser' and method 'onClick'");
        // The field llUser receives the view with id rl_user, cast to RelativeLayout.
        target.llUser = Utils.castView(view, R.id.rl_user, "field 'llUser'", RelativeLayout.class);
        view2131297354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvBuyTicket = Utils.findRequiredViewAsType(source, R.id.tv_buy_ticket, "field 'tvBuyTicket'", TextView.class);
        target.tvBus = Utils.findRequiredViewAsType(source, R.id.tv_bus, "field 'tvBus'", TextView.class);
        target.tvNumtoadt = Utils.findRequiredViewAsType(source, R.id.tv_numtoadt, "field 'tvNumtoadt'", AppCompatTextView.class);
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
        target.ivBuyTicket = Utils.findRequiredViewAsType(source, R.id.iv_buy_Ticket, "field 'ivBuyTicket'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_img_sign, "field 'ivImgSign' and method 'onClick'");
        target.ivImgSign = Utils.castView(view, R.id.iv_img_sign, "field 'ivImgSign'", ImageView.class);
        view2131296892 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_discover, "field 'rlDiscover' and method 'onClick'");
        target.rlDiscover = Utils.castView(view, R.id.rl_discover, "field 'rlDiscover'", RelativeLayout.class);
        view2131297323 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivDiscover = Utils.findRequiredViewAsType(source, R.id.iv_discover, "field 'ivDiscover'", ImageView.class);
        target.tvDiscoverNumtoadt = Utils.findRequiredViewAsType(source, R.id.tv_discover_numtoadt, "field 'tvDiscoverNumtoadt'", TextView.class);
        target.tvDiscover = Utils.findRequiredViewAsType(source, R.id.tv_discover, "field 'tvDiscover'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        // A repeat call fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so this binding no longer holds the activity once
        // unbind has started.
        this.target = null;

        target.mDlHomeRoot = null;
        target.frameHome = null;
        target.llBuyTicket = null;
        target.ivBus = null;
        target.llBus = null;
        target.ivUser = null;
        target.llUser = null;
        target.tvBuyTicket = null;
        target.tvBus = null;
        target.tvNumtoadt = null;
        target.tvUser = null;
        target.ivBuyTicket = null;
        target.ivImgSign = null;
        target.rlDiscover = null;
        target.ivDiscover = null;
        target.tvDiscoverNumtoadt = null;
        target.tvDiscover = null;

        // Removing each listener stops the views from referencing the anonymous listeners, which
        // capture the activity.
        view2131296637.setOnClickListener(null);
        view2131296637 = null;
        view2131296683.setOnClickListener(null);
        view2131296683 = null;
        view2131297354.setOnClickListener(null);
        view2131297354 = null;
        view2131296892.setOnClickListener(null);
        view2131296892 = null;
        view2131297323.setOnClickListener(null);
        view2131297323 = null;
    }
}
