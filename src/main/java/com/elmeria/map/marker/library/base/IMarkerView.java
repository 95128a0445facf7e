package com.elmeria.map.marker.library.base;

import com.elmeria.map.marker.library.marker.BaseMarkerView;

/**
 * 满足自定义view的条件
 *
 */
public interface IMarkerView<W> {
    //显示window
    public void showInfoWindow(W w);

    //隐藏window
    public void hideInfoWindow();

    //绑定window
    public void bindInfoWindowView(BaseMarkerView.BaseInfoWindowView<W> window);

}
