package cn.zenrevik.show.core.observers.ext;

import java.util.ArrayList;

import cn.zenrevik.show.base.bean.OnlineUserInfo;
import cn.zenrevik.show.mod.userlist.online.OnlineListDefine;

public class OnlineListObserver {
    public void onOnlineListLoaded(OnlineListDefine.Result result, ArrayList<OnlineUserInfo> list, int total, String extend) {}
}
