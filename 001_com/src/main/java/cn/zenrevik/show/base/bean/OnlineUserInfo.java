package cn.zenrevik.show.base.bean;

public class OnlineUserInfo {
    public String uid;
    public String nickname;

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
}
