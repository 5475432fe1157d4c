/*
 * Stand-in for the com.lzy image picker library (not served by any registry): a plain picking
 * screen. It lists the device's pictures (MediaStore, newest first) through the configured
 * ImageLoader; a tap returns that picture's path, cropped to the output size when crop is on.
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.lzy.imagepicker.ImagePicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A tap closes this screen at once, with a result only when a path remains after the optional
 * crop. The library's crop step instead opens a screen where the user positions the picture under
 * the crop box. Here the crop is taken from the picture's centre with no user step. A picture that
 * cannot be decoded, or a crop that cannot be written, finishes the screen with no result.
 */
public class ImagePickerActivity extends Activity {

    private static final int THUMB_SIZE = 240;

    private final List<String> mPaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                mPaths.add(cursor.getString(0));
            }
        }
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mPaths.size();
            }

            @Override
            public Object getItem(int position) {
                return mPaths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = convertView == null ? new ImageView(ImagePickerActivity.this) : (ImageView) convertView;
                imageView.setLayoutParams(new AbsListView.LayoutParams(THUMB_SIZE, THUMB_SIZE));
                ImagePicker.getInstance().getImageLoader().displayImage(ImagePickerActivity.this,
                        mPaths.get(position), imageView, THUMB_SIZE, THUMB_SIZE);
                return imageView;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> pick(mPaths.get(position)));
        setContentView(grid);
    }

    private void pick(String path) {
        ImagePicker picker = ImagePicker.getInstance();
        if (picker.isCrop()) {
            path = crop(path, picker.getOutPutX(), picker.getOutPutY());
        }
        if (path != null) {
            setResult(RESULT_OK, new Intent().putExtra(ImagePicker.EXTRA_RESULT_PATH, path));
        }
        finish();
    }

    /** The centre of the picture in the output's shape, scaled to the output size; null if unreadable. */
    private String crop(String path, int outX, int outY) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return null;
        }
        int width = Math.min(source.getWidth(), source.getHeight() * outX / outY);
        int height = width * outY / outX;
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, outX, outY, true);
        File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 95, stream);
        } catch (IOException e) {
            return null;
        }
        return out.getAbsolutePath();
    }
}
