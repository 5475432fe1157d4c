/*
 * Two-button dialog that reports only the confirm click to its creator, through the nested
 * OnClickListener.
 */
package air.com.soljemczqei.adobe.pstouch.ad.dialog;

import air.com.soljemczqei.adobe.pstouch.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * 退出确认框: confirm calls the listener, cancel only closes.
 */
public class ExitDialog extends Dialog {

    /**
     * Confirm calls this without a null check, so it must be non-null.
     */
    private final OnClickListener mListener;

    public ExitDialog(Context context, OnClickListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // The dialog is closed before the listener runs, so the listener sees it already
            // dismissed.
            dismiss();
            mListener.onClick();
        });
    }

    public interface OnClickListener {
        void onClick();
    }
}
