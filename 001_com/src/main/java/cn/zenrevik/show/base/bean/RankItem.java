package cn.zenrevik.show.base.bean;

public class RankItem {
    public String uid;
    public String nickname;
    public long score;

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public long getScore() { return score; }
    public void setScore(long score) { this.score = score; }
}
