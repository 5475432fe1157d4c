/*
 * Stand-in for the maker's base UI library (not served by any registry): its base activity.
 * Called members only; resume and pause go to the registered IUiCoreProxy.
 */
package com.analog.lib.baseui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.analog.lib.baseui.proxy.IUiCoreProxy;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Activity mActivity;

    public abstract int getLayoutId();

    protected abstract void initView(View view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        View view = getLayoutInflater().inflate(getLayoutId(), null);
        setContentView(view);
        initView(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (IUiCoreProxy.get() != null) {
            IUiCoreProxy.get().onActivityResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (IUiCoreProxy.get() != null) {
            IUiCoreProxy.get().onActivityPause(this);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    /** Swiping back is not part of this stand-in; the call is accepted. */
    public void setSwipeBackEnable(boolean enable) {
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
    }
}
