/*
 * Shows a list of image URLs in a RecyclerView, with one Glide-loaded image per row, and reports
 * taps on a row to an optional listener. The list can be replaced with setData or extended with
 * refreshData, and each call triggers a full redraw.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quavifen.d1bus.blocbloc.R;

import java.util.ArrayList;
import java.util.List;

public class FoundNewsDetailsShowPictureAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Starts as an empty list. After setData it is the caller's own list, so refreshData then
     * appends into that list.
     */
    private List<String> data;
    private OnItemClickListener onItemClickListener;
    /**
     * Callers receive the tapped row's position in both arguments.
     */
    public interface OnItemClickListener {
        void onItemClickToIntent(int positioin, int post);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public FoundNewsDetailsShowPictureAdapter(Context mContext) {
        this.mContext = mContext;
        this.data = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_foundnewsdetailshowpicture, parent, false);
        return new FoundNewsDetailsShowPictureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FoundNewsDetailsShowPictureViewHolder foundNewsViewHolder = (FoundNewsDetailsShowPictureViewHolder) holder;
        // Each row's string is the Glide load source for that row's image view.
        Glide.with(mContext)
                .load(data.get(position).toString())
                .into(foundNewsViewHolder.imageAvatar);

        // A new listener is attached on every bind so that it carries this bind's position. With
        // no listener set, taps are ignored.
        foundNewsViewHolder.mainllfound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickToIntent(position, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Null or empty data gives 0.
        return  data!=null && data.size() > 0 ? data.size() : 0;
    }

    public void setData(List<String> data) {
        // Replaces the reference without copying. Passing null makes getItemCount report 0.
        this.data = data;
        notifyDataSetChanged();
    }

    public void refreshData(List<String> nowPageData) {
        // Appends to the current list, so data must be non-null and must support addAll.
        this.data.addAll(nowPageData);
        notifyDataSetChanged();
    }

    static class FoundNewsDetailsShowPictureViewHolder extends RecyclerView.ViewHolder  {

        @BindView(R.id.horizontalImageView)
        ImageView imageAvatar;
        @BindView(R.id.mainllfound)
        RelativeLayout mainllfound;

        /**
         * ButterKnife.bind fills imageAvatar and mainllfound from itemView through the matching
         * binding class, and throws if either view is missing.
         */
        FoundNewsDetailsShowPictureViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

}
