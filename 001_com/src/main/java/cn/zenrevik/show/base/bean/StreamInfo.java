package cn.zenrevik.show.base.bean;

public class StreamInfo {
    public String url;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
