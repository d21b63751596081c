/*
 * Shows a list of orders in RecyclerView rows. Each bind resets the reused row, fills in the name
 * and times, and then uses the order's status to pick the label, the visible sections, the buttons
 * and a one-to-five star rating averaged from three evaluation strings. The accept and reject
 * buttons confirm in a QMUI dialog, while re-accept posts directly; all three send a JSON status
 * change with the saved token through OkHttp. The asynchronous callbacks store the parsed
 * SuccessBean in a shared field and post a message to the adapter's Handler, which shows a toast
 * and, on success, notifies the owner's listener after one second. The caller supplies the row
 * count; it is not read from the list.
 */
package com.example.wanhuhou.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.wanhuhou.R;
import com.example.wanhuhou.activity.JZOrderDetailActivity;
import com.example.wanhuhou.bean.JZListBean;
import com.example.wanhuhou.bean.SuccessBean;
import com.example.wanhuhou.config.Api;
import com.example.wanhuhou.config.Constants;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Every row shares one Handler and one SuccessBean field, so the results of all rows' actions pass
 * through the same fields. Requests may overlap, and the handler reports whichever result was
 * stored last before it ran.
 */
public class JzAdapter extends RecyclerView.Adapter<JzAdapter.ItemClickListViewHolder> {
    /**
     * Row count returned by getItemCount. It comes from the constructor and is not tied to
     * content.size(), which is why onBindViewHolder checks each position against the list.
     */
    int count = 0;
    private Context mContext;
    private final LayoutInflater mLayoutInflater;
    String name;
    /**
     * Last parsed response of reOrder or refuseconfirmOrder. It is written on an OkHttp callback
     * thread and read by the handler's failure branch to build its toast. Inside onBindViewHolder
     * a local variable of the same name shadows it.
     */
    private SuccessBean bean;
    /**
     * Orders read by adapter position. Only the reference is stored, so changes the caller makes
     * to the list appear on the next bind.
     */
    List<JZListBean.Data> content;

    // 定义对话框样式id
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;

    /**
     * Owner callback, invoked with 1 about one second after a status change succeeds.
     */
    private OnItemClickListener mListener;

    // 操作成功后的回调
    public interface OnItemClickListener {
        /**
         * In this adapter the only value passed is 1, after a successful operation.
         */
        void onClick(int i);
    }

    /**
     * Keeps the context used for inflation, dialogs, toasts, Glide and starting activities, along
     * with the list, the row count and the callback. The LayoutInflater is created once here and
     * reused for every row.
     */
    public JzAdapter(Context context, List<JZListBean.Data> content,int count,OnItemClickListener listener) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.content = content;

