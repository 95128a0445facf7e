/*
 * Binds the views of a ReplacePhoneActivity layout into the activity's fields and wires three
 * clickable views to its onClick method, then undoes all of it in unbind. The constructor looks up
 * each view by resource id under a root view and stores it on the target. It keeps the three
 * clickable views in view2131297321, view2131297294 and view2131296986 so unbind can detach their
 * listeners later. unbind may run only once, because it clears target and a second call sees null
 * and throws.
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

public class ReplacePhoneActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first thing in unbind; a null value here is how unbind
     * detects a repeated call.
     */
    private ReplacePhoneActivity target;

    private View view2131297294;

    private View view2131297321;

    private View view2131296986;

    /**
     * Searches the whole window through its decor view, so the activity must already have its
     * layout set or every required lookup below fails.
     */
    public ReplacePhoneActivity_ViewBinding(ReplacePhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReplacePhoneActivity_ViewBinding(final ReplacePhoneActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException, naming the field, if the id is
        // missing under source or the view is not of the given type, so a layout that drops one of
        // these ids fails here at bind time.
        target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
        target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
        target.myLoginphone = Utils.findRequiredViewAsType(source, R.id.my_loginphone, "field 'myLoginphone'", TextView.class);
        target.myLoginedit = Utils.findRequiredViewAsType(source, R.id.my_loginedit, "field 'myLoginedit'", EditText.class);
        target.myLoginverificationcode = Utils.findRequiredViewAsType(source, R.id.my_loginverificationcode, "field 'myLoginverificationcode'", TextView.class);
        target.myVerificationcodeedit = Utils.findRequiredViewAsType(source, R.id.my_verificationcodeedit, "field 'myVerificationcodeedit'", EditText.class);
        // Clickable views are fetched as plain View first so the same object can be cast into the
        // typed field and also kept in a field for detaching its listener in unbind.
        view = Utils.findRequiredView(source, R.id.my_resendverificationcode, "field 'myResendverificationcode' and method 'onClick'");
        target.myResendverificationcode = Utils.castView(view, R.id.my_resendverificationcode, "field 'myResendverificationcode'", TextView.class);
        view2131297321 = view;
        // The debouncing listener drops a click that arrives right after another one, then hands
        // the clicked view to onClick, which tells the three sources apart by view id.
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
        ReplacePhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the activity from holding on to its view tree after unbind.
        target.toolbarHead = null;
        target.myHeadTitle = null;
        target.myLoginphone = null;
        target.myLoginedit = null;
        target.myLoginverificationcode = null;
        target.myVerificationcodeedit = null;
        target.myResendverificationcode = null;
        target.myBtnlogininggvalidation = null;
        target.etGenerateCode = null;
        target.ivGenerateCode = null;
        target.pbLoading = null;

        // Clearing each listener breaks the reference from the view back to the target that the
        // anonymous listener holds.
        view2131297321.setOnClickListener(null);
        view2131297321 = null;
        view2131297294.setOnClickListener(null);
        view2131297294 = null;
        view2131296986.setOnClickListener(null);
        view2131296986 = null;
    }
}
