package cn.zenrevik.show.base.bean;

public class OnlineUserInfo {
    public String uid;
    public String nickname;

    public String getUid() { return uid; }
    public String getNickname() { return nickname; }
}
