/*
 * Home screen that routes each entry tile to its own screen and owns the first-launch policy
 * prompt and the exit flow. The camera tile goes through a runtime permission check before opening
 * the camera preview. The banner reaches onClick below, while the floating GIF is wired by the
 * generated ButterKnife binding to onViewClicked. A six-image filter grid is built once in
 * initAdapter. mHandler, the back-press timestamp and the ad helpers are the shared state, and
 * onDestroy clears them together.
 */
package air.com.soljemczqei.adobe.pstouch.ui;

import air.com.soljemczqei.adobe.pstouch.R;
import air.com.soljemczqei.adobe.pstouch.ad.activity.RewardVideoActivity;
import air.com.soljemczqei.adobe.pstouch.ad.activity.TuiaActivity;
import air.com.soljemczqei.adobe.pstouch.ad.dialog.ExitDialog;
import air.com.soljemczqei.adobe.pstouch.ad.dialog.UserPolicyDialog;
import air.com.soljemczqei.adobe.pstouch.ad.helper.BannerHelper;
import air.com.soljemczqei.adobe.pstouch.ad.helper.ScreenHelper;
import air.com.soljemczqei.adobe.pstouch.ad.util.Constants;
import air.com.soljemczqei.adobe.pstouch.ad.util.SharedPreUtils;
import air.com.soljemczqei.adobe.pstouch.ad.util.Tool;
import air.com.soljemczqei.adobe.pstouch.bighead.activity.BigHeaderActivity;
import air.com.soljemczqei.adobe.pstouch.ui.adapter.BianmeiAdapter;
import air.com.soljemczqei.adobe.pstouch.ui.sticker.camera.ui.AlbumActivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analog.lib.baseui.activity.BaseActivity;
import com.martin.ads.omoshiroilib.ui.CameraPreviewActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import pl.droidsonroids.gif.GifImageView;

