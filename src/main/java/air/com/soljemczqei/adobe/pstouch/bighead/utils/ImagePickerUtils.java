/*
 * Configures the ImagePicker library's shared instance and launches its picker screen. init must
 * run first, since every other method dereferences the static picker it stores; settings then stay
 * on the singleton between calls, which is why pickOne reapplies single-select, crop box and
 * output size every time.
 */
package air.com.soljemczqei.adobe.pstouch.bighead.utils;

import air.com.soljemczqei.adobe.pstouch.bighead.interfaces.GlideLoader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.analog.lib.baseui.utils.SizeUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImagePickerActivity;
import com.lzy.imagepicker.view.CropImageView;

public class ImagePickerUtils {

    private static ImagePicker imagePicker;

    public static void init(){

        imagePicker = ImagePicker.getInstance();
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setImageLoader(new GlideLoader());//设置图片加载器

    }

    public static void setOneSelected(){

        imagePicker.setShowCamera(true);//是否显示拍照按钮
        imagePicker.setCrop(true);//允许裁剪（单选才有效）
        imagePicker.setMultiMode(false);
        imagePicker.setSelectLimit(1);

    }

    public static void setMoreSelected(int maxNum){

        imagePicker.setShowCamera(true);//是否显示拍照按钮
        imagePicker.setCrop(false);//允许裁剪（单选才有效）
        imagePicker.setMultiMode(true);
        // maxNum is the most images allowed in one pick.
        imagePicker.setSelectLimit(maxNum);

    }

    public static void setFocusLength(Context context, float length){

        // Both sides get the same length, so the crop box is square; 300 dp becomes 900 px on a 3x
        // density screen.
        imagePicker.setFocusWidth(SizeUtils.dp2px(length));//裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(SizeUtils.dp2px(length));//裁剪框的高度。单位像素（圆形自动取宽高最小值）

    }

    public static void setOutLength(int length){

        imagePicker.setOutPutX(length);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(length);//保存文件的高度。单位像素

    }

    /**
     * Opens the picker for one photo, cropped to the square that BitMapUtils draws it at (900 px).
     * The path comes back in onActivityResult as ImagePicker.EXTRA_RESULT_PATH.
     */
    public static void pickOne(Activity activity, int requestCode){

        setOneSelected();
        setFocusLength(activity, 300);
        // When the saved file is 900 by 900, getScaledBitmap can return the decoded photo
        // unchanged.
        setOutLength(900);
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), requestCode);

    }

}
