/*
 * Binds a list of PixalData to square image cells. Each bound cell loads its thumbnail URL through
 * Glide and, on click, passes its position and full image URL to StockActivity.onClicItem. The
 * adapter holds the list it was given, so its count and contents follow that list.
 */
package com.com.color.launcher.stock;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * The grid's cells: square thumbnails, a third of height_item_grid wide and tall.
 */
public class StockRecyleViewAdapter extends RecyclerView.Adapter<StockRecyleViewAdapter.ViewHolder> {
    StockActivity activity;
    ArrayList<PixalData> array_data;

    public StockRecyleViewAdapter(StockActivity activity, ArrayList<PixalData> array_data) {
        this.activity = activity;
        this.array_data = array_data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(activity);
        // Integer division truncates: a height_item_grid of 1000 gives 333-pixel cells.
        image.setLayoutParams(new RecyclerView.LayoutParams(StockActivity.height_item_grid / 3, StockActivity.height_item_grid / 3));
        return new ViewHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final PixalData pixal = array_data.get(position);
        RequestOptions requestOptions1 = new RequestOptions();
        // centerCrop fills the square, cropping thumbnails whose aspect ratio differs.
        requestOptions1.centerCrop();
        Glide.with(activity).load(pixal.url_thumb).apply(requestOptions1).into(holder.image);
        // The listener is set again on every bind because holders are reused for other positions;
        // it captures this bind's position and item.
        holder.image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onClicItem(position, pixal.url_image);
            }
        });
    }

    @Override
    public int getItemCount() {
        return array_data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ViewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
