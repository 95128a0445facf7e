package cn.zenrevik.show.core.observers.adapters;

import java.util.ArrayList;

import cn.zenrevik.show.base.bean.CommunityMember;
import cn.zenrevik.show.base.bean.RankItem;
import cn.zenrevik.show.mod.room.FollowResultCode;
import cn.zenrevik.show.mod.room.RoomDefine;

/** Room notices (key ObserverKey.OBSERVER_ROOM); screens override what they need. */
public class RoomObserver {
    public void onFollowResult(FollowResultCode.Result result, String userId, int type, String msg) {}
    public void onCommunityMembersLoaded(FollowResultCode.Result result, ArrayList<CommunityMember> members) {}
    public void onFansRankLoaded(FollowResultCode.Result result, ArrayList<RankItem> list, long liveId) {}
    public void onTipMessage(boolean success, String msg) {}
    public void onRoomInfoRefreshed(RoomDefine.Result result, boolean isAnchor) {}
}
