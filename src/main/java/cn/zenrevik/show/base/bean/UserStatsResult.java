package cn.zenrevik.show.base.bean;

public class UserStatsResult {
    public String anchorStarCount;
    public String fansCount;
    public String starCount;
    public String voiceCount;

    public String getAnchorStarCount() { return anchorStarCount; }
    public String getFansCount() { return fansCount; }
    public String getStarCount() { return starCount; }
    public String getVoiceCount() { return voiceCount; }
}
