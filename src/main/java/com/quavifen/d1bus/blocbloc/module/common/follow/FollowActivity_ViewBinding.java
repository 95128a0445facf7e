/*
 * Binds FollowActivity's view fields and its two clickable views to the views under a root, and
 * releases them again in unbind. The root defaults to the activity window's decor view. Each
 * lookup fails if its id is missing or the view has the wrong type. Taps on tv_find_bus and
 * btn_refresh both go to the activity's onClick through debouncing listeners, and onClick tells
 * them apart by view id. unbind clears every field, detaches both listeners, and throws if it is
 * called a second time.
 */
package com.quavifen.d1bus.blocbloc.module.common.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;
import com.tubb.smrv.SwipeMenuRecyclerView;

public class FollowActivity_ViewBinding implements Unbinder {
    private FollowActivity target;

    /**
     * Kept so that unbind can detach the listeners set on the two clickable views.
     */
    private View view7f090670;
    private View view7f0900e1;

    public FollowActivity_ViewBinding(FollowActivity target) {
        // The lookup searches the whole window, so every bound id must be present in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public FollowActivity_ViewBinding(final FollowActivity target, View source) {
        this.target = target;

        View view;
        target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
        target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
        // tv_find_bus is both a field and a click target, so it is found once as a plain View and
        // then cast for the field.
        view = Utils.findRequiredView(source, R.id.tv_find_bus, "field 'tvFindBus' and method 'onClick'");
        target.tvFindBus = Utils.castView(view, R.id.tv_find_bus, "field 'tvFindBus'", TextView.class);
        view7f090670 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvFind = Utils.findRequiredViewAsType(source, R.id.rv_find, "field 'rvFind'", SwipeMenuRecyclerView.class);
        target.imgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'imgStartcatanimation'", ImageView.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
        target.llTimeout = Utils.findRequiredViewAsType(source, R.id.ll_timeout, "field 'llTimeout'", LinearLayout.class);
        target.mImgAdvertising = Utils.findRequiredViewAsType(source, R.id.img_advertising, "field 'mImgAdvertising'", ImageView.class);
        target.ivTimeoutImg = Utils.findRequiredViewAsType(source, R.id.iv_timeout_img, "field 'ivTimeoutImg'", ImageView.class);
        // btn_refresh has no field; it is found only so that its taps reach onClick.
        view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onClick'");
        view7f0900e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FollowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myHeadTitle = null;
        target.toolbarHead = null;
        target.tvFindBus = null;
        target.rvFind = null;
        target.imgStartcatanimation = null;
        target.llLoading = null;
        target.llTimeout = null;
        target.mImgAdvertising = null;
        target.ivTimeoutImg = null;

        view7f090670.setOnClickListener(null);
        view7f090670 = null;
        view7f0900e1.setOnClickListener(null);
        view7f0900e1 = null;
    }
}
