/*
 * Generated ButterKnife binder for Main2Activity. The constructor finds iv_xuanfu in the source
 * view and attaches a debouncing listener that forwards taps to target.onViewClicked. unbind
 * removes that listener and drops both references, so the binder can be cleared only once.
 */
package air.com.soljemczqei.adobe.pstouch.ui;

import air.com.soljemczqei.adobe.pstouch.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Main2Activity_ViewBinding<T extends Main2Activity> implements Unbinder {
    protected T target;

    private View view2131755237;

    @UiThread
    public Main2Activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if iv_xuanfu is absent, and the string names the bound method in that error.
        view = Utils.findRequiredView(source, R.id.iv_xuanfu, "method 'onViewClicked'");
        view2131755237 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, because the first call cleared it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        view2131755237.setOnClickListener(null);
        view2131755237 = null;

        this.target = null;
    }
}
