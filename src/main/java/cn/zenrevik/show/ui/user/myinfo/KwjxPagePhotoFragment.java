package cn.zenrevik.show.ui.user.myinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** Anchor home page tab "相册". */
public class KwjxPagePhotoFragment extends Fragment {
    private TextView text;
    private String uid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        text = new TextView(inflater.getContext());
        text.setPadding(32, 32, 32, 32);
        refresh();
        return text;
    }

    public void setUid(String uid) { this.uid = uid; }

    void refresh() { if (text != null) text.setText("相册 " + uid); }
}
