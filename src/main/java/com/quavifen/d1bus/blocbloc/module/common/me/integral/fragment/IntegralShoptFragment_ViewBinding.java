/*
 * Connects the fragment's RecyclerView field to the view with id found_iconsmall inside the given
 * root view, and unbind clears that reference again.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.integral.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class IntegralShoptFragment_ViewBinding implements Unbinder {
    private IntegralShoptFragment target;

    public IntegralShoptFragment_ViewBinding(IntegralShoptFragment target, View source) {
        this.target = target;

        // Fails at bind time if the view is missing or is not a RecyclerView, rather than leaving
        // the field null.
        target.found_iconsmall = Utils.findRequiredViewAsType(source, R.id.found_iconsmall, "field 'found_iconsmall'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        IntegralShoptFragment target = this.target;
        // A second unbind throws. target is cleared before the field so this check catches any
        // repeat call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.found_iconsmall = null;
    }
}
