/*
 * Lists the files of the works folder as square cells a third of the screen wide. processLogic,
 * which BaseActivity runs after initWidget, fills mWorks, sorts it and notifies the adapter. The
 * anonymous adapter reads mWorks directly and loads each file with GlideLoadPic. The empty view
 * shows while the list has no files.
 */
package air.com.soljemczqei.adobe.pstouch.ui.sticker.ui;

import air.com.soljemczqei.adobe.pstouch.R;
import air.com.soljemczqei.adobe.pstouch.ad.activity.BaseActivity;
import air.com.soljemczqei.adobe.pstouch.bighead.utils.BitMapUtils;
import air.com.soljemczqei.adobe.pstouch.bighead.utils.GlideLoadPic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 作品库: the pictures saved in the works folder, newest first.
 */
public class PhotoListActivity extends BaseActivity {

    /**
     * Filled once, in processLogic; the adapter's count and items come straight from it.
     */
    private final List<File> mWorks = new ArrayList<>();
    private BaseAdapter mAdapter;

    @Override
    protected int getContentId() {
        return R.layout.activity_photo_list;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.toolBar_title)).setText("作品库");
        GridView grid = findViewById(R.id.gv_works);
        grid.setEmptyView(findViewById(R.id.tv_empty));
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mWorks.size();
            }

            @Override
            public Object getItem(int position) {
                return mWorks.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled view when the grid offers one; the grid only ever receives
                // ImageViews from this method, so the cast holds.
                ImageView imageView = convertView == null ? new ImageView(PhotoListActivity.this) : (ImageView) convertView;
                // Example: a 1080 px wide screen gives 360 px square cells.
                int size = getResources().getDisplayMetrics().widthPixels / 3;
                imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
                GlideLoadPic.GlideToIV(imageView, mWorks.get(position).getAbsolutePath());
                return imageView;
            }
        };
        grid.setAdapter(mAdapter);
    }

    @Override
    protected void initClick() {
        super.initClick();
        findViewById(R.id.toolBar_onBack).setOnClickListener(v -> finish());
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        File[] files = BitMapUtils.getWorksDir(this).listFiles();
        // listFiles returns null if the folder is missing or unreadable; the list then stays empty
        // and the empty view shows.
        if (files != null) {
            mWorks.addAll(Arrays.asList(files));
        }
        // newest first; same-time files by name, which holds the save time
        Collections.sort(mWorks, (a, b) -> a.lastModified() != b.lastModified()
                ? Long.compare(b.lastModified(), a.lastModified()) : b.getName().compareTo(a.getName()));
        // This call is needed because the adapter was set on the grid in initWidget, before the
        // files were loaded.
        mAdapter.notifyDataSetChanged();
    }
}
