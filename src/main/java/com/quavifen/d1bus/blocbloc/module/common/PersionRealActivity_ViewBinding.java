/*
 * Assigns the seven view fields of a PersionRealActivity from a root view and forwards taps on the
 * submit button to the activity's onClick; unbind reverses both. The button is also held in this
 * object's own field so its listener can be removed on unbind. unbind may run only once.
 */
package com.quavifen.d1bus.blocbloc.module.common;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.widget.progressbutton.ProgressButton;
import com.quavifen.d1bus.blocbloc.R;

public class PersionRealActivity_ViewBinding implements Unbinder {
    private PersionRealActivity target;

    /**
     * Held so unbind can detach the submit button's click listener.
     */
    private View view2131297620;

    public PersionRealActivity_ViewBinding(PersionRealActivity target) {
        // The window's decor view is the lookup root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public PersionRealActivity_ViewBinding(final PersionRealActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not of the stated class. The
        // quoted field name appears in that error.
        target.toolbar_head = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbar_head'", Toolbar.class);
        target.my_head_title = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'my_head_title'", AppCompatTextView.class);
        target.persion_name = Utils.findRequiredViewAsType(source, R.id.persion_name, "field 'persion_name'", EditText.class);
        target.persion_carno = Utils.findRequiredViewAsType(source, R.id.persion_carno, "field 'persion_carno'", EditText.class);
        target.persion_companyname = Utils.findRequiredViewAsType(source, R.id.persion_companyname, "field 'persion_companyname'", EditText.class);
        target.persion_adress = Utils.findRequiredViewAsType(source, R.id.persion_adress, "field 'persion_adress'", EditText.class);
        // Fetched as a plain View because the same reference is both cast into setsetset and given
        // the listener.
        view = Utils.findRequiredView(source, R.id.setsetset, "field 'setsetset' and method 'onClick'");
        target.setsetset = Utils.castView(view, R.id.setsetset, "field 'setsetset'", ProgressButton.class);
        view2131297620 = view;
        // Debounced, so a rapid double tap on submit reaches onClick once and sends a single
        // verification request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersionRealActivity target = this.target;
        // The first unbind sets target to null, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_head = null;
        target.my_head_title = null;
        target.persion_name = null;
        target.persion_carno = null;
        target.persion_companyname = null;
        target.persion_adress = null;
        target.setsetset = null;

        // Removing the listener releases the anonymous listener, which holds the activity.
        view2131297620.setOnClickListener(null);
        view2131297620 = null;
    }
}
