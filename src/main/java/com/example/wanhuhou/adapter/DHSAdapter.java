/*
 * Lists IndexBean.Recovery orders in the dhsorder_item layout, each row showing the service kind
 * with the order title and the appointment time. Tapping a row's button opens
 * HSOrderDetailActivity with the order id as a string under "oid" and its status under "status".
 * The number of rows is the count passed in, and positions past the end of the list are not bound.
 */
package com.example.wanhuhou.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.wanhuhou.R;
import com.example.wanhuhou.activity.HSOrderDetailActivity;
import com.example.wanhuhou.bean.IndexBean;

import java.util.List;

public class DHSAdapter extends RecyclerView.Adapter<DHSAdapter.ItemClickListViewHolder> {

    private Context mContext;
    String name;
    private final LayoutInflater mLayoutInflater;
    /**
     * Rows shown, set once in the constructor; when it exceeds content.size(), the extra rows are
     * skipped by the guard in onBindViewHolder.
     */
    int count = 0;
    List<IndexBean.Recovery> content;
    public DHSAdapter(Context context, List<IndexBean.Recovery> content,
                          int count) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.content = content;
        this.count = count;
    }
    @Override
    public DHSAdapter.ItemClickListViewHolder onCreateViewHolder(ViewGroup parent,
                                                               int viewType) {
        return new DHSAdapter.ItemClickListViewHolder(mContext, mLayoutInflater.inflate(R.layout.dhsorder_item, null));
    }

    @Override
    public void onBindViewHolder(DHSAdapter.ItemClickListViewHolder holder,
                                 final int position) {
        if (position > content.size() - 1) {
            return;
        }
        final IndexBean.Recovery listBean = content.get(position);
        // service_type 2 is labelled 上门服务; any other value, 1 or 0 alike, gets 到店服务.
        if(listBean.getService_type()==2){
            holder.tv_name.setText("上门服务-"+listBean.getOrder_detail().getTitle());
        }else{
            holder.tv_name.setText("到店服务-"+listBean.getOrder_detail().getTitle());
        }
        // A missing time shows "-" rather than leaving the text unset, so a recycled row never
        // keeps another order's time.
        if(listBean.getService_time()!=null){
            holder.tv_time.setText("预约时间："+listBean.getService_time());
        }else{
            holder.tv_time.setText("预约时间：-");
        }
        // A new listener is set on each bind, so the button always opens the order now bound to
        // this row.
        holder.bt_jd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HSOrderDetailActivity.class);
                // Prefixing "" turns the id into a String extra.
                intent.putExtra("oid",""+listBean.getId());
                intent.putExtra("status",listBean.getStatus());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    class ItemClickListViewHolder extends RecyclerView.ViewHolder {

        private final Button bt_jd;
        private final TextView tv_name;
        private final TextView tv_time;
        public ItemClickListViewHolder(Context context, View itemView) {
            super(itemView);
            bt_jd = itemView.findViewById(R.id.bt_jd);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }

}
