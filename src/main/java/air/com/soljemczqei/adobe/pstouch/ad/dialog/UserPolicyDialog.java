/*
 * Non-cancelable consent dialog: the agree path writes a preference flag, and the disagree path is
 * left to the caller's callback.
 */
package air.com.soljemczqei.adobe.pstouch.ad.dialog;

import air.com.soljemczqei.adobe.pstouch.R;
import air.com.soljemczqei.adobe.pstouch.ad.util.Constants;
import air.com.soljemczqei.adobe.pstouch.ad.util.SharedPreUtils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * 用户协议与隐私声明: agree stores IS_FIRST_START; disagree closes it and calls the callback.
 */
public class UserPolicyDialog extends Dialog {

    private final OnCloseListener mListener;

    public UserPolicyDialog(Context context, OnCloseListener listener) {
        super(context);
        mListener = listener;
        // Back and outside touches cannot close it, so the user must press one of the two buttons.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_policy);
        findViewById(R.id.btn_agree).setOnClickListener(v -> {
            SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
            dismiss();
        });
        findViewById(R.id.btn_disagree).setOnClickListener(v -> {
            dismiss();
            // Disagreeing stores nothing; the callback, which must not be null, decides what
            // happens next.
            mListener.onClose();
        });
    }

    public interface OnCloseListener {
        void onClose();
    }
}
