package cn.zenrevik.show.core.data;

import java.util.ArrayList;

/** Chat lines of the current room. */
public class ChatMgr {
    private final ArrayList<String> messages = new ArrayList<>();

    public void add(String message) { messages.add(message); }
    public ArrayList<String> getMessages() { return messages; }
    public void clear() { messages.clear(); }
}
