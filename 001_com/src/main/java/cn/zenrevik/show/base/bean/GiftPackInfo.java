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
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
    public String getIdentity() { return identity; }
    public void setIdentity(String identity) { this.identity = identity; }
    public String getRole() { return role; }
    public void setRole(String role) { this.role = role; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public int getPackageGiftId() { return packageGiftId; }
    public void setPackageGiftId(int packageGiftId) { this.packageGiftId = packageGiftId; }
    public int getMaxCount() { return maxCount; }
    public void setMaxCount(int maxCount) { this.maxCount = maxCount; }
    public int getUsedCount() { return usedCount; }
    public void setUsedCount(int usedCount) { this.usedCount = usedCount; }
    public int getRemainCount() { return remainCount; }
    public void setRemainCount(int remainCount) { this.remainCount = remainCount; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public String roomNumber;
    public String getRoomNumber() { return roomNumber; }
    public void setRoomNumber(String v) { roomNumber = v; }
    public int whiteCount;
    public int getWhiteCount() { return whiteCount; }
    public void setWhiteCount(int v) { whiteCount = v; }
    public int goldenCount;
    public int getGoldenCount() { return goldenCount; }
    public void setGoldenCount(int v) { goldenCount = v; }
}
