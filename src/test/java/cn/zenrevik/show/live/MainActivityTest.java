package cn.zenrevik.show.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.quavifen.d1bus.blocbloc.AppTestSupport.click;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zenrevik.lib.R;
import cn.zenrevik.normal.NMKuwoLive;
import cn.zenrevik.server.LiveServer;
import cn.zenrevik.show.base.bean.GiftPackInfo;
import cn.zenrevik.show.core.data.LiveDataCenter;
import cn.zenrevik.show.live.activities.MainActivity;
import cn.zenrevik.show.ui.fragment.FragmentNavigator;
import cn.zenrevik.show.ui.room.fragment.RoomFragment;
import cn.zenrevik.show.ui.user.myinfo.MyInfoTwoFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static Intent page(String type, String roomId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("PageType", type).putExtra("channel", "7701000000");
        return roomId == null ? i : i.putExtra("RoomID", roomId);
    }

    @Test
    public void opensRoomPageAndUserCentreFromExtras() {
        // Fresco's SoLoader reads the native library folder, which the test runtime leaves unset.
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
        NMKuwoLive.getInstance().loginOrRegistKw("jxdiyi_test");
        assertTrue(NMKuwoLive.getInstance().isLogin());

        Robolectric.buildActivity(MainActivity.class, page("LiveRoom", "1001")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment room = FragmentNavigator.getInstance().getTopFragment();
        assertTrue(room instanceof RoomFragment);
        assertEquals("小鹿", ((TextView) room.getView().findViewById(R.id.tv_room_anchor_name)).getText().toString());

        Robolectric.buildActivity(MainActivity.class, page("UserCentre", null)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment centre = FragmentNavigator.getInstance().getTopFragment();
        assertTrue(centre instanceof MyInfoTwoFragment);
        TextView nickname = centre.getView().findViewById(R.id.userinfo_user_nickname);
        assertEquals(LiveDataCenter.getUserInfoMgr().getCurrentNickname(), nickname.getText().toString());
    }

    /** Room 1002: a gift is refused without coins and sent with them; the anchor's card follows and unfollows. */
    @Test
    public void sendsGiftAndFollowsAnchor() {
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
        NMKuwoLive.getInstance().loginOrRegistKw("jxdiyi_room");
        Robolectric.buildActivity(MainActivity.class, page("LiveRoom", "1002")).setup();
        View room = FragmentNavigator.getInstance().getTopFragment().getView();

        sendGift(room, "棒棒糖");
        assertEquals("星币不足，棒棒糖需要1星币", ShadowToast.getTextOfLatestToast());
        LiveServer.setCoins("jxdiyi_room", 3);
        sendGift(room, "棒棒糖");
        assertEquals("已送给阿木：棒棒糖", ShadowToast.getTextOfLatestToast());
        assertEquals("2", LiveDataCenter.getUserInfoMgr().getCurrentUser().getCoin());

        TextView follow = openCard(room);
        assertEquals("+ 关注", follow.getText().toString());
        click((View) follow.getParent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已关注", follow.getText().toString());
        follow = openCard(room);
        assertEquals("已关注", follow.getText().toString());
        click((View) follow.getParent());
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不再关注"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("+ 关注", follow.getText().toString());
        assertEquals("+ 关注", openCard(room).getText().toString());
    }

    /** Room 1003 is off air; without a gift pack it still opens and says the show is over. */
    @Test
    public void opensEndedRoomWithoutGiftPack() {
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
        GiftPackInfo pack = LiveServer.room("1003").giftPackInfo;
        LiveServer.room("1003").giftPackInfo = null;
        try {
            Robolectric.buildActivity(MainActivity.class, page("LiveRoom", "1003")).setup();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(FragmentNavigator.getInstance().getTopFragment() instanceof RoomFragment);
            assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "直播已结束"));
        } finally {
            LiveServer.room("1003").giftPackInfo = pack;
        }
    }

    private static void sendGift(View room, String gift) {
        click(room.findViewById(R.id.btn_room_gift));
        shadowOf(Looper.getMainLooper()).idle();
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        GridView grid = panel.findViewWithTag(1);
        click(withText(grid, gift + "\n"));
        click(withText(panel, "赠送"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the anchor's head; answers the follow button of the card that opens. */
    private static TextView openCard(View room) {
        click(room.findViewById(R.id.iv_room_anchor_head));
        shadowOf(Looper.getMainLooper()).idle();
        return FragmentNavigator.getInstance().getTopFragment().getView().findViewById(R.id.tv_bt_follow);
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = withText(((ViewGroup) v).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }
}
