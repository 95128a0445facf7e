package cn.zenrevik.show.base.bean;

public class GiftPackInfo {
    public String id;
    public String nickname;
    public String avatarUrl;
    public String identity;
    public String role;
    public String status;
    public int packageGiftId;
    public int maxCount;
    public int usedCount;
    public int remainCount;
    public long endTime;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getAvatarUrl() { return avatarUrl; }
    public String getIdentity() { return identity; }
    public String getRole() { return role; }
    public String getStatus() { return status; }
    public int getPackageGiftId() { return packageGiftId; }
    public int getMaxCount() { return maxCount; }
    public int getUsedCount() { return usedCount; }
    public int getRemainCount() { return remainCount; }
    public long getEndTime() { return endTime; }
    public String roomNumber;
    public String getRoomNumber() { return roomNumber; }
    public int whiteCount;
    public int getWhiteCount() { return whiteCount; }
    public int goldenCount;
    public int getGoldenCount() { return goldenCount; }
}
