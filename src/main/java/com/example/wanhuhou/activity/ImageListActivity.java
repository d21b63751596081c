package com.example.wanhuhou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.wanhuhou.R;

/**
 * Shows one picture (extra "img", a path or URL) at full size; a tap closes it.
 */
public class ImageListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagelist);
        ImageView iv_img = findViewById(R.id.iv_img);
        Glide.with(this).load(getIntent().getStringExtra("img")).error(R.drawable.photo).dontAnimate().into(iv_img);
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
