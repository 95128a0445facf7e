package cn.zenrevik.show.ui.user.myinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import cn.zenrevik.show.base.bean.truevoice.TrueVoiceWork;

/** Anchor home page tab "作品": voice works. */
public class KwjxMyTrueVoiceFragment extends Fragment {
    private TextView text;
    private ArrayList<TrueVoiceWork> works = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        text = new TextView(inflater.getContext());
        text.setPadding(32, 32, 32, 32);
        refresh();
        return text;
    }

    public void setTrueVoiceList(ArrayList<TrueVoiceWork> list) { works = list; refresh(); }

    void refresh() {
        if (text == null) return;
        StringBuilder sb = new StringBuilder("作品 ").append(works.size()).append("\n");
        for (TrueVoiceWork w : works) sb.append(w.getTitle()).append("\n");
        text.setText(sb);
    }
}