        this.count = count;
        this.mListener = listener;
    }

    /**
     * Inflates item_hslist without a parent view, so the row's layout params are not generated
     * from the RecyclerView at inflate time. Every view type gets the same layout.
     */
    @Override
    public ItemClickListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ItemClickListViewHolder(mContext, mLayoutInflater.inflate(R.layout.item_hslist, null));
    }

    /**
     * Rebinds a recycled row in three steps: reset the views to a known baseline, fill in name,
     * address and times, then switch on status to show the sections, labels, stars and buttons
     * that state needs. Last, it attaches click handlers that capture this position's order. The
     * later steps rely on the reset, because a holder can still carry the previous order's
     * visibility and star images.
     */
    @Override
    public void onBindViewHolder(ItemClickListViewHolder holder,int position) {

        // A position past the end of content returns before anything is reset, so that row keeps
        // whatever the reused holder last showed. For example, a count of 10 with a list of 8
        // leaves positions 8 and 9 untouched.
        if(position > content.size() -1 ){
            return;
        }
        // This local shadows the SuccessBean field, so every bean reference below, including those
        // inside the click listeners, means this order.
        JZListBean.Data bean=content.get(position);
        int status = bean.getStatus();

//        复用的行先回到布局的初始状态
        holder.tv_address.setText("");
        // Restores the default labels that some status branches overwrite: statuses 1, 6 and 7
        // switch this to the finish-time label, and a score replaces the "未评价" text.
        holder.tv_dztime.setText("下单时间");
        holder.tv_wpj.setText("未评价");
        // Hides every optional section and button; each status case then turns on only what it
        // needs. A status without a case stays in this hidden state.
        for (View row : new View[]{holder.ll_servicetime, holder.ll_ddtime, holder.ll_address, holder.ll_paytime, holder.ll_pj, holder.tv_wpj, holder.ll_jd, holder.bt_reok, holder.bt_go}) {
            row.setVisibility(View.GONE);
        }
        // These three start visible, and only statuses 4 and 5 hide the accept and reject buttons
        // again. So status 3, which shows ll_jd, offers accept and reject.
        holder.ll_ispj.setVisibility(View.VISIBLE);
        holder.bt_no.setVisibility(View.VISIBLE);
        holder.bt_ok.setVisibility(View.VISIBLE);
        // Cancels pending loads and clears the star images so a recycled row does not keep stars
        // from a previous order. The score switch below only loads stars and never clears them.
        for (ImageView star : new ImageView[]{holder.iv_one, holder.iv_two, holder.iv_three, holder.iv_four, holder.iv_five}) {
            Glide.with(mContext).clear(star);
        }

//                名称
        if(bean.getService_type()==2){
            // Only service type 2 fills in the address text, joining province, city, district and
            // detail with no separators. Other types keep the empty string from the reset, even
            // when a status branch makes ll_address visible.
            holder.tv_name.setText(bean.getGet_cate().getCate_name());
            holder.tv_address.setText(bean.getAddress().getProvince()+bean.getAddress().getCity()+bean.getAddress().getDistrict()+bean.getAddress().getAddress_detail());
        }else{
            holder.tv_name.setText(bean.getGet_cate().getCate_name());
        }

        // The booking time set here is replaced by the null check below, which shows "-" in its
        // place.
        holder.tv_yytime.setText(bean.getService_time());
        // Creation time is the default for tv_paytime; statuses 1, 6 and 7 replace it with the
        // finish time.
        holder.tv_paytime.setText(bean.getCreate_time());

//        预约时间
        if(bean.getService_time()!=null){
            // Prepending "" turns the value into a String; a null service time shows "-" instead.
            holder.tv_yytime.setText(""+bean.getService_time());
        }else{
            holder.tv_yytime.setText("-");
        }

        // Status picks the label and sections: 1 completed, 2 awaiting payment, 3 paid and booked,
        // 4 accepted and awaiting service, 5 rejected, 6 awaiting review, 7 awaiting confirmation.
        // tv_state is not cleared during the reset, so a status with no case keeps the text the
        // reused view last showed.
        switch (status) {
            // A completed order shows the finish time under the completion label, plus the rating
            // block. Cases 6 and 7 repeat the same rating logic.
            case 1:
                holder.tv_state.setText("已完成");
                holder.tv_dztime.setText("完成时间");
                holder.tv_paytime.setText(bean.getFinish_time());
                holder.ll_servicetime.setVisibility(View.VISIBLE);
                holder.tv_dztime.setText("完成时间");
                holder.tv_paytime.setText(bean.getFinish_time());
                holder.ll_paytime.setVisibility(View.VISIBLE);

                holder.ll_pj.setVisibility(View.VISIBLE);
                holder.ll_paytime.setVisibility(View.VISIBLE);
                holder.ll_pj.setVisibility(View.VISIBLE);
                //已评价 未评价


                if (bean.getEvaluate() != null) {

                    // Each evaluation field is a numeric string. A null field counts as 0, and
                    // non-numeric text makes Integer.parseInt throw NumberFormatException out of
                    // onBindViewHolder.
                    String evaluation_time = bean.getEvaluate().getEvaluation_time();
                    int evaluationScore = evaluation_time != null ? Integer.parseInt(evaluation_time) : 0;

                    String profession_evaluate = bean.getEvaluate().getProfession_evaluate();
                    int professionScore = profession_evaluate != null ? Integer.parseInt(profession_evaluate) : 0;

                    String zeal_evaluate = bean.getEvaluate().getZeal_evaluate();
                    int zealScore = zeal_evaluate != null ? Integer.parseInt(zeal_evaluate) : 0;
                    // The three scores are averaged with integer division. For example, 5, 4 and 4
                    // give 13 / 3 = 4 stars, and 5, 5 and 4 give 14 / 3 = 4.
                    int score = getScore(evaluationScore, professionScore, zealScore);

                    holder.tv_wpj.setVisibility(View.VISIBLE);
                    holder.ll_ispj.setVisibility(View.VISIBLE);
                    // The score text is set for any value, but stars are drawn only for 1 to 5. A
                    // 0 (all fields null, or a sum below 3) shows "0分" with no stars, and so does
                    // any average above 5.
                    holder.tv_wpj.setText(score + "分");
//                    1，2，3，4，5分
                    switch (score) {
                        // Stars fill from the left: a score of n loads the xing drawable into the
                        // first n image views, with photo as the error fallback and animation
                        // turned off. The remaining views stay cleared from the reset.
                        case 1:
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_one);
                            break;
                        case 2:
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_one);
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_two);
                            break;
                        case 3:
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_one);
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_two);
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_three);
                            break;
                        case 4:
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_one);
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_two);
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_three);
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_four);
                            break;
                        case 5:
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_one);
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_two);
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_three);
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_four);
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_five);
                            break;
                    }
                }else{
                    // With no evaluation, the star row is hidden and tv_wpj shows the "未评价" text
                    // set during the reset.
                    holder.ll_ispj.setVisibility(View.GONE);
                    holder.tv_wpj.setVisibility(View.VISIBLE);
                }
                break;
            // Awaiting payment shows only service time, address and creation time; ll_jd stays
            // hidden in this state.
            case 2:
                holder.tv_state.setText("待支付");
                holder.ll_servicetime.setVisibility(View.VISIBLE);
                holder.ll_address.setVisibility(View.VISIBLE);
                holder.tv_paytime.setText(bean.getCreate_time());
                holder.ll_paytime.setVisibility(View.VISIBLE);
                break;
            // Paid and booked shows ll_jd, and the accept and reject buttons stay visible from the
            // reset, so this is the state in which they are offered.
            case 3:
                holder.tv_state.setText("已支付预约中");
                holder.ll_jd.setVisibility(View.VISIBLE);
                holder.ll_servicetime.setVisibility(View.VISIBLE);
                holder.ll_address.setVisibility(View.VISIBLE);
                holder.tv_paytime.setText(bean.getCreate_time());
                holder.ll_paytime.setVisibility(View.VISIBLE);
                break;
            // Accepted shows ll_jd with only the go button, which opens the detail screen.
            // ll_ddtime appears in place of ll_servicetime in this state.
            case 4:
                holder.tv_state.setText("已接单待服务");
                holder.ll_jd.setVisibility(View.VISIBLE);

                // The accept and reject buttons were made visible during the reset and are hidden
                // again here, leaving only the go button.
                holder.bt_go.setVisibility(View.VISIBLE);
                holder.bt_no.setVisibility(View.GONE);
                holder.bt_ok.setVisibility(View.GONE);

                holder.ll_ddtime.setVisibility(View.VISIBLE);
                holder.ll_address.setVisibility(View.VISIBLE);
                holder.tv_paytime.setText(bean.getCreate_time());
                holder.ll_paytime.setVisibility(View.VISIBLE);

                break;

            // Rejected shows only the re-accept button, which calls reOrder without a confirmation
            // dialog.
            case 5:
                holder.tv_state.setText("已拒单");
                holder.tv_dztime.setText("下单时间");
                holder.tv_paytime.setText(bean.getCreate_time());
                holder.ll_paytime.setVisibility(View.VISIBLE);

                holder.ll_jd.setVisibility(View.VISIBLE);
                holder.bt_reok.setVisibility(View.VISIBLE);
                holder.bt_go.setVisibility(View.GONE);
                holder.bt_no.setVisibility(View.GONE);
                holder.bt_ok.setVisibility(View.GONE);
                holder.ll_servicetime.setVisibility(View.VISIBLE);
                holder.ll_address.setVisibility(View.VISIBLE);
                break;

            // Awaiting review uses the same layout and rating logic as completed, with a different
            // state label.
            case 6:
                holder.tv_state.setText("待评价");
                holder.ll_servicetime.setVisibility(View.VISIBLE);

                holder.tv_dztime.setText("完成时间");
                holder.tv_paytime.setText(bean.getFinish_time());
                holder.ll_paytime.setVisibility(View.VISIBLE);
                holder.ll_pj.setVisibility(View.VISIBLE);
                holder.ll_paytime.setVisibility(View.VISIBLE);
                holder.ll_pj.setVisibility(View.VISIBLE);
                //已评价 未评价


                if (bean.getEvaluate() != null) {
                    // Same parsing as the completed case: null fields count as 0 and non-numeric
                    // text throws.
                    String evaluation_time = bean.getEvaluate().getEvaluation_time();
                    int evaluationScore = evaluation_time != null ? Integer.parseInt(evaluation_time) : 0;

                    String profession_evaluate = bean.getEvaluate().getProfession_evaluate();
                    int professionScore = profession_evaluate != null ? Integer.parseInt(profession_evaluate) : 0;

                    String zeal_evaluate = bean.getEvaluate().getZeal_evaluate();
                    int zealScore = zeal_evaluate != null ? Integer.parseInt(zeal_evaluate) : 0;
                    // Averaged with integer division; for example, 3, 4 and 4 give 11 / 3 = 3
                    // stars.
                    int score = getScore(evaluationScore, professionScore, zealScore);
                    holder.tv_wpj.setVisibility(View.VISIBLE);
                    holder.ll_ispj.setVisibility(View.VISIBLE);
                    holder.tv_wpj.setText(score + "分");
//                    1，2，3，4，5分
                    switch (score) {
                        case 1:
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_one);
                            break;
                        case 2:
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_one);
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_two);
                            break;
                        case 3:
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_one);
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_two);
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_three);
                            break;
                        case 4:
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_one);
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_two);
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_three);
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_four);
                            break;
                        case 5:
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_one);
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_two);
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_three);
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_four);
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_five);
                            break;
                    }

                }else{
                    holder.ll_ispj.setVisibility(View.GONE);
                    holder.tv_wpj.setVisibility(View.VISIBLE);
                }
                break;

            // Awaiting confirmation again uses the finish-time layout and the rating block; only
            // the label differs.
            case 7:
                holder.tv_state.setText("待确认");
                holder.ll_servicetime.setVisibility(View.VISIBLE);

                holder.tv_dztime.setText("完成时间");
                holder.tv_paytime.setText(bean.getFinish_time());
                holder.ll_paytime.setVisibility(View.VISIBLE);
                holder.ll_pj.setVisibility(View.VISIBLE);
                holder.ll_paytime.setVisibility(View.VISIBLE);
                holder.ll_pj.setVisibility(View.VISIBLE);
                //已评价 未评价


                if (bean.getEvaluate() != null) {
                    String evaluation_time = bean.getEvaluate().getEvaluation_time();
                    int evaluationScore = evaluation_time != null ? Integer.parseInt(evaluation_time) : 0;

                    String profession_evaluate = bean.getEvaluate().getProfession_evaluate();
                    int professionScore = profession_evaluate != null ? Integer.parseInt(profession_evaluate) : 0;

                    String zeal_evaluate = bean.getEvaluate().getZeal_evaluate();
                    int zealScore = zeal_evaluate != null ? Integer.parseInt(zeal_evaluate) : 0;
                    // For example, 1, 1 and 2 sum to 4, and 4 / 3 = 1 star.
                    int score = getScore(evaluationScore, professionScore, zealScore);

                    holder.tv_wpj.setVisibility(View.VISIBLE);
                    holder.ll_ispj.setVisibility(View.VISIBLE);
                    holder.tv_wpj.setText(score + "分");
//                    1，2，3，4，5分
                    switch (score) {
                        case 1:
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_one);
                            break;
                        case 2:
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_one);
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_two);
                            break;
                        case 3:
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_one);
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_two);
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_three);
                            break;
                        case 4:
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_one);
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_two);
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_three);
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_four);
                            break;
                        case 5:
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_one);
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_two);
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_three);
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_four);
                            Glide.with(mContext).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(holder.iv_five);
                            break;
                    }
                }else{
                    holder.ll_ispj.setVisibility(View.GONE);
                    holder.tv_wpj.setVisibility(View.VISIBLE);
                }
                break;
        }
