package cn.zenrevik.show.core.data;

import android.util.Log;

import java.util.ArrayList;

import cn.zenrevik.server.LiveServer;
import cn.zenrevik.show.base.bean.AnchorInfo;
import cn.zenrevik.show.base.bean.CommunityMember;
import cn.zenrevik.show.base.bean.GiftPackInfo;
import cn.zenrevik.show.base.bean.LiveInfo;
import cn.zenrevik.show.base.bean.LiveRoomState;
import cn.zenrevik.show.base.bean.PlayRequest;
import cn.zenrevik.show.base.bean.RankItem;
import cn.zenrevik.show.base.bean.RoomInfo;
import cn.zenrevik.show.core.observer.ObserverCenter;
import cn.zenrevik.show.core.observer.ObserverKey;
import cn.zenrevik.show.core.observers.adapters.RoomObserver;
import cn.zenrevik.show.mod.room.FollowResultCode;

/** The room being watched: its info, anchor, audience and follows. */
public class RoomMgr {
    public static class RoomSettings {
        public String roomType;

        public String getRoomType() { return roomType; }
    }

    private RoomInfo roomInfo = new RoomInfo();
    private final LiveRoomState room = new LiveRoomState();
    private final PlayRequest playRequest = new PlayRequest();
    private final RoomSettings settings = new RoomSettings();
    private final ArrayList<GiftPackInfo> audience = new ArrayList<>();

    public RoomMgr() { room.giftPackInfo = new GiftPackInfo(); roomInfo.giftPackInfo = room.giftPackInfo; }

    private static void notify(ObserverCenter.ObserverCallback<RoomObserver> cb) {
        ObserverCenter.asyncNotify(ObserverKey.OBSERVER_ROOM, cb);
    }

    /** Enters a room of the server; false when there is no such room. */
    public boolean enterRoom(String roomId) {
        RoomInfo info = LiveServer.room(roomId);
        if (info == null) return false;
        AnchorInfo anchor = LiveServer.anchorOfRoom(roomId);
        roomInfo = info;
        room.roomId = roomId; room.status = info.liveStatus; room.giftPackInfo = info.giftPackInfo;
        room.anchorId = anchor == null ? null : anchor.id; room.role = "21";
        room.anchor = new GiftPackInfo();
        if (anchor != null) { room.anchor.id = anchor.id; room.anchor.nickname = anchor.nickname; room.anchor.avatarUrl = anchor.pic; room.anchor.role = "1"; }
        room.anchorInfo = room.anchor;
        playRequest.roomId = Long.parseLong(roomId); playRequest.pic = anchor == null ? null : anchor.pic;
        settings.roomType = String.valueOf(info.roomType);
        refreshAudience(roomId);
        return true;
    }

    public RoomInfo getCurrentRoomInfo() { return roomInfo; }
    public LiveRoomState getCurrentRoom() { return room; }
    public PlayRequest getPlayRequest() { return playRequest; }
    public RoomSettings getRoomSettings() { return settings; }
    public ArrayList<GiftPackInfo> getAudience() { return audience; }
    public LiveInfo getLiveInfo() { return LiveDataCenter.getUserInfoMgr().getCurrentUser(); }

    public void refreshAudience(String roomId) {
        audience.clear();
        if (room.anchor != null && room.anchor.id != null) audience.add(room.anchor);
        LiveInfo me = LiveDataCenter.getUserInfoMgr().getCurrentUser();
        if (me != null && roomId != null && roomId.equals(room.roomId)) {
            GiftPackInfo u = new GiftPackInfo();
            u.id = me.id; u.nickname = me.nickname; u.avatarUrl = me.pic; u.role = "21";
            audience.add(u);
        }
    }

    public void follow(String uid) { changeFollow(uid, true); }
    public void unfollow(String uid) { changeFollow(uid, false); }

    private void changeFollow(final String uid, final boolean follow) {
        String me = LiveDataCenter.getUserInfoMgr().getCurrentUid();
        final boolean ok = me != null && LiveServer.follow(me, uid, follow);
        notify(new ObserverCenter.ObserverCallback<RoomObserver>() {
            @Override
            public void call() {
                observer.onFollowResult(ok ? FollowResultCode.Result.SUCCESS : FollowResultCode.Result.FAILED, uid, follow ? 1 : 2,
                        ok ? (follow ? null : "已取消关注") : "操作失败");
            }
        });
    }

    public void removeFromBlacklist(String roomId) {
        final boolean ok = LiveServer.setBlocked(roomId, LiveDataCenter.getUserInfoMgr().getCurrentUid(), false);
        notify(new ObserverCenter.ObserverCallback<RoomObserver>() {
            @Override
            public void call() { observer.onTipMessage(ok, ok ? "已解除" : "不在黑名单中"); }
        });
    }

    public void requestCommunityMembers(String uid) {
        final ArrayList<CommunityMember> members = new ArrayList<>();
        for (GiftPackInfo u : audience) {
            CommunityMember m = new CommunityMember();
            m.uid = u.id; m.nickname = u.nickname; m.pic = u.avatarUrl;
            members.add(m);
        }
        notify(new ObserverCenter.ObserverCallback<RoomObserver>() {
            @Override
            public void call() { observer.onCommunityMembersLoaded(FollowResultCode.Result.SUCCESS, members); }
        });
    }

    public void requestFansRank(final String roomId) {
        final ArrayList<RankItem> list = new ArrayList<>();
        for (GiftPackInfo u : audience) {
            if (u.id != null && !u.id.equals(room.anchorId)) {
                RankItem r = new RankItem();
                r.uid = u.id; r.nickname = u.nickname;
                list.add(r);
            }
        }
        notify(new ObserverCenter.ObserverCallback<RoomObserver>() {
            @Override
            public void call() { observer.onFansRankLoaded(FollowResultCode.Result.SUCCESS, list, roomId == null ? 0 : Long.parseLong(roomId)); }
        });
    }

    public void checkGiftPack(String packId) {
        if (roomInfo.giftPackInfo != null && roomInfo.giftPackInfo.remainCount <= 0) roomInfo.giftPackInfo.status = "2";
    }

    public boolean receiveGiftPack(String packId) {
        boolean ok = LiveServer.receivePack(room.roomId);
        checkGiftPack(packId);
        return ok;
    }

    public void reportStayTime(int seconds, String source) {
        Log.i("RoomMgr", "stay " + seconds + "s in room " + room.roomId + " from " + source);
    }
}
