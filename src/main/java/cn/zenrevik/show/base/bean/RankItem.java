package cn.zenrevik.show.base.bean;

public class RankItem {
    public String uid;
    public String nickname;
    public long score;

    public String getUid() { return uid; }
    public String getNickname() { return nickname; }
}
