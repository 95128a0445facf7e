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
    public String getAnchorId() { return anchorId; }
    public String getStatus() { return status; }
    public String getRole() { return role; }
    public GiftPackInfo getAnchor() { return anchor; }
    public GiftPackInfo getAnchorInfo() { return anchorInfo; }
    public GiftPackInfo getGiftPackInfo() { return giftPackInfo; }
    public cn.zenrevik.show.base.bean.room.RoomBackground getBackground() { return background; }
}
