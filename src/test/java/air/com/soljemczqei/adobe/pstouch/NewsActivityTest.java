/*
 * Robolectric tests of the news screen against a local NewsServer that accepts only KEY. Before
 * each test setUp points the static news URL and key at that server, and tearDown stops it after
 * each. The tests check that tabs and pager stay in step, that a channel list fills and its row
 * opens NewsWebActivity, and that RequestManager reports a wrong key or empty data as a failure.
 * failureOf turns that callback into a string.
 */
package air.com.soljemczqei.adobe.pstouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import air.com.soljemczqei.adobe.pstouch.ui.NewsActivity;
import air.com.soljemczqei.adobe.pstouch.ui.NewsWebActivity;
import air.com.soljemczqei.adobe.pstouch.ui.entity.News;
import air.com.soljemczqei.adobe.pstouch.ui.https.RequestManager;
import air.com.soljemczqei.adobe.pstouch.ui.https.Urls;
import air.com.soljemczqei.adobe.pstouch.ui.listener.OnNewsListener;
import air.com.soljemczqei.adobe.pstouch.ui.newsfragment.JunshiFragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import standin.server.NewsServer;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    /**
     * The only key the server answers with data; any other key yields the failure seen in
     * wrongKeyLeavesTheListEmpty.
     */
    private static final String KEY = "test-news-key";
    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        server = new NewsServer(KEY);
        // Static fields, set before any activity is built so every request in the test goes to
        // this server.
        Urls.API_BASE_URL_NEWS = server.url();
        Urls.Key_NEWS = KEY;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the list inside the fragment view of one pager page; page 7 is the keji channel,
     * whose article link is checked below.
     */
    private static RecyclerView list(NewsActivity activity, int page) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        return (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView()
                .findViewById(R.id.recyclerView);
    }

    @Test
    public void channelFillsItsListAndARowOpensTheArticle() {
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_tl_indicator);
        // Ten channel tabs, each backed by one pager page.
        assertEquals(10, tabs.getTabCount());
        RecyclerView keji = list(activity, 7);
        // The answer arrives asynchronously, so this waits until the adapter is set and at least
        // one row is laid out.
        Wait.until(() -> keji.getAdapter() != null && keji.getChildCount() > 0);
        // The server returns two articles for this channel.
        assertEquals(2, keji.getAdapter().getItemCount());

        View row = keji.getChildAt(0);
        assertEquals("手机影像技术再升级", ((TextView) row.findViewById(R.id.tv_news_title)).getText().toString());
        assertEquals("科技频道", ((TextView) row.findViewById(R.id.tv_author_name)).getText().toString());
        // The third image is sized to 350 px through its layout params.
        assertEquals(350, row.findViewById(R.id.iv_news_3).getLayoutParams().width);
        assertEquals(1, ((FrameLayout) row.findViewById(R.id.frame_ad)).getChildCount());
        // Builds and binds a second holder by hand at position 1, since only the first laid-out
        // row is read; position 0 carries one ad view and position 1 none.
        RecyclerView.ViewHolder odd = keji.getAdapter().createViewHolder(keji, 0);
        keji.getAdapter().bindViewHolder(odd, 1);
        assertEquals(0, ((FrameLayout) odd.itemView.findViewById(R.id.frame_ad)).getChildCount());

        row.findViewById(R.id.ll_news).performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsWebActivity.class.getName(), article.getComponent().getClassName());
        // The article URL is the server address plus the path it sent, so the link comes from the
        // answer and not from the app.
        assertEquals(server.url() + "/static/keji-1.html", article.getStringExtra("url"));
        NewsWebActivity web = Robolectric.buildActivity(NewsWebActivity.class, article).setup().get();
        // NewsWebActivity's only content is a WebView that must load exactly the passed URL.
        WebView webView = (WebView) ((FrameLayout) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(article.getStringExtra("url"), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void tabsAndPagerFollowEachOther() {
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_tl_indicator);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Selecting tab 3 moves the pager; setting page 5 below selects tab 5, so the link works
        // both ways.
        tabs.getTabAt(3).select();
        assertEquals(3, pager.getCurrentItem());
        TextView title = tabs.getTabAt(3).getCustomView().findViewById(R.id.text1);
        assertEquals("军事", title.getText().toString());
        assertEquals(JunshiFragment.class, ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getClass());
        // Only the selected tab's indicator is visible; the others become invisible rather than
        // gone.
        assertEquals(View.VISIBLE, tabs.getTabAt(3).getCustomView().findViewById(R.id.indicator).getVisibility());
        assertEquals(View.INVISIBLE, tabs.getTabAt(0).getCustomView().findViewById(R.id.indicator).getVisibility());
        pager.setCurrentItem(5);
        assertEquals(5, tabs.getSelectedTabPosition());
    }

    @Test
    public void wrongKeyLeavesTheListEmpty() {
        Urls.Key_NEWS = "wrong";
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // failureOf joins code and message, so this is error code 0 with its message; the list
        // adapter stays null because nothing was bound.
        assertEquals("0暂无数据", failureOf("keji"));
        assertNull(list(activity, 7).getAdapter());
    }

    @Test
    public void answerWithoutNewsIsAFailure() throws Exception {
        // Empty data with stat 0 and with stat 1 must both give the same failure, so an empty list
        // fails whatever stat says.
        for (String result : new String[]{"{\"stat\":0,\"data\":[]}", "{\"stat\":1,\"data\":[]}"}) {
            // One-off server on the news path whose answer wraps the given result in a success
            // reason.
            StandInServer empty = new StandInServer("/toutiao/index") {
                @Override
                protected String answer(Map<String, String> form) {
                    return "{\"reason\":\"success\",\"result\":" + result + "}";
                }
            };
            Urls.API_BASE_URL_NEWS = empty.url();
            try {
                assertEquals("0暂无数据", failureOf("keji"));
            } finally {
                empty.stop();
            }
        }
    }

    /** Requests a channel and returns the failure it was answered with, or "success". */
    private static String failureOf(String type) {
        // One-element array so the listener can write back; null means no callback has run yet.
        String[] failure = new String[1];
        RequestManager.getInstance().requestNews(type, new OnNewsListener() {
            @Override
            public void onNewsSuccess(List<News.ResultBean.Data> list) {
                failure[0] = "success";
            }

            @Override
            public void onNewsFail(int errorCode, String errorMessage) {
                failure[0] = errorCode + errorMessage;
            }
        });
        // Callbacks land on the main looper, so this idles it until one of the two methods has
        // run.
        Wait.until(() -> failure[0] != null);
        return failure[0];
    }
}
