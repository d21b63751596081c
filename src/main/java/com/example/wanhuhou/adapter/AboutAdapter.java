/*
 * Shows one row per about-us entry with its title; tapping a row opens AboutUsDetailActivity with
 * that entry's id, as a string, and its title. The number of rows comes from the count given to
 * the constructor, not from the list's size, and positions past the end of the list are left
 * unbound.
 */
package com.example.wanhuhou.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.wanhuhou.R;
import com.example.wanhuhou.activity.AboutUsDetailActivity;
import com.example.wanhuhou.bean.AboutUsBean;

import java.util.List;

public class AboutAdapter extends RecyclerView.Adapter<AboutAdapter.ItemClickListViewHolder> {

    private Context mContext;
    String name;
    private final LayoutInflater mLayoutInflater;
    /**
     * Rows the RecyclerView shows, fixed in the constructor; a value equal to content.size() shows
     * each entry exactly once.
     */
    int count = 0;
    List<AboutUsBean.Data> content;

    public AboutAdapter(Context context, List<AboutUsBean.Data> content, int count) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.content = content;
        this.count = count;
    }

    @Override
    public AboutAdapter.ItemClickListViewHolder onCreateViewHolder(ViewGroup parent,
                                                                   int viewType) {
        // Inflated with no parent, so the item root's layout_* attributes are not applied by the
        // RecyclerView.
        return new AboutAdapter.ItemClickListViewHolder(mContext, mLayoutInflater.inflate(R.layout.item_about, null));
    }

    @Override
    public void onBindViewHolder(AboutAdapter.ItemClickListViewHolder holder,
                                 final int position) {
        // Guards positions beyond content when count is larger; such a holder keeps whatever a
        // recycled row showed before.
        if (position > content.size() - 1) {
            return;
        }
        final AboutUsBean.Data listBean = content.get(position);
        holder.tv_name.setText(listBean.getTitle());
        holder.ll_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AboutUsDetailActivity.class);
                // Appending "" turns the id into a String extra, which the detail screen receives
                // under "id".
                intent.putExtra("id",listBean.getId()+"");
                intent.putExtra("title",listBean.getTitle());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    class ItemClickListViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_name;
        private final LinearLayout ll_go;

        public ItemClickListViewHolder(Context context, View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            ll_go = itemView.findViewById(R.id.ll_go);
        }
    }

}
