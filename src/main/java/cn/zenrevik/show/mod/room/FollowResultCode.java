package cn.zenrevik.show.mod.room;

public class FollowResultCode {
    public enum Result { SUCCESS, FAILED }
}
