/*
 * Adapter for banned-member rows, built around a map of Boolean silence flags keyed by string.
 * getItemCount returns 0 and onBindViewHolder does nothing, so the RecyclerView shows no rows. The
 * map methods only rewrite flags and request a redraw. getIsKeepSilence hands out the map itself,
 * so callers can edit flags and then call setKeepSilenceData.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.brilafen.entity.score.ScoreInfoEntity;
import com.quavifen.d1bus.blocbloc.R;

import java.util.List;
import java.util.Map;

public class TackBannedAdapter extends RecyclerView.Adapter<TackBannedAdapter.TackBannedViewHolder> {
    private Context mContext;
    /**
     * setKeepSilenceDataAll skips the flag update when this is null and still redraws.
     */
    private Map<String, Boolean> mIsKeepSilence;
    private TackBannedAdapter.OnItemClickListener mOnItemClickListener;

    @Override
    public TackBannedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View allItemView = LayoutInflater.from(mContext).inflate(R.layout.item_banned_member_info, parent, false);
        return new TackBannedViewHolder(allItemView);
    }

    @Override
    public void onBindViewHolder(TackBannedViewHolder holder, int position) {

    }

    public void setKeepSilenceDataAll(Boolean isSelect) {
        if (mIsKeepSilence != null) {
            // Every existing entry gets the same value, for example true for all members; no keys
            // are added or removed.
            for (Map.Entry<String, Boolean> entry : mIsKeepSilence.entrySet()) {
                entry.setValue(isSelect);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only redraws, for flags changed directly in the map returned by getIsKeepSilence.
     */
    public void setKeepSilenceData() {
        notifyDataSetChanged();
    }

    static class TackBannedViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvUserHeadImg;
        AppCompatTextView mTvUserName;
        CheckBox mCbUserCheck;

        /**
         * Looks up the avatar, name and checkbox once per inflated row.
         */
        TackBannedViewHolder(View itemView) {
            super(itemView);
            mIvUserHeadImg = itemView.findViewById(R.id.iv_user_head_img);
            mTvUserName = itemView.findViewById(R.id.tv_user_name);
            mCbUserCheck = itemView.findViewById(R.id.cb_user_check);
        }
    }

    /**
     * 接口回调
     */
    public void setOnItemClickListener(TackBannedAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, List<ScoreInfoEntity.CommentListBean> listData);
    }

    /**
     * Returns the adapter's own map, not a copy, or null if none is set.
     */
    public Map<String, Boolean> getIsKeepSilence() {
        return mIsKeepSilence;
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
