package air.com.soljemczqei.adobe.pstouch.ad.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's own screens: sets the layout, binds views, then runs the init hooks in the
 * order data, widgets, clicks, logic.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentId());
        unbinder = ButterKnife.bind(this);
        initData(savedInstanceState);
        initWidget();
        initClick();
        processLogic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    protected abstract int getContentId();

    /*启动数据*/
    protected void initData(Bundle savedInstanceState) {
    }

    /*数据微件*/
    protected void initWidget() {
    }

    protected void initClick() {
    }

    /*业务逻辑*/
    protected void processLogic() {
    }
}
