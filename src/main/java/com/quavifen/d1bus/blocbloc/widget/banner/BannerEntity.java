/*
 * Plain holder for one banner: Pic is the image to load, and url, title, islogin and dataJson are
 * handed to the click listener. The constructor fills the public fields once, and callers read
 * them directly.
 */
package com.quavifen.d1bus.blocbloc.widget.banner;

/**
 * 广告图片
 */

public class BannerEntity {
    public String url;
    public String title;
    public String Pic;
    public String islogin;
    public String dataJson;
    public String advertiseMentID;

    public BannerEntity(String url, String title, String Pic, String islogin,String dataJson, String advertiseMentID) {
        this.url = url;
        this.title = title;
        this.Pic = Pic;
        this.islogin = islogin;
        this.dataJson = dataJson;
        this.advertiseMentID = advertiseMentID;
    }
}
