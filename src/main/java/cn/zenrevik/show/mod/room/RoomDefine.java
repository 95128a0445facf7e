package cn.zenrevik.show.mod.room;

public class RoomDefine {
    public enum Result { SUCCESS, FAILED }
}
