package com.example.wanhuhou.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.wanhuhou.R;
import com.example.wanhuhou.activity.HSOrderDetailActivity;
import com.example.wanhuhou.bean.HSListBean;
import com.example.wanhuhou.bean.JZListBean;

import java.util.List;

/**
 * Recovery orders on the same item_hslist rows as JzAdapter, which binds the status, the rows per
 * status and the accept, refuse and re-accept actions. The name reads as the recovery detail
 * screen words it, and a row opens HSOrderDetailActivity with the order's points.
 */
public class HsAdapter extends JzAdapter {
    private final List<HSListBean.Data> orders;

    public HsAdapter(Context context, List<HSListBean.Data> content, int count, OnItemClickListener listener) {
        // The same fields under the same names, so JzAdapter reads a recovery order as it is.
        super(context, JSON.parseArray(JSON.toJSONString(content), JZListBean.Data.class), count, listener);
        this.orders = content;
    }

    @Override
    public void onBindViewHolder(ItemClickListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (position > orders.size() - 1) {
            return;
        }
        final HSListBean.Data bean = orders.get(position);
        String kind = bean.getService_type() == 2 ? "上门回收-" : "到店回收-";
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(kind + bean.getGet_cate().getCate_name());
        View.OnClickListener openDetail = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), HSOrderDetailActivity.class);
                intent.putExtra("oid", "" + bean.getId());
                if (bean.getUser_integral() != null) {
                    intent.putExtra("jifen", bean.getUser_integral().getIntegral());
                }
                v.getContext().startActivity(intent);
            }
        };
        holder.itemView.findViewById(R.id.ll_order).setOnClickListener(openDetail);
        holder.itemView.findViewById(R.id.bt_go).setOnClickListener(openDetail);
    }
}
