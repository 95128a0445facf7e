package cn.zenrevik.show.base.bean;

public class RoomInfo {
    public String roomId;
    public int roomType;
    public String liveStatus;
    public StreamInfo streamInfo;
    public GiftPackInfo giftPackInfo;

    public String getRoomId() { return roomId; }
    public int getRoomType() { return roomType; }
    public void setRoomType(int roomType) { this.roomType = roomType; }
    public String getLiveStatus() { return liveStatus; }
    public StreamInfo getStreamInfo() { return streamInfo; }
    public GiftPackInfo getGiftPackInfo() { return giftPackInfo; }
}
