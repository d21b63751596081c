package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

/**
 * Stand-in for the image picker library's image loader (the library is not served): the app hands
 * one in, and the picker shows every thumbnail through it.
 */
public interface ImageLoader {
    void loadImage(ImageView imageView, String imagePath);
}
