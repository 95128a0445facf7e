/*
 * Shows a strip of category rows, each loading a CommtypeBean's typeIcon into an image with Glide
 * and showing its typeName. The list starts empty; setData swaps in a new list and refreshData
 * appends to the current one, and each then refreshes the whole view. A tap on a row's mainllfound
 * layout reports its position and bean to the OnItemClickListener, if one is set.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.bean.FoundSwimAroundBannerEntity;

import java.util.ArrayList;
import java.util.List;

public class FoundSwimAroundSmallIconAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Starts as an empty ArrayList, so refreshData can append before any setData; after setData it
     * is the caller's own list object.
     */
    private List<FoundSwimAroundBannerEntity.CommtypeBean> data;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClickToIntent(int position, FoundSwimAroundBannerEntity.CommtypeBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }


    public FoundSwimAroundSmallIconAdapter(Context context) {
        this.mContext = context;
        data = new ArrayList<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_foundswimaroundsmalliconadapter, parent, false);
        return new MySreachRecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // bean is read here only for display; the click handler calls data.get(position) again
            // at tap time, so it gets whatever the list holds at that index then.
            FoundSwimAroundBannerEntity.CommtypeBean bean = data.get(position);
            MySreachRecycleViewHolder myholder = (MySreachRecycleViewHolder) holder;
            // Loading into the ImageView cancels any earlier Glide request for that view, so a
            // late result for the row's previous item cannot overwrite this icon.
            Glide.with(mContext).load(bean.typeIcon).into(myholder.imageAvatar);
            myholder.nameText.setText(bean.typeName);
            // A new listener is set on every bind and replaces the one from the row's earlier use.
            myholder.mainllfound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickToIntent(position,data.get(position));
                    }
                }
            });
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports no rows.
        return data != null ? data.size() : 0;
    }

    /**
     * Keeps the given reference without copying, so later changes the caller makes to that list
     * show after the next notify.
     */
    public void setData(List<FoundSwimAroundBannerEntity.CommtypeBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list object, so after setData the caller's list grows too; the
     * argument must be non-null because addAll throws on null.
     */
    public void refreshData(List<FoundSwimAroundBannerEntity.CommtypeBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    static class MySreachRecycleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.horizontalTextViewName)
        TextView nameText;
        @BindView(R.id.horizontalImageView)
        ImageView imageAvatar;
        @BindView(R.id.mainllfound)
        LinearLayout mainllfound;

        MySreachRecycleViewHolder(View itemView) {
            super(itemView);
            // The @BindView fields stay null until this runs, and the generated
            // MySreachRecycleViewHolder_ViewBinding fills them.
            ButterKnife.bind(this, itemView);
        }


    }
}
