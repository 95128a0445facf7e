package com.elmeria.map.marker.library.view;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.elmeria.map.marker.library.marker.BaseMarkerView;

/**
 * A plain point marker (a position and an icon).
 */
public class PointMarkerView<W> extends BaseMarkerView<W> {

    private PointMarkerView(Builder builder) {
        super(builder);
    }

    public static class Builder extends BaseMarkerView.Builder {
        public Builder(Context context, AMap aMap) {
            super(context, aMap);
        }

        @Override
        public PointMarkerView create() {
            return new PointMarkerView(this);
        }
    }
}
