/*
 * Stand-in for the maker's base UI library (not served by any registry): image loading, handed on
 * to Glide.
 */
package com.analog.lib.baseui.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {

    public static void load(ImageView imageView, Object model) {
        load(imageView.getContext(), imageView, model);
    }

    public static void load(Context context, ImageView imageView, Object model) {
        Glide.with(context).load(model).into(imageView);
    }
}
