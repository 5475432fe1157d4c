/*
 * Binds news items to item_news rows: each row gets a title, an author name, three thumbnails
 * loaded by Glide with caching off, and a click that opens NewsWebActivity with the item's url as
 * the "url" extra. setGlide also fills or clears a per-row ad container by position.
 * onBindViewHolder saves the last bound holder and position in fields, and mHandler reads them
 * when it gets message 1 to rerun setGlide for that row.
 */
package air.com.soljemczqei.adobe.pstouch.ui.adapter;

import air.com.soljemczqei.adobe.pstouch.R;
import air.com.soljemczqei.adobe.pstouch.ad.helper.InformationFlowHelper;
import air.com.soljemczqei.adobe.pstouch.ad.util.Logger;
import air.com.soljemczqei.adobe.pstouch.ad.util.Tool;
import air.com.soljemczqei.adobe.pstouch.ui.NewsWebActivity;
import air.com.soljemczqei.adobe.pstouch.ui.entity.News;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    private Context context;
    private List<News.ResultBean.Data> mNewsList;
    private Activity activity;
    /**
     * Overwritten on every bind, so these point only at the most recently bound row, not at every
     * visible one.
     */
    private NewsAdapter.ViewHolder lastHolder;
    private int lastPosition;

    public NewsAdapter(Context context, List<News.ResultBean.Data> mNewsList) {
        this.context = context;
        this.mNewsList = mNewsList;
        Logger.outPut("debug", mNewsList.size() + "zzzzzz");

    }

    @NonNull
    @Override
    public NewsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_news, viewGroup, false);
        return new NewsAdapter.ViewHolder(view);
    }

    /**
     * Built with no Looper argument, so it uses the Looper of the thread that constructs the
     * adapter; what == 1 reruns setGlide on the last bound row, and other codes only reach the
     * base handler.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                setGlide(lastHolder,lastPosition);
            }
            super.handleMessage(msg);
        }

    };

    @Override
    public void onBindViewHolder(@NonNull NewsAdapter.ViewHolder viewHolder, final int i) {
        // Saved before setGlide so that a later message 1 can repeat the image and ad work for
        // this row.
        lastHolder = viewHolder;
        lastPosition = i;

        setGlide(viewHolder,i);

        Logger.outPut("debug", "type=" + lastPosition);
        //绑定对应新闻文字

        viewHolder.mNews_title.setText(mNewsList.get(i).getTitle());
        viewHolder.mNews_author_name.setText(mNewsList.get(i).getAuthor_name());

        //跳转到新闻内容页
        viewHolder.mLl_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewsWebActivity.class);
                intent.putExtra("url", mNewsList.get(i).getUrl());
                context.startActivity(intent);
            }
        });
    }

    public void setGlide(@NonNull NewsAdapter.ViewHolder viewHolder, int i) {
        // When all three thumbnail URLs are non-null, each ImageView first gets fixed LinearLayout
        // params before loading; otherwise the same three loads run with whatever params the views
        // already carry.
        if (mNewsList.get(i).getThumbnail_pic_s() != null && mNewsList.get(i).getThumbnail_pic_s02() != null && mNewsList.get(i).getThumbnail_pic_s03() != null) {
            //绑定对应图片

            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(350, 350);
            layoutParams1.setMargins(1, 1, 2, 1);
            viewHolder.mNews_iv1.setLayoutParams(layoutParams1);

            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(350, 350);
            layoutParams2.setMargins(1, 1, 2, 1);

            viewHolder.mNews_iv2.setLayoutParams(layoutParams2);

            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(350, 350);
            layoutParams3.setMargins(1, 1, 2, 1);
            viewHolder.mNews_iv3.setLayoutParams(layoutParams3);

            // DiskCacheStrategy.NONE together with skipMemoryCache(true) makes Glide fetch each
            // thumbnail again on every bind instead of reusing a cached copy.
            Glide.with(context).load(mNewsList.get(i).getThumbnail_pic_s()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(viewHolder.mNews_iv1);
            Glide.with(context).load(mNewsList.get(i).getThumbnail_pic_s02()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(viewHolder.mNews_iv2);
            Glide.with(context).load(mNewsList.get(i).getThumbnail_pic_s03()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(viewHolder.mNews_iv3);
        } else {
            Glide.with(context).load(mNewsList.get(i).getThumbnail_pic_s()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(viewHolder.mNews_iv1);
            Glide.with(context).load(mNewsList.get(i).getThumbnail_pic_s02()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(viewHolder.mNews_iv2);
            Glide.with(context).load(mNewsList.get(i).getThumbnail_pic_s03()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(viewHolder.mNews_iv3);
        }
        // Position 0 and every even position show an ad sized to the screen width converted from
        // px to dip. Odd positions clear the container so that a recycled row does not keep an ad
        // from an even one. Example: rows 0, 2 and 4 show ads, while rows 1 and 3 are emptied.
        if (i == 0) {
            InformationFlowHelper.create(context).showInfoAd(viewHolder.mADLayout, Tool.px2dip(context, Tool.getScreenWidth(context)), 0, activity);
        } else if (i % 2 == 0) {
            InformationFlowHelper.create(context).showInfoAd(viewHolder.mADLayout, Tool.px2dip(context, Tool.getScreenWidth(context)), 0, activity);
        } else {
            viewHolder.mADLayout.removeAllViews();
        }
    }

    @Override
    public int getItemCount() {
        return mNewsList.size();
    }

    /**
     * Static, so rows hold no reference to the adapter; every child view is resolved once when the
     * row is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mNews_iv1;
        private ImageView mNews_iv2;
        private ImageView mNews_iv3;
        private LinearLayout mLl_news;
        private TextView mNews_title;
        private TextView mNews_author_name;
        private FrameLayout mADLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mNews_title = itemView.findViewById(R.id.tv_news_title);
            mNews_author_name = itemView.findViewById(R.id.tv_author_name);
            mNews_iv1 = itemView.findViewById(R.id.iv_news_1);
            mNews_iv2 = itemView.findViewById(R.id.iv_news_2);
            mNews_iv3 = itemView.findViewById(R.id.iv_news_3);
            mLl_news = itemView.findViewById(R.id.ll_news);
            mADLayout = itemView.findViewById(R.id.frame_ad);
        }
    }

}
