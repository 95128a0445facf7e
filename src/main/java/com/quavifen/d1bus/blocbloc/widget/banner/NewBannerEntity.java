/*
 * Carries one banner ad for NewBannerView. Pic holds the picture address that becomes a page's
 * image. The link, title, login flag, JSON payload and ad id are handed back on a tap, along with
 * nested beans for the click target and the API links. Every nested type is Serializable too, so
 * an entity can pass through Java serialization with all its parts.
 */
package com.quavifen.d1bus.blocbloc.widget.banner;

import java.io.Serializable;

public class NewBannerEntity implements Serializable {
    public String url;
    public String Pic;
    public String title;
    public String islogin;
    public String dataJson;
    public String advertiseMentID;//广告ID

    /**
     * NewBannerView.onItemClick reads clickurl.type, clickurl.url, clickurl.mp and the apiaction
     * fields, so entries shown there need clickurl, its mp and apiaction all set.
     */
    public ClickurlBean clickurl;
    public ApiactionBean apiaction;

    public int showtype;
    /**
     * The constructor does not take showtime, so it stays 0 unless assigned directly, and toString
     * does not print it.
     */
    public int showtime;//广告显示时长

    @Override
    public String toString() {
        return "NewBannerEntity{" +
                "url='" + url + '\'' +
                ", Pic='" + Pic + '\'' +
                ", title='" + title + '\'' +
                ", islogin='" + islogin + '\'' +
                ", dataJson='" + dataJson + '\'' +
                ", advertiseMentID='" + advertiseMentID + '\'' +
                ", clickurl=" + clickurl +
                ", showtype=" + showtype +
                ", apiaction=" + apiaction +
                '}';
    }

    /**
     * Click target: type and url, plus mp holding appid and apppath. NewBannerView passes these on
     * as clickType, clickUrl, appId and appPath.
     */
    public static class ClickurlBean implements Serializable {
        public int type;
        public String url;
        public mpBean mp;

        public ClickurlBean(int type, String url, mpBean mp) {
            this.type = type;
            this.url = url;
            this.mp = mp;
        }

        @Override
        public String toString() {
            return "ClickurlBean{" +
                    "type=" + type +
                    ", url='" + url + '\'' +
                    ", mp=" + mp +
                    '}';
        }
    }

    public static class mpBean implements Serializable {
        public String appid;
        public String apppath;

        public mpBean(String appid, String apppath) {
            this.appid = appid;
            this.apppath = apppath;
        }

        @Override
        public String toString() {
            return "mpBean{" +
                    "appid='" + appid + '\'' +
                    ", apppath='" + apppath + '\'' +
                    '}';
        }
    }

    /**
     * The three links reach the tap listener as apiClickUrl, apiDownUrl and apiShowUrl.
     */
    public static class ApiactionBean implements Serializable {
        public String clickurl;
        public String showurl;
        public String downurl;

        public ApiactionBean(String clickurl, String showurl, String downurl) {
            this.clickurl = clickurl;
            this.showurl = showurl;
            this.downurl = downurl;
        }

        @Override
        public String toString() {
            return "ApiactionBean{" +
                    "clickurl='" + clickurl + '\'' +
                    ", showurl='" + showurl + '\'' +
                    ", downurl='" + downurl + '\'' +
                    '}';
        }
    }

    /**
     * The arguments differ from the field order: showtype comes before apiaction, and pic fills
     * the Pic field.
     */
    public NewBannerEntity(String url, String pic, String title, String islogin, String dataJson, String advertiseMentID, ClickurlBean clickurl, int showtype, ApiactionBean apiaction) {
        this.url = url;
        Pic = pic;
        this.title = title;
        this.islogin = islogin;
        this.dataJson = dataJson;
        this.advertiseMentID = advertiseMentID;
        this.clickurl = clickurl;
        this.showtype = showtype;
        this.apiaction = apiaction;
    }
}
