/*
 * Binds the activity's views for ButterKnife: the constructor finds each required view under a
 * root and writes it into the activity's fields, then routes refresh-button clicks to onClick.
 * unbind reverses this by setting every field to null and removing the click listener. This is why
 * the activity's network callbacks check for null views before touching them.
 */
package com.quavifen.d1bus.blocbloc.module.common.ticke.line;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class CompanyLineDetailsActivity_ViewBinding implements Unbinder {
    private CompanyLineDetailsActivity target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View view7f0900e1;

    public CompanyLineDetailsActivity_ViewBinding(CompanyLineDetailsActivity target) {
        // With no root given, the lookup starts from the window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CompanyLineDetailsActivity_ViewBinding(final CompanyLineDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field when the ID is missing or the view
        // has another type.
        target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
        target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.myHeadTitle, "field 'myHeadTitle'", TextView.class);
        target.rvCompany = Utils.findRequiredViewAsType(source, R.id.rv_company, "field 'rvCompany'", RecyclerView.class);
        target.imgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'imgStartcatanimation'", ImageView.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
        target.llTimeout = Utils.findRequiredViewAsType(source, R.id.ll_timeout, "field 'llTimeout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onClick'");
        view7f0900e1 = view;
        // ButterKnife's debouncing listener drops repeat clicks that come in quick succession, so
        // refresh does not fire twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CompanyLineDetailsActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarHead = null;
        target.myHeadTitle = null;
        target.rvCompany = null;
        target.imgStartcatanimation = null;
        target.llLoading = null;
        target.llTimeout = null;

        view7f0900e1.setOnClickListener(null);
        view7f0900e1 = null;
    }
}
