/*
 * Binds the views of a VerifyMobilePhoneNumberActivity layout into that activity's @BindView
 * fields and routes clicks on the resend view, the submit button and the image-code view to its
 * onClick. The constructor resolves each id under a root view and keeps the three clickable views,
 * so that unbind can clear both the fields and the listeners. unbind works once, and later calls
 * throw because target is already null.
 */
package com.quavifen.d1bus.blocbloc.module.common.personalactivity;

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

public class VerifyMobilePhoneNumberActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind checks it to reject a second call.
     */
    private VerifyMobilePhoneNumberActivity target;

    private View view2131297294;

    private View view2131297321;

    private View view2131296986;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set on the window.
     */
    public VerifyMobilePhoneNumberActivity_ViewBinding(VerifyMobilePhoneNumberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VerifyMobilePhoneNumberActivity_ViewBinding(final VerifyMobilePhoneNumberActivity target,
            View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type raises IllegalStateException naming the field,
        // so layout mismatches surface immediately.
        target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
        target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
        target.myLoginphone = Utils.findRequiredViewAsType(source, R.id.my_loginphone, "field 'myLoginphone'", TextView.class);
        target.myLoginedit = Utils.findRequiredViewAsType(source, R.id.my_loginedit, "field 'myLoginedit'", EditText.class);
        target.myVerificationcodeedit = Utils.findRequiredViewAsType(source, R.id.my_verificationcodeedit, "field 'myVerificationcodeedit'", EditText.class);
        // Looked up untyped first so one reference can serve both the typed field and the listener
        // cleanup in unbind.
        view = Utils.findRequiredView(source, R.id.my_resendverificationcode, "field 'myResendverificationcode' and method 'onClick'");
        target.myResendverificationcode = Utils.castView(view, R.id.my_resendverificationcode, "field 'myResendverificationcode'", TextView.class);
        view2131297321 = view;
        // A click that follows too closely on another is dropped; the rest reach the activity's
        // onClick, whose switch on the view id decides what happens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_btnlogininggvalidation, "field 'myBtnlogininggvalidation' and method 'onClick'");
        target.myBtnlogininggvalidation = Utils.castView(view, R.id.my_btnlogininggvalidation, "field 'myBtnlogininggvalidation'", ProgressButton.class);
        view2131297294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etGenerateCode = Utils.findRequiredViewAsType(source, R.id.et_generateCode, "field 'etGenerateCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_generateCode, "field 'ivGenerateCode' and method 'onClick'");
        target.ivGenerateCode = Utils.castView(view, R.id.iv_generateCode, "field 'ivGenerateCode'", ImageView.class);
        view2131296986 = view;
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
        VerifyMobilePhoneNumberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity no longer references any view, and its own callbacks that test
        // fields for null will return early.
        target.toolbarHead = null;
        target.myHeadTitle = null;
        target.myLoginphone = null;
        target.myLoginedit = null;
        target.myVerificationcodeedit = null;
        target.myResendverificationcode = null;
        target.myBtnlogininggvalidation = null;
        target.etGenerateCode = null;
        target.ivGenerateCode = null;
        target.pbLoading = null;

        // Detaching each listener removes the views' references back to the activity held by the
        // anonymous listeners.
        view2131297321.setOnClickListener(null);
        view2131297321 = null;
        view2131297294.setOnClickListener(null);
        view2131297294 = null;
        view2131296986.setOnClickListener(null);
        view2131296986 = null;
    }
}
