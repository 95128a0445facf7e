package cn.zenrevik.show.base.bean.truevoice;

public class TrueVoiceWork {
    public String id;
    public String title;
    public String url;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getUrl() { return url; }
}
