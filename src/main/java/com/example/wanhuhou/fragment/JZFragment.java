package com.example.wanhuhou.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wanhuhou.R;
import com.example.wanhuhou.adapter.JzAdapter;
import com.example.wanhuhou.base.BaseFragment;
import com.example.wanhuhou.bean.JZListBean;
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
 * Paged list from Constants.house. Page 1 replaces the list and each later page is appended.
 */
public class JZFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    private RecyclerView rv_list;
    private SmartRefreshLayout refreshLayout;
    private List<JZListBean.Data> data = new ArrayList<>();
    private JZListBean bean;
    private LinearLayout ll_nodata;
    private int page = 1;
    // 1: list loaded, 0: request failed; arg1 is the page asked for
    Handler handler=new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The no-argument Handler binds to the creating thread's looper. The network callback
            // only posts codes, so the list and the views change only here, and not once the
            // fragment has left its activity.
            if (getContext() == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // Page 1 comes from the first load or a refresh, so it clears the old items.
                    if (msg.arg1 == 1) {
                        data.clear();
                    }
                    data.addAll((List<JZListBean.Data>) msg.obj);
                    if (data.size() != 0) {
                        ll_nodata.setVisibility(View.GONE);
                        // A new adapter is built over the whole list each time. After an order's
                        // action the list loads again from page 1.
                        JzAdapter adapter = new JzAdapter(getContext(), data,data.size(),new JzAdapter.OnItemClickListener() {
                            @Override
                            public void onClick(int position) {
                                if (getContext() != null) {
                                    page = 1;
                                    getData();
                                }
                            }
                        });
                        // A span count of 1 gives a single column. The layout manager is set
                        // once, and the new adapter takes the old one's rows, so the list keeps
                        // its scroll position.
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
                    Toast.makeText(getContext(),bean.getMsg(),Toast.LENGTH_SHORT).show();
                    if (msg.arg1 > 1 && msg.arg1 == page) {
                        page--;
                    }
                    break;
            }
        }
    };


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_jz;
    }

    @Override
    protected void initViews() {
        rv_list= findViewById(R.id.rv_list);
        refreshLayout = findViewById(R.id.refresh_layout);
        ll_nodata = findViewById(R.id.ll_nodata);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The first load uses the field's starting page, 1.
        getData();
    }

    private void getData() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("saveAccountAndPwd", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        OkHttpClient client = new OkHttpClient();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // Page goes out as a JSON string, e.g. page 3 gives {"page":"3"}.
        String json = "{\"page\":" + "\"" + page + "\"" + "}";
        final int requested = page;
        Request request = new Request.Builder().url(Constants.house).addHeader("token",token).post(RequestBody.create(mediaType, json)).build();
        okhttp3.Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("TAG222", "onFailure："+e.toString());
                bean = Api.failed(JZListBean.class, Api.NETWORK_ERROR);
                handler.sendMessage(handler.obtainMessage(0, requested, 0));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is parsed before the status check; a body
                // that is not the reply gives the HTTP status as msg.
                String resString=response.body().string();
                bean=Api.parse(response,resString,JZListBean.class);


                if (response.code() >= 200 && response.code() < 300) {
                    Log.e("TAG"+page, bean.getMsg());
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

        // This runs as soon as the request is queued, before the new items arrive.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 makes the response replace the list.
        page = 1;
        getData();

        refreshLayout.finishRefresh();
    }


}
