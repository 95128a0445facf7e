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
    public void setId(String id) { this.id = id; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getPic() { return pic; }
    public void setPic(String pic) { this.pic = pic; }
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
    public String getLevel() { return level; }
    public void setLevel(String level) { this.level = level; }
    public String getVipLevel() { return vipLevel; }
    public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }
    public String getActorLevel() { return actorLevel; }
    public void setActorLevel(String actorLevel) { this.actorLevel = actorLevel; }
    public String getRichLevel() { return richLevel; }
    public void setRichLevel(String richLevel) { this.richLevel = richLevel; }
    public String getStarLevel() { return starLevel; }
    public void setStarLevel(String starLevel) { this.starLevel = starLevel; }
    public String getWealthLevel() { return wealthLevel; }
    public void setWealthLevel(String wealthLevel) { this.wealthLevel = wealthLevel; }
    public String getCarId() { return carId; }
    public void setCarId(String carId) { this.carId = carId; }
    public String getCoin() { return coin; }
    public void setCoin(String coin) { this.coin = coin; }
    public String getSendCoin() { return sendCoin; }
    public void setSendCoin(String sendCoin) { this.sendCoin = sendCoin; }
    public String getDrill() { return drill; }
    public void setDrill(String drill) { this.drill = drill; }
    public String getOnlineStatus() { return onlineStatus; }
    public void setOnlineStatus(String onlineStatus) { this.onlineStatus = onlineStatus; }
    public String getTimestamp() { return timestamp; }
    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
    public UserType getUserType() { return userType; }
    public void setUserType(UserType userType) { this.userType = userType; }

    public enum UserType { ANONY, NORMAL }
}
