/*
 * An image view that sizes its height from its width and a stored width-to-height ratio, set
 * directly or from an original size; while no positive ratio is set it measures as a normal image
 * view.
 */
package air.com.soljemczqei.adobe.pstouch;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class RatioImageView extends AppCompatImageView {

    private float ratio;
    private int originalWidth;
    private int originalHeight;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOriginalSize(int originalWidth, int originalHeight) {
        // A zero or negative size is ignored and the previous ratio is kept.
        if (originalWidth > 0 && originalHeight > 0) {
            this.originalWidth = originalWidth;
            this.originalHeight = originalHeight;
            // Example: 400 by 200 gives a ratio of 2.
            this.ratio = (float) originalWidth / originalHeight;
        }
    }

    public void setRatio(float ratio) {
        if (ratio > 0) {
            this.ratio = ratio;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (width > 0) {
                // Example: width 400 with ratio 2 gives height 200; when the width is 0 the height
                // from the parent's spec is kept.
                height = (int) (width / ratio);
            }
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
