package cn.zenrevik.show.ui.user.myinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import cn.zenrevik.show.base.bean.AnchorInfo;
import cn.zenrevik.show.base.bean.CommunityMember;
import cn.zenrevik.show.base.bean.RankItem;

/** Anchor home page tab "资料": profile, fans rank and community members. */
public class KwjxPageUserInfoFragment extends Fragment {
    private TextView text;
    private AnchorInfo anchorInfo;
    private ArrayList<CommunityMember> members = new ArrayList<>();
    private ArrayList<RankItem> rankItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        text = new TextView(inflater.getContext());
        text.setPadding(32, 32, 32, 32);
        refresh();
        return text;
    }

    public void setAnchorInfo(AnchorInfo info) { anchorInfo = info; }
    public void setCommunityMembers(ArrayList<CommunityMember> list) { members = list; }
    public void setRankItems(ArrayList<RankItem> list) { rankItems = list; }

    public void refresh() {
        if (text == null) return;
        StringBuilder sb = new StringBuilder();
        if (anchorInfo != null) sb.append(anchorInfo.getNickname()).append("  ID ").append(anchorInfo.getId()).append("\n粉丝 ").append(anchorInfo.getFansCount()).append("\n");
        sb.append("\n粉丝榜\n");
        for (RankItem r : rankItems) sb.append(r.getNickname()).append("\n");
        sb.append("\n圈子成员 ").append(members.size()).append("\n");
        for (CommunityMember m : members) sb.append(m.getNickname()).append("\n");
        text.setText(sb);
    }
}
