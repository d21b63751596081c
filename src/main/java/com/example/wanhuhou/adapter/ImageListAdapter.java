/*
 * Shows each string of content as a picture loaded by Glide, with R.drawable.photo in place of any
 * image that fails to load. Tapping a picture opens ImageListActivity with that same string under
 * "img". The number of cells is the count passed in, and positions past the end of the list are
 * not bound.
 */
package com.example.wanhuhou.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.wanhuhou.R;
import com.example.wanhuhou.activity.ImageListActivity;

import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ItemClickListViewHolder> {

    private Context mContext;
    String name;
    private final LayoutInflater mLayoutInflater;
    /**
     * Cells shown, set once in the constructor; a value equal to content.size() shows each picture
     * once.
     */
    int count = 0;
    List<String> content;
    public ImageListAdapter(Context context, List<String> content,
                          int count) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.content = content;
        this.count = count;
    }
    @Override
    public ImageListAdapter.ItemClickListViewHolder onCreateViewHolder(ViewGroup parent,
                                                               int viewType) {
        return new ImageListAdapter.ItemClickListViewHolder(mContext, mLayoutInflater.inflate(R.layout.item_image, null));
    }

    @Override
    public void onBindViewHolder(ImageListAdapter.ItemClickListViewHolder holder,
                                 final int position) {
        // Skips positions past the list when count is larger, leaving that cell as it was.
        if (position > content.size() - 1) {
            return;
        }
        final String img = content.get(position);
        // Each string goes to Glide as given, so local file paths and URLs are both accepted;
        // dontAnimate shows the result without a transition.
        Glide.with(mContext).load(img)
                .error(R.drawable.photo)
                .dontAnimate()
                .into(holder.iv_img);
        // The listener captures this position's string, so a recycled cell opens the picture it
        // currently shows.
        holder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ImageListActivity.class);
                intent.putExtra("img",img);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    class ItemClickListViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_img;
        public ItemClickListViewHolder(Context context, View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
        }
    }

}
