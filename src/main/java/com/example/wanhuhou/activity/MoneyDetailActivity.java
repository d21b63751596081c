/*
 * Shows the merchant's balance entries. A body-less POST to Constants.moneydetail is made, and on
 * a successful reply the screen shows either the empty-state view or a vertical list through
 * MoneyDetailAdapter. The back row closes the screen.
 */
package com.example.wanhuhou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wanhuhou.R;
import com.example.wanhuhou.adapter.MoneyDetailAdapter;
import com.example.wanhuhou.bean.MoneyDetailBean;
import com.example.wanhuhou.config.Api;
import com.example.wanhuhou.config.Constants;

/**
 * The merchant's balance flow from Constants.moneydetail, or an empty view when there is none.
 */
public class MoneyDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moneydetail);
        final RecyclerView rv_list = findViewById(R.id.rv_list);
        final View ll_nodata = findViewById(R.id.ll_nodata);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Api.post(this, Constants.moneydetail, "{}", MoneyDetailBean.class, new Api.Listener<MoneyDetailBean>() {
            @Override
            public void onSuccess(MoneyDetailBean bean) {
                // A null list and an empty list are treated alike: the no-data view is made
                // visible and the list gets no adapter. The view is never hidden here, so its
                // starting visibility comes from the layout.
                if (bean.getData() == null || bean.getData().isEmpty()) {
                    ll_nodata.setVisibility(View.VISIBLE);
                    return;
                }
                // The layout manager and adapter are set only when there is at least one entry.
                rv_list.setLayoutManager(new LinearLayoutManager(MoneyDetailActivity.this));
                rv_list.setAdapter(new MoneyDetailAdapter(MoneyDetailActivity.this, bean.getData(), bean.getData().size()));
            }
        });
    }
}
