/*
 * Serializable banner entry with picture, title, click json and webview url.
 */
package com.prinodex.user.respons;

import java.io.Serializable;

public class BannerList implements Serializable {
    public String Pic;
    public String title;
    //点击时 所带的json串
    public String dataJson;
    //点击轮播图时跳转返回的webView地址
    public String url;
}
