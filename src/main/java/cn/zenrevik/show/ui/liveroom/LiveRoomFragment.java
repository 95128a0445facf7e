package cn.zenrevik.show.ui.liveroom;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

import cn.zenrevik.lib.R;
import cn.zenrevik.show.base.bean.LiveRoomState;
import cn.zenrevik.show.base.utils.EventNotifier;
import cn.zenrevik.show.base.utils.ImageLoader;
import cn.zenrevik.show.core.data.LiveDataCenter;
import cn.zenrevik.show.mod.gift.GiftSender;
import cn.zenrevik.show.ui.popwindow.RecordPopupWindow;
import cn.zenrevik.show.ui.room.widget.SharePopupWindow;
import cn.zenrevik.show.ui.utils.LoginHelper;

/** Video room: anchor bar, more panel (share, record), gift button; plays the room's stream. */
public class LiveRoomFragment extends LiveRoomBaseFragment {
    /** Panel of the "more" button. */
    static class MorePanel {
        final View view;

        MorePanel(View view) { this.view = view; }

        void show() { view.setVisibility(View.VISIBLE); }

        void hide() { view.setVisibility(View.GONE); }
    }

    EventNotifier msgBubbleControl;
    MorePanel morePanel;
    SharePopupWindow shareMenuPopup;
    RecordPopupWindow recordPopup;
    View shareAnchor;
    protected View controls;

    @Override
    protected void initViews() {
        controls = getLayoutInflater().inflate(R.layout.kwjx_liveroom_controls, getContentContainer(), false);
        addContentView(controls);
        LiveRoomState room = LiveDataCenter.getRoomMgr().getCurrentRoom();
        if (room.getAnchorInfo() != null) {
            ((android.widget.TextView) controls.findViewById(R.id.tv_room_anchor_name)).setText(room.getAnchorInfo().getNickname());
            ImageLoader.load((SimpleDraweeView) controls.findViewById(R.id.iv_room_anchor_head), room.getAnchorInfo().getAvatarUrl());
        }
        shareAnchor = controls;
        morePanel = new MorePanel(controls.findViewById(R.id.ll_room_more_panel));
        ShareClickListener share = new ShareClickListener(this);
        controls.findViewById(R.id.btn_share_live).setOnClickListener(share);
        controls.findViewById(R.id.btn_share_live_reocord).setOnClickListener(share);
        controls.findViewById(R.id.btn_room_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { if (morePanel.view.getVisibility() == View.VISIBLE) morePanel.hide(); else morePanel.show(); }
        });
        controls.findViewById(R.id.btn_room_gift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { GiftSender.openGiftPanel(LiveDataCenter.getRoomMgr().getCurrentRoom().getAnchor()); }
        });
        controls.findViewById(R.id.iv_room_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { showExitConfirm(); }
        });
        msgBubbleControl = new EventNotifier();
        msgBubbleControl.addListener(new MsgBubbleListener(this));
        LiveDataCenter.getPlayerMgr().setOnPrepared(new Runnable() {
            @Override
            public void run() { hideLoadingView(); }
        });
        if ("1".equals(roomInfo.getLiveStatus())) {
            hideLoadingView();
            showLiveOver();
        } else {
            playRtmp();
        }
    }

    boolean checkLogin() {
        if (LiveDataCenter.getUserInfoMgr().isLogin()) return true;
        LoginHelper.showLoginDialog();
        return false;
    }
}
