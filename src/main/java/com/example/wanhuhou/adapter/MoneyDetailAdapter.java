/*
 * Lists money records, one row per MoneyDetailBean.Data, with a label, a signed amount and the
 * creation time. The record's type alone picks the label, the sign and the colour of the amount.
 * The number of rows is the count passed in, and positions past the end of the list are not bound.
 */
package com.example.wanhuhou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.wanhuhou.R;
import com.example.wanhuhou.bean.MoneyDetailBean;

import java.util.List;

public class MoneyDetailAdapter extends RecyclerView.Adapter<MoneyDetailAdapter.ItemClickListViewHolder> {

    private Context mContext;
    String name;
    private final LayoutInflater mLayoutInflater;
    /**
     * Rows shown, set once in the constructor; when it exceeds content.size(), the extra rows are
     * skipped by the guard in onBindViewHolder.
     */
    int count = 0;
    List<MoneyDetailBean.Data> content;

    public MoneyDetailAdapter(Context context, List<MoneyDetailBean.Data> content, int count) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.content = content;
        this.count = count;
    }

    @Override
    public MoneyDetailAdapter.ItemClickListViewHolder onCreateViewHolder(ViewGroup parent,
                                                                         int viewType) {
        return new MoneyDetailAdapter.ItemClickListViewHolder(mContext, mLayoutInflater.inflate(R.layout.item_moneydetail, null));
    }

    @Override
    public void onBindViewHolder(MoneyDetailAdapter.ItemClickListViewHolder holder,
                                 final int position) {
        if (position > content.size() - 1) {
            return;
        }
        final MoneyDetailBean.Data listBean = content.get(position);
        // Type 1 is shown as 回收订单 with a minus sign in gray; any other type is 家政订单 with a plus
        // sign in red. For example, type 1 with money 20 shows "-20".
        if (listBean.getType() == 1) {
            holder.tv_name.setText("回收订单");
            holder.tv_money.setText("-" + listBean.getMoney());
            // The colour is set in both branches, so a recycled row never keeps the previous
            // record's colour.
            holder.tv_money.setTextColor(mContext.getResources().getColor(R.color.gray_text));
        } else {
            holder.tv_name.setText("家政订单");
            holder.tv_money.setText("+" + listBean.getMoney());
            holder.tv_money.setTextColor(mContext.getResources().getColor(R.color.red));
        }
        // Creation time is shown exactly as the record holds it.
        holder.tv_time.setText(listBean.getCreate_time());
    }

    @Override
    public int getItemCount() {
        return count;
    }

    class ItemClickListViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_name;
        private final TextView tv_time;
        private final TextView tv_money;

        public ItemClickListViewHolder(Context context, View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_money = itemView.findViewById(R.id.tv_money);

        }
    }

}
