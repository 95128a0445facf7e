// Stands in for Weex's WXImageQuality: requested image quality (a parameter type only).
package com.taobao.weex.dom;

public enum WXImageQuality {
    ORIGINAL, LOW, NORMAL, HIGH, AUTO
}
