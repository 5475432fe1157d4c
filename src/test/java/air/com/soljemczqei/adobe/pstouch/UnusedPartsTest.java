/*
 * Robolectric tests of view helpers hosted in a plain Activity. IndexFuncAdapter must bind title
 * and background color and lay its RatioImageView out square. RatioImageView must derive its
 * height from the width and original size. GlideLoadPic must ignore empty input and clear the view
 * on a real load, and BannerImageLoaderImpl must apply the chosen scale type, FIT_XY by default.
 */
package air.com.soljemczqei.adobe.pstouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import air.com.soljemczqei.adobe.pstouch.bighead.utils.GlideLoadPic;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UnusedPartsTest {

    /**
     * JUnit creates a new test instance per method, so each test gets its own freshly set up
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void indexFuncAdapterBindsIconBackgroundAndTitle() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        IndexFuncAdapter adapter = new IndexFuncAdapter();
        // Each bean holds icon, background color resource and title; the second bean's color is
        // checked on the second row.
        adapter.setData(Arrays.asList(
                new IndexBean(R.drawable.filter_1, R.color.colorAccent, "美颜"),
                new IndexBean(R.drawable.filter_2, R.color.colorPrimary, "滤镜")));
        list.setAdapter(adapter);
        // The size is fixed and measure and layout are run by hand so the RecyclerView creates
        // both rows without a real frame pass.
        activity.setContentView(list, new FrameLayout.LayoutParams(300, 2000));
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 2000);

        assertEquals(2, list.getChildCount());
        View second = list.getChildAt(1);
        assertEquals("滤镜", ((TextView) second.findViewById(R.id.tv_title)).getText().toString());
        RatioImageView icon = second.findViewById(R.id.riv_func);
        // The background must be the resolved color of colorPrimary, taken from the second bean.
        assertEquals(activity.getResources().getColor(R.color.colorPrimary), ((ColorDrawable) icon.getBackground()).getColor());
        // The icon is laid out square.
        assertEquals(icon.getMeasuredWidth(), icon.getMeasuredHeight());
    }

    @Test
    public void ratioImageViewHeightFollowsWidth() {
        RatioImageView view = new RatioImageView(activity);
        // A 600×400 original at an exact width of 300 gives 300 × 400 / 600 = 200 in height.
        view.setOriginalSize(600, 400);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(999, View.MeasureSpec.AT_MOST));
        assertEquals(200, view.getMeasuredHeight());
        // A zero original height skips the ratio, so the exact 50 px height spec is kept.
        view.setOriginalSize(600, 0);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        assertEquals(50, view.getMeasuredHeight());
    }

    @Test
    public void loadersSkipEmptyInputAndSetTheScaleType() {
        ImageView view = new ImageView(activity);
        ColorDrawable before = new ColorDrawable(0xff00ff00);
        view.setImageDrawable(before);
        // Empty string, null and resource 0 must all leave the current drawable untouched.
        GlideLoadPic.GlideToIV(view, "");
        GlideLoadPic.GlideToIV(view, (String) null);
        GlideLoadPic.GlideToIV(view, 0);
        assertSame(before, view.getDrawable());
        // a real load starts by clearing the view
        GlideLoadPic.GlideToIV(view, R.drawable.filter_1);
        // Idles the main looper so the posted load runs and replaces the drawable.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(before, view.getDrawable());

        new BannerImageLoaderImpl(ImageView.ScaleType.CENTER_CROP).displayImage(activity, R.drawable.filter_1, view);
        assertEquals(ImageView.ScaleType.CENTER_CROP, view.getScaleType());
        // The no-argument constructor defaults to FIT_XY.
        new BannerImageLoaderImpl().displayImage(activity, R.drawable.filter_1, view);
        assertEquals(ImageView.ScaleType.FIT_XY, view.getScaleType());
    }
}
