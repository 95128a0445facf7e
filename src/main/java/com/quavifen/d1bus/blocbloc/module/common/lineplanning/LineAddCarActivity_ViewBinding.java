/*
 * Binds the add-vehicle screen's views into its fields, routes clicks on the two station fields
 * and the commit button to its onClick, and undoes all of it in unbind. The one-argument
 * constructor looks views up in the activity's window decor view, so it has to run after the
 * layout is set. Each required lookup fails if the id is absent or the view has the wrong type.
 * The three clickable views are kept in fields so that unbind can detach their listeners.
 */
package com.quavifen.d1bus.blocbloc.module.common.lineplanning;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class LineAddCarActivity_ViewBinding implements Unbinder {
    private LineAddCarActivity target;
    private View viewUpstation;
    private View viewDownstation;
    private View viewCommit;

    public LineAddCarActivity_ViewBinding(LineAddCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LineAddCarActivity_ViewBinding(LineAddCarActivity target, View source) {
        this.target = target;

        target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
        target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'myHeadTitle'", TextView.class);
        target.linename = Utils.findRequiredViewAsType(source, R.id.linename, "field 'linename'", TextView.class);
        target.addcarnum = Utils.findRequiredViewAsType(source, R.id.addcarnum, "field 'addcarnum'", TextView.class);
        View upstationView = Utils.findRequiredView(source, R.id.upstation, "field 'upstation' and method 'onClick'");
        target.upstation = Utils.castView(upstationView, R.id.upstation, "field 'upstation'", TextView.class);
        viewUpstation = upstationView;
        // ButterKnife's debouncing listener suppresses a click that follows immediately after
        // another, so a double tap cannot open two pickers or post twice.
        upstationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View downstationView = Utils.findRequiredView(source, R.id.downstation, "field 'downstation' and method 'onClick'");
        target.downstation = Utils.castView(downstationView, R.id.downstation, "field 'downstation'", TextView.class);
        viewDownstation = downstationView;
        downstationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View commitView = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
        target.commit = Utils.castView(commitView, R.id.commit, "field 'commit'", Button.class);
        viewCommit = commitView;
        commitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LineAddCarActivity target = this.target;
        // A second unbind fails fast instead of silently clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarHead = null;
        target.myHeadTitle = null;
        target.linename = null;
        target.addcarnum = null;
        target.upstation = null;
        target.downstation = null;
        target.commit = null;

        // Removing the listeners stops the views from holding anonymous listeners that still
        // reference the activity.
        viewUpstation.setOnClickListener(null);
        viewUpstation = null;
        viewDownstation.setOnClickListener(null);
        viewDownstation = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
