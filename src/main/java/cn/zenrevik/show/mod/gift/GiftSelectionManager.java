package cn.zenrevik.show.mod.gift;

import java.util.ArrayList;

/** Gifts sent lately, newest first, at most 4. */
public class GiftSelectionManager {
    private static final GiftSelectionManager INSTANCE = new GiftSelectionManager();
    private final ArrayList<Integer> recent = new ArrayList<>();

    public static GiftSelectionManager getInstance() { return INSTANCE; }

    public ArrayList<Integer> getRecentGiftIds() { return recent; }

    public void addRecent(int giftId) {
        recent.remove((Integer) giftId);
        recent.add(0, giftId);
        while (recent.size() > 4) recent.remove(recent.size() - 1);
    }
}
