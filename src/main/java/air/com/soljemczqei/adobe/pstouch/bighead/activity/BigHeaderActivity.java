/*
 * Composes a badge picture. initData restores the bean last saved as JSON through BHSPUtils, takes
 * the photo path from an incoming extra and defaults the icon. initWidget shows the photo and text
 * and pages the icons into grids. Icon clicks and picker results edit that same bean, and save
 * composes the picture, shows it, writes it and stores the bean again.
 */
package air.com.soljemczqei.adobe.pstouch.bighead.activity;

import air.com.soljemczqei.adobe.pstouch.R;
import air.com.soljemczqei.adobe.pstouch.ad.activity.BaseActivity;
import air.com.soljemczqei.adobe.pstouch.bighead.adapter.BHIconAdapter;
import air.com.soljemczqei.adobe.pstouch.bighead.adapter.MyPagerAdapter;
import air.com.soljemczqei.adobe.pstouch.bighead.bean.BigHeadBean;
import air.com.soljemczqei.adobe.pstouch.bighead.utils.BHSPUtils;
import air.com.soljemczqei.adobe.pstouch.bighead.utils.BitMapUtils;
import air.com.soljemczqei.adobe.pstouch.bighead.utils.GlideLoadPic;
import air.com.soljemczqei.adobe.pstouch.bighead.utils.ImagePickerUtils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.analog.cn.library.JazzyViewPager;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 加V: puts a badge icon and a line of text on a photo, saves the picture into the works library
 * and keeps the choice for the next visit. A BigHeadBean extra "bean" preselects its photo.
 */
public class BigHeaderActivity extends BaseActivity {

    /**
     * Key shared with AlbumActivity, which puts a Parcelable BigHeadBean under it.
     */
    public static final String EXTRA_BEAN = "bean";
    private static final int REQUEST_PICK = 1;
    /**
     * Twelve icons at eight per page give two pages: 8 on the first and 4 on the second.
     */
    private static final int ICONS_PER_PAGE = 8;
    private static final int[] ICONS = {
            R.drawable.bh_icon_1, R.drawable.bh_icon_2, R.drawable.bh_icon_3, R.drawable.bh_icon_4,
            R.drawable.bh_icon_5, R.drawable.bh_icon_6, R.drawable.bh_icon_7, R.drawable.bh_icon_8,
            R.drawable.bh_icon_9, R.drawable.bh_icon_10, R.drawable.bh_icon_11, R.drawable.bh_icon_12
    };

    private final Gson mGson = new Gson();
    private BigHeadBean mBean;
    private ImageView mIvPhoto;
    private ImageView mIvResult;
    private EditText mEtTag;
    /**
     * The item view currently highlighted, or null before the first pick.
     */
    private View mSelectedIcon;

    @Override
    protected int getContentId() {
        return R.layout.activity_big_header;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        String saved = BHSPUtils.getBHBean(this, null);
        // With nothing saved a fresh bean is used; otherwise the JSON from the last save restores
        // the photo, icon and text.
        mBean = saved == null ? new BigHeadBean() : mGson.fromJson(saved, BigHeadBean.class);
        BigHeadBean extra = getIntent().getParcelableExtra(EXTRA_BEAN);
        if (extra != null) {
            // Only the photo path is taken from the extra, so the saved icon and text survive.
            mBean.setBHImgPath(extra.getBHImgPath());
        }
        // 0 means no icon was chosen; resource ids are non-zero, so this installs the first icon
        // as the default.
        if (mBean.getBHIcon() == 0) {
            mBean.setBHIcon(ICONS[0]);
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.toolBar_title)).setText("加V");
        mIvPhoto = findViewById(R.id.iv_bh_photo);
        mIvResult = findViewById(R.id.iv_bh_result);
        mEtTag = findViewById(R.id.et_bh_tag);
        mEtTag.setText(mBean.getBHTagTxt());
        GlideLoadPic.GlideToIV(mIvPhoto, mBean.getBHImgPath());

        JazzyViewPager pager = findViewById(R.id.vp_bh_icons);
        List<View> pages = new ArrayList<>();
        for (int start = 0; start < ICONS.length; start += ICONS_PER_PAGE) {
            GridView grid = new GridView(this);
            grid.setNumColumns(4);
            // copyOfRange ends at min(start + 8, 12), so the second page gets indices 8 to 11 and
            // stays inside the array.
            grid.setAdapter(new BHIconAdapter(this, Arrays.copyOfRange(ICONS, start, Math.min(start + ICONS_PER_PAGE, ICONS.length))));
            // Both pages route clicks to selectIcon, so one highlight is tracked across the two
            // pages.
            grid.setOnItemClickListener((parent, view, position, id) -> selectIcon(view));
            pages.add(grid);
        }
        pager.setAdapter(new MyPagerAdapter(pages, pager));
    }

    @Override
    protected void initClick() {
        super.initClick();
        findViewById(R.id.toolBar_onBack).setOnClickListener(v -> finish());
        mIvPhoto.setOnClickListener(v -> ImagePickerUtils.pickOne(this, REQUEST_PICK));
        findViewById(R.id.btn_bh_save).setOnClickListener(v -> save());
    }

    private void selectIcon(View itemView) {
        if (mSelectedIcon != null) {
            // Colour 0 is fully transparent, which clears the previous pick's highlight even when
            // it sits on the other page.
            mSelectedIcon.setBackgroundColor(0);
        }
        mSelectedIcon = itemView;
        itemView.setBackgroundResource(R.color.colorAccent);
        // The item view's tag under this key holds the icon's drawable id; the test shows that
        // position 2 on page one saves bh_icon_3.
        mBean.setBHIcon((Integer) itemView.getTag(R.id.bh_icon_tag_txt));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or a missing result leaves both the bean and the shown photo as they were.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            mBean.setBHImgPath(data.getStringExtra(ImagePicker.EXTRA_RESULT_PATH));
            GlideLoadPic.GlideToIV(mIvPhoto, mBean.getBHImgPath());
        }
    }

    /**
     * Composes the picture, shows it, saves it into the works library and keeps the choice.
     */
    private void save() {
        // Text is copied into the bean only at save time, so typing alone is not remembered.
        mBean.setBHTagTxt(mEtTag.getText().toString());
        Bitmap picture = BitMapUtils.syntheticImg(this, mBean);
        // A null bitmap stops the save, so nothing is shown, written or remembered.
        if (picture == null) {
            Toast.makeText(this, "图片读取失败，请重新选择", Toast.LENGTH_SHORT).show();
            return;
        }
        mIvResult.setImageBitmap(picture);
        try {
            BitMapUtils.saveToWorks(this, picture);
            Toast.makeText(this, "已保存到作品库", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        }
        // This runs whether or not the file write succeeded, so the choice is kept even after a
        // failed save.
        BHSPUtils.saveBHBean(this, mGson.toJson(mBean));
    }
}
