package cn.zenrevik.show.base.config;

public class AppConstants {
    public static final int COMMUNITY_MIN_LEVEL = 5;
    public static final String REPORT_URL = "http://zhiboserver.zenrevik.cn/report.html";
}
