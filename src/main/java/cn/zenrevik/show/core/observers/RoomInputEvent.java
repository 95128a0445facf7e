package cn.zenrevik.show.core.observers;

import cn.zenrevik.show.base.bean.GiftPackInfo;

public interface RoomInputEvent {
    void onAtUser(GiftPackInfo user);

    void onChatUser(GiftPackInfo user, int type);
}
