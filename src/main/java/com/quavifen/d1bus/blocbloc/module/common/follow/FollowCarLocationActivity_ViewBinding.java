package com.quavifen.d1bus.blocbloc.module.common.follow;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.amap.api.maps.MapView;
import com.quavifen.d1bus.blocbloc.R;

public class FollowCarLocationActivity_ViewBinding implements Unbinder {
    private FollowCarLocationActivity target;

    public FollowCarLocationActivity_ViewBinding(final FollowCarLocationActivity target, View source) {
        this.target = target;
        View view;
        target.toolbarHead = Utils.findRequiredViewAsType(source, 2131297792, "field 'toolbarHead'", Toolbar.class);
        target.myHeadTitle = Utils.findRequiredViewAsType(source, 2131297308, "field 'myHeadTitle'", TextView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        target.showInfo = Utils.findRequiredViewAsType(source, R.id.show_info, "field 'showInfo'", LinearLayout.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
        target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
        target.ivLocal = Utils.findRequiredViewAsType(source, R.id.iv_local, "field 'ivLocal'", ImageView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.myBtnlogining = Utils.findRequiredViewAsType(source, R.id.my_btnlogining, "field 'myBtnlogining'", Button.class);
    }

    @Override
    public void unbind() {
        FollowCarLocationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarHead = null;
        target.myHeadTitle = null;
        target.mapView = null;
        target.showInfo = null;
        target.ivIcon = null;
        target.tvTime = null;
        target.tvPlateNumber = null;
        target.tvData = null;
        target.ivLocal = null;
        target.tvLocation = null;
        target.myBtnlogining = null;
    }
}
