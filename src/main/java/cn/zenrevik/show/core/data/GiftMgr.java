package cn.zenrevik.show.core.data;

import java.util.ArrayList;
import java.util.HashMap;

import cn.zenrevik.server.LiveServer;
import cn.zenrevik.show.base.bean.GiftInfo;
import cn.zenrevik.show.base.bean.LiveRoomState;

/** Gift list of the server grouped by type (tab); type 19 is the cars. Gifts are sent through the server. */
public class GiftMgr {
    private ArrayList<GiftInfo> gifts;
    private HashMap<Integer, ArrayList<GiftInfo>> carMap;
    private final ArrayList<GiftInfo> packageGifts = new ArrayList<>();

    public ArrayList<GiftInfo> getGiftList() {
        if (gifts == null) gifts = LiveServer.gifts();
        return gifts;
    }

    public HashMap<Integer, ArrayList<GiftInfo>> getGiftMap() {
        HashMap<Integer, ArrayList<GiftInfo>> map = new HashMap<>();
        for (GiftInfo g : getGiftList()) {
            int type = Integer.parseInt(g.type);
            if (!map.containsKey(type)) map.put(type, new ArrayList<GiftInfo>());
            map.get(type).add(g);
        }
        return map;
    }

    public ArrayList<String> getGiftTitles() {
        ArrayList<String> titles = new ArrayList<>();
        for (Integer t : new java.util.TreeSet<>(getGiftMap().keySet())) titles.add(t == 1 ? "背包" : t == 19 ? "座驾" : "礼物");
        return titles;
    }

    public ArrayList<GiftInfo> getPackageGifts() { return packageGifts; }

    /** Sends a gift to a user of the room through the server; answers the server's message. */
    public String sendGift(String targetId, GiftInfo gift) {
        return LiveServer.sendGift(LiveDataCenter.getUserInfoMgr().getCurrentUid(), targetId, gift.getId());
    }

    public GiftInfo findGift(int id) {
        for (GiftInfo g : getGiftList()) if (g.id == id) return g;
        return null;
    }

    public LiveRoomState getRoomState() { return LiveDataCenter.getRoomMgr().getCurrentRoom(); }

    public HashMap<Integer, ArrayList<GiftInfo>> getCarMap() { return carMap; }

    public void loadCarList(boolean force) {
        if (carMap != null && !force) return;
        HashMap<Integer, ArrayList<GiftInfo>> map = new HashMap<>();
        ArrayList<GiftInfo> cars = getGiftMap().get(19);
        map.put(19, cars == null ? new ArrayList<GiftInfo>() : cars);
        carMap = map;
    }
}
