/*
 * Fills the FeedbackActivity's view fields from its layout by id and clears them again on unbind.
 * No listeners are attached, so unbind only nulls fields. The single-argument constructor searches
 * the window's decor view, so the content view must already be set.
 */
package com.quavifen.d1bus.blocbloc.module.common.setting.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes the lookup throw, naming the field in the
        // message.
        target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
        target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
        target.feedbackContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'feedbackContent'", EditText.class);
        target.feedbackContentPhone = Utils.findRequiredViewAsType(source, R.id.feedback_content_phone, "field 'feedbackContentPhone'", EditText.class);
        target.etLineName = Utils.findRequiredViewAsType(source, R.id.et_line_name, "field 'etLineName'", EditText.class);
        target.rbComplaintsGroup = Utils.findRequiredViewAsType(source, R.id.rg_complaints_group, "field 'rbComplaintsGroup'", RadioGroup.class);
        target.rbAdvice = Utils.findRequiredViewAsType(source, R.id.rb_advice, "field 'rbAdvice'", RadioButton.class);
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes a second unbind call hit the exception above.
        this.target = null;

        // After unbind the activity's view fields are null, so code that touches them later must
        // not run.
        target.toolbarHead = null;
        target.myHeadTitle = null;
        target.feedbackContent = null;
        target.feedbackContentPhone = null;
        target.etLineName = null;
        target.rbComplaintsGroup = null;
        target.rbAdvice = null;
    }
}
