package cn.zenrevik.show.base.bean;

public class CommunityMember {
    public String uid;
    public String nickname;
    public String pic;

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getPic() { return pic; }
    public void setPic(String pic) { this.pic = pic; }
}
