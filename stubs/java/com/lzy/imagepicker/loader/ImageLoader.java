/*
 * Stand-in for the com.lzy image picker library (not served by any registry): how the picker
 * loads its thumbnails.
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
