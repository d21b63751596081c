/*
 * Shows the details of one service order. onCreate binds the views, reads the order id from the
 * launching intent and calls getData. getData posts that id with the saved token on an OkHttp
 * worker thread. The callback stores the parsed reply in the shared bean field and sends the
 * handler message 1 on success or message 0 otherwise. On the main thread the handler either
 * toasts the reply message or fills the views, choosing the status badge, which panels are visible
 * and the star ratings from the order status. The upload button opens UpLoadActivity with the same
 * order id.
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
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The layout is set once in onCreate, and the views are bound before any network reply can reach
 * the handler, so the handler can use every view field without a null check.
 */
public class JZOrderDetailActivity extends Activity {
    /**
     * This is the order id from the intent extra "oid". It goes into the request body and, under
     * the key "id", into the intent that opens UpLoadActivity.
     */
    private String oid;
    public static JZOrderDetailActivity instance;
    /**
     * Status 4 shows this bar and hides ll_bottomone, and status 3 does the reverse; any other
     * status leaves both bars as the layout sets them.
     */
    private LinearLayout ll_bottomtwo;
    private LinearLayout ll_bottomone;
    /**
     * This grid is made visible only when the order has finish images.
     */
    private RecyclerView rv_finishimage;
    private TextView tv_servicetime;
    private TextView tv_username;
    private TextView tv_catename;
    private TextView tv_phone;
    private TextView tv_address;
    private ImageView iv_state;
    /**
     * This row is hidden for every service_type other than 2, and those types have no address to
     * show.
     */
    private LinearLayout ll_address;
    private TextView tv_createtime;
    private TextView tv_bz;
    private TextView tv_price;
    private TextView tv_finishtime;
    private TextView tv_finishbz;
    private Button bt_gook;
    /**
     * The OkHttp callback writes this field on its worker thread, and the handler reads it on the
     * main thread. Each message is sent only after the field is assigned, so the handler reads the
     * reply that sent the message.
     */
    private HSOrderDetailBean bean;
    /**
     * rl_ok is shown for statuses 7 and 1. rl_pj is shown only for status 1 and is hidden again
     * when that order has no evaluation.
     */
    private RelativeLayout rl_pj,rl_ok;
    /**
     * Each rating row has five stars, lit from the left; a rating of N lights the first N views of
     * its row.
     */
    private ImageView iv_one,iv_two,iv_three,iv_four,iv_five;//质量
    private ImageView iv_one2,iv_two2,iv_three2,iv_four2,iv_five2;//时效
    private ImageView iv_one3,iv_two3,iv_three3,iv_four3,iv_five3;//积极主动

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jzorderdetail);
        // This holds the most recently created detail screen and is overwritten on each onCreate;
        // onDestroy clears it.
        instance = this;
        LinearLayout ll_back=findViewById(R.id.ll_back);
        ll_bottomtwo=findViewById(R.id.ll_bottomtwo);
        ll_bottomone=findViewById(R.id.ll_bottomone);
        tv_servicetime=findViewById(R.id.tv_servicetime);
        tv_username=findViewById(R.id.tv_username);
        tv_catename=findViewById(R.id.tv_catename);
        tv_phone=findViewById(R.id.tv_phone);
        tv_address=findViewById(R.id.tv_address);
        iv_state=findViewById(R.id.iv_state);
        ll_address=findViewById(R.id.ll_address);
        tv_createtime=findViewById(R.id.tv_createtime);
        tv_bz=findViewById(R.id.tv_bz);
        tv_price=findViewById(R.id.tv_price);
        tv_finishtime=findViewById(R.id.tv_finishtime);
        rv_finishimage=findViewById(R.id.rv_finishimage);
        tv_finishbz=findViewById(R.id.tv_finishbz);
        bt_gook=findViewById(R.id.bt_gook);
        rl_pj=findViewById(R.id.rl_pj);
        rl_ok=findViewById(R.id.rl_ok);
        iv_one=findViewById(R.id.iv_one);
        iv_two=findViewById(R.id.iv_two);
        iv_three=findViewById(R.id.iv_three);
        iv_four=findViewById(R.id.iv_four);
        iv_five=findViewById(R.id.iv_five);
        iv_one2=findViewById(R.id.iv_one2);
        iv_two2=findViewById(R.id.iv_two2);
        iv_three2=findViewById(R.id.iv_three2);
        iv_four2=findViewById(R.id.iv_four2);
        iv_five2=findViewById(R.id.iv_five2);
        iv_one3=findViewById(R.id.iv_one3);
        iv_two3=findViewById(R.id.iv_two3);
        iv_three3=findViewById(R.id.iv_three3);
        iv_four3=findViewById(R.id.iv_four3);
        iv_five3=findViewById(R.id.iv_five3);

        // The back row only closes this screen; no result is set for the caller.
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent=getIntent();
        oid=intent.getStringExtra("oid");
        // The listener reads oid when it is clicked, and oid has already been set from the intent
        // above, so UpLoadActivity gets the same id this screen requested.
        bt_gook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(JZOrderDetailActivity.this,UpLoadActivity.class);
                intent.putExtra("id",oid);
                startActivity(intent);
            }
        });
        Log.i("订单ID",oid);
        // The request starts only after every view is bound and oid is read, because the reply
        // fills those views and the request body is built from oid.
        getData();
    }

    private void getData() {
        // The token is read from the "saveAccountAndPwd" preferences, with an empty string as the
        // default when none is saved, and is sent as the "token" header.
        SharedPreferences share = getSharedPreferences("saveAccountAndPwd", Context.MODE_PRIVATE);
        String token = share.getString("token", "");
        OkHttpClient client = new OkHttpClient();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // The body is built by string concatenation with the id quoted as a JSON string. For
        // example, oid "123" gives {"id":"123"}.
        String json="{\"id\":"+"\""+oid+"\""+"}";
        final Request request = new Request.Builder()
                .url(Constants.read)
                .addHeader("token",token)
                .post(RequestBody.create(mediaType, json))
                .build();
        final Call call = client.newCall(request);
        // enqueue returns at once, and both callbacks run on an OkHttp thread. No view is touched
        // in them; each outcome is handed to the handler as a message instead.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed call shows the network message through message 0, and the screen keeps
                // its layout defaults.
                Log.d("TAG222", "onFailure：" + e.toString());
                bean = Api.failed(HSOrderDetailBean.class, Api.NETWORK_ERROR);
                handler.sendMessage(handler.obtainMessage(0));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so the same string is both logged and passed to
                // Api.parse.
                String json = response.body().string();
                Log.i("数据", json);
                // Parsing happens before the HTTP status check, so an error body is parsed too.
                // Message 0 later shows its msg in a toast, or the HTTP status for a body that is
                // not the reply.
                bean = Api.parse(response, json, HSOrderDetailBean.class);
                // Only 2xx replies can reach message 1. Every other status sends message 0, and
                // the toast then shows whatever msg the parsed bean holds.
                if (response.code() >= 200 && response.code() < 300) {
                    Log.e("TAG", bean.getMsg());
                    // Either test is enough. For example, a reply with code 200 and msg "ok" still
                    // counts as success, and so does msg "success" with any code.
                    if (bean.getMsg().equals("success") || bean.getCode() == 200) {
                        Message message = handler.obtainMessage(1);
                        handler.sendMessage(message);
                    } else {
                        Message message = handler.obtainMessage(0);
                        handler.sendMessage(message);
                    }
                } else {
                    Message message = handler.obtainMessage(0);
                    handler.sendMessage(message);
                }
            }
        });
    }

    /**
     * This handler is created on the main thread when the activity is constructed, so it runs on
     * the main looper. Every view update from the network reply goes through it, because
     * onResponse runs on an OkHttp worker thread. A reply that comes after the screen is closed is
     * dropped, since Glide loads into no destroyed activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isDestroyed()) {
                return;
            }
            // Message 0 means failure and message 1 means success. No other message is sent, so
            // the switch has no default.
            switch (msg.what) {
                case 0:
                    // After a network failure, bean was built by Api.failed with NETWORK_ERROR, so
                    // this toast shows that message instead of a server reply.
                    Toast.makeText(JZOrderDetailActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    break;

                case 1:
                    // The success branch relies on getData returning the order. The status picks
                    // the badge and panels, and the text fields below are filled for every status.
                    HSOrderDetailBean.Data data=bean.getData();
                    int status=data.getStatus();
                    // Only statuses 3, 7, 1 and 4 change the badge and panels. Any other status
                    // leaves iv_state and the panels as the layout sets them, but the price, times
                    // and remarks below are still filled.
                    switch (status){
                        case 3:
                            ll_bottomone.setVisibility(View.VISIBLE);
                            ll_bottomtwo.setVisibility(View.GONE);
                            // The badge is loaded from an already decoded Drawable, and the same
                            // resource is set as the error image, so a failed load shows the same
                            // badge.
                            Glide.with(JZOrderDetailActivity.this).load(getResources().getDrawable(R.drawable.dj)).error(R.drawable.dj).dontAnimate().into(iv_state);
                            break;
                        case 7:
                            Glide.with(JZOrderDetailActivity.this).load(getResources().getDrawable(R.drawable.dq)).error(R.drawable.dq).dontAnimate().into(iv_state);
                            rl_ok.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            Glide.with(JZOrderDetailActivity.this).load(getResources().getDrawable(R.drawable.yok)).error(R.drawable.yok).dontAnimate().into(iv_state);
                            rl_pj.setVisibility(View.VISIBLE);
                            rl_ok.setVisibility(View.VISIBLE);
                            // Only status 1 reads the evaluation. When it exists, its three
                            // ratings fill three separate rows of stars.
                            HSOrderDetailBean.Evaluate evaluate=data.getEvaluate();
                            if(evaluate!=null){
                                String profession_evaluate=evaluate.getProfession_evaluate();//服务质量
                                String evaluation_time=evaluate.getEvaluation_time();//时效
                                String zeal_evaluate=evaluate.getZeal_evaluate();//积极主动
                                // Each rating arrives as a string, so the cases match "1" to "5".
                                // Any other value lights no star. For example, "3" fills iv_one3,
                                // iv_two3 and iv_three3 and leaves the last two as the layout
                                // draws them.
                                switch (zeal_evaluate){
                                    case "1":
                                        // R.drawable.photo is the image Glide shows if the star
                                        // resource fails to load.
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_one3);//积极主动
                                        break;
                                    case "2":
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_one3);//积极主动
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_two3);//积极主动
                                        break;
                                    case "3":
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_one3);//积极主动
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_two3);//积极主动
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_three3);//积极主动
                                        break;
                                    case "4":
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_one3);//积极主动
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_two3);//积极主动
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_three3);//积极主动
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_four3);//积极主动
                                        break;
                                    case "5":
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_one3);//积极主动
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_two3);//积极主动
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_three3);//积极主动
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_four3);//积极主动
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_five3);//积极主动
                                        break;
                                }
                                // The timeliness rating lights the second row by the same rule, so
                                // "5" fills all five views from iv_one2 to iv_five2.
                                switch (evaluation_time){
                                    case "1":
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_one2);//时效
                                        break;
                                    case "2":
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_one2);//时效
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_two2);//时效
                                        break;
                                    case "3":
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_one2);//时效
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_two2);//时效
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_three2);//时效
                                        break;
                                    case "4":
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_one2);//时效
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_two2);//时效
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_three2);//时效
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_four2);//时效
                                        break;
                                    case "5":
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_one2);//时效
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_two2);//时效
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_three2);//时效
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_four2);//时效
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_five2);//时效
                                        break;
                                }
                                // The quality rating lights the first row by the same rule. For
                                // example, "2" fills iv_one and iv_two.
                                switch (profession_evaluate){
                                    case "1":
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_one);//服务质量
                                        break;
                                    case "2":
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_one);//服务质量
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_two);//服务质量
                                        break;
                                    case "3":
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_one);//服务质量
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_two);//服务质量
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_three);//服务质量
                                        break;
                                    case "4":
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_one);//服务质量
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_two);//服务质量
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_three);//服务质量
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_four);//服务质量
                                        break;
                                    case "5":
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_one);//服务质量
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_two);//服务质量
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_three);//服务质量
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_four);//服务质量
                                        Glide.with(JZOrderDetailActivity.this).load(R.drawable.xing).error(R.drawable.photo).dontAnimate().into(iv_five);//服务质量
                                        break;
                                }
                            }else{
                                // rl_pj was made visible just above, so this undoes it. rl_ok
                                // stays visible for a status 1 order without an evaluation.
                                rl_pj.setVisibility(View.GONE);//没有评价则隐藏评价
                            }
                            break;
                        case 4:
                            ll_bottomone.setVisibility(View.GONE);
                            ll_bottomtwo.setVisibility(View.VISIBLE);
                            Glide.with(JZOrderDetailActivity.this).load(getResources().getDrawable(R.drawable.yj)).error(R.drawable.yj).dontAnimate().into(iv_state);
                            break;
                    }
                    // The price is shown after a yen sign with no formatting. For example, a
                    // pay_price of "88.00" shows "¥88.00".
                    tv_price.setText("¥"+data.getPay_price());
                    // The category, name and phone are filled only when the order has a category;
                    // otherwise those text views keep their layout text.
                    if(data.getGet_cate()!=null){
                        String category=data.getGet_cate().getCate_name();
                        // Service type 2 takes the contact details from the address object. Every
                        // other type hides the address row and takes the name and mobile from
                        // order_address, when that is present.
                        if(data.getService_type()==2){
                            tv_catename.setText(category);
                            tv_username.setText(data.getAddress().getUsername());
                            tv_phone.setText(data.getAddress().getMobile());
                            // The four address parts are joined with no separator. For example,
                            // the province, city, district and detail are shown as one unbroken
                            // string.
                            tv_address.setText(data.getAddress().getProvince()+data.getAddress().getCity()+data.getAddress().getDistrict()+data.getAddress().getAddress_detail());
                        }else{
                            tv_catename.setText(category);
                            ll_address.setVisibility(View.GONE);
                            if(data.getOrder_address()!=null){
                                tv_username.setText(data.getOrder_address().getName());
                                tv_phone.setText(data.getOrder_address().getMobile());
                            }
                        }
                    }
                    tv_servicetime.setText(data.getService_time());
                    tv_bz.setText(data.getUser_remark());
                    tv_createtime.setText(data.getCreate_time());
                    // finish_images is one comma-separated string. For example, "a.jpg,b.jpg"
                    // gives two grid items. An empty string still splits into one empty item, so
                    // only null hides the grid.
                    if(data.getFinish_images()!=null){
                        List<String> list=new ArrayList<>();
                        String[] names = data.getFinish_images().split(",");
                        for (String name : names) {
                            list.add(name);
                        }
                        // The adapter gets the list and its size as the item count, so every split
                        // name is shown in order.
                        ImageListAdapter adapter=new ImageListAdapter(JZOrderDetailActivity.this,list,list.size());
                        // The grid has three columns, so four images take two rows, with one image
                        // on the second row.
                        GridLayoutManager gridLayoutManager=new GridLayoutManager(JZOrderDetailActivity.this,3);
                        rv_finishimage.setLayoutManager(gridLayoutManager);
                        rv_finishimage.setVisibility(View.VISIBLE);
                        rv_finishimage.setAdapter(adapter);
                    }
                    // The finish time and the finish remark are filled for every status, and a
                    // field the reply leaves empty shows as blank text.
                    tv_finishtime.setText(data.getFinish_time());
                    tv_finishbz.setText(data.getFinish_remark());
                    break;

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // instance is static and may already point to a newer copy of this screen. It is cleared
        // only when it still refers to this one, so a later screen keeps its reference.
        if (instance == this) {
            instance = null;
        }
    }
}
