package cn.zenrevik.show.base.utils;

import android.net.Uri;

/** Urls of the live server's web pages and upload. */
public class ParamsBuilder {
    public static final String HOST = "http://zhiboserver.zenrevik.cn/";

    public static String buildReportUrl(String base, String nickname, String roomId, String uid, String myUid, String myNickname) {
        return Uri.parse(base).buildUpon().appendQueryParameter("nickname", nickname).appendQueryParameter("rid", roomId)
                .appendQueryParameter("uid", uid).appendQueryParameter("myuid", myUid).appendQueryParameter("mynickname", myNickname).build().toString();
    }

    public static String buildTrueLoveParams(String uid, String pic, String name, String roomId) {
        return Uri.parse(HOST + "truelove.html").buildUpon().appendQueryParameter("uid", uid).appendQueryParameter("pic", pic)
                .appendQueryParameter("name", name).appendQueryParameter("rid", roomId).build().toString();
    }

    public static String getUploadHeadPicUrl(String uid) { return HOST + "proxy.p?cmd=uploadheadpic&uid=" + uid; }
}
