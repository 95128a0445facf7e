package com.quavifen.d1bus.blocbloc.module.common.ticke;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.amap.api.maps.TextureMapView;
import com.quavifen.d1bus.blocbloc.R;

public class TicketAroundSearchActivity_ViewBinding implements Unbinder {
    private TicketAroundSearchActivity target;
    private View viewicon_return;
    private View viewamapbtnjia;
    private View viewamapbtnjian;

    public TicketAroundSearchActivity_ViewBinding(final TicketAroundSearchActivity target, View source) {
        this.target = target;
        View view;
        target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
        target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.icon_return, "method 'onClick'");
        target.iconReturn = Utils.castView(view, R.id.icon_return, "field 'iconReturn'", ImageView.class);
        viewicon_return = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.amapbtnjia, "method 'onClick'");
        viewamapbtnjia = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.amapbtnjian, "method 'onClick'");
        viewamapbtnjian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TicketAroundSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconReturn = null;
        target.toolbarHead = null;
        target.mapView = null;
        target.rvSearch = null;
        target.pbLoading = null;
        target.myHeadTitle = null;

        viewicon_return.setOnClickListener(null);
        viewicon_return = null;

        viewamapbtnjia.setOnClickListener(null);
        viewamapbtnjia = null;

        viewamapbtnjian.setOnClickListener(null);
        viewamapbtnjian = null;
    }
}