//        订单详情
        holder.ll_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on ll_order opens the detail screen, passing the order id as a
                // String under "oid". Each bind replaces this listener, so it always refers to the
                // order currently bound to the row.
                Intent intent=new Intent(mContext, JZOrderDetailActivity.class);
                intent.putExtra("oid",""+bean.getId());
                mContext.startActivity(intent);
            }
        });
        //            接单
        holder.bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Accept asks for confirmation first. Only the confirm action calls
                // refuseconfirmOrder, with status 4; cancel just dismisses the dialog.
                new QMUIDialog.MessageDialogBuilder(mContext)
                        .setTitle("提示")
                        .setMessage("是否确认接单？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // The dialog closes before the request starts; the result arrives
                                // later as a toast through the handler.
                                dialog.dismiss();
//                                4 师傅接单
                                refuseconfirmOrder(""+bean.getId(),4);
                            }
                        })
                        .create(mCurrentDialogStyle).show();
            }
        });
//        拒单
        holder.bt_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reject follows the same dialog flow and sends status 5 to the same endpoint as
                // accept.
                new QMUIDialog.MessageDialogBuilder(mContext)
                        .setTitle("提示")
                        .setMessage("确定拒接该订单吗？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
//                                5 师傅拒单
                                refuseconfirmOrder(""+bean.getId(),5);
                            }
                        })
                        .create(mCurrentDialogStyle).show();

            }
        });
