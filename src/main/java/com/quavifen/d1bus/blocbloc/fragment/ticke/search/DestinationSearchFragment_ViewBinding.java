/*
 * Connects the fragment to its inflated layout. The constructor looks up each required view,
 * stores the four typed ones in the fragment's fields and gives all five a debouncing click
 * listener that forwards to onClickHead. It keeps the target and every clicked view so that unbind
 * can later null the fragment's fields and detach every listener. Unbinding works once, and a
 * second call throws.
 */
package com.quavifen.d1bus.blocbloc.fragment.ticke.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class DestinationSearchFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null marks the bindings as already cleared.
     */
    private DestinationSearchFragment target;

    /**
     * Each of these five fields holds one bound view so that unbind can remove its listener.
     */
    private View view2131297605;
    private View view2131297604;
    private View view2131297476;
    private View view2131296734;
    private View view2131296461;

    public DestinationSearchFragment_ViewBinding(final DestinationSearchFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is not in the layout, and the text names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.searchongnaedittext, "field 'tvsearchongna' and method 'onClickHead'");
        target.tvsearchongna = Utils.castView(view, R.id.searchongnaedittext, "field 'tvsearchongna'", TextView.class);
        view2131297605 = view;
        // The anonymous listener captures target, so the view holds the fragment until unbind
        // removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHead(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.searchdaonaedittext, "field 'tvsearchdaona' and method 'onClickHead'");
        target.tvsearchdaona = Utils.castView(view, R.id.searchdaonaedittext, "field 'tvsearchdaona'", TextView.class);
        view2131297604 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHead(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qiehuan, "field 'qiehuan' and method 'onClickHead'");
        target.qiehuan = Utils.castView(view, R.id.qiehuan, "field 'qiehuan'", ImageView.class);
        view2131297476 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHead(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fcb_find, "field 'fcb_find' and method 'onClickHead'");
        target.fcb_find = Utils.castView(view, R.id.fcb_find, "field 'fcb_find'", TextView.class);
        view2131296734 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHead(p0);
            }
        });
        // This button is bound only to the click handler, so the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.btn_customize, "method 'onClickHead'");
        view2131296461 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHead(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DestinationSearchFragment target = this.target;
        // Reading target before nulling it lets a second call throw instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvsearchongna = null;
        target.tvsearchdaona = null;
        target.qiehuan = null;
        target.fcb_find = null;

        // Removing each listener drops the view's reference to the fragment through the captured
        // target.
        view2131297605.setOnClickListener(null);
        view2131297605 = null;
        view2131297604.setOnClickListener(null);
        view2131297604 = null;
        view2131297476.setOnClickListener(null);
        view2131297476 = null;
        view2131296734.setOnClickListener(null);
        view2131296734 = null;
        view2131296461.setOnClickListener(null);
        view2131296461 = null;
    }
}
