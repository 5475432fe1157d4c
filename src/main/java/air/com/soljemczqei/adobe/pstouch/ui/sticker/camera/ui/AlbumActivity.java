/*
 * Screen with no view of its own. It opens the single-image picker, wraps the chosen path in a
 * BigHeadBean, starts BigHeaderActivity with it and closes.
 */
package air.com.soljemczqei.adobe.pstouch.ui.sticker.camera.ui;

import air.com.soljemczqei.adobe.pstouch.bighead.activity.BigHeaderActivity;
import air.com.soljemczqei.adobe.pstouch.bighead.bean.BigHeadBean;
import air.com.soljemczqei.adobe.pstouch.bighead.utils.ImagePickerUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lzy.imagepicker.ImagePicker;

/**
 * 相册: picks one photo and hands it to BigHeaderActivity to put the badge on.
 */
public class AlbumActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The picker is launched only on a fresh start; after recreation the picker launched
        // earlier is still pending, and launching again would stack a second one.
        if (savedInstanceState == null) {
            ImagePickerUtils.pickOne(this, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            BigHeadBean bean = new BigHeadBean();
            bean.setBHImgPath(data.getStringExtra(ImagePicker.EXTRA_RESULT_PATH));
            startActivity(new Intent(this, BigHeaderActivity.class).putExtra(BigHeaderActivity.EXTRA_BEAN, bean));
        }
        // Finishes on every result, including cancel, so the user returns to the screen that
        // opened the album.
        finish();
    }
}