//        重新接单
        holder.bt_reok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-accept posts immediately with no confirmation. reOrder hard-codes status 4
                // and uses a different endpoint from the accept button.
                reOrder(""+bean.getId());
            }
        });

//   进入服务
        holder.bt_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same destination and extra as tapping the row.
                Intent intent=new Intent(mContext, JZOrderDetailActivity.class);

                intent.putExtra("oid",""+bean.getId());

                mContext.startActivity(intent);
            }
        });
    }


    /**
     * Asynchronously posts {"id":"<id>","status":"4"} to Constants.reOrder with a token header
     * read from the "saveAccountAndPwd" preferences; if no token is saved, the header is sent
     * empty. The method returns at once, and the outcome reaches the handler as message 1 or 0.
     * For example, id "12" gives the body {"id":"12","status":"4"}.
     */
    private void reOrder(String id) {
//        status 4
        String token = mContext.getSharedPreferences("saveAccountAndPwd", Context.MODE_PRIVATE).getString("token", "");
        OkHttpClient client = new OkHttpClient();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");//数据类型为json格式，

        // Both values are sent as JSON strings, the status included.
        String jsonStr = "{\"id\":\"" + id + "\",\"status\":\"4\"}";

        Request request = new Request.Builder()
                .url(Constants.reOrder)
                .addHeader("token", token)
                .post(RequestBody.create(mediaType, jsonStr))
                .build();
        //响应
        okhttp3.Call call = client.newCall(request);
        // enqueue runs the call on OkHttp's own threads, so both callbacks run off the calling
        // thread. They only write the shared field and post to the handler, which does the UI
        // work.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("TAG222", "onFailure：" + e.toString());
                // A SuccessBean from Api.failed with NETWORK_ERROR is stored before posting,
                // because the handler's failure branch reads its message.
                bean = Api.failed(SuccessBean.class, Api.NETWORK_ERROR);
                handler.sendMessage(handler.obtainMessage(0));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //得到服务器返回的具体内容
                String responseData = response.body().string();
                // string() consumes the whole body once; responseData is then reused for both the
                // log and the parsing.
                Log.d("数据", responseData);
                // The field is written before the message is posted, so the handler reads this
                // response when it runs.
                bean = Api.parse(response, responseData, SuccessBean.class);
                // Success needs both a 2xx HTTP status and a body that reports success. For
                // example, HTTP 200 with code 200 sends message 1, while HTTP 500 sends 0 whatever
                // the body says.
                if (response.code() >= 200 && response.code() < 300) {
                    //提交成功
                    Log.e("TAG", bean.getMsg());
                    // Either check is enough: msg "success" with another code, or code 200 with
                    // another msg, both count as success.
                    if (bean.getMsg().equals("success") || bean.getCode() == 200) {

                        Message message = handler.obtainMessage(1);
                        handler.sendMessage(message);

                    } else {
                        //提交失败
                        Message message = handler.obtainMessage(0);
                        handler.sendMessage(message);
                    }
                } else {
                    //提交失败
                    Message message = handler.obtainMessage(0);
                    handler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Created with the looper of the thread that constructs the adapter, so handleMessage runs on
     * that thread. Messages posted from the OkHttp threads are delivered there, and that is where
     * the toasts and the timer start.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
//                请求失败
                case 0:
                    // Shows the message of whichever SuccessBean was stored last, whether it came
                    // from the server or from Api.failed.
                    Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();

                    break;
                //   操作成功
                case 1:
                    // Shows the success toast, then waits one second before telling the owner.
                    Toast.makeText(mContext, "操作成功", Toast.LENGTH_SHORT).show();

                    // A new Timer is made for each success. Its task cancels the Timer first, so
                    // the Timer's thread ends after this single run.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            // Runs on the Timer's thread, not the handler's, so the listener is
                            // invoked from a background thread.
                            mListener.onClick(1);
                        }
                    }, 1 * 1000);

                    break;
            }
        }
    };


    /**
     * Same request flow as reOrder, but posts to Constants.orderedit with the caller's status: 4
     * from accept, 5 from reject. For example, id "12" with status 5 gives
     * {"id":"12","status":"5"}.
     */
    private void refuseconfirmOrder(String id,int status) {
        String token = mContext.getSharedPreferences("saveAccountAndPwd", Context.MODE_PRIVATE).getString("token", "");
        OkHttpClient client = new OkHttpClient();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");//数据类型为json格式，

        // status is an int, but it is wrapped in quotes, so the server receives it as a string.
        String jsonStr = "{\"id\":\"" + id + "\",\"status\":\""+status+"\"}";


        Request request = new Request.Builder()
                .url(Constants.orderedit)
                .addHeader("token", token)
                .post(RequestBody.create(mediaType, jsonStr))
                .build();
        //响应
        okhttp3.Call call = client.newCall(request);
        // The callbacks mirror reOrder's: store the parsed or failed SuccessBean, then post
        // message 1 on success and 0 otherwise.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("TAG222", "onFailure：" + e.toString());
                bean = Api.failed(SuccessBean.class, Api.NETWORK_ERROR);
                handler.sendMessage(handler.obtainMessage(0));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //得到服务器返回的具体内容
                String responseData = response.body().string();
                Log.d("数据", responseData);
                bean = Api.parse(response, responseData, SuccessBean.class);
                if (response.code() >= 200 && response.code() < 300) {
                    //提交成功
                    Log.e("TAG", bean.getMsg());
                    // Same success rule as reOrder: a 2xx HTTP status, then either msg "success"
                    // or code 200.
                    if (bean.getMsg().equals("success") || bean.getCode() == 200) {

                        Message message = handler.obtainMessage(1);
                        handler.sendMessage(message);

                    } else {
                        //提交失败
                        Message message = handler.obtainMessage(0);
                        handler.sendMessage(message);
                    }
                } else {
                    //提交失败
                    Message message = handler.obtainMessage(0);
                    handler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Integer average of the three parts, truncated toward zero; onBindViewHolder uses the result
     * directly as the star count.
     */
    private int getScore(int evaluationScore, int professionScore, int zealScore) {
        return (evaluationScore + professionScore + zealScore) / 3;
    }


    @Override
    public int getItemCount() {
        // Returns the constructor's count, not the list size; the guard in onBindViewHolder skips
        // any row past the end of the list.
        return count;
    }

    /**
     * Holds the row's views, looked up once when the holder is created, so each bind only sets
     * text, visibility and images.
     */
    class ItemClickListViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_name;
        private final TextView tv_state;
        private final TextView tv_yytime;
        private final TextView tv_address;
        private final TextView tv_paytime;
        private final Button bt_no;
        private final Button bt_ok;
        private final TextView tv_dztime;
        private final LinearLayout ll_jd;
        private final LinearLayout ll_order;
        private final Button bt_reok;
        private final Button bt_go;
        private final LinearLayout ll_pj;
        private final LinearLayout ll_servicetime;
        private final LinearLayout ll_ddtime;
        private final LinearLayout ll_address;
        private final LinearLayout ll_paytime;
        private final LinearLayout ll_ispj;
        private final TextView tv_wpj;
        private final ImageView iv_one;
        private final ImageView iv_two;
        private final ImageView iv_three;
        private final ImageView iv_four;
        private final ImageView iv_five;

        /**
         * Each id must exist in item_hslist. A missing id leaves its field null, and the first use
         * in onBindViewHolder then throws NullPointerException.
         */
        public ItemClickListViewHolder(final Context context, View rootView) {
            super(rootView);


            tv_name = rootView.findViewById(R.id.tv_name);

            tv_state = rootView.findViewById(R.id.tv_state);

            tv_yytime = rootView.findViewById(R.id.tv_yytime);

            tv_address = rootView.findViewById(R.id.tv_address);

            tv_paytime = rootView.findViewById(R.id.tv_paytime);

            bt_no = rootView.findViewById(R.id.bt_no);

            bt_ok = rootView.findViewById(R.id.bt_ok);

            tv_dztime = rootView.findViewById(R.id.tv_dztime);

            ll_jd = rootView.findViewById(R.id.ll_jd);

            ll_order = rootView.findViewById(R.id.ll_order);

            bt_reok = rootView.findViewById(R.id.bt_reok);

            bt_go = rootView.findViewById(R.id.bt_go);

            ll_pj = rootView.findViewById(R.id.ll_pj);

            ll_servicetime = rootView.findViewById(R.id.ll_servicetime);

            ll_ddtime = rootView.findViewById(R.id.ll_ddtime);

            ll_address = rootView.findViewById(R.id.ll_address);

            ll_paytime = rootView.findViewById(R.id.ll_paytime);

            ll_ispj = rootView.findViewById(R.id.ll_ispj);

            tv_wpj = rootView.findViewById(R.id.tv_wpj);

            // The five star views, in the left-to-right order the score switch fills them.
            iv_one = rootView.findViewById(R.id.iv_one);

            iv_two = rootView.findViewById(R.id.iv_two);


            iv_three = rootView.findViewById(R.id.iv_three);


            iv_four = rootView.findViewById(R.id.iv_four);


            iv_five = rootView.findViewById(R.id.iv_five);


        }
    }
}
