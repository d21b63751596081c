package com.example.wanhuhou.config;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.wanhuhou.R;
import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * The image picker's loader: shows each picture path with Glide.
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).error(R.drawable.photo).dontAnimate().into(imageView);
    }
}
