package cn.zenrevik.show.base.bean;

public class AnchorInfo {
    public String id;
    public String uid;
    public String roomId;
    public String name;
    public String nickname;
    public String pic;
    public String headPic;
    public String sex;
    public int constellation;
    public String height;
    public String weight;
    public String bwh;
    public String fansCount;
    public String followState;
    public String liveStatus;
    public String liveMethod;
    public String anchorType;
    public String actorLevel;
    public String richLevel;
    public String starLevel;
    public String wealthLevel;
    public String carId;
    public String coin;
    public String ecash;
    public String eucash;
    public String fandom;
    public String rank;
    public String ranking;
    public boolean anchor;
    public boolean verified;
    public boolean communityHidden;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUid() { return uid; }
    public String getRoomId() { return roomId; }
    public void setRoomId(String roomId) { this.roomId = roomId; }
    public String getName() { return name; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getPic() { return pic; }
    public String getHeadPic() { return headPic; }
    public void setHeadPic(String headPic) { this.headPic = headPic; }
    public String getSex() { return sex; }
    public int getConstellation() { return constellation; }
    public void setConstellation(int constellation) { this.constellation = constellation; }
    public String getHeight() { return height; }
    public void setHeight(String height) { this.height = height; }
    public String getWeight() { return weight; }
    public void setWeight(String weight) { this.weight = weight; }
    public String getBwh() { return bwh; }
    public void setBwh(String bwh) { this.bwh = bwh; }
    public String getFansCount() { return fansCount; }
    public void setFansCount(String fansCount) { this.fansCount = fansCount; }
    public String getFollowState() { return followState; }
    public void setFollowState(String followState) { this.followState = followState; }
    public String getLiveStatus() { return liveStatus; }
    public String getLiveMethod() { return liveMethod; }
    public String getAnchorType() { return anchorType; }
    public String getActorLevel() { return actorLevel; }
    public String getRichLevel() { return richLevel; }
    public String getStarLevel() { return starLevel; }
    public String getWealthLevel() { return wealthLevel; }
    public String getCarId() { return carId; }
    public String getCoin() { return coin; }
    public String getEcash() { return ecash; }
    public String getEucash() { return eucash; }
    public String getFandom() { return fandom; }
    public String getRank() { return rank; }
    public String getRanking() { return ranking; }
    public boolean isAnchor() { return anchor; }
    public boolean hasCommunity() { return !communityHidden; }
    public boolean isVerified() { return verified; }
    public boolean isCommunityHidden() { return communityHidden; }

    public static AnchorInfo fromLiveInfo(LiveInfo live) {
        AnchorInfo a = new AnchorInfo();
        if (live == null) return a;
        a.id = live.id; a.uid = live.uid; a.nickname = live.nickname; a.name = live.nickname; a.pic = live.pic; a.headPic = live.pic;
        a.sex = live.sex; a.actorLevel = live.actorLevel; a.richLevel = live.richLevel; a.starLevel = live.starLevel;
        a.wealthLevel = live.wealthLevel; a.carId = live.carId; a.coin = live.coin;
        a.role = live.role; a.sendCoin = live.sendCoin; a.drill = live.drill; a.vipLevel = live.vipLevel; a.onlineStatus = live.onlineStatus;
        return a;
    }
    public String role;
    public String getRole() { return role; }
    public String drill;
    public String getDrill() { return drill; }
    public String sendCoin;
    public String getSendCoin() { return sendCoin; }
    public String vipLevel;
    public String getVipLevel() { return vipLevel; }
    public String onlineStatus;
    public String getOnlineStatus() { return onlineStatus; }
}
