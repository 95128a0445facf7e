/*
 * Butter Knife binding for the feedback screen. The constructor looks up five views by id and
 * assigns them to the activity's fields, then routes clicks on the submit button to the activity's
 * onClick through a debouncing listener. unbind clears those fields and removes the listener. A
 * second call to unbind throws because the target is already cleared.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.customerservice;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class CustomerServiceCenterPublicActivity_ViewBinding implements Unbinder {
    private CustomerServiceCenterPublicActivity target;
    /**
     * Keeps the submit button so unbind can remove its click listener.
     */
    private View view2131297620;

    public CustomerServiceCenterPublicActivity_ViewBinding(CustomerServiceCenterPublicActivity target) {
        // Binds against the activity window's decor view, so every id must exist in the content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public CustomerServiceCenterPublicActivity_ViewBinding(final CustomerServiceCenterPublicActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
        target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.getedit = Utils.findRequiredViewAsType(source, R.id.getedit, "field 'getedit'", EditText.class);
        target.editnum = Utils.findRequiredViewAsType(source, R.id.editnum, "field 'editnum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.setsetset, "method 'onClick'");
        view2131297620 = view;
        // The debouncing listener drops clicks that follow too quickly, which keeps a double tap
        // from submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CustomerServiceCenterPublicActivity target = this.target;
        // The target is nulled before the fields are cleared, so any later unbind fails fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarHead = null;
        target.myHeadTitle = null;
        target.recyclerView = null;
        target.getedit = null;
        target.editnum = null;

        view2131297620.setOnClickListener(null);
        view2131297620 = null;
    }
}
