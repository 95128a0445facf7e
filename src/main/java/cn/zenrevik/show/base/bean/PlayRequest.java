package cn.zenrevik.show.base.bean;

public class PlayRequest {
    public long roomId;
    public String pic;

    public long getRoomId() { return roomId; }
    public void setRoomId(long roomId) { this.roomId = roomId; }

    public static String getImageUrl(PlayRequest request) { return request == null ? null : request.pic; }
}
