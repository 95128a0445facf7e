/*
 * Connects a SureAccountcancellationActivity to the views of its layout. The constructor looks up
 * each required view by id and stores it in the activity's fields. For the resend-code text, the
 * validation button and the code image, it also attaches a click listener that forwards to the
 * activity's onClick. References to those three clickable views are kept here so that unbind can
 * detach their listeners after clearing the activity's fields. Construction must happen once the
 * layout is in place, and unbind may be called only once.
 */
package com.quavifen.d1bus.blocbloc.module.common.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.widget.progressbutton.ProgressButton;
import com.quavifen.d1bus.blocbloc.R;

public class SureAccountcancellationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private SureAccountcancellationActivity target;

    private View view2131296529;
    private View view2131296555;
    private View view2131296684;

    public SureAccountcancellationActivity_ViewBinding(SureAccountcancellationActivity target) {
        // Uses the window's decor view as the search root, so every lookup spans the whole content
        // view set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    public SureAccountcancellationActivity_ViewBinding(final SureAccountcancellationActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field if the id is absent from
        // the layout or the view has another type.
        target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.ToolbarHead, "field 'toolbarHead'", Toolbar.class);
        target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
        target.myLoginedit = Utils.findRequiredViewAsType(source, R.id.my_loginedit, "field 'myLoginedit'", TextView.class);
        target.myVerificationcodeedit = Utils.findRequiredViewAsType(source, R.id.my_verificationcodeedit, "field 'myVerificationcodeedit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.my_resendverificationcode, "field 'myResendverificationcode' and method 'onClick'");
        target.myResendverificationcode = Utils.castView(view, R.id.my_resendverificationcode, "field 'myResendverificationcode'", TextView.class);
        view2131296684 = view;
        // The debouncing listener drops repeated taps that arrive in quick succession. All three
        // listeners route to the same onClick, which receives the clicked view and can tell them
        // apart by it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_btnlogininggvalidation, "field 'myBtnlogininggvalidation' and method 'onClick'");
        target.myBtnlogininggvalidation = Utils.castView(view, R.id.my_btnlogininggvalidation, "field 'myBtnlogininggvalidation'", ProgressButton.class);
        view2131296555 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etGenerateCode = Utils.findRequiredViewAsType(source, R.id.et_generateCode, "field 'etGenerateCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_generateCode, "field 'ivGenerateCode' and method 'onClick'");
        target.ivGenerateCode = Utils.castView(view, R.id.iv_generateCode, "field 'ivGenerateCode'", ImageView.class);
        view2131296529 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        SureAccountcancellationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarHead = null;
        target.myHeadTitle = null;
        target.myLoginedit = null;
        target.myVerificationcodeedit = null;
        target.myResendverificationcode = null;
        target.myBtnlogininggvalidation = null;
        target.etGenerateCode = null;
        target.ivGenerateCode = null;
        target.pbLoading = null;

        // Removing the listeners matters because each anonymous listener captures the activity;
        // leaving them set would keep it reachable from the views.
        view2131296684.setOnClickListener(null);
        view2131296684 = null;
        view2131296555.setOnClickListener(null);
        view2131296555 = null;
        view2131296529.setOnClickListener(null);
        view2131296529 = null;
    }
}
