package cn.zenrevik.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import cn.zenrevik.show.base.bean.AnchorInfo;
import cn.zenrevik.show.base.bean.GiftInfo;
import cn.zenrevik.show.base.bean.GiftPackInfo;
import cn.zenrevik.show.base.bean.LiveInfo;
import cn.zenrevik.show.base.bean.RoomInfo;
import cn.zenrevik.show.base.bean.StreamInfo;

/**
 * Stand-in for the live-show server (zhiboserver.zenrevik.cn), which is not rebuilt here: an in-process
 * store with a few rooms, their anchors and a gift list. Login registers the union id as a user;
 * follows, blacklist, gift-pack use and coins (spent on gifts) are kept per user while the process runs.
 */
public class LiveServer {
    private static final Map<String, LiveInfo> USERS = new HashMap<>();
    private static final Map<String, AnchorInfo> ANCHORS = new LinkedHashMap<>();
    private static final Map<String, RoomInfo> ROOMS = new LinkedHashMap<>();
    private static final Map<String, Set<String>> FOLLOWS = new HashMap<>();
    private static final Set<String> BLACKLIST = new HashSet<>();
    private static final ArrayList<GiftInfo> GIFTS = new ArrayList<>();

    static {
        String[][] rooms = {{"1001", "5001", "小鹿", "2"}, {"1002", "5002", "阿木", "2"}, {"1003", "5003", "晴天", "1"}};
        for (String[] r : rooms) {
            AnchorInfo a = new AnchorInfo();
            a.id = a.uid = r[1]; a.roomId = r[0]; a.nickname = a.name = r[2]; a.liveStatus = r[3];
            a.anchor = true; a.fansCount = "0"; a.vipLevel = "0"; a.starLevel = "3"; a.richLevel = "2"; a.wealthLevel = "2"; a.sex = "2";
            ANCHORS.put(a.id, a);
            RoomInfo room = new RoomInfo();
            room.roomId = r[0]; room.roomType = 1; room.liveStatus = r[3];
            room.streamInfo = new StreamInfo(); room.streamInfo.url = "rtmp://live.example/room/" + r[0];
            room.giftPackInfo = new GiftPackInfo(); room.giftPackInfo.id = "pack" + r[0]; room.giftPackInfo.maxCount = 1;
            room.giftPackInfo.remainCount = 1; room.giftPackInfo.status = "1"; room.giftPackInfo.nickname = r[2];
            ROOMS.put(r[0], room);
        }
        Object[][] gifts = {{60, "棒棒糖", "1", 1}, {91, "么么哒", "1", 1}, {348, "礼包", "1", 0}, {349, "礼包(已领)", "1", 0},
                {101, "鲜花", "2", 10}, {102, "跑车", "2", 1000}, {201, "座驾·白马", "19", 500}};
        for (Object[] g : gifts) {
            GiftInfo gi = new GiftInfo();
            gi.id = gi.giftId = (Integer) g[0]; gi.name = (String) g[1]; gi.type = (String) g[2]; gi.coin = (Integer) g[3];
            gi.startTime = 0; gi.endTime = Long.MAX_VALUE;
            GIFTS.add(gi);
        }
    }

    /** Login or register by union id; answers the user and a session id in {@code user.uid}. */
    public static synchronized LiveInfo login(String unionId) {
        if (unionId == null || unionId.isEmpty()) return null;
        LiveInfo u = USERS.get(unionId);
        if (u == null) {
            u = new LiveInfo();
            u.id = String.valueOf(600000 + USERS.size());
            u.nickname = "用户" + u.id; u.sex = "0"; u.level = "1"; u.vipLevel = "0"; u.richLevel = "1";
            u.coin = "0"; u.sendCoin = "0"; u.onlineStatus = "1"; u.userType = LiveInfo.UserType.NORMAL;
            USERS.put(unionId, u);
        }
        u.uid = Long.toHexString(unionId.hashCode() & 0xffffffffL) + System.nanoTime() % 100000;
        u.timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        return u;
    }

    public static synchronized RoomInfo room(String roomId) { return ROOMS.get(roomId); }

    public static synchronized AnchorInfo anchorOfRoom(String roomId) {
        for (AnchorInfo a : ANCHORS.values()) if (a.roomId.equals(roomId)) return a;
        return null;
    }

    /** Profile of any user: anchors and logged-in users. */
    public static synchronized AnchorInfo user(String uid, String viewer) {
        AnchorInfo a = ANCHORS.get(uid);
        if (a == null) {
            for (LiveInfo u : USERS.values()) if (u.id.equals(uid)) a = AnchorInfo.fromLiveInfo(u);
            if (a == null) return null;
        }
        int fans = 0;
        for (Set<String> s : FOLLOWS.values()) if (s.contains(uid)) fans++;
        a.fansCount = String.valueOf(fans);
        a.followState = viewer != null && following(viewer).contains(uid) ? "2" : "1";
        return a;
    }

    private static Set<String> following(String uid) {
        Set<String> s = FOLLOWS.get(uid);
        if (s == null) FOLLOWS.put(uid, s = new HashSet<>());
        return s;
    }

    public static synchronized boolean follow(String uid, String target, boolean follow) {
        if (uid == null || target == null || uid.equals(target)) return false;
        return follow ? following(uid).add(target) : following(uid).remove(target);
    }

    public static synchronized boolean setBlocked(String roomId, String uid, boolean blocked) {
        String k = roomId + "/" + uid;
        return blocked ? BLACKLIST.add(k) : BLACKLIST.remove(k);
    }

    public static synchronized ArrayList<GiftInfo> gifts() { return new ArrayList<>(GIFTS); }

    /** Sends a gift: takes its coins from the sender, who must have enough, and answers what to show. */
    public static synchronized String sendGift(String uid, String target, int giftId) {
        LiveInfo from = null;
        String to = ANCHORS.containsKey(target) ? ANCHORS.get(target).nickname : null;
        for (LiveInfo u : USERS.values()) {
            if (u.id.equals(uid)) from = u;
            if (u.id.equals(target)) to = u.nickname;
        }
        GiftInfo gift = null;
        for (GiftInfo g : GIFTS) if (g.id == giftId) gift = g;
        if (from == null || to == null || gift == null) return "赠送失败";
        int coins = Integer.parseInt(from.coin);
        if (coins < gift.coin) return "星币不足，" + gift.name + "需要" + gift.coin + "星币";
        from.coin = String.valueOf(coins - gift.coin);
        from.sendCoin = String.valueOf(Integer.parseInt(from.sendCoin) + gift.coin);
        return "已送给" + to + "：" + gift.name;
    }

    /** Sets the coins of a user (by union id); users start with none, only a test's own call sets them. */
    public static synchronized void setCoins(String unionId, int coins) { USERS.get(unionId).coin = String.valueOf(coins); }

    /** Takes one gift from the room's pack; false once it is used up. */
    public static synchronized boolean receivePack(String roomId) {
        RoomInfo r = ROOMS.get(roomId);
        if (r == null || r.giftPackInfo.remainCount <= 0) return false;
        r.giftPackInfo.remainCount--; r.giftPackInfo.usedCount++;
        return true;
    }
}
