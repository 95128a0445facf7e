/*
 * Shows a list of UserClusterList.ListBean entries, one row each, and shows a single placeholder
 * row when the list is null or empty. setData replaces the list and refreshes the view.
 * getItemCount and getItemViewType use the same emptiness test, so they always agree on when the
 * lone placeholder row appears. onBindViewHolder fills data rows with the bus line name, the first
 * record's content and the record count. It attaches the click listener only if one is registered
 * at bind time.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.me.UserClusterList;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.widget.jpush.SelectableRoundedImageView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class ConversationListAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    /**
     * TYPE_0 marks the placeholder row and TYPE_1 a data row; getItemViewType returns these values
     * and onCreateViewHolder compares against them.
     */
    public int TYPE_0 = 0;
    public int TYPE_1 = 1;

    private OnItemClickListener mOnItemClickListener;
    /**
     * setData stores the caller's list as given and getData returns that same object; null means
     * no data.
     */
    private ArrayList<UserClusterList.ListBean> data;

    public ConversationListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_message_empty, parent, false);
            return new ErrorViewHolder(view);
        }
        if (viewType == TYPE_1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_group_discover, parent, false);
            return new ViewHolder(view);
        }
        // getItemViewType returns only TYPE_0 or TYPE_1, so this line is reached only for some
        // other type.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Placeholder rows need no binding, because ErrorViewHolder sets them up entirely in its
        // constructor.
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_1) {
            ViewHolder viewHolder = (ViewHolder) holder;

            // Indexing data by position is valid here: TYPE_1 is returned only for a non-empty
            // list, and getItemCount then equals data.size().
            final UserClusterList.ListBean bean = data.get(position);
            ArrayList<UserClusterList.ListBean.RecordBean> recordBeans = bean.Record;
            // Three records show the first record's content and a visible badge reading "3". For
            // null or empty records both views are reset, because a recycled holder keeps the text
            // and visibility of the row it showed before.
            if (recordBeans != null && !recordBeans.isEmpty()) {
                viewHolder.mTvDiscoverAddress.setText(recordBeans.get(0).columns.Content);
                viewHolder.mTvDiscoverGroupNum.setText(recordBeans.size() + "");
                viewHolder.mTvDiscoverGroupNum.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mTvDiscoverAddress.setText("");
                viewHolder.mTvDiscoverGroupNum.setVisibility(View.GONE);
            }

            viewHolder.mTvDiscoverName.setText(bean.BusLineName);

            // The listener is read at bind time, so one set later affects only rows bound
            // afterwards. With none set, a recycled row keeps any listener attached in an earlier
            // bind.
            if (mOnItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(v, bean);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list still reports one row, the placeholder. For example, null gives 1,
        // zero entries give 1, and four entries give 4.
        if (data == null || data.size() == 0) {
            return 1;
        } else {
            return data.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (data == null || data.size() <= 0) {
            return TYPE_0;
        }
        return TYPE_1;
    }

    public void setData(ArrayList<UserClusterList.ListBean> data) {
        // Every row is refreshed, since no per-item change is worked out.
        this.data = data;
        notifyDataSetChanged();
    }

    public ArrayList<UserClusterList.ListBean> getData() {
        return this.data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * ButterKnife.bind fills these annotated fields through
     * ConversationListAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_discover_head_image)
        SelectableRoundedImageView mIvDiscoverHeadImage;
        @BindView(R.id.tv_discover_group_num)
        AppCompatTextView mTvDiscoverGroupNum;
        @BindView(R.id.rl_discover_head_image)
        RelativeLayout mRlDiscoverHeadImage;
        @BindView(R.id.tv_discover_name)
        AppCompatTextView mTvDiscoverName;
        @BindView(R.id.tv_discover_address)
        AppCompatTextView mTvDiscoverAddress;
        @BindView(R.id.tv_discover_time)
        AppCompatTextView mTvDiscoverTime;
        @BindView(R.id.tv_discover_prompt_me)
        AppCompatTextView mTvDiscoverPromptMe;
        @BindView(R.id.tv_discover_prompt_num)
        AppCompatTextView mTvDiscoverPromptNum;
        @BindView(R.id.cl_discover_root)
        ConstraintLayout mClDiscoverRoot;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the clicked row view and the bean captured when that row was last bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View parentView, UserClusterList.ListBean bean);
    }

    class ErrorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_error_content)
        TextView mTvErrorContent;
        @BindView(R.id.ll_error_root)
        LinearLayout mLlErrorRoot;

        ErrorViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mLlErrorRoot.setVisibility(View.VISIBLE);
            // The top padding converts 200 design units into pixels scaled to the screen width.
            mLlErrorRoot.setPadding(0, AutoUtils.getPercentWidthSize(200), 0, 0);
            mTvErrorContent.setText("您还没有群组~");
        }
    }
}
