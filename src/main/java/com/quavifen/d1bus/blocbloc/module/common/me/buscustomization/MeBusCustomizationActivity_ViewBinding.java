package com.quavifen.d1bus.blocbloc.module.common.me.buscustomization;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brilafen.widget.progressbutton.ProgressButton;
import com.quavifen.d1bus.blocbloc.R;

public class MeBusCustomizationActivity_ViewBinding implements Unbinder {
    private MeBusCustomizationActivity target;
    private View viewtv_to_work_time;
    private View viewtv_off_work_time;
    private View viewbtn_customize;
    private View viewtv_to_work_place;
    private View viewtv_off_work_place;

    public MeBusCustomizationActivity_ViewBinding(final MeBusCustomizationActivity target, View source) {
        this.target = target;
        View view;
        target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
        target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_to_work_time, "method 'onClick'");
        target.tvToWorkTime = Utils.castView(view, R.id.tv_to_work_time, "field 'tvToWorkTime'", TextView.class);
        viewtv_to_work_time = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_off_work_time, "method 'onClick'");
        target.tvOffWorkTime = Utils.castView(view, R.id.tv_off_work_time, "field 'tvOffWorkTime'", TextView.class);
        viewtv_off_work_time = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_customize, "method 'onClick'");
        target.btnCustomize = Utils.castView(view, R.id.btn_customize, "field 'btnCustomize'", ProgressButton.class);
        viewbtn_customize = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_work_place, "method 'onClick'");
        target.tvToWorkPlace = Utils.castView(view, R.id.tv_to_work_place, "field 'tvToWorkPlace'", TextView.class);
        viewtv_to_work_place = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_off_work_place, "method 'onClick'");
        target.tvOffWorkPlace = Utils.castView(view, R.id.tv_off_work_place, "field 'tvOffWorkPlace'", TextView.class);
        viewtv_off_work_place = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MeBusCustomizationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarHead = null;
        target.myHeadTitle = null;
        target.tvToWorkTime = null;
        target.tvOffWorkTime = null;
        target.tvToWorkPlace = null;
        target.tvOffWorkPlace = null;
        target.btnCustomize = null;

        viewtv_to_work_time.setOnClickListener(null);
        viewtv_to_work_time = null;

        viewtv_off_work_time.setOnClickListener(null);
        viewtv_off_work_time = null;

        viewbtn_customize.setOnClickListener(null);
        viewbtn_customize = null;

        viewtv_to_work_place.setOnClickListener(null);
        viewtv_to_work_place = null;

        viewtv_off_work_place.setOnClickListener(null);
        viewtv_off_work_place = null;
    }
}
