package com.quavifen.d1bus.blocbloc.utils.map;

import com.amap.api.location.AMapLocation;

public class UtilsMap {
    /** A readable line about a location result, for the log. */
    public static String getLocationStr(AMapLocation location) {
        if (location == null) return null;
        if (location.getErrorCode() != 0) {
            return "定位失败 错误码:" + location.getErrorCode() + " 错误信息:" + location.getErrorInfo();
        }
        return "定位成功 类型:" + location.getLocationType() + " 经度:" + location.getLongitude() + " 纬度:" + location.getLatitude()
                + " 精度:" + location.getAccuracy() + "米 地址:" + location.getAddress();
    }
}
