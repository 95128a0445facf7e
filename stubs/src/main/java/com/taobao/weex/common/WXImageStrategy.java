// Stands in for Weex's WXImageStrategy: image loading options (a parameter type only).
package com.taobao.weex.common;

public class WXImageStrategy {
}
