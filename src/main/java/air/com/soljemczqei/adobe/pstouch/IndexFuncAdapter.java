/*
 * Binds IndexBean items to the item_index_func cell: each cell shows the bean's icon loaded
 * through GlideUtils, its background resource and its title, through a nested holder that looks
 * its views up once when it is created.
 */
package air.com.soljemczqei.adobe.pstouch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.analog.lib.baseui.refresh.BaseRvAdapter;
import com.analog.lib.baseui.refresh.BaseRvViewHolder;
import com.analog.lib.baseui.utils.GlideUtils;

public class IndexFuncAdapter extends BaseRvAdapter<IndexBean, IndexFuncAdapter.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_index_func, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, IndexBean bean) {
        // The icon comes from a resource id in the bean, not from a path or URL.
        GlideUtils.load(holder.mRatioImageView, bean.getResId());
        holder.mRatioImageView.setBackgroundResource(bean.getBgResId());
        holder.mTvTitle.setText(bean.getTitle());
    }

    static class ViewHolder extends BaseRvViewHolder {
        private RatioImageView mRatioImageView;
        private TextView  mTvTitle;

        public ViewHolder(View view) {
            super(view);
            mRatioImageView = (RatioImageView) findView(R.id.riv_func);
            // A ratio of 1 makes RatioImageView measure its height equal to its width, so each
            // icon is square.
            mRatioImageView.setRatio(1f);
            mTvTitle = (TextView) findView(R.id.tv_title);
        }
    }
}
