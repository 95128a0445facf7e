/*
 * Holds one banner entry for FoundBannerView, which loads Pic into the page image and passes
 * islogin, url, title and dataJson to its click listener. It has the same six text fields as
 * BannerEntity, plus three ints set by the constructor.
 */
package com.quavifen.d1bus.blocbloc.widget.banner;

/**
 * 广告图片
 */

public class FindBannerEntity {
    public String url;
    public String title;
    public String Pic;
    public String islogin;
    public String dataJson;
    public String advertiseMentID;
    public int isType;
    public int getnum;
    public int issort;

    public FindBannerEntity(String url, String title, String Pic, String islogin, String dataJson, String advertiseMentID,int isType, int getnum, int issort) {
        this.url = url;
        this.title = title;
        this.Pic = Pic;
        this.islogin = islogin;
        this.dataJson = dataJson;
        this.advertiseMentID = advertiseMentID;
        this.isType = isType;
        this.getnum = getnum;
        this.issort = issort;
    }
}
