package com.quavifen.d1bus.blocbloc.widget.sharepopupwindow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.quavifen.d1bus.blocbloc.R;

public class SharePopupWindow_ViewBinding implements Unbinder {
    private SharePopupWindow target;

    public SharePopupWindow_ViewBinding(final SharePopupWindow target, View source) {
        this.target = target;
        View view;
        target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
        target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tv_friend, "field 'tvFriend'", TextView.class);
        target.tvWeibo = Utils.findRequiredViewAsType(source, R.id.tv_weibo, "field 'tvWeibo'", TextView.class);
        target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
        target.tvCancal = Utils.findRequiredViewAsType(source, R.id.tv_cancal, "field 'tvCancal'", TextView.class);
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.rlPopup = Utils.findRequiredViewAsType(source, R.id.rl_popup, "field 'rlPopup'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SharePopupWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWeixin = null;
        target.tvFriend = null;
        target.tvWeibo = null;
        target.tvQq = null;
        target.tvCancal = null;
        target.view1 = null;
        target.rlPopup = null;
    }
}
