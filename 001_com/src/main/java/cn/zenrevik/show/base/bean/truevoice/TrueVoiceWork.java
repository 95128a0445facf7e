package cn.zenrevik.show.base.bean.truevoice;

public class TrueVoiceWork {
    public String id;
    public String title;
    public String url;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
