/*
 * Adapter for the live-room grid. Each holder inflates one item layout; binding loads the logo
 * with Glide, shows the URL-decoded name and the online count, and reports taps through
 * OnItemClickListener. setData keeps the caller's list itself, not a copy, while refreshData
 * appends to whatever list is current. Both then redraw every item.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.livebroadcast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.fragment.found.livebroadcast.bean.FoundLiveBoadcastEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class FoundliveBroadcastAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private List<FoundLiveBoadcastEntity.RoomlistBean> data;

    public FoundliveBroadcastAdapter(Context mContext) {
        this.mContext = mContext;
        // Starting with an empty list makes getItemCount 0 until setData, so no item can be tapped
        // before data arrives.
        data = new ArrayList<>();

    }

    public interface OnItemClickListener {
        // both arguments carry the clicked item's position
        void onItemClickToIntent(int position , int data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener ) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent , int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_foundlivebroadcast, parent, false);
        return new FoundliveBroadcastViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder , final int position) {
        final FoundLiveBoadcastEntity.RoomlistBean dataBean = data.get(position);

        FoundliveBroadcastViewHolder myViewHolder = (FoundliveBroadcastViewHolder) holder;
        Glide.with(mContext).load(dataBean.logo).into(myViewHolder.imageAvatar);

        try {
            // If decoding throws, the trace is printed and the recycled holder keeps the name from
            // its previous bind.
            myViewHolder.livename.setText(URLDecoder.decode(dataBean.name, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Appending "" turns the count into its text form for display.
        myViewHolder.livenum.setText(dataBean.onlinecnt + "");

        myViewHolder.mainllfound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing.
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClickToIntent(position , position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // setData(null) is tolerated here and shows an empty grid.
        return data != null ? data.size() : 0;
    }

    static class FoundliveBroadcastViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.horizontalImageView)
        ImageView imageAvatar;

        @BindView(R.id.livename)
        TextView livename;

        @BindView(R.id.livenum)
        TextView livenum;

        @BindView(R.id.mainllfound)
        RelativeLayout mainllfound;

        FoundliveBroadcastViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated holder binding.
            ButterKnife.bind(this , itemView);
        }
    }

    public void setData(List<FoundLiveBoadcastEntity.RoomlistBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    public void refreshData(List<FoundLiveBoadcastEntity.RoomlistBean> data) {
        // After setData this appends into the list the caller passed, so the fragment's data grows
        // as well.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

}
