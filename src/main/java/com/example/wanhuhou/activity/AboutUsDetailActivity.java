/*
 * Shows a single about-us entry. The caller's title is set before any request; then the entry's id
 * is posted to Constants.aboutdetail, and the reply's data.content fills the body text.
 */
package com.example.wanhuhou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.wanhuhou.R;
import com.example.wanhuhou.config.Api;
import com.example.wanhuhou.config.Constants;

/**
 * One about-us entry (extras "id" and "title"): the title at once, the content from
 * Constants.aboutdetail.
 */
public class AboutUsDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutusdetail);
        TextView tv_title = findViewById(R.id.tv_title);
        final TextView tv_content = findViewById(R.id.tv_content);
        // The title comes from the intent, so it shows even when the content request fails.
        tv_title.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        JSONObject json = new JSONObject();
        // The id is sent as a string field of the JSON body, taken from the string extra.
        json.put("id", getIntent().getStringExtra("id"));
        Api.post(this, Constants.aboutdetail, json.toJSONString(), JSONObject.class, new Api.Listener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject reply) {
                // Reached only on a reply that passed Api's success rule. The text is read by key
                // from the nested data object rather than through a bean.
                tv_content.setText(reply.getJSONObject("data").getString("content"));
            }
        });
    }
}
