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
    public void setUid(String uid) { this.uid = uid; }
    public String getRoomId() { return roomId; }
    public void setRoomId(String roomId) { this.roomId = roomId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getPic() { return pic; }
    public void setPic(String pic) { this.pic = pic; }
    public String getHeadPic() { return headPic; }
    public void setHeadPic(String headPic) { this.headPic = headPic; }
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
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
    public void setLiveStatus(String liveStatus) { this.liveStatus = liveStatus; }
    public String getLiveMethod() { return liveMethod; }
    public void setLiveMethod(String liveMethod) { this.liveMethod = liveMethod; }
    public String getAnchorType() { return anchorType; }
    public void setAnchorType(String anchorType) { this.anchorType = anchorType; }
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
    public String getEcash() { return ecash; }
    public void setEcash(String ecash) { this.ecash = ecash; }
    public String getEucash() { return eucash; }
    public void setEucash(String eucash) { this.eucash = eucash; }
    public String getFandom() { return fandom; }
    public void setFandom(String fandom) { this.fandom = fandom; }
    public String getRank() { return rank; }
    public void setRank(String rank) { this.rank = rank; }
    public String getRanking() { return ranking; }
    public void setRanking(String ranking) { this.ranking = ranking; }
    public boolean isAnchor() { return anchor; }
    public boolean hasCommunity() { return !communityHidden; }
    public void setAnchor(boolean anchor) { this.anchor = anchor; }
    public boolean isVerified() { return verified; }
    public void setVerified(boolean verified) { this.verified = verified; }
    public boolean isCommunityHidden() { return communityHidden; }
    public void setCommunityHidden(boolean communityHidden) { this.communityHidden = communityHidden; }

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
    public void setRole(String v) { role = v; }
    public String drill;
    public String getDrill() { return drill; }
    public void setDrill(String v) { drill = v; }
    public String sendCoin;
    public String getSendCoin() { return sendCoin; }
    public void setSendCoin(String v) { sendCoin = v; }
    public String vipLevel;
    public String getVipLevel() { return vipLevel; }
    public void setVipLevel(String v) { vipLevel = v; }
    public String onlineStatus;
    public String getOnlineStatus() { return onlineStatus; }
    public void setOnlineStatus(String v) { onlineStatus = v; }
}
