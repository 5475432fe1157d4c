/*
 * Lists news for the "guonei" key. During onCreateView it inflates through BaseFragment, looks up
 * the RecyclerView and starts the request, keeping the Disposable in mRequest so the base class
 * can cancel it on destroy. A successful result builds a vertical layout manager and a new adapter
 * for the items.
 */
package air.com.soljemczqei.adobe.pstouch.ui.newsfragment;

import air.com.soljemczqei.adobe.pstouch.R;
import air.com.soljemczqei.adobe.pstouch.ui.adapter.NewsAdapter;
import air.com.soljemczqei.adobe.pstouch.ui.entity.News;
import air.com.soljemczqei.adobe.pstouch.ui.https.RequestManager;
import air.com.soljemczqei.adobe.pstouch.ui.listener.OnNewsListener;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GuoneiFragment extends BaseFragment implements OnNewsListener {

    private RecyclerView mRecyclerView;
    private NewsAdapter newsAdapter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        mRecyclerView = view.findViewById(R.id.recyclerView);
        // The request starts before onViewCreated runs the base hooks, and the callback reaches
        // this fragment as OnNewsListener.
        mRequest = RequestManager.getInstance().requestNews("guonei", this);

        return view;
    }

    @Override
    public void onNewsSuccess(List<News.ResultBean.Data> list) {
        // Without the null check, setItemViewCacheSize would throw on list.size().
        if (list != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            newsAdapter = new NewsAdapter(this.getContext(), list);
            // One cached row per item: 15 items keep up to 15 offscreen views alive.
            mRecyclerView.setItemViewCacheSize(list.size());
            mRecyclerView.setAdapter(newsAdapter);
        }
    }

    @Override
    public void onNewsFail(int errorCode, String errorMessage) {

    }

    @Override
    public void onDestroy() {
        // Only delegates; the disposal of mRequest happens inside the super call.
        super.onDestroy();

    }

    @Override
    public int getContentId() {
        // Must contain the recyclerView id that onCreateView looks up.
        return R.layout.fragment_news_child;
    }
}
