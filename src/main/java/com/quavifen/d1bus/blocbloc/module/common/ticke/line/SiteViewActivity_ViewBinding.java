package com.quavifen.d1bus.blocbloc.module.common.ticke.line;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.quavifen.d1bus.blocbloc.R;

public class SiteViewActivity_ViewBinding implements Unbinder {
    private SiteViewActivity target;

    public SiteViewActivity_ViewBinding(final SiteViewActivity target, View source) {
        this.target = target;
        View view;
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
        target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.myHeadTitle, "field 'myHeadTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SiteViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.toolbarHead = null;
        target.myHeadTitle = null;
    }
}
