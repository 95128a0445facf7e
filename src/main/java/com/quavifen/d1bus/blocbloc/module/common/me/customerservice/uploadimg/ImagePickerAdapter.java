package com.quavifen.d1bus.blocbloc.module.common.me.customerservice.uploadimg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;
import com.quavifen.d1bus.blocbloc.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The pictures chosen for a report, followed by an "add" cell while fewer than max are chosen.
 * A click on the add cell reports position -1.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final int maxImgCount;
    private ArrayList<ImageItem> images = new ArrayList<>();
    private OnRecyclerViewItemClickListener listener;
    private OnItemDelete onItemDelete;

    public ImagePickerAdapter(Context context, ArrayList<ImageItem> data, int maxImgCount) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        setImages(data);
    }

    public void setImages(ArrayList<ImageItem> data) {
        images = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public ArrayList<ImageItem> getImages() {
        return images;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemDelete(OnItemDelete onItemDelete) {
        this.onItemDelete = onItemDelete;
    }

    @Override
    public int getItemCount() {
        return images.size() < maxImgCount ? images.size() + 1 : images.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_image_picker, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView img = holder.itemView.findViewById(R.id.iv_image_picker_img);
        View delete = holder.itemView.findViewById(R.id.iv_image_picker_delete);
        boolean add = position == images.size();
        if (add) img.setImageResource(android.R.drawable.ic_input_add);
        else Glide.with(mContext).load(new File(images.get(position).path)).centerCrop().into(img);
        delete.setVisibility(add || onItemDelete == null ? View.GONE : View.VISIBLE);
        delete.setOnClickListener(v -> onItemDelete.setOnItemDelete(v, position));
        img.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(v, add ? -1 : position);
        });
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemDelete {
        void setOnItemDelete(View view, int position);
    }
}
