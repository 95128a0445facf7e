package cn.zenrevik.show.live.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.backends.pipeline.Fresco;

import cn.zenrevik.show.ShowApp;
import cn.zenrevik.show.base.utils.ToastUtil;
import cn.zenrevik.show.core.data.LiveDataCenter;
import cn.zenrevik.show.ui.fragment.BaseFragment;
import cn.zenrevik.show.ui.fragment.FragmentNavigator;
import cn.zenrevik.show.ui.room.fragment.RoomFragment;
import cn.zenrevik.show.ui.user.myinfo.MyInfoTwoFragment;

/** Host of the live pages: extras PageType "LiveRoom" (with RoomID) opens that room, "UserCentre" the user's centre. */
public class MainActivity extends FragmentActivity {
    public static final String PAGE_LIVE_ROOM = "LiveRoom";
    public static final String PAGE_USER_CENTRE = "UserCentre";
    private static MainActivity instance;

    public static MainActivity getInstance() { return instance; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        ShowApp.init(this);
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(getApplicationContext());
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.content + 1);
        setContentView(container);
        FragmentNavigator.getInstance().attach(this, container.getId());
        if (savedInstanceState == null) openPage(getIntent().getExtras());
    }

    private void openPage(Bundle extras) {
        String page = extras == null ? null : extras.getString("PageType");
        if (PAGE_LIVE_ROOM.equals(page)) {
            String roomId = extras.getString("RoomID");
            if (!LiveDataCenter.getRoomMgr().enterRoom(roomId)) {
                ToastUtil.show("直播间不存在");
                finish();
                return;
            }
            RoomFragment room = new RoomFragment();
            room.setStatSource(extras.getString("channel"));
            FragmentNavigator.getInstance().show(room);
        } else if (PAGE_USER_CENTRE.equals(page)) {
            FragmentNavigator.getInstance().show(new MyInfoTwoFragment());
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment top = FragmentNavigator.getInstance().getTopFragment();
        if (top instanceof BaseFragment && ((BaseFragment) top).onKeyDown(keyCode, event)) return true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            FragmentNavigator.getInstance().back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) instance = null;
        super.onDestroy();
    }
}
