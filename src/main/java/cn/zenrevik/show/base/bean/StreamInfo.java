package cn.zenrevik.show.base.bean;

public class StreamInfo {
    public String url;

    public String getUrl() { return url; }
}
