/*
 * Wires LineChangeTimeActivity to its layout by finding eight views by id and assigning them to
 * the activity's bound fields. The four picker fields and the commit button send their clicks to
 * the activity's one onClick(View), which dispatches on view id. Because each lookup is required,
 * the layout must be set before this runs. unbind() undoes the assignments and listeners, and a
 * second call fails.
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

public class LineChangeTimeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(). A null value is how a repeated unbind is detected.
     */
    private LineChangeTimeActivity target;

    /**
     * The clickable views are kept separately because unbind() nulls the activity's fields before
     * detaching listeners, and it still needs these references.
     */
    private View viewCommit;

    private View viewDownstation;

    private View viewOffWorkTime;

    private View viewToWorkTime;

    private View viewUpstation;

    public LineChangeTimeActivity_ViewBinding(LineChangeTimeActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity window can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    public LineChangeTimeActivity_ViewBinding(final LineChangeTimeActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing or the view has an unexpected type, the lookup throws an exception
        // that includes the quoted field description.
        target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
        target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
        target.linename = Utils.findRequiredViewAsType(source, R.id.linename, "field 'linename'", TextView.class);
        view = Utils.findRequiredView(source, R.id.upstation, "field 'upstation' and method 'onClick'");
        target.upstation = Utils.castView(view, R.id.upstation, "field 'upstation'", TextView.class);
        viewUpstation = view;
        // Rapid repeat taps are filtered out before doClick runs, so one quick double tap reaches
        // onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.downstation, "field 'downstation' and method 'onClick'");
        target.downstation = Utils.castView(view, R.id.downstation, "field 'downstation'", TextView.class);
        viewDownstation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_work_time, "field 'mTvToWorkTime' and method 'onClick'");
        target.mTvToWorkTime = Utils.castView(view, R.id.tv_to_work_time, "field 'mTvToWorkTime'", TextView.class);
        viewToWorkTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_off_work_time, "field 'mTvOffWorkTime' and method 'onClick'");
        target.mTvOffWorkTime = Utils.castView(view, R.id.tv_off_work_time, "field 'mTvOffWorkTime'", TextView.class);
        viewOffWorkTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
        target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LineChangeTimeActivity target = this.target;
        // Fails on a second call, since the first call nulls target right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarHead = null;
        target.myHeadTitle = null;
        target.linename = null;
        target.upstation = null;
        target.downstation = null;
        target.mTvToWorkTime = null;
        target.mTvOffWorkTime = null;
        target.commit = null;

        // Detaching each listener keeps clicks from calling into the activity once its bindings
        // are cleared.
        viewUpstation.setOnClickListener(null);
        viewUpstation = null;
        viewDownstation.setOnClickListener(null);
        viewDownstation = null;
        viewToWorkTime.setOnClickListener(null);
        viewToWorkTime = null;
        viewOffWorkTime.setOnClickListener(null);
        viewOffWorkTime = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
