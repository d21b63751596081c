/*
 * Lists the about-us entries. The back row closes the screen, and an empty-JSON POST to
 * Constants.about fills a vertical list through AboutAdapter with every entry that a successful
 * reply holds.
 */
package com.example.wanhuhou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wanhuhou.R;
import com.example.wanhuhou.adapter.AboutAdapter;
import com.example.wanhuhou.bean.AboutUsBean;
import com.example.wanhuhou.config.Api;
import com.example.wanhuhou.config.Constants;

/**
 * The about-us entries from Constants.about; a tap opens one.
 */
public class AboutUsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        final RecyclerView rv_list = findViewById(R.id.rv_list);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The body carries no fields, so only the token header that Api.post adds goes with it.
        // onSuccess runs on the main thread, and only for a reply that passes Api's success rule.
        Api.post(this, Constants.about, "{}", AboutUsBean.class, new Api.Listener<AboutUsBean>() {
            @Override
            public void onSuccess(AboutUsBean bean) {
                // The layout manager is set only after a successful reply, so the list stays empty
                // until then and stays empty after a failed request.
                rv_list.setLayoutManager(new LinearLayoutManager(AboutUsActivity.this));
                rv_list.setAdapter(new AboutAdapter(AboutUsActivity.this, bean.getData(), bean.getData().size()));
            }
        });
    }
}
