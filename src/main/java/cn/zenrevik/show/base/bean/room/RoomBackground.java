package cn.zenrevik.show.base.bean.room;

public class RoomBackground {
    public String imageUrl;

    public String getImageUrl() { return imageUrl; }
}
