/*
 * Shows a bottom dialog that lists MakeLineEntity.ListBean entries in a RecyclerView above one
 * ProgressButton. The list comes in through the constructor. onCreateView inflates the layout,
 * keeps its views in ViewHolder and builds the adapter over that list. Apply taps and item taps
 * from the adapter, and the button tap, all go to one OnDialogClickListener, while
 * noticeShowStatus sends two indices back to the adapter.
 */
package com.quavifen.d1bus.blocbloc.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilafen.entity.me.MakeLineEntity;
import com.brilafen.utils.animation.BounceEnter.BounceBottomEnter;
import com.brilafen.utils.animation.FlipEnter.FlipBottomEnter;
import com.brilafen.utils.dialog.widget.base.BottomBaseDialog;
import com.brilafen.widget.progressbutton.ProgressButton;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.buscostomer.BusCustomizationBottomDialogAdapter;
import com.quavifen.d1bus.blocbloc.utils.RecyclerViewDivider;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class BusCustomizationBottomDialog extends BottomBaseDialog<BusCustomizationBottomDialog> {

    /**
     * Kept as passed in; initRecyclerView hands this same reference to the adapter.
     */
    private final List<MakeLineEntity.ListBean> list;
    private ViewHolder mViewHolder;

    private BusCustomizationBottomDialogAdapter mAdapter;

    private OnDialogClickListener mOnDialogClickListener;

    private boolean isShowing;

    public BusCustomizationBottomDialog(Context context, View animateView, List<MakeLineEntity.ListBean> list) {
        super(context, animateView);
        this.list = list;
    }

    @Override
    public View onCreateView() {
        showAnim(new BounceBottomEnter());
        dismissAnim(new FlipBottomEnter());

        // Because the parent is null, the layout width and height set on the XML root are not
        // applied through a container here.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_bus_customization, null);
        mViewHolder = new ViewHolder(inflate);

        initRecyclerView(mViewHolder.mRvDialogBusCustomization);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public void show() {
        super.show();

        // The button listener is bound only here, and only when a listener already exists, so
        // setOnDialogClickListener must come before show() or the button stays silent. mViewHolder
        // is dereferenced here, so onCreateView must have run by this point.
        if (mOnDialogClickListener != null) {
            mViewHolder.mBtnDialogBusCustomization.setOnClickListener(v -> mOnDialogClickListener.onDialogClickCustom(v));
        }
    }

    private void initRecyclerView(RecyclerView mRvDialogBusCustomization) {
        mRvDialogBusCustomization.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BusCustomizationBottomDialogAdapter(mContext, list);
        mRvDialogBusCustomization.setAdapter(mAdapter);
        // With no item animator, item changes redraw at once instead of running the default change
        // animation.
        mRvDialogBusCustomization.setItemAnimator(null);

        // RecyclerView增加分割线
        mRvDialogBusCustomization.addItemDecoration(
            new RecyclerViewDivider(mContext,
                RecyclerView.VERTICAL
                , AutoUtils.getPercentHeightSizeBigger(20),
                ContextCompat.getColor(mContext, R.color.white)));

        // Unlike the button, these callbacks check the listener at tap time. A listener set after
        // show() still receives item and apply taps.
        mAdapter.setOnItemClickListener(new BusCustomizationBottomDialogAdapter.OnItemClickListener() {
            @Override
            public void onItemClickApply(View view, String businfoListID, String checiStr, int listBeanIndex) {
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onDialogClickApply(view, businfoListID, checiStr, listBeanIndex);
                }
            }

            @Override
            public void onItemClick(View view, MakeLineEntity.ListBean mList) {
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onDialogItemClick(view, mList);
                }
            }
        });
    }

    public interface OnDialogClickListener {
        void onDialogClickApply(View view, String businfoListID, String checiStr, int listBeanIndex);
        void onDialogClickCustom(View view);
        void onDialogItemClick(View view, MakeLineEntity.ListBean mList);
    }

    /**
     * Returns this so the call can be chained, e.g. new BusCustomizationBottomDialog(ctx, view,
     * list).setOnDialogClickListener(l).show().
     */
    public BusCustomizationBottomDialog setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.mOnDialogClickListener = onDialogClickListener;
        return this;
    }

    /**
     * Does nothing until onCreateView has created the adapter; after that it passes both indices
     * straight through.
     */
    public void noticeShowStatus(int listBeanIndex, int businfoListIndex) {
        if (mAdapter != null) {
            mAdapter.noticeShowStatus(listBeanIndex, businfoListIndex);
        }
    }

    /**
     * Caches the list and the button found in the inflated layout, so show() and initRecyclerView
     * use fields instead of looking them up again.
     */
    static class ViewHolder {

        View view;

        RecyclerView mRvDialogBusCustomization;
        ProgressButton mBtnDialogBusCustomization;

        ViewHolder(View view) {
            this.view = view;

            mRvDialogBusCustomization = view.findViewById(R.id.rv_dialog_bus_customization);
            mBtnDialogBusCustomization = view.findViewById(R.id.btn_dialog_bus_customization);
        }
    }
}
