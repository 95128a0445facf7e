package cn.zenrevik.show.base.bean;

public class LiveInfo {
    public String id;
    public String uid;
    public String nickname;
    public String pic;
    public String sex;
    public String level;
    public String vipLevel;
    public String actorLevel;
    public String richLevel;
    public String starLevel;
    public String wealthLevel;
    public String carId;
    public String coin;
    public String sendCoin;
    public String drill;
    public String onlineStatus;
    public String timestamp;
    public UserType userType;
    public String role;
    public String headPicUrl;
    public boolean albumMode;
    public int manageCount;

    public String getRole() { return role; }
    public void setHeadPicUrl(String url) { headPicUrl = url; }
    public boolean isAlbumMode() { return albumMode; }
    public int getManageCount() { return manageCount; }
    public void setManageCount(int c) { manageCount = c; }

    public String getId() { return id; }
    public String getUid() { return uid; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getPic() { return pic; }
    public String getSex() { return sex; }
    public String getLevel() { return level; }
    public String getVipLevel() { return vipLevel; }
    public String getActorLevel() { return actorLevel; }
    public String getRichLevel() { return richLevel; }
    public String getStarLevel() { return starLevel; }
    public String getWealthLevel() { return wealthLevel; }
    public String getCarId() { return carId; }
    public String getCoin() { return coin; }
    public String getSendCoin() { return sendCoin; }
    public String getDrill() { return drill; }
    public String getOnlineStatus() { return onlineStatus; }
    public void setOnlineStatus(String onlineStatus) { this.onlineStatus = onlineStatus; }
    public String getTimestamp() { return timestamp; }
    public UserType getUserType() { return userType; }

    public enum UserType { ANONY, NORMAL }
}
