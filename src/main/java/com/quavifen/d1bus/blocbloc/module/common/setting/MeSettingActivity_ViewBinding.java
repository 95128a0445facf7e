package com.quavifen.d1bus.blocbloc.module.common.setting;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brilafen.widget.progressbutton.ProgressButton;
import com.quavifen.d1bus.blocbloc.R;

public class MeSettingActivity_ViewBinding implements Unbinder {
    private MeSettingActivity target;
    private View viewtv_shiyongtiaokuan;
    private View viewtv_guanyuwomen;
    private View viewtv_yijianfankui;
    private View viewtv_jianchabanben;
    private View viewtv_yinsixiey;
    private View viewtv_auto;
    private View viewtv_test;
    private View viewsetsetset;
    private View viewtv_change_mobile_num;
    private View viewAccountcancellation;
    private View viewChangePassword;
    private View view2131298009;

    public MeSettingActivity_ViewBinding(final MeSettingActivity target, View source) {
        this.target = target;
        View view;
        target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.myHeadTitle, "field 'myHeadTitle'", TextView.class);
        target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.ToolbarHead, "field 'toolbarHead'", Toolbar.class);
        target.vChangeMobileNum = Utils.findRequiredView(source, R.id.v_change_mobile_num, "field 'vChangeMobileNum'");
        target.tvUrlChange = Utils.findRequiredViewAsType(source, R.id.tv_url_change, "field 'tvUrlChange'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_shiyongtiaokuan, "method 'onClick'");
        viewtv_shiyongtiaokuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_guanyuwomen, "method 'onClick'");
        viewtv_guanyuwomen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yijianfankui, "method 'onClick'");
        viewtv_yijianfankui = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jianchabanben, "method 'onClick'");
        viewtv_jianchabanben = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yinsixiey, "method 'onClick'");
        viewtv_yinsixiey = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_auto, "method 'onClick'");
        target.tvAuto = Utils.castView(view, R.id.tv_auto, "field 'tvAuto'", TextView.class);
        viewtv_auto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_test, "method 'onClick'");
        target.tvTest = Utils.castView(view, R.id.tv_test, "field 'tvTest'", TextView.class);
        viewtv_test = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setsetset, "method 'onClick'");
        target.setsetset = Utils.castView(view, R.id.setsetset, "field 'setsetset'", ProgressButton.class);
        viewsetsetset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_mobile_num, "method 'onClick'");
        target.tvChangeMobileNum = Utils.castView(view, R.id.tv_change_mobile_num, "field 'tvChangeMobileNum'", TextView.class);
        viewtv_change_mobile_num = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.Accountcancellation, "method 'onClick'");
        target.Accountcancellation = Utils.castView(view, R.id.Accountcancellation, "field 'Accountcancellation'", TextView.class);
        viewAccountcancellation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ChangePassword, "method 'onClick'");
        target.ChangePassword = Utils.castView(view, R.id.ChangePassword, "field 'ChangePassword'", TextView.class);
        viewChangePassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131298009, "method 'onClick'");
        view2131298009 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MeSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myHeadTitle = null;
        target.toolbarHead = null;
        target.tvAuto = null;
        target.tvTest = null;
        target.setsetset = null;
        target.tvChangeMobileNum = null;
        target.vChangeMobileNum = null;
        target.ChangePassword = null;
        target.Accountcancellation = null;
        target.tvUrlChange = null;

        viewtv_shiyongtiaokuan.setOnClickListener(null);
        viewtv_shiyongtiaokuan = null;

        viewtv_guanyuwomen.setOnClickListener(null);
        viewtv_guanyuwomen = null;

        viewtv_yijianfankui.setOnClickListener(null);
        viewtv_yijianfankui = null;

        viewtv_jianchabanben.setOnClickListener(null);
        viewtv_jianchabanben = null;

        viewtv_yinsixiey.setOnClickListener(null);
        viewtv_yinsixiey = null;

        viewtv_auto.setOnClickListener(null);
        viewtv_auto = null;

        viewtv_test.setOnClickListener(null);
        viewtv_test = null;

        viewsetsetset.setOnClickListener(null);
        viewsetsetset = null;

        viewtv_change_mobile_num.setOnClickListener(null);
        viewtv_change_mobile_num = null;

        viewAccountcancellation.setOnClickListener(null);
        viewAccountcancellation = null;

        viewChangePassword.setOnClickListener(null);
        viewChangePassword = null;

        view2131298009.setOnClickListener(null);
        view2131298009 = null;
    }
}
