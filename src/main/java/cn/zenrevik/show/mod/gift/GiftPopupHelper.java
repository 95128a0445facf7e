package cn.zenrevik.show.mod.gift;

import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zenrevik.show.base.bean.GiftInfo;
import cn.zenrevik.show.base.bean.PlayRequest;
import cn.zenrevik.show.ui.fragment.FragmentNavigator;
import cn.zenrevik.show.ui.room.fragment.RoomFragment;
import cn.zenrevik.show.ui.utils.NavigationUtil;

/** The gift panel's caption of the selected gift, and switching the room under the panel. */
public class GiftPopupHelper {
    public static void showGiftPopup(boolean show, GiftInfo gift, PopupWindow popup) {
        if (popup == null || gift == null) return;
        TextView caption = (TextView) popup.getContentView().findViewWithTag(GiftSender.CAPTION_TAG);
        if (caption != null) caption.setText(gift.getName());
    }

    public static void switchRoom(PlayRequest request) {
        FragmentNavigator.getInstance().closeFragment(RoomFragment.class.getName());
        NavigationUtil.openLiveRoom(request, true);
    }
}
