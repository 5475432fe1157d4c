/*
 * Robolectric tests of the badge flow: composing and saving in BigHeaderActivity, the remembered
 * choice, composing without a photo, AlbumActivity forwarding its pick, and PhotoListActivity's
 * empty and sorted states. photo() writes a real JPEG to the cache folder so decoding has
 * something to read, and open() starts the composer with or without a bean extra.
 */
package air.com.soljemczqei.adobe.pstouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.soljemczqei.adobe.pstouch.bighead.activity.BigHeaderActivity;
import air.com.soljemczqei.adobe.pstouch.bighead.bean.BigHeadBean;
import air.com.soljemczqei.adobe.pstouch.bighead.utils.BHSPUtils;
import air.com.soljemczqei.adobe.pstouch.bighead.utils.BitMapUtils;
import air.com.soljemczqei.adobe.pstouch.ui.sticker.camera.ui.AlbumActivity;
import air.com.soljemczqei.adobe.pstouch.ui.sticker.ui.PhotoListActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImagePickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class BigHeaderActivityTest {

    private static String photo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A 400 by 300 source, unlike the 1000 by 1000 result checked later.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(context.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    private static BigHeaderActivity open(String photoPath) {
        Intent intent = new Intent();
        if (photoPath != null) {
            BigHeadBean bean = new BigHeadBean();
            bean.setBHImgPath(photoPath);
            intent.putExtra(BigHeaderActivity.EXTRA_BEAN, bean);
        }
        // setup() drives create, start and resume, so initData through processLogic have all run
        // when it returns.
        return Robolectric.buildActivity(BigHeaderActivity.class, intent).setup().get();
    }

    @Test
    public void composesSavesAndRemembersTheChoice() throws Exception {
        String path = photo();
        BigHeaderActivity activity = open(path);
        ViewPager pager = activity.findViewById(R.id.vp_bh_icons);
        assertEquals(2, pager.getAdapter().getCount());
        // Takes the pager's last child as page one, which depends on the order in which
        // MyPagerAdapter adds its pages.
        GridView firstPage = (GridView) pager.getChildAt(pager.getChildCount() - 1);
        assertEquals(R.drawable.bh_icon_1, firstPage.getAdapter().getItem(0));
        View badge = firstPage.getAdapter().getView(2, null, firstPage);
        // Clicking position 2 on page one selects the third icon, which the saved bean must later
        // report.
        firstPage.performItemClick(badge, 2, 2);
        ((EditText) activity.findViewById(R.id.et_bh_tag)).setText("官方认证");
        activity.findViewById(R.id.btn_bh_save).performClick();

        Bitmap result = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_bh_result)).getDrawable()).getBitmap();
        // The composed picture is 1000 by 1000 regardless of the 400 by 300 source.
        assertEquals(1000, result.getWidth());
        assertEquals(1000, result.getHeight());
        File[] works = BitMapUtils.getWorksDir(activity).listFiles();
        // Exactly one file is in the works folder, from this test's single save.
        assertEquals(1, works.length);
        assertEquals(1000, BitmapFactory.decodeFile(works[0].getPath()).getWidth());

        BigHeadBean saved = new Gson().fromJson(BHSPUtils.getBHBean(activity, null), BigHeadBean.class);
        // Decoded from the same preferences JSON that the activity reads in initData.
        assertEquals(path, saved.getBHImgPath());
        assertEquals(R.drawable.bh_icon_3, saved.getBHIcon());
        assertEquals("官方认证", saved.getBHTagTxt());

        // A second screen with no extra restores the text from the stored bean, so the choice
        // outlived the first activity.
        BigHeaderActivity again = open(null);
        assertEquals("官方认证", ((EditText) again.findViewById(R.id.et_bh_tag)).getText().toString());
    }

    @Test
    public void noPhotoUsesTheDefaultLogo() {
        BigHeadBean bean = new BigHeadBean();
        bean.setBHIcon(R.drawable.bh_icon_1);
        // Composing directly with no photo path must still give a 1000 px wide picture, from the
        // icon alone.
        Bitmap result = BitMapUtils.syntheticImg(RuntimeEnvironment.getApplication(), bean);
        assertEquals(1000, result.getWidth());

        BigHeaderActivity activity = open(null);
        activity.findViewById(R.id.btn_bh_save).performClick();
        // Saving without a photo still writes one file.
        assertEquals(1, BitMapUtils.getWorksDir(activity).listFiles().length);
    }

    @Test
    public void albumHandsItsPickToTheComposer() {
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        Intent pick = shadowOf(album).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), pick.getComponent().getClassName());
        // Opening the album configures the shared ImagePicker to crop, with an output width of
        // 900.
        assertTrue(ImagePicker.getInstance().isCrop());
        assertEquals(900, ImagePicker.getInstance().getOutPutX());

        // Delivers a picker result carrying a path; the path need not exist, since AlbumActivity
        // only forwards it.
        shadowOf(album).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(ImagePicker.EXTRA_RESULT_PATH, "/sdcard/a.jpg"));
        Intent next = shadowOf(album).getNextStartedActivity();
        assertEquals(BigHeaderActivity.class.getName(), next.getComponent().getClassName());
        BigHeadBean bean = next.getParcelableExtra(BigHeaderActivity.EXTRA_BEAN);
        assertEquals("/sdcard/a.jpg", bean.getBHImgPath());
        assertTrue(album.isFinishing());
    }

    @Test
    public void worksLibraryIsEmptyFirstThenListsNewestFirst() throws Exception {
        PhotoListActivity empty = Robolectric.buildActivity(PhotoListActivity.class).setup().get();
        assertEquals(0, ((GridView) empty.findViewById(R.id.gv_works)).getAdapter().getCount());
        // With an empty folder the grid shows tv_empty, which it uses as its empty view.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_empty).getVisibility());

        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        File older = BitMapUtils.saveToWorks(empty, bitmap);
        // Moves the first file's time back one minute, so the two saves differ in time and the
        // sort is tested on times, not names.
        older.setLastModified(older.lastModified() - 60_000);
        File newer = BitMapUtils.saveToWorks(empty, bitmap);
        // A new activity is needed because the list is read only once, in processLogic.
        PhotoListActivity list = Robolectric.buildActivity(PhotoListActivity.class).setup().get();
        GridView grid = list.findViewById(R.id.gv_works);
        assertEquals(2, grid.getAdapter().getCount());
        // The file saved second comes first.
        assertEquals(newer, grid.getAdapter().getItem(0));
        assertEquals(View.GONE, list.findViewById(R.id.tv_empty).getVisibility());
    }
}
