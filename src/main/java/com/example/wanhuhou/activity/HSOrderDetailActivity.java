/*
 * Shows the details of one order: onCreate reads an order id and a points string from the
 * launching intent, binds every view, wires the back, pay and upload buttons, and then calls
 * getData. getData posts the id as JSON, with the saved token as a header, to Constants.read. The
 * OkHttp callback runs on a worker thread, stores the parsed reply in the shared bean field and
 * sends message 0 or 1 to the handler, which changes views on the main thread. Message 1 picks a
 * state image and visible panels by order status, lights star ratings, fills the contact, time and
 * remark fields, and lays scene images out in a three-column grid. service_charge is set while
 * that reply is rendered and is the amount the pay button forwards, so it stays 0 until a
 * successful reply has been shown.
 */
package com.example.wanhuhou.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.wanhuhou.R;
import com.example.wanhuhou.adapter.ImageListAdapter;
import com.example.wanhuhou.bean.HSOrderDetailBean;
import com.example.wanhuhou.config.Api;
import com.example.wanhuhou.config.Constants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Each new instance fetches the order again from onCreate, because nothing from the reply is saved
 * in the instance state; only the intent extras carry over.
 */
public class HSOrderDetailActivity extends Activity {
    /**
     * Order id from the "oid" extra. It is sent as the request id and passed as the "id" extra to
     * both the payment screen and the upload screen.
     */
    private String oid;
    /**
     * The latest parsed reply. It is written on an OkHttp worker thread and read by the handler on
     * the main thread, and each write happens before its message is sent, so the handler reads the
     * reply that triggered it.
     */
    private HSOrderDetailBean bean;
    /**
     * The three bottom bars are switched only by statuses 3 and 4; every other status leaves their
     * layout visibility as it is. ll_address is hidden for orders whose service_type is not 2.
     */
    private LinearLayout ll_bottomone, ll_bottomthree, ll_bottomtwo,ll_address;
    private TextView tv_catename,tv_servicetime,tv_address,tv_bz,tv_phone,tv_username,tv_createtime,tv_paytime,tv_payprice,tv_payscore;
    /**
     * State badge, loaded only for statuses 1, 6, 3 and 4; any other status keeps what the layout
     * draws.
     */
    private ImageView iv_state;
    public  static HSOrderDetailActivity instance;
    private RecyclerView rv_image;
    /**
     * rl_detail (payment) and rl_pj (rating) are made visible only for status 1, and rl_pj is
     * hidden again when that order has no evaluation.
     */
    private RelativeLayout rl_pj,rl_detail;
    /**
     * Three rows of five star views. This row follows profession_evaluate, the row ending in 2
     * follows evaluation_time, and the row ending in 3 follows zeal_evaluate.
     */
    private ImageView iv_one,iv_two,iv_three,iv_four,iv_five;
    private ImageView iv_one2,iv_two2,iv_three2,iv_four2,iv_five2;
    private ImageView iv_one3,iv_two3,iv_three3,iv_four3,iv_five3;
    /**
     * Points string from the "jifen" extra. It is shown only for status 1, with 个 appended, and a
     * missing extra shows "0个".
     */
    private String jifen;//积分
    /**
     * Starts at 0 and is overwritten from every rendered reply before the status switch. The pay
     * button sends it as a string, so a tap before the reply is rendered sends "0".
     */
    private int service_charge=0;
    /**
     * Created with the no-argument constructor while the activity is constructed on the main
     * thread, so it is bound to the main looper. Messages sent from the OkHttp callbacks therefore
     * run on the UI thread, where changing views is allowed.
     */
    Handler handler = new Handler(){
        // What 0 shows the server message as a toast. What 1 fills the whole screen from bean.
        // Both read bean, which the callback assigns before posting either message. A reply that
        // comes after the screen is closed is dropped: Glide loads into no destroyed activity.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    // 请求失败
                    Toast.makeText(HSOrderDetailActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    // 订单状态
                    HSOrderDetailBean.Data data = bean.getData();
                    // Only statuses 1, 6, 3 and 4 have cases. Any other value reaches default,
                    // which changes nothing, and only the fields filled after this switch are
                    // updated.
                    int status = data.getStatus();
                    // Read before the status switch, so the pay amount follows the reply whatever
                    // the status is.
                    service_charge = data.getService_charge();
                    Log.i("服务费",""+service_charge);
                    switch (status) {
                        // Status 1 loads the badge, shows the payment and rating panels, fills the
                        // pay time and price, and draws the three ratings when an evaluation
                        // exists.
                        case 1:
                            Glide.with(HSOrderDetailActivity.this)
                                    .load(getResources().getDrawable(R.drawable.yok))
                                    .error(R.drawable.yok)
                                    .dontAnimate()
                                    .into(iv_state);
                            rl_detail.setVisibility(View.VISIBLE);
                            rl_pj.setVisibility(View.VISIBLE);
                            // 支付时间
                            tv_paytime.setText(data.getPay_time());
                            // 支付价格
                            tv_payprice.setText("¥"+data.getPay_price());
                            //分数
                            if (jifen!=null){
                                // For example, a jifen extra of "15" shows "15个".
                                tv_payscore.setText(jifen+"个");
                            }else {
                                tv_payscore.setText("0个");
                            }
                            // When evaluate is null the rating panel is hidden again just after
                            // being shown, and the star rows keep their layout images.
                            HSOrderDetailBean.Evaluate evaluate = data.getEvaluate();
                            // 评价内容
                            if (evaluate!=null) {
                                String profession_evaluate = evaluate.getProfession_evaluate();
                                String evaluation_time = evaluate.getEvaluation_time();
                                String zeal_evaluate = evaluate.getZeal_evaluate();
                                // Each rating is a string from "1" to "5", and a value n loads the
                                // star drawable into the first n views of its row. For example,
                                // "3" fills iv_one3, iv_two3 and iv_three3 and leaves iv_four3 and
                                // iv_five3 as the layout draws them. A value outside "1".."5"
                                // matches no case and changes no view.
                                switch (zeal_evaluate) {
                                    case "1":
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_one3);
                                        break;
                                    case "2":
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_one3);
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_two3);
                                        break;
                                    case "3":
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_one3);
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_two3);
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_three3);
                                        break;
                                    case "4":
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_one3);
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_two3);
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_three3);
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_four3);
                                        break;
                                    case "5":
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_one3);
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_two3);
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_three3);
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_four3);
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_five3);
                                        break;
                                }
                                // Same scheme for evaluation_time on the row ending in 2: for
                                // example, "2" lights iv_one2 and iv_two2 only.
                                switch (evaluation_time) {
                                    case "1":
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_one2);
                                        break;
                                    case "2":
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_one2);
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_two2);
                                        break;
                                    case "3":
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_one2);
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_two2);
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_three2);
                                        break;
                                    case "4":
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_one2);
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_two2);
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_three2);
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_four2);
                                        break;
                                    case "5":
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_one2);
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_two2);
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_three2);
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_four2);
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_five2);
                                        break;
                                }
                                // Same scheme for profession_evaluate on the row without a suffix:
                                // for example, "5" lights iv_one through iv_five.
                                switch (profession_evaluate) {
                                    case "1":
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_one);
                                        break;
                                    case "2":
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_one);
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_two);
                                        break;
                                    case "3":
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_one);
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_two);
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_three);
                                        break;
                                    case "4":
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_one);
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_two);
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_three);
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_four);
                                        break;
                                    case "5":
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_one);
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_two);
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_three);
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_four);
                                        Glide.with(HSOrderDetailActivity.this)
                                                .load(R.drawable.xing)
                                                .error(R.drawable.photo)
                                                .dontAnimate()
                                                .into(iv_five);
                                        break;
                                }
                            }else {
                                rl_pj.setVisibility(View.GONE);
                            }
                            break;
                        // Status 6 only changes the badge. The bottom bars and both panels keep
                        // their layout visibility.
                        case 6:
                            Glide.with(HSOrderDetailActivity.this)
                                    .load(getResources().getDrawable(R.drawable.dq))
                                    .error(R.drawable.dq)
                                    .dontAnimate()
                                    .into(iv_state);
                            break;
                        // Status 3 shows only the first bottom bar and hides the other two.
                        case 3:
                            ll_bottomone.setVisibility(View.VISIBLE);
                            ll_bottomthree.setVisibility(View.GONE);
                            ll_bottomtwo.setVisibility(View.GONE);
                            Glide.with(HSOrderDetailActivity.this)
                                    .load(getResources().getDrawable(R.drawable.dj))
                                    .error(R.drawable.dj)
                                    .dontAnimate()
                                    .into(iv_state);
                            break;
                        // Status 4 shows only the third bottom bar and hides the first and second.
                        case 4:
                            ll_bottomone.setVisibility(View.GONE);
                            ll_bottomthree.setVisibility(View.VISIBLE);
                            ll_bottomtwo.setVisibility(View.GONE);
                            Glide.with(HSOrderDetailActivity.this)
                                    .load(getResources().getDrawable(R.drawable.yj))
                                    .error(R.drawable.yj)
                                    .dontAnimate()
                                    .into(iv_state);
                            break;
                        default:
                            break;
                    }
                    // The category title and contact fields are filled only when get_cate is
                    // present. Without it, the name, phone, address and title keep their layout
                    // text.
                    if (data.getGet_cate()!=null){
                        String cate_name = data.getGet_cate().getCate_name();
                        // Type 2 reads name, mobile and address from getAddress. Every other type
                        // hides the address row and takes name and mobile from order_address.
                        if (data.getService_type()==2){//上门回收
                            tv_catename.setText("上门回收-"+cate_name);
                            tv_username.setText(data.getAddress().getUsername());
                            tv_phone.setText(data.getAddress().getMobile());
                            // The four parts are joined with no separator: province "A", city "B",
                            // district "C" and detail "D" show as "ABCD".
                            tv_address.setText(data.getAddress().getProvince()+data.getAddress().getCity()+data.getAddress().getDistrict()+data.getAddress().getAddress_detail());
                        }else {//到店回收
                            tv_catename.setText("到店回收-"+cate_name);
                            ll_address.setVisibility(View.GONE);
                            // When order_address is null, the name and phone views keep their
                            // layout text.
                            if (data.getOrder_address()!=null){
                                tv_username.setText(data.getOrder_address().getName());
                                tv_phone.setText(data.getOrder_address().getMobile());
                            }
                        }
                    }
                    // 服务时间
                    tv_servicetime.setText(data.getService_time());
                    // 备注
                    tv_bz.setText(data.getUser_remark());
                    // 下单时间
                    tv_createtime.setText(data.getCreate_time());
                    // The image list is shown only here. A null scene_images leaves rv_image with
                    // the layout's visibility and no adapter.
                    if(data.getScene_images()!=null) {
                        List<String> list = new ArrayList<>();
                        // The field is a comma-separated list, so "a.jpg,b.jpg" gives two items.
                        // String.split drops trailing empty parts, so "a.jpg," gives one item,
                        // while an empty string gives one empty item.
                        String[] split = data.getScene_images().split(",");
                        for (String s : split) {
                            list.add(s);
                        }
                        // The adapter gets the list and its size, and the grid places three items
                        // per row, so five images take two rows.
                        ImageListAdapter adapter = new ImageListAdapter(HSOrderDetailActivity.this, list, list.size());
                        GridLayoutManager grid = new GridLayoutManager(HSOrderDetailActivity.this, 3);
                        rv_image.setLayoutManager(grid);
                        rv_image.setVisibility(View.VISIBLE);
                        rv_image.setAdapter(adapter);
                    }
                    break;
            }
        }
    };

    /**
     * Views and listeners are set up before getData runs, so any reply the handler renders finds
     * every field already bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hsorderdetail);
        // Publishes the most recently created instance in a static field, cleared in onDestroy.
        instance=this;
        LinearLayout ll_back = findViewById(R.id.ll_back);
        ll_bottomone = findViewById(R.id.ll_bottomone);
        ll_bottomthree = findViewById(R.id.ll_bottomthree);
        ll_bottomtwo = findViewById(R.id.ll_bottomtwo);
        Button bt_gook = findViewById(R.id.bt_gook);
        Button bt_gopay = findViewById(R.id.bt_gopay);
        tv_catename = findViewById(R.id.tv_catename);
        tv_servicetime =findViewById(R.id.tv_servicetime);
        ll_address = findViewById(R.id.ll_address);
        tv_address = findViewById(R.id.tv_address);
        iv_state = findViewById(R.id.iv_state);
        tv_bz = findViewById(R.id.tv_bz);
        tv_phone = findViewById(R.id.tv_phone);
        tv_username = findViewById(R.id.tv_username);
        rv_image = findViewById(R.id.rv_image);
        tv_createtime = findViewById(R.id.tv_createtime);
        rl_pj = findViewById(R.id.rl_pj);
        rl_detail = findViewById(R.id.rl_detail);
        tv_paytime = findViewById(R.id.tv_paytime);
        tv_payprice = findViewById(R.id.tv_payprice);
        tv_payscore = findViewById(R.id.tv_payscore);
        iv_one = findViewById(R.id.iv_one);
        iv_two = findViewById(R.id.iv_two);
        iv_three = findViewById(R.id.iv_three);
        iv_four = findViewById(R.id.iv_four);
        iv_five = findViewById(R.id.iv_five);
        iv_one2 = findViewById(R.id.iv_one2);
        iv_two2 = findViewById(R.id.iv_two2);
        iv_three2 = findViewById(R.id.iv_three2);
        iv_four2 = findViewById(R.id.iv_four2);
        iv_five2 = findViewById(R.id.iv_five2);
        iv_one3 = findViewById(R.id.iv_one3);
        iv_two3 = findViewById(R.id.iv_two3);
        iv_three3 = findViewById(R.id.iv_three3);
        iv_four3 = findViewById(R.id.iv_four3);
        iv_five3 = findViewById(R.id.iv_five3);
        //返回
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //获取被点击的订单信息
        oid = getIntent().getStringExtra("oid");
        // May be null when the launcher gives no "jifen" extra; the status 1 branch falls back to
        // "0个".
        jifen =getIntent().getStringExtra("jifen");
        //去支付
        bt_gopay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the payment screen with the order id and the service charge from the last
                // rendered reply.
                Intent in = new Intent(HSOrderDetailActivity.this, WXPayActivity.class);
                in.putExtra("id",oid);
                // The int is turned into text, so a charge of 25 is sent as "25", and 0 if no
                // reply has been rendered.
                in.putExtra("service_price",""+service_charge);
                startActivity(in);
            }
        });
        //上传图片
        bt_gook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The upload screen gets only the order id.
                Intent in = new Intent(HSOrderDetailActivity.this, UpLoadActivity.class);
                in.putExtra("id",oid);
                startActivity(in);
            }
        });
        Log.i("订单ID:",oid);
        // The order is requested once for each creation of this screen, and the result arrives
        // later through the handler.
        getData();
    }
    /**
     * Builds and enqueues one POST for the current oid. The reply or failure is stored in bean and
     * handed to the handler; this method itself returns before the request finishes.
     */
    private void getData() {
        // The token is read from the "saveAccountAndPwd" preferences. When no token is saved, the
        // default "" is still sent as the header value.
        SharedPreferences sp = getSharedPreferences("saveAccountAndPwd", Context.MODE_PRIVATE);
        String token = sp.getString("token", "");
        // A new client is built on each call; getData is called only once per screen, from
        // onCreate.
        OkHttpClient okHttpClient = new OkHttpClient();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // 由 JSON 库转义订单 ID
        JSONObject json = new JSONObject();
        // String.valueOf turns a null oid into the text "null", so the request is still sent with
        // that value.
        json.put("id", String.valueOf(oid));
        // With oid "123" the body is {"id":"123"}.
        String body = json.toJSONString();
        Request request = new Request.Builder()
                .url(Constants.read)
                .addHeader("token",token)
                .post(RequestBody.create(mediaType, body))
                .build();
        // enqueue runs the call off the main thread, and both callback methods run on an OkHttp
        // worker thread, which is why they send messages instead of changing views.
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure shows the network message through the failure toast.
                Log.d("TAG222","onFailure："+e.toString());
                bean = Api.failed(HSOrderDetailBean.class, Api.NETWORK_ERROR);
                handler.sendMessage(handler.obtainMessage(0));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so the string is kept in s and used for both the
                // log and the parse.
                String s = response.body().string();
                Log.i("数据",s);
                // The body is parsed before the status code is checked. This gives the failure
                // path a message to toast, the HTTP status when the body is not the reply.
                bean = Api.parse(response, s, HSOrderDetailBean.class);
                // Only 2xx HTTP codes go on to the msg and code check.
                if (response.code()>=200 && response.code() <300){
                    Log.e("TAG",bean.getMsg());
                    // Either condition counts as success. A msg of "success" with any code passes,
                    // and so does code 200 with any msg. Api.parse gives every bean a msg.
                    if(bean.getMsg().equals("success")||bean.getCode()==200){
                        Message obtain = handler.obtainMessage(1);
                        handler.sendMessage(obtain);
                    }else {
                        Message obtain = handler.obtainMessage(0);
                        handler.sendMessage(obtain);
                    }
                }else{
                    // Any non-2xx code goes straight to the failure toast, without the msg and
                    // code check.
                    Message obtain = handler.obtainMessage(0);
                    handler.sendMessage(obtain);
                }
            }
        });
    }

    /**
     * Clears the static reference only while it still points to this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If a newer screen has already replaced instance, closing this older one leaves the newer
        // reference in place.
        if (instance == this) {
            instance = null;
        }
    }
}
