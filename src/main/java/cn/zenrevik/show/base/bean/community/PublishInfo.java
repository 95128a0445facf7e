package cn.zenrevik.show.base.bean.community;

public class PublishInfo {
    public String uid;
    public String text;

    public String getUid() { return uid; }
    public String getText() { return text; }
}
