/*
 * Loads an address string or a drawable resource into an ImageView with Glide, as a centre-cropped
 * bitmap.
 */
package air.com.soljemczqei.adobe.pstouch.bighead.utils;

import android.widget.ImageView;

import com.analog.lib.baseui.utils.EmptyUtils;
import com.bumptech.glide.Glide;

public class GlideLoadPic {

    /**
     * 加载图片地址，地址为空时不加载
     */
    public static void GlideToIV(ImageView mImageView, String url) {
        // Skipping leaves whatever the view already shows in place.
        if (EmptyUtils.isEmpty(url)){
            return;
        }
        Glide.with(mImageView.getContext()).load(url).asBitmap()
                .centerCrop()
                .into(mImageView);
    }

    /**
     * 加载图片资源，资源id为0时不加载
     */
    public static void GlideToIV(ImageView mImageView, int resId) {
        if (resId == 0){
            return;
        }
        // The request is tied to the view's context.
        Glide.with(mImageView.getContext()).load(resId).asBitmap()
                .centerCrop()
                .into(mImageView);
    }
}
