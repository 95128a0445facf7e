/*
 * Lists comment options as tappable labels whose selected state mirrors each bean's isSelector
 * flag, with a cap on how many may be selected. setData stores both the list and the cap; with a
 * cap of -1, binding returns before attaching a click handler. A tap toggles the flag in the
 * shared list, redraws all rows and passes the whole list to the optional listener. getData
 * returns that same list, so the caller can read the choices from it.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.brilafen.entity.score.ScoreInfoEntity;
import com.brilafen.ui.ToastUtil;
import com.quavifen.d1bus.blocbloc.R;

import java.util.List;

public class ScoreArticleAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<ScoreInfoEntity.CommentListBean> data;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Maximum number of selected items, or -1 for display only.
     */
    private int titleNum;

    public ScoreArticleAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_score_article, parent, false);
        return new ScoreArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ScoreArticleViewHolder viewHolder = (ScoreArticleViewHolder) holder;
        final ScoreInfoEntity.CommentListBean bean = data.get(position);

        viewHolder.mTvItemScoreArticle.setText(bean.ComMentName);
        viewHolder.mTvItemScoreArticle.setSelected(bean.isSelector);

        // -1 means the items are not selectable
        if (titleNum == -1) return;
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts selections across the whole list at tap time, so the limit holds
                // whichever row is tapped.
                int selector = 0;
                for (ScoreInfoEntity.CommentListBean bean : data) {
                    if (bean.isSelector) {
                        selector += 1;
                    }
                }
                // Example with titleNum 2: when two beans are already selected, tapping a third
                // shows a toast with the limit and changes nothing, while tapping a selected one
                // clears it. With titleNum 0, every tap on an unselected item shows the toast.
                if (titleNum <= selector && !bean.isSelector) {
                    ToastUtil.showToast(String.format("选择内容不超过%d项", titleNum));
                } else {
                    bean.isSelector = !bean.isSelector;
                    notifyDataSetChanged();
                }
                // The listener is told about every tap, including one refused by the limit.
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(v, data);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setData(List<ScoreInfoEntity.CommentListBean> data, int num) {
        this.data = data;
        this.titleNum = num;
        notifyDataSetChanged();
    }

    public List<ScoreInfoEntity.CommentListBean> getData() {
        return data;
    }

    static class ScoreArticleViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView mTvItemScoreArticle;

        ScoreArticleViewHolder(View itemView) {
            super(itemView);
            mTvItemScoreArticle = (AppCompatTextView) itemView.findViewById(R.id.tv_item_score_article);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, List<ScoreInfoEntity.CommentListBean> data);
    }

}
