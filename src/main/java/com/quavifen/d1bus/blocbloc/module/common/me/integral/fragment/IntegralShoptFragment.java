/*
 * Shows a two-column grid of shop items that does not scroll on its own, using the list passed in
 * through the fragment arguments. newInstance stores the list as a Serializable under the
 * "setdata" key. finishCreateView reads it back, calls initRecyclerView to build the grid and
 * adapter, then hands the list to the adapter. A tap opens the detail screen for the list element
 * at the index the adapter reports, so the list must be loaded before any click arrives.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.integral.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brilafen.entity.IntegralEntity;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseFragment;
import com.quavifen.d1bus.blocbloc.module.common.me.integral.IntegralShopDetailActivity;
import com.quavifen.d1bus.blocbloc.module.common.me.integral.adapter.IntegralShopAdapter;

import java.io.Serializable;
import java.util.List;

public class IntegralShoptFragment extends BaseFragment {

    /**
     * Argument key written by newInstance and read back in finishCreateView; both must use this
     * same key.
     */
    private static final String ARG_PARAM1 = "setdata";
    /**
     * Restored from the arguments in finishCreateView and read again by the item click listener,
     * so it outlives the setup call.
     */
    private List<IntegralEntity.CommoditylistBean.ListBean> list;
    @BindView(R.id.found_iconsmall)
    RecyclerView found_iconsmall;
    private IntegralShopAdapter mFoundLiveBroadcastAdapter;

    public static IntegralShoptFragment newInstance(List<IntegralEntity.CommoditylistBean.ListBean> setdata) {
        IntegralShoptFragment fragment = new IntegralShoptFragment();
        Bundle args = new Bundle();
        // The cast needs the runtime list object to implement Serializable; if it does not, the
        // cast throws ClassCastException here.
        args.putSerializable(ARG_PARAM1,(Serializable) setdata);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void finishCreateView(Bundle state) {
        list = (List<IntegralEntity.CommoditylistBean.ListBean>) getArguments().getSerializable(ARG_PARAM1);
        // initRecyclerView has to run first because it is what creates the adapter; until then the
        // adapter field is null and setData would fail.
        initRecyclerView();
        mFoundLiveBroadcastAdapter.setData(list);
        found_iconsmall.setAdapter(mFoundLiveBroadcastAdapter);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_integarlshop;
    }

    @Override
    public void finishActivityCreated(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initRecyclerView() {
        //创建两列的GridLayoutManager
        GridLayoutManager mLinearLayoutManager = new GridLayoutManager(getActivity(), 2) {
            // Returning false stops the grid from ever scrolling vertically. With two spans, items
            // fill rows of two, so five items take three rows.
            @Override
            public boolean canScrollVertically() {
                //禁止上下滚动
                return false;
            }
        };
        //设置布局管理器
        found_iconsmall.setLayoutManager(mLinearLayoutManager);
        //创建Adapter
        mFoundLiveBroadcastAdapter = new IntegralShopAdapter(mContext);
        found_iconsmall.setItemAnimator(new DefaultItemAnimator());

        mFoundLiveBroadcastAdapter.setOnItemClickListener(new IntegralShopAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToIntent(int posit, int jumpPosit) {
                // posit is ignored. jumpPosit indexes straight into the fragment's own list, so it
                // must be within 0..list.size()-1.
                IntegralShopDetailActivity.launch(getActivity(),list.get(jumpPosit));
            }
        });
    }
}
