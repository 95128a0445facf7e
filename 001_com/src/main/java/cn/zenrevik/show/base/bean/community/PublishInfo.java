package cn.zenrevik.show.base.bean.community;

public class PublishInfo {
    public String uid;
    public String text;

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
