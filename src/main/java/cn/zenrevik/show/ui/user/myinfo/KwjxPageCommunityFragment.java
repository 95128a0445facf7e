package cn.zenrevik.show.ui.user.myinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** Anchor home page tab "圈子". */
public class KwjxPageCommunityFragment extends Fragment {
    private TextView text;
    private String uid;
    private boolean initialSelected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        text = new TextView(inflater.getContext());
        text.setPadding(32, 32, 32, 32);
        refresh();
        return text;
    }

    public void setUid(String uid) { this.uid = uid; }
    public void setInitialSelected(boolean selected) { initialSelected = selected; }

    void refresh() { if (text != null) text.setText("圈子 " + uid); }
}
