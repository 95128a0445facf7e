package cn.zenrevik.show.mod.gift;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.zenrevik.show.base.bean.GiftPackInfo;
import cn.zenrevik.show.base.utils.ToastUtil;
import cn.zenrevik.show.core.data.LiveDataCenter;
import cn.zenrevik.show.live.activities.MainActivity;
import cn.zenrevik.show.ui.room.adapter.GiftViewPageAdapter;
import cn.zenrevik.show.ui.utils.LoginHelper;

/** Gift panel for one user of the room: pick a gift and send it through the server, which answers. */
public class GiftSender {
    static final String CAPTION_TAG = "gift_caption";

    public static void openGiftPanel(final GiftPackInfo target) {
        MainActivity a = MainActivity.getInstance();
        if (a == null || target == null) return;
        LinearLayout box = new LinearLayout(a);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        final PopupWindow popup = new PopupWindow(box, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView caption = new TextView(a);
        caption.setTag(CAPTION_TAG);
        box.addView(caption);
        ViewPager pager = new ViewPager(a);
        final GiftViewPageAdapter adapter = new GiftViewPageAdapter(a, false, null, false, false, false, popup);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(adapter);
        box.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (240 * a.getResources().getDisplayMetrics().density)));
        Button send = new Button(a);
        send.setText("赠送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LiveDataCenter.getUserInfoMgr().isLogin()) { LoginHelper.showLoginDialog(); return; }
                if (adapter.selectedGift == null) { ToastUtil.show("请选择礼物"); return; }
                GiftSelectionManager.getInstance().addRecent(adapter.selectedGift.getId());
                ToastUtil.show(LiveDataCenter.getGiftMgr().sendGift(target.getId(), adapter.selectedGift));
                popup.dismiss();
            }
        });
        box.addView(send);
        popup.showAtLocation(a.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
