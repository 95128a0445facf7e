package com.elmeria.map.marker.library.marker;

import android.content.Context;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.elmeria.map.marker.library.base.IMarkerView;
import com.elmeria.map.marker.library.base.IView;

/**
 * A marker on an AMap made from a Builder, that can be added, removed and show an info window.
 */
public abstract class BaseMarkerView<W> implements IView, IMarkerView<W> {
    protected final Context mContext;
    protected final AMap mAMap;
    protected final MarkerOptions mOptions;
    protected Marker mMarker;
    private BaseInfoWindowView<W> mInfoWindowView;
    private boolean mRemoved = true;

    protected BaseMarkerView(Builder builder) {
        mContext = builder.context;
        mAMap = builder.aMap;
        mOptions = builder.options;
    }

    /** Makes the view shown in the marker's info window for the given data. */
    public abstract static class BaseInfoWindowView<W> {
        public abstract View getView(W data);
    }

    @Override
    public void addToMap() {
        if (!mRemoved) return;
        mMarker = mAMap.addMarker(mOptions);
        mRemoved = false;
    }

    @Override
    public void removeFromMap() {
        if (mMarker != null) mMarker.remove();
        mRemoved = true;
    }

    @Override
    public boolean isRemove() {
        return mRemoved;
    }

    @Override
    public void destory() {
        removeFromMap();
        mMarker = null;
    }

    public void setTitle(String title) {
        mOptions.title(title);
        if (mMarker != null) mMarker.setTitle(title);
    }

    @Override
    public void showInfoWindow(W data) {
        if (mMarker == null || mRemoved) return;
        if (mInfoWindowView != null) {
            final View view = mInfoWindowView.getView(data);
            mAMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    return marker.equals(mMarker) ? view : null;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    return null;
                }
            });
        }
        mMarker.showInfoWindow();
    }

    @Override
    public void hideInfoWindow() {
        if (mMarker != null) mMarker.hideInfoWindow();
    }

    @Override
    public void bindInfoWindowView(BaseInfoWindowView<W> window) {
        mInfoWindowView = window;
    }

    public abstract static class Builder {
        protected final Context context;
        protected final AMap aMap;
        protected final MarkerOptions options = new MarkerOptions();

        public Builder(Context context, AMap aMap) {
            this.context = context;
            this.aMap = aMap;
        }

        public Builder setPosition(LatLng position) {
            options.position(position);
            return this;
        }

        public Builder setIcon(BitmapDescriptor icon) {
            options.icon(icon);
            return this;
        }

        public abstract BaseMarkerView create();
    }
}
