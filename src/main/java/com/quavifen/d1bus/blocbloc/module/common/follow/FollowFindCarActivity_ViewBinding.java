package com.quavifen.d1bus.blocbloc.module.common.follow;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quavifen.d1bus.blocbloc.R;

public class FollowFindCarActivity_ViewBinding implements Unbinder {
    private FollowFindCarActivity target;
    private View viewtv_cancle;
    private View viewbtn_refresh;

    public FollowFindCarActivity_ViewBinding(final FollowFindCarActivity target, View source) {
        this.target = target;
        View view;
        target.etFindCar = Utils.findRequiredViewAsType(source, R.id.et_find_car, "field 'etFindCar'", EditText.class);
        target.rvFind = Utils.findRequiredViewAsType(source, R.id.rv_find, "field 'rvFind'", RecyclerView.class);
        target.imgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'imgStartcatanimation'", ImageView.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
        target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
        target.llTimeout = Utils.findRequiredViewAsType(source, R.id.ll_timeout, "field 'llTimeout'", LinearLayout.class);
        target.activityFollowFindCar = Utils.findRequiredViewAsType(source, R.id.activity_follow_find_car, "field 'activityFollowFindCar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
        target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        viewtv_cancle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
        viewbtn_refresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FollowFindCarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etFindCar = null;
        target.tvCancle = null;
        target.rvFind = null;
        target.imgStartcatanimation = null;
        target.llLoading = null;
        target.llError = null;
        target.llTimeout = null;
        target.activityFollowFindCar = null;

        viewtv_cancle.setOnClickListener(null);
        viewtv_cancle = null;

        viewbtn_refresh.setOnClickListener(null);
        viewbtn_refresh = null;
    }
}
