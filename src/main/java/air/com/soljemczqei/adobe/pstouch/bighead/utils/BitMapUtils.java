/*
 * Builds a square picture from a photo, an icon and a caption, and stores finished pictures as
 * JPEG files. syntheticImg decodes its inputs, squares each through getScaledBitmap and paints
 * them on a new white canvas; saveToWorks writes such a bitmap into the folder getWorksDir makes
 * under the app's external files directory.
 */
package air.com.soljemczqei.adobe.pstouch.bighead.utils;

import air.com.soljemczqei.adobe.pstouch.R;
import air.com.soljemczqei.adobe.pstouch.bighead.bean.BigHeadBean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitMapUtils {

    public static Bitmap syntheticImg(Context context, BigHeadBean bigHeadBean) {

        String imgPath = bigHeadBean.getBHImgPath();
        int bhIcon = bigHeadBean.getBHIcon();
        String bhTagTxt = bigHeadBean.getBHTagTxt();

        if (bhTagTxt == null) {
            bhTagTxt = "";
        }

        Bitmap rawImg = null;

        if (imgPath == null) {
            rawImg = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_default_logo);
        } else {
            rawImg = BitmapFactory.decodeFile(imgPath);
        }
        Bitmap iconImg = BitmapFactory.decodeResource(context.getResources(), bhIcon);


        // An unreadable file at imgPath makes decodeFile return null; the caller then gets null
        // and no canvas is allocated.
        if (rawImg == null || iconImg == null) {
            return null;
        }

        // 将rawImg+Icon+Text整合为Bitmap
        // 画布1000x1000，原图缩放为900，四周留50边距
        int rawWidth = 1000;
        int rawHeight = 1000;

        Bitmap resultBitmap = Bitmap.createBitmap(
                rawWidth, rawHeight,
                Bitmap.Config.ARGB_8888

        );
        Canvas resultCanvas = new Canvas(resultBitmap);

        resultCanvas.drawColor(context.getResources().getColor(R.color.white));

        Bitmap saveRawImgBitmap = getScaledBitmap(rawImg, 900);
        // Recycle only a source that was replaced: getScaledBitmap hands back the same object when
        // it is already 900 by 900, and recycling it then would free the bitmap about to be drawn.
        if (saveRawImgBitmap != rawImg) {
            rawImg.recycle();
        }
        resultCanvas.drawBitmap(saveRawImgBitmap, 50, 50, null);

        Bitmap saveIcon = getScaledBitmap(iconImg, 250);
        if (saveIcon != iconImg) {
            iconImg.recycle();
        }
        // 250 px placed at 750,750 ends exactly at the canvas corner, overlapping the photo, which
        // ends at 950.
        resultCanvas.drawBitmap(saveIcon, 750, 750, null);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(context.getResources().getColor(R.color.black));
        paint.setTextSize(45);
        // The baseline sits 10 px above the bottom edge; drawText does not wrap, so long captions
        // run off the right side.
        resultCanvas.drawText(bhTagTxt, 50, 990, paint);

        resultCanvas.save(Canvas.ALL_SAVE_FLAG);
        resultCanvas.restore();

        return resultBitmap;
    }

    /**
     * 按指定大小，将图片缩放为正方形的Bitmap
     *
     * @param originBitmap 原图
     * @param reqSize      要求图片大小
     * @return 缩放后的图片，大小已符合时返回原图
     */
    public static Bitmap getScaledBitmap(Bitmap originBitmap, int reqSize) {
        if (originBitmap.getWidth() == reqSize && originBitmap.getHeight() == reqSize) {
            return originBitmap;
        }
        // Both sides become reqSize with filtering, so non-square input is stretched, not cropped:
        // 1200x800 turns into 900x900.
        return Bitmap.createScaledBitmap(originBitmap, reqSize, reqSize, true);
    }

    /**
     * 作品库目录，作品都保存在这里
     */
    public static File getWorksDir(Context context) {
        File dir = new File(context.getExternalFilesDir(null), "works");
        dir.mkdirs();
        return dir;
    }

    /**
     * 将图片保存到作品库，返回保存的文件
     */
    public static File saveToWorks(Context context, Bitmap bitmap) throws IOException {
        File dir = getWorksDir(context);
        long time = System.currentTimeMillis();
        File file = new File(dir, "bh_" + time + ".jpg");
        // createNewFile fails on a taken name, so the timestamp is bumped until one is free: with
        // bh_1000.jpg present the file becomes bh_1001.jpg.
        while (!file.createNewFile()) {
            file = new File(dir, "bh_" + ++time + ".jpg");
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

}
