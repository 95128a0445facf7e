package cn.zenrevik.show.base.bean;

public class CommunityMember {
    public String uid;
    public String nickname;
    public String pic;

    public String getUid() { return uid; }
    public String getNickname() { return nickname; }
    public String getPic() { return pic; }
}
