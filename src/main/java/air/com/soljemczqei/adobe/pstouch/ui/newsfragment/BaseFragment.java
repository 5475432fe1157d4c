/*
 * Base for the news tabs. onCreateView inflates the layout id that a subclass returns from
 * getContentId. onViewCreated then binds ButterKnife to that root and runs initData, initWidget,
 * initClick and processLogic in that order. A subclass may store its request in mRequest, and
 * onDestroy disposes it.
 */
package air.com.soljemczqei.adobe.pstouch.ui.newsfragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.Disposable;

public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    private View root = null;
    /** The fragment's news request, disposed with the fragment. */
    protected Disposable mRequest;
    @Override

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        root = inflater.inflate(getContentId(), container, false);
        return root;

    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, root);
        initData(savedInstanceState);
        initWidget();
        initClick();
        processLogic();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stays null when no subclass started a request. Disposing cancels the subscription, so a
        // late result is not handed to a destroyed fragment.
        if (mRequest != null) {
            mRequest.dispose();
        }
    }

    /**
     * Layout resource that onCreateView inflates as the root, without attaching it to the
     * container.
     */
    public abstract int getContentId();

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
