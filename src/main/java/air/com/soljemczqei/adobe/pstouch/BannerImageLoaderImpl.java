/*
 * Serves as the banner's image loader: each banner image gets the chosen scale type, then
 * GlideUtils loads the given path into it.
 */
package air.com.soljemczqei.adobe.pstouch;

import android.content.Context;
import android.widget.ImageView;

import com.analog.lib.baseui.utils.GlideUtils;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoaderImpl extends ImageLoader {

    /**
     * FIT_XY unless the second constructor passes another type.
     */
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.FIT_XY;

    public BannerImageLoaderImpl() {
    }

    public BannerImageLoaderImpl(ImageView.ScaleType scaleType) {
        mScaleType = scaleType;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(mScaleType);
        GlideUtils.load(context, imageView, path);
    }
}
