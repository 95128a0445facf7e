/*
 * Shows a two-column card screen built from a JSON string passed in at creation. finishCreateView
 * gets the string back from the arguments if the field is empty, starts the loading animation,
 * sets up both lists and then parses the string into a list of entries. The one parsed list is
 * handed to both adapters and kept in datasBeanList, so the selection flag set by the left list's
 * listener lives on entries both adapters hold. Both adapters are created in initLeftView and
 * initRightView, which must run before initData hands them data.
 */
package com.quavifen.d1bus.blocbloc.fragment.found;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brilafen.ui.ToastUtil;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseFragment;
import com.quavifen.d1bus.blocbloc.fragment.found.adapter.CardLeftAdapter;
import com.quavifen.d1bus.blocbloc.fragment.found.adapter.CardRightAdapter;
import com.quavifen.d1bus.blocbloc.fragment.found.bean.ThemeMainReq;
import com.quavifen.d1bus.blocbloc.utils.SpaceItemDecoration;
import com.google.gson.Gson;

import java.util.List;

public class CardFragment extends BaseFragment {

    @BindView(R.id.recyclerviewleft)
    RecyclerView recyclerviewleft;
    @BindView(R.id.recyclerviewright)
    XRecyclerView recyclerviewright;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.img_startcatanimation)
    ImageView imgStartcatanimation;
    private CardLeftAdapter leftadapter;
    private CardRightAdapter rightadapter;
    private String mTitle;
    /**
     * Null until initData runs; the left listener indexes into it by position.
     */
    private List<ThemeMainReq.DatasBean> datasBeanList;

    /**
     * The title is the JSON text that initData parses, not a label. It is kept in a field and in
     * the fragment arguments.
     */
    public static CardFragment getInstance(String title) {
        CardFragment sf = new CardFragment();
        sf.mTitle = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        // A fragment rebuilt through its no-argument constructor has only the arguments, not
        // mTitle, so the string is read back from there.
        if (mTitle == null && getArguments() != null) {
            mTitle = getArguments().getString("title");
        }
        initrefreshview();
        initLeftView();
        initRightView();
        initData(mTitle);
    }

    private void initrefreshview() {
        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        // The cast works only if progressbarcar is a frame animation; start() begins cycling its
        // frames.
        AnimationDrawable animationDrawable = (AnimationDrawable) imgStartcatanimation.getDrawable();
        animationDrawable.start();
    }

    private void initLeftView() {
        //创建默认的线性LayoutManager
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerviewleft.setLayoutManager(linearlayoutmanager);
        recyclerviewleft.addItemDecoration(new SpaceItemDecoration(getApplicationContext(), 0, 0));
        leftadapter = new CardLeftAdapter(getActivity());
        leftadapter.setOnSelectorListener(new CardLeftAdapter.OnSelectorListener() {
            @Override
            public void onSelect(View linerlayout, int position) {
                // The position indexes datasBeanList directly, so the left adapter must show this
                // list in the same order. Entries are matched by showName, so every entry sharing
                // the tapped name is marked: names A, B, A with position 2 tapped set entries 0
                // and 2 to true and 1 to false.
                ThemeMainReq.DatasBean datasBean = datasBeanList.get(position);
                for (int i = 0; i < datasBeanList.size(); i++) {
                    if (datasBeanList.get(i).getShowName().equals(datasBean.getShowName())) {
                        datasBeanList.get(i).setChick(true);
                    } else {
                        datasBeanList.get(i).setChick(false);
                    }
                }
                // The whole left list is redrawn so the entry selected before loses its highlight.
                leftadapter.notifyDataSetChanged();
            }
        });
    }

    private void initRightView() {
        rightadapter = new CardRightAdapter(getActivity());
        recyclerviewright.setPullRefreshEnabled(false);//禁用刷新
        recyclerviewright.setLoadingMoreEnabled(false);//禁用加载
        recyclerviewright.setRefreshProgressStyle(40);
        recyclerviewright.setLoadingMoreProgressStyle(7);
        recyclerviewright.setAdapter(rightadapter);
        recyclerviewright.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerviewright.setItemAnimator(new DefaultItemAnimator());
        // A tap on a right-hand item only shows a toast with its position; currentData is not
        // used.
        rightadapter.setOnItemClickListener(new CardRightAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToIntent(int position, ThemeMainReq.DatasBean currentData) {
                //点击回调
                ToastUtil.showToast("第" + position + "次");
            }
        });
    }

    private void initData(String responseMsg) {
        Gson gson = new Gson();
        // Gson maps the JSON text onto ThemeMainReq, and its datas list becomes the shared entry
        // list.
        ThemeMainReq themeMainReq = gson.fromJson(responseMsg, ThemeMainReq.class);
        //显示商页数据
        datasBeanList = themeMainReq.getDatas();
        dealWithData(datasBeanList);
    }

    private void dealWithData(List<ThemeMainReq.DatasBean> datas) {
        leftadapter.setData(datas);
        recyclerviewleft.setAdapter(leftadapter);
        // Entry 0 is marked selected by default, so datas must hold at least one entry.
        datas.get(0).setChick(true);
        rightadapter.setData(datas);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.card_fragment;
    }

    @Override
    public void finishActivityCreated(Bundle savedInstanceState) {

    }


}
