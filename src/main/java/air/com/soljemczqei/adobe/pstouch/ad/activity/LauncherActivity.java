/*
 * Starts the app: on Android 6.0 and later it asks for phone, storage, location and camera
 * permissions, then requests an on/off switch through RequestManager with this activity as the
 * listener. Either callback sets Constants.AD_JRTT_OFF and calls skipToMainActivity, which reads a
 * stored COOPEN counter, writes its next value and opens a splash screen or Main2Activity before
 * finishing. A denied permission ends the launch instead, and onDestroy disposes of the request if
 * one was made.
 */
package air.com.soljemczqei.adobe.pstouch.ad.activity;

import air.com.soljemczqei.adobe.pstouch.R;
import air.com.soljemczqei.adobe.pstouch.ad.util.Constants;
import air.com.soljemczqei.adobe.pstouch.ad.util.Logger;
import air.com.soljemczqei.adobe.pstouch.ad.util.Tool;
import air.com.soljemczqei.adobe.pstouch.ui.Main2Activity;
import air.com.soljemczqei.adobe.pstouch.ui.https.RequestManager;
import air.com.soljemczqei.adobe.pstouch.ui.listener.OnOFFListener;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.widget.RelativeLayout;

import butterknife.BindView;

import io.reactivex.disposables.Disposable;

public class LauncherActivity extends BaseActivity implements OnOFFListener {

    @BindView(R.id.iv)
    RelativeLayout mLayout;

    private boolean isQuest = false;
    private boolean isPermission = false;
    /**
     * Held so onDestroy can dispose of the switch request; stays null while permissions are
     * pending or after a denial.
     */
    private Disposable offRequest;

    private final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA
    };

    private final int PERMISSION_CODE = 200;
    private String TAG = "LaunchActivity";

    @Override
    protected int getContentId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        Logger.outPut("debug", TAG);

        // Before Android 6.0 permissions are granted at install, so the switch request goes out at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(PERMISSIONS, PERMISSION_CODE);
        } else {
            offRequest = RequestManager.getInstance().requestOFF(this);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_CODE:
                // Records for each permission whether a rationale should be shown; this runs only
                // in reply to the request made on 6.0 and later.
                final boolean[] rationales = new boolean[permissions.length];
                for (int i = 0; i < permissions.length; i++) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        rationales[i] = shouldShowRequestPermissionRationale(permissions[i]);
                    }
                }
                onRequestPermissionsResult(permissions, grantResults, rationales);
                break;
            default:
                break;
        }
    }

    /**
     * Walks the results in order and stops at the first denial, so later results are never looked
     * at.
     */
    public void onRequestPermissionsResult(String[] permissions, int[] grantResults, boolean[] rationales) {
        int granted = 0;
        final int permissionsCount = permissions.length;
        for (int i = 0; i < permissionsCount; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {

                // A true rationale means the user denied without choosing not to be asked again,
                // so the app just closes; otherwise Android will not show the dialog again, so
                // this package's settings page opens in a new task and the launcher closes.
                if (rationales[i]) {
                    finish();
                } else {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.fromParts("package", getApplication().getPackageName(), null));
                    startActivity(intent);
                    finish();
                }
                return;
            } else {
                granted++;
            }
        }
        // The switch request goes out only when every permission is granted. For example, 3 of 4
        // granted sends nothing, and so does an interrupted request that reports no permissions.
        if (permissionsCount > 0 && granted == permissionsCount) {
            this.isPermission = true;
            offRequest = RequestManager.getInstance().requestOFF(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no request was started, for example after a denied permission.
        if (offRequest != null) {
            offRequest.dispose();
        }
    }

    @Override
    public void onOffSuccess(int isOFF) {

        Logger.outPut(TAG,"code = "+isOFF);
        // Only 1 turns the flag on; 0 or any other code leaves it false.
        if (isOFF==1){
            Constants.AD_JRTT_OFF = true;
        }else {
            Constants.AD_JRTT_OFF = false;
        }
        skipToMainActivity();

    }

    @Override
    public void onOffFail(int errorCode, String errorMessage) {
        Logger.outPut(TAG,"onOffFail = "+errorMessage);
        // A failed request counts as switched off, and the launch goes on anyway.
        Constants.AD_JRTT_OFF = false;
        skipToMainActivity();
    }

    private void skipToMainActivity() {

        // caseCode is fixed at 2, so the rotation in case 2 is the one taken.
        int caseCode = 2;

        // Read once before any write, so within a case the later if still sees the old value and
        // at most one screen starts.
        int coopen = Tool.getShareValue("COOPEN");

        switch (caseCode){
            case 1:
                // Case 1 toggles between Tencent (0 or 1, storing 2) and Baidu (2, storing 1).
                if (coopen == 0 || coopen == 1) {
                    Tool.setShareValue("COOPEN", 2);
                    startActivity(new Intent(this, SplashTencentActivity.class));
                    finish();
                }
                if (coopen == 2) {
                    Tool.setShareValue("COOPEN", 1);
                    startActivity(new Intent(this, SplashBaiduActivity.class));
                    finish();
                }
                break;
            case 2:

                // Case 2 alternates launches. Example: a stored 0 opens Jrtt when the switch is
                // on, else Main2Activity, and stores 1; the next launch opens Tencent and stores
                // 3; the one after opens Jrtt or Main2Activity again.
                if (coopen == 0 || coopen == 3) {
                    Tool.setShareValue("COOPEN", 1);

                    Logger.outPut(TAG,"Constants.AD_JRTT_OFF = "+Constants.AD_JRTT_OFF);
                    if (Constants.AD_JRTT_OFF){
                        startActivity(new Intent(this, SplashJrttActivity.class));
                    }else {
                        startActivity(new Intent(this, Main2Activity.class));
                    }
                    finish();
                }
                if (coopen == 1) {
                    Tool.setShareValue("COOPEN", 3);
                    startActivity(new Intent(this, SplashTencentActivity.class));
                    finish();
                }
                break;

            case 3:

                // Case 3 cycles three ways: 1 stores 2 and opens Tencent, 2 stores 3 and opens
                // Baidu, 0 or 3 stores 1 and opens Jrtt or Main2Activity.
                if (coopen == 0 || coopen == 3) {
                    Tool.setShareValue("COOPEN", 1);

                    Logger.outPut(TAG,"Constants.AD_JRTT_OFF = "+Constants.AD_JRTT_OFF);
                    if (Constants.AD_JRTT_OFF){
                        startActivity(new Intent(this, SplashJrttActivity.class));
                    }else {
                        startActivity(new Intent(this, Main2Activity.class));
                    }
                    finish();
                }
                if (coopen == 1) {
                    Logger.outPut(TAG,"Tencent COOPEN ");
                    Tool.setShareValue("COOPEN", 2);
                    startActivity(new Intent(this, SplashTencentActivity.class));
                    finish();
                }
                if (coopen == 2) {
                    Logger.outPut(TAG,"BAIDU COOPEN ");
                    Tool.setShareValue("COOPEN", 3);
                    startActivity(new Intent(this, SplashBaiduActivity.class));
                    finish();
                }

                break;

            case 4:
                startActivity(new Intent(this, SplashTencentActivity.class));
                finish();
                break;
            case 5:
                if (Constants.AD_JRTT_OFF){
                    startActivity(new Intent(this, SplashJrttActivity.class));
                }else {
                    startActivity(new Intent(this, Main2Activity.class));
                }
                finish();
                break;
            default:
                break;
        }
    }
}
