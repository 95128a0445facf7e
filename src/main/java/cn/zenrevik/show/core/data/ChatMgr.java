package cn.zenrevik.show.core.data;

import java.util.ArrayList;

/** Chat lines of the current room; cleared when the room is left. */
public class ChatMgr {
    private final ArrayList<String> messages = new ArrayList<>();

    public void clear() { messages.clear(); }
}
