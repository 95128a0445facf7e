package com.quavifen.d1bus.blocbloc;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.quavifen.d1bus.blocbloc.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
        this.target = target;
        View view;
        target.ivWelcome = Utils.findRequiredViewAsType(source, R.id.iv_welcome, "field 'ivWelcome'", ImageView.class);
        target.activityWelcome = Utils.findRequiredViewAsType(source, R.id.activity_welcome, "field 'activityWelcome'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivWelcome = null;
        target.activityWelcome = null;
    }
}
