/*
 * Connects LineAddStationActivity to its layout. It looks up eight views by id and stores them in
 * the activity's fields. Clicks on the two station fields, the two time fields and the commit
 * button all go to the activity's single onClick(View), which branches on the view id. Because
 * every lookup is required, the layout must already be set before the constructor runs. unbind()
 * reverses all of it and can succeed only once per instance.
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

public class LineAddStationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). unbind() treats a null here as a sign that it has
     * already been called.
     */
    private LineAddStationActivity target;

    /**
     * Each clickable view is also kept in its own field. unbind() clears the activity's fields
     * first and still needs these references to detach the listeners.
     */
    private View viewUpstation;

    private View viewDownstation;

    private View viewToWorkTime;

    private View viewOffWorkTime;

    private View viewCommit;

    public LineAddStationActivity_ViewBinding(LineAddStationActivity target) {
        // Lookups start from the window's decor view, so ids are searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public LineAddStationActivity_ViewBinding(final LineAddStationActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws an exception if the id is absent or the view has another type.
        // The exception message names the quoted field description.
        target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
        target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
        target.linename = Utils.findRequiredViewAsType(source, R.id.linename, "field 'linename'", TextView.class);
        view = Utils.findRequiredView(source, R.id.upstation, "field 'upstation' and method 'onClick'");
        target.upstation = Utils.castView(view, R.id.upstation, "field 'upstation'", TextView.class);
        viewUpstation = view;
        // The debouncing listener drops rapid repeat clicks before calling doClick, so a quick
        // double tap does not reach onClick twice.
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
        LineAddStationActivity target = this.target;
        // A second call fails here because the first call set target to null on the next line.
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

        // Removing the listeners stops clicks from reaching an activity whose bindings have been
        // cleared.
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
