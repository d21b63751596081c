package com.example.wanhuhou.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wanhuhou.R;
import com.example.wanhuhou.adapter.HsAdapter;
import com.example.wanhuhou.base.BaseLazyFragment;
import com.example.wanhuhou.bean.HSListBean;
import com.example.wanhuhou.config.Api;
import com.example.wanhuhou.config.Constants;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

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
 * Paged list from Constants.recovery. Page 1 replaces the list and each later page is appended to
 * it.
 */
public class HSFragment extends BaseLazyFragment implements OnRefreshLoadMoreListener {

    private RecyclerView rv_list;
    private SmartRefreshLayout refreshLayout;
    private List<HSListBean.Data> data = new ArrayList<>();
    private LinearLayout ll_nodata;
    private HSListBean bean;
    private int page = 1;

    // 1: list loaded, 0: request failed; arg1 is the page asked for
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Handler() with no Looper binds to the creating thread's looper. The OkHttp callback
            // runs off that thread and only posts codes, so the list and the views change only
            // here, and not once the fragment has left its activity.
            if (getContext() == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // Page 1 comes from the first load or a pull-to-refresh, so it clears old
                    // items first.
                    if (msg.arg1 == 1) {
                        data.clear();
                    }
                    data.addAll((List<HSListBean.Data>) msg.obj);
                    if (data.size() != 0) {
                        ll_nodata.setVisibility(View.GONE);
                        // A fresh adapter is built over the whole list, with the size taken at
                        // this moment. After an order's action the list loads again from page 1.
                        HsAdapter adapter = new HsAdapter(getContext(), data, data.size(), new HsAdapter.OnItemClickListener() {
                            @Override
                            public void onClick(int position) {
                                if (getContext() != null) {
                                    page = 1;
                                    getData();
                                }
                            }
                        });
                        // A span count of 1 lays the grid out as a single column. The layout
                        // manager is set once, and the new adapter takes the old one's rows, so
                        // the list keeps its scroll position.
                        if (rv_list.getLayoutManager() == null) {
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
                            rv_list.setLayoutManager(gridLayoutManager);
                        }
                        rv_list.setVisibility(View.VISIBLE);
                        rv_list.swapAdapter(adapter, false);
                    } else {
                        ll_nodata.setVisibility(View.VISIBLE);
                        rv_list.setVisibility(View.GONE);
                    }
                    break;

                case 0:
                    // Shows the message of the most recently parsed response. A later page that
                    // did not load is asked for again by the next load-more.
                    Toast.makeText(getContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                    if (msg.arg1 > 1 && msg.arg1 == page) {
                        page--;
                    }
                    break;
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hs, container, false);
        rv_list = view.findViewById(R.id.rv_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        ll_nodata = view.findViewById(R.id.ll_nodata);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The first load uses the field's starting page, 1.
        getData();
        return view;
    }

    private void getData() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("saveAccountAndPwd", Context.MODE_PRIVATE);
        // With no stored token an empty string is used, and it is still sent as the header.
        String token = sharedPreferences.getString("token", "");

        OkHttpClient client = new OkHttpClient();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // Page goes out as a JSON string, e.g. page 2 gives {"page":"2"}.
        String json = "{\"page\":" + "\"" + page + "\"" + "}";
        final int requested = page;
        Request request = new Request.Builder().url(Constants.recovery).addHeader("token", token).post(RequestBody.create(mediaType, json)).build();
        okhttp3.Call call = client.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("异常", "onFailure：" + e.toString());
                bean = Api.failed(HSListBean.class, Api.NETWORK_ERROR);
                handler.sendMessage(handler.obtainMessage(0, requested, 0));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once. It is parsed before the status check, so bean is
                // set on every branch, with the HTTP status as msg when the body is not the reply.
                String resString = response.body().string();
                bean = Api.parse(response, resString, HSListBean.class);


                if (response.code() >= 200 && response.code() < 300) {
                    Log.e("成功" + page, bean.getMsg());
                    // Either msg "success" or code 200 counts as success.
                    if (bean.getMsg().equals("success") || bean.getCode()==200) {

                        // The handler adds the page to the list on the main thread.
                        Message message = handler.obtainMessage(1, requested, 0, bean.getData());
                        handler.sendMessage(message);
                    } else {
                        Message message = handler.obtainMessage(0, requested, 0);
                        handler.sendMessage(message);
                    }
                } else {
                    Message message = handler.obtainMessage(0, requested, 0);
                    handler.sendMessage(message);
                }
            }
        });

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getData();

        // This runs as soon as the request is queued, so the footer closes before the new items
        // arrive.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 makes the response clear the list instead of appending.
        page = 1;
        getData();

        refreshLayout.finishRefresh();
    }

    @Override
    protected void lazyload() {
        Log.e("TAG","giao来了");
        // Fires onRefresh through the layout, which resets to page 1 and reloads.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
