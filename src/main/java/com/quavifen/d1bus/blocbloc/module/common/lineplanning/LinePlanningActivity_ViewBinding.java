package com.quavifen.d1bus.blocbloc.module.common.lineplanning;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quavifen.d1bus.blocbloc.R;

public class LinePlanningActivity_ViewBinding implements Unbinder {
    private LinePlanningActivity target;
    private View viewcussomline;
    private View viewchangetime;
    private View viewaddstation;
    private View viewaddcar;

    public LinePlanningActivity_ViewBinding(final LinePlanningActivity target, View source) {
        this.target = target;
        View view;
        target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
        target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cussomline, "method 'onClick'");
        viewcussomline = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.changetime, "method 'onClick'");
        viewchangetime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addstation, "method 'onClick'");
        viewaddstation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addcar, "method 'onClick'");
        viewaddcar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LinePlanningActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarHead = null;
        target.myHeadTitle = null;

        viewcussomline.setOnClickListener(null);
        viewcussomline = null;

        viewchangetime.setOnClickListener(null);
        viewchangetime = null;

        viewaddstation.setOnClickListener(null);
        viewaddstation = null;

        viewaddcar.setOnClickListener(null);
        viewaddcar = null;
    }
}
