package cn.zenrevik.show.base.bean;

public class UserStatsResult {
    public String anchorStarCount;
    public String fansCount;
    public String starCount;
    public String voiceCount;

    public String getAnchorStarCount() { return anchorStarCount; }
    public void setAnchorStarCount(String anchorStarCount) { this.anchorStarCount = anchorStarCount; }
    public String getFansCount() { return fansCount; }
    public void setFansCount(String fansCount) { this.fansCount = fansCount; }
    public String getStarCount() { return starCount; }
    public void setStarCount(String starCount) { this.starCount = starCount; }
    public String getVoiceCount() { return voiceCount; }
    public void setVoiceCount(String voiceCount) { this.voiceCount = voiceCount; }
}
