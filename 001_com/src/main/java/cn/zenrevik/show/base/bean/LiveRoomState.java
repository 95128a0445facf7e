package cn.zenrevik.show.base.bean;

public class LiveRoomState {
    public String roomId;
    public String anchorId;
    public String status;
    public String role;
    public GiftPackInfo anchor;
    public GiftPackInfo anchorInfo;
    public GiftPackInfo giftPackInfo;
    public cn.zenrevik.show.base.bean.room.RoomBackground background;

    public String getRoomId() { return roomId; }
    public void setRoomId(String roomId) { this.roomId = roomId; }
    public String getAnchorId() { return anchorId; }
    public void setAnchorId(String anchorId) { this.anchorId = anchorId; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getRole() { return role; }
    public void setRole(String role) { this.role = role; }
    public GiftPackInfo getAnchor() { return anchor; }
    public void setAnchor(GiftPackInfo anchor) { this.anchor = anchor; }
    public GiftPackInfo getAnchorInfo() { return anchorInfo; }
    public void setAnchorInfo(GiftPackInfo anchorInfo) { this.anchorInfo = anchorInfo; }
    public GiftPackInfo getGiftPackInfo() { return giftPackInfo; }
    public void setGiftPackInfo(GiftPackInfo giftPackInfo) { this.giftPackInfo = giftPackInfo; }
    public cn.zenrevik.show.base.bean.room.RoomBackground getBackground() { return background; }
    public void setBackground(cn.zenrevik.show.base.bean.room.RoomBackground background) { this.background = background; }
}
