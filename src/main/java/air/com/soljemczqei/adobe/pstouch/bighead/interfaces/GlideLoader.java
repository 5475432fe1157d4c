/*
 * Lets the ImagePicker library draw its thumbnails through Glide; the picker calls displayImage
 * with the target size.
 */
package air.com.soljemczqei.adobe.pstouch.bighead.interfaces;

import air.com.soljemczqei.adobe.pstouch.R;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;

public class GlideLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // Decodes as a bitmap cropped to exactly width by height, shows the default image while
        // loading and on failure, and caches both source and resized results on disk.
        Glide.with(activity)
                .load(path)
                .asBitmap()
                .error(R.mipmap.default_image)
                .placeholder(R.mipmap.default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(width, height)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
