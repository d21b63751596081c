/*
 * Loads the home screen from the server and draws it. initViews binds the views, wires the three
 * buttons and the pull-to-refresh, then calls getInfo. getInfo posts the saved token to the index
 * endpoint, and its OkHttp callback stores the parsed reply in the shared bean field before
 * sending the handler a bare code. On the main thread the handler then either shows the reply's
 * message or fills the profile, the banner and two lists from that stored bean.
 */
package com.example.wanhuhou.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.wanhuhou.R;
import com.example.wanhuhou.activity.AboutUsActivity;
import com.example.wanhuhou.activity.MoneyDetailActivity;
import com.example.wanhuhou.activity.YJFKActivity;
import com.example.wanhuhou.adapter.DHSAdapter;
import com.example.wanhuhou.adapter.DJZAdapter;
import com.example.wanhuhou.base.BaseFragment;
import com.example.wanhuhou.bean.IndexBean;
import com.example.wanhuhou.config.Api;
import com.example.wanhuhou.config.Constants;
import com.example.wanhuhou.view.ResizableImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Implementing OnRefreshListener lets a pull on refreshLayout call onRefresh, which reloads the
 * whole screen through getInfo.
 */
public class HomeFragment extends BaseFragment implements OnRefreshListener {

    private ResizableImageView iv_banner;
    private ImageView iv_photo;
    private TextView tv_work, tv_name;
    private RecyclerView rv_hslist, rv_jzlist;
    private LinearLayout ll_nodata, ll_nodata2;
    /**
     * Written on the OkHttp thread just before each message is sent and read by the handler when
     * the message arrives; messages carry no payload, so both cases use whichever reply was stored
     * last.
     */
    private IndexBean bean;
    private SmartRefreshLayout refreshLayout;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // What 1 fills the screen and what 0 shows the failure's msg, unless the fragment has
            // left its activity by then.
            if (getContext() == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    // The text is the server's msg, or the one Api.failed set when the request
                    // never reached the server.
                    Toast.makeText(getContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                    break;
                case 1:

                    tv_name.setText(bean.getData().getInfo().getNickname());
                    tv_work.setText(bean.getData().getInfo().getMerchant_title());
                    // If an image URL fails to load, the bundled photo or banner drawable is shown
                    // instead; dontAnimate makes the image appear without a transition.
                    Glide.with(getContext()).load(bean.getData().getInfo().getHeadimgurl()).error(R.drawable.photo).dontAnimate().into(iv_photo);
                    Glide.with(getContext()).load(bean.getData().getBanner().getBanner_img()).error(R.drawable.banner).dontAnimate().into(iv_banner);

                    // Both lists use the IndexBean.Recovery element type, but each goes to its own
                    // adapter: DHSAdapter for recovery and DJZAdapter for house.
                    List<IndexBean.Recovery> recovery = bean.getData().getRecovery();
                    List<IndexBean.Recovery> house = bean.getData().getHouse();

                    // An empty list hides its RecyclerView and shows the matching placeholder,
                    // ll_nodata for recovery and ll_nodata2 for house, so each section decides on
                    // its own.
                    if (recovery.size() != 0) {
                        ll_nodata.setVisibility(View.GONE);
                        DHSAdapter adapter = new DHSAdapter(getContext(), recovery, recovery.size());

                        // A new single-column layout manager and adapter are set on every load, so
                        // this list starts again from the top after each refresh.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
                        rv_hslist.setLayoutManager(gridLayoutManager);
                        rv_hslist.setVisibility(View.VISIBLE);
                        rv_hslist.setAdapter(adapter);
                    } else {
                        ll_nodata.setVisibility(View.VISIBLE);
                        rv_hslist.setVisibility(View.GONE);
                    }

                    if (house.size() != 0) {
                        ll_nodata2.setVisibility(View.GONE);
                        DJZAdapter adapter = new DJZAdapter(getContext(), house, house.size());
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
                        rv_jzlist.setLayoutManager(gridLayoutManager);
                        rv_jzlist.setVisibility(View.VISIBLE);
                        rv_jzlist.setAdapter(adapter);
                    } else {
                        ll_nodata2.setVisibility(View.VISIBLE);
                        rv_jzlist.setVisibility(View.GONE);
                    }
                    break;

            }
        }
    };


    @Override
    protected void initViews() {
        iv_banner = findViewById(R.id.iv_banner);
        tv_work = findViewById(R.id.tv_work);
        tv_name = findViewById(R.id.tv_name);
        iv_photo = findViewById(R.id.iv_photo);
        rv_hslist = findViewById(R.id.rv_hslist);
        rv_jzlist = findViewById(R.id.rv_jzlist);
        Button bt_fk = findViewById(R.id.bt_fk);
        ll_nodata = findViewById(R.id.ll_nodata);
        ll_nodata2 = findViewById(R.id.ll_nodata2);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        bt_fk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), YJFKActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.bt_money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), MoneyDetailActivity.class));
            }
        });
        findViewById(R.id.bt_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), AboutUsActivity.class));
            }
        });
        // Runs last, after every view the handler writes to has been bound.
        getInfo();
    }

    private void getInfo() {
        // If no token has been stored, the default is used and the request is still sent.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("saveAccountAndPwd", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        OkHttpClient client = new OkHttpClient();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // The token travels twice, in the JSON body and in the token header.
        String json = "{\"token\":" + "\"" + token + "\"" + "}";
        Request request = new Request.Builder().url(Constants.INDEX).addHeader("token", token).post(RequestBody.create(mediaType, json)).build();
        Call call = client.newCall(request);

        // enqueue returns at once and the callbacks run on an OkHttp thread, so they touch no
        // views and only post codes to the handler.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("TAG222", "onFailure：" + e.toString());
                bean = Api.failed(IndexBean.class, Api.NETWORK_ERROR);
                handler.sendMessage(handler.obtainMessage(0));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is parsed before the status check; a body
                // that is not the reply gives the HTTP status as msg.
                String resString = response.body().string();
                bean = Api.parse(response, resString, IndexBean.class);


                // The screen is filled only when the status is 2xx and the reply has msg "success"
                // or code 200; every other outcome posts code 0.
                if (response.code() >= 200 && response.code() < 300) {
                    Log.e("TAG", bean.getMsg());
                    if (bean.getMsg().equals("success") || bean.getCode()==200) {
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

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // enqueue does not wait for the reply, so the spinner stops right away and the screen
        // changes later, when the handler receives the result.
        getInfo();
        refreshLayout.finishRefresh();
    }

    @Override
    protected int attachLayoutRes() {
        // initViews looks its views up in this layout, so the ids it uses must exist here.
        return R.layout.fragment_home;
    }
}
