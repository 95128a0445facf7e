package cn.zenrevik.show.ui.user.myinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.zenrevik.show.core.data.LiveDataCenter;

/** Anchor home page tab of videos; the page stops its player when hidden. */
public class KwjxPageVideoFragment extends Fragment {
    private TextView text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        text = new TextView(inflater.getContext());
        text.setPadding(32, 32, 32, 32);
        refresh();
        return text;
    }

    public void stopPlayer() { LiveDataCenter.getPlayerMgr().stop(); }

    void refresh() { if (text != null) text.setText("视频"); }
}
