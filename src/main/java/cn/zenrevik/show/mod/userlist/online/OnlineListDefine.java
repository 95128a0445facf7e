package cn.zenrevik.show.mod.userlist.online;

public class OnlineListDefine {
    public enum Result { SUCCESS, FAILED }
}
