/*
 * Lists clickable ad buttons from a list of MeRespons.AdButtonInfo in a RecyclerView. Every row
 * uses item_user_ad_layout and loads its two icons through ImageLoaderUtils. The list comes from
 * the constructor or from setData, which also redraws. A row is hidden when its isshow is "0". A
 * tap is passed to the OnItemClickListener together with the row's item.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.utils.ImageLoaderUtils;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.db.MeRespons;

import java.util.List;

public class UserAdItemAdapter extends RecyclerView.Adapter {

    private List<MeRespons.AdButtonInfo> data;
    private BaseActivity mContext;
    private OnItemClickListener mOnItemClickListener;

    public UserAdItemAdapter(BaseActivity context, List<MeRespons.AdButtonInfo> data) {
        mContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_ad_layout, parent, false);
        return new UserAdItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserAdItemViewHolder myViewHolder = (UserAdItemViewHolder) holder;
        final MeRespons.AdButtonInfo bean = data.get(position);
        // The left icon falls back to the icon_mygift drawable. The right icon is loaded without a
        // fallback.
        ImageLoaderUtils.loadImage(mContext, myViewHolder.mRvUserAdIcon,bean.icon, R.drawable.icon_mygift);
        myViewHolder.mTvUserAdTitle.setText(bean.title);
        ImageLoaderUtils.loadImage(mContext, myViewHolder.mIvUserAdRightIcon,bean.rightIcon);
        // The click handler is attached only if a listener is set when the row is bound. Setting
        // one later affects only rows bound after that, and a recycled view keeps its earlier
        // handler when none is set.
        if (mOnItemClickListener!=null){
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v,bean);
                }
            });
        }
        // An isshow of exactly "0" hides the row. Any other value, including null, shows it.
        // Hidden rows still count in getItemCount.
        myViewHolder.itemView.setVisibility(TextUtils.equals(bean.isshow, "0") ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than an error.
        return data == null ? 0 : data.size();
    }

    /**
     * The new list replaces the old one and every row is redrawn.
     */
    public void setData(List<MeRespons.AdButtonInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    static class UserAdItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_user_ad_icon)
        AppCompatImageView mRvUserAdIcon;
        @BindView(R.id.tv_user_ad_title)
        AppCompatTextView mTvUserAdTitle;
        @BindView(R.id.iv_user_ad_right_icon)
        AppCompatImageView mIvUserAdRightIcon;

        UserAdItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, MeRespons.AdButtonInfo bean);
    }
}
