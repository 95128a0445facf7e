package cn.zenrevik.show.ui.room.fragment;

import android.view.View;

import cn.zenrevik.lib.R;
import cn.zenrevik.show.base.bean.GiftPackInfo;
import cn.zenrevik.show.core.data.LiveDataCenter;
import cn.zenrevik.show.ui.fragment.FragmentNavigator;
import cn.zenrevik.show.ui.liveroom.LiveRoomFragment;

/** The room page; a tap on the anchor opens the anchor's card (PersonalPageFragment) over a dimmed room. */
public class RoomFragment extends LiveRoomFragment {
    @Override
    protected void initViews() {
        super.initViews();
        controls.findViewById(R.id.iv_room_anchor_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { openCard(LiveDataCenter.getRoomMgr().getCurrentRoom().getAnchor()); }
        });
    }

    public void openCard(GiftPackInfo user) {
        PersonalPageFragment card = PersonalPageFragment.newInstance();
        card.bindRoomUser(user);
        FragmentNavigator.getInstance().show(card);
    }

    public void setCardVisibility(int visibility) {
        if (controls != null) controls.findViewById(R.id.v_room_card_mask).setVisibility(visibility);
    }
}
