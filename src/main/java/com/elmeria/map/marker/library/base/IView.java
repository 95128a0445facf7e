/*
 * Declares the add, remove, removed-check and destroy operations a map view supports.
 */
package com.elmeria.map.marker.library.base;

public interface IView {
    //添加到地图上
    void addToMap();

    //从地图移除
    void removeFromMap();

    //是否被移除过
    boolean isRemove();

    void destory();
}