public class Main2Activity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private BianmeiAdapter mBianmeiAdapter;
    private List<Integer> mIvList = new ArrayList<>();
    GifImageView ivXuanfu;
    private ImageView mBanner;


    /**
     * Handles only message what=1 by asking for the policy dialog again. showUserAndPolicyDialog
     * checks IS_FIRST_START each time, so a delayed re-show does nothing once that flag has become
     * true.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                showUserAndPolicyDialog();
            }
        }
    };

    /**
     * Entry point for other screens, taking the caller activity as the context for the Intent.
     */
    public static void startActivity(BaseActivity activity) {
        Intent intent = new Intent(activity, Main2Activity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initView(View view) {
        setSwipeBackEnable(false);
        ivXuanfu = findView(R.id.iv_xuanfu);
        mBanner = findView(R.id.banner);


        // Runs on every initView, so the policy dialog appears on each launch until IS_FIRST_START
        // is stored as true.
        showUserAndPolicyDialog();
        findView(R.id.iv_setting).setOnClickListener(view1 -> {
            Intent intent = new Intent(mActivity, SettingActivity.class);
            startActivity(intent);
        });
        // The camera screen is never opened directly from here, only after requestPermissions
        // reports both grants.
        findView(R.id.ll_take_photo).setOnClickListener(view1 -> requestPermissions());

        findView(R.id.ll_add_v).setOnClickListener(view1 -> startActivity(new Intent(mActivity, BigHeaderActivity.class)));


        findView(R.id.ll_paster).setOnClickListener(view1 -> {
            Intent intent = new Intent(mActivity, AlbumActivity.class);
            startActivity(intent);
        });

        // The banner uses the activity as its listener, so its tap arrives in the onClick override
        // below.
        mBanner.setOnClickListener(this);

        mRecyclerView = findView(R.id.recycler);

        initAdapter();
    }


    @Override
    public void onClick(View view) {
        // The base class sees every click first, and only the banner id is handled here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.banner:
                startActivity(new Intent(this, RewardVideoActivity.class));
                break;
        }
    }


    private void initAdapter() {
        mIvList.add(R.drawable.filter_1);
        mIvList.add(R.drawable.filter_2);
        mIvList.add(R.drawable.filter_3);
        mIvList.add(R.drawable.filter_4);
        mIvList.add(R.drawable.filter_5);
        mIvList.add(R.drawable.filter_6);

        // Two columns, so the six drawables lay out as three rows.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(manager);
        mBianmeiAdapter = new BianmeiAdapter(this, mIvList);

        // The view cache is as large as the item count (6), so items scrolled off and back are
        // reused without being rebound.
        mRecyclerView.setItemViewCacheSize(mIvList.size());
        mRecyclerView.setAdapter(mBianmeiAdapter);

        // Only Tool.isDatePass decides whether the floating GIF shows.
        if (Tool.isDatePass()) {
            ivXuanfu.setVisibility(View.VISIBLE);
        } else {
            ivXuanfu.setVisibility(View.GONE);
        }
    }

    private static int REQUEST_CAMERA = 1;
    private static int REQUEST_GALLERY = 2;


    /**
     * Camera and microphone are requested together, and the boolean is true only when both are
     * granted. On any denial the user sees a toast and is asked again while the system can still ask;
     * a permission denied for good ends it there.
     */
    private void requestPermissions() {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    startActivity(new Intent(Main2Activity.this, CameraPreviewActivity.class));
                } else {
                    showToast("权限获取失败，可能会导致程序运行异常！");
                    // The first permission that is still denied and has no rationale left ends the
                    // retry. If no permission matches, the request is sent again.
                    for (String permission : permissions) {
                        if (ContextCompat.checkSelfPermission(Main2Activity.this, permission) != PackageManager.PERMISSION_GRANTED
                                && !ActivityCompat.shouldShowRequestPermissionRationale(Main2Activity.this, permission)) {
                            return;
                        }
                    }
                    // Each retry builds a new RxPermissions and subscription, so the loop lasts
                    // until both permissions are granted or one is blocked.
                    requestPermissions();
                }
            }
        });
    }


    private void showUserAndPolicyDialog() {
        if (!SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START, false)) {
            // When the dialog calls back, message 1 is posted with a 2000 ms delay, and mHandler
            // then re-checks the flag.
            UserPolicyDialog dialog = new UserPolicyDialog(this, () -> mHandler.sendEmptyMessageDelayed(1, 2 * 1000));
            dialog.show();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main2;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Ad helpers are created for this activity only to have their ads destroyed.
        ScreenHelper.create(this).destroyAd();
        BannerHelper.create(this).destroyAd();

        // Drops any pending what=1 message, so no policy dialog is requested after the activity is
        // gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        // The timer is cancelled and cleared only when it has been set.
        if (mBannerTimer != null) {
            mBannerTimer.cancel();
            mBannerTimer = null;
        }
    }

    /**
     * Holds the time of the last back press that showed the hint. Starting at 0 makes the first
     * press always count as more than 2000 ms.
     */
    private long firstTime = 0;
    private Timer mBannerTimer;

    /**
     * 捕获返回键
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long secondTime = System.currentTimeMillis();
            // For example, a press at t=10000 shows the toast and stores 10000. A press at 11500
            // is 1500 ms later and opens the ExitDialog, while a press at 12500 would show the
            // toast again and store 12500.
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            } else {
                //弹出退出程序提示框
                new ExitDialog(this, new ExitDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        finish();
                    }
                }).show();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up iv_xuanfu in the activity's view hierarchy, so it must come after
        // super.onCreate.
        ButterKnife.bind(this);
    }


    /**
     * Reached through the debouncing listener installed by Main2Activity_ViewBinding.
     */
    @OnClick(R.id.iv_xuanfu)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_xuanfu:
                startActivity(new Intent(this, TuiaActivity.class));
                break;
        }
    }
}
