package cn.zenrevik.show.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.zenrevik.lib.R;
import cn.zenrevik.normal.NMKuwoLive;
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
}
