/*
 * Tabbed news reader that shows ten category fragments in a ViewPager, with a custom-view tab over
 * each page. initData finds the views and fills mFragmentList, and initWidget adds one inflated
 * tab per title. processLogic then attaches the adapter, selects index 0 and adds the listeners,
 * so it needs the tabs and fragments to exist already. Tab selection and page selection drive each
 * other. The loop stops because TabLayout reports an already-selected tab to onTabReselected,
 * which is empty.
 */
package air.com.soljemczqei.adobe.pstouch.ui;

import air.com.soljemczqei.adobe.pstouch.R;
import air.com.soljemczqei.adobe.pstouch.ad.activity.BaseActivity;
import air.com.soljemczqei.adobe.pstouch.ad.application.App;
import air.com.soljemczqei.adobe.pstouch.ui.adapter.ViewPagerAdapter;
import air.com.soljemczqei.adobe.pstouch.ui.newsfragment.CaijingFragment;
import air.com.soljemczqei.adobe.pstouch.ui.newsfragment.GuojiFragment;
import air.com.soljemczqei.adobe.pstouch.ui.newsfragment.GuoneiFragment;
import air.com.soljemczqei.adobe.pstouch.ui.newsfragment.JunshiFragment;
import air.com.soljemczqei.adobe.pstouch.ui.newsfragment.KejiFragment;
import air.com.soljemczqei.adobe.pstouch.ui.newsfragment.ShehuiFragment;
import air.com.soljemczqei.adobe.pstouch.ui.newsfragment.TiyuFragment;
import air.com.soljemczqei.adobe.pstouch.ui.newsfragment.ToutiaoFragment;
import air.com.soljemczqei.adobe.pstouch.ui.newsfragment.YuleFragment;
import air.com.soljemczqei.adobe.pstouch.ui.newsfragment.shishangFragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public class NewsActivity extends BaseActivity {

    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    /**
     * Titles are applied to tabs by index, and the pager shows mFragmentList at the same index.
     * Reordering either list changes which title sits over which page.
     */
    private String[] mTitles = {"时尚", "娱乐", "头条", "军事", "财经", "国际", "国内", "科技", "社会", "体育"};

    /**
     * mViewPager and mTabLayout are found here and used by every later method, so this must run
     * before initWidget and processLogic.
     */
    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        mViewPager = findViewById(R.id.viewPager);
        mTabLayout = findViewById(R.id.tab_tl_indicator);

        CaijingFragment mCaijingFragment = new CaijingFragment();
        JunshiFragment mJunshiFragment = new JunshiFragment();
        ToutiaoFragment mToutiaoFragment = new ToutiaoFragment();
        GuojiFragment mGuojiFragment = new GuojiFragment();
        GuoneiFragment mGuoneiFragment = new GuoneiFragment();
        KejiFragment mKejiFragment = new KejiFragment();
        ShehuiFragment mShehuiFragment = new ShehuiFragment();
        shishangFragment mShishangFragment = new shishangFragment();
        TiyuFragment mTiyuFragment = new TiyuFragment();
        YuleFragment mYuleFragment = new YuleFragment();
        // The add order must match mTitles: index 0 is shishangFragment under "时尚", and index 9 is
        // TiyuFragment under "体育".
        mFragmentList.add(mShishangFragment);
        mFragmentList.add(mYuleFragment);
        mFragmentList.add(mToutiaoFragment);
        mFragmentList.add(mJunshiFragment);
        mFragmentList.add(mCaijingFragment);
        mFragmentList.add(mGuojiFragment);
        mFragmentList.add(mGuoneiFragment);
        mFragmentList.add(mKejiFragment);
        mFragmentList.add(mShehuiFragment);
        mFragmentList.add(mTiyuFragment);

        // A limit of 10 keeps the other nine pages alive around the current one, so none of the
        // ten fragments is destroyed when swiping.
        mViewPager.setOffscreenPageLimit(10);
    }

    @Override
    protected void initWidget() {
        // The count 10 must equal both mTitles.length and mFragmentList.size(). A larger value
        // overruns mTitles, and a smaller one leaves pages without tabs.
        for (int i = 0; i < 10; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            // Each tab inflates its own view, so the title and indicator can be styled per tab in
            // selectTab and onTabUnselected.
            View tabView = LayoutInflater.from(this).inflate(R.layout.tab_text_item, null);
            TextView tvTab = tabView.findViewById(R.id.text1);
            tvTab.setText(mTitles[i]);
            tab.setCustomView(tabView);
            mTabLayout.addTab(tab);
        }
        // Runs after all ten tabs exist, so base-class setup sees the full TabLayout.
        super.initWidget();
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        initAdapter();
        initTabListener();
        initViewPagerListener();
    }

    /**
     * Selects the tab, moves the pager to it and applies the selected style to its custom view. On
     * the initial call, index 0 is already selected, so select() only triggers the empty reselect
     * callback.
     */
    private void selectTab(int position) {
        mTabLayout.getTabAt(position).select();
        // hide the built-in indicator; a custom one is shown instead
        mTabLayout.setSelectedTabIndicatorHeight(0);
        // Reads the position back from the TabLayout, which after select() equals position.
        mViewPager.setCurrentItem(mTabLayout.getSelectedTabPosition(), false);

        TabLayout.Tab tab = mTabLayout.getTabAt(position);
        View customView = tab.getCustomView();
        TextView title = tab.getCustomView().findViewById(R.id.text1);
        TextView indicator = customView.findViewById(R.id.indicator);
        title.setTextAppearance(App.getContext(), R.style.TabLayoutTextSize);
        indicator.setVisibility(View.VISIBLE);
    }

    private void initTabListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager without animation, then lets selectTab restyle the tab. The
                // select() inside selectTab hits an already-selected tab, so it does not re-enter
                // this callback.
                mViewPager.setCurrentItem(tab.getPosition(), false);
                selectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView == null) {
                    tab.setCustomView(R.layout.tab_text_item);
                }
                TextView title = tab.getCustomView().findViewById(R.id.text1);
                TextView indicator = customView.findViewById(R.id.indicator);
                // Restores the default text style and hides the custom indicator, undoing what
                // selectTab applied.
                title.setTextAppearance(App.getContext(), R.style.TabLayoutTextSizeDefault);
                indicator.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Filled in initData and handed to the adapter in initAdapter, so it must be complete before
     * processLogic runs.
     */
    private final ArrayList<Fragment> mFragmentList = new ArrayList<>();

    private void initAdapter() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setFragmentList(mFragmentList);
        mViewPager.setAdapter(adapter);
        selectTab(0);
    }


    private void initViewPagerListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe selects the matching tab, and onTabSelected then restyles it. Its
                // setCurrentItem targets the page already shown.
                mTabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Supplies the layout that the base activity inflates.
     */
    @Override
    public int getContentId() {
        return R.layout.activity_news;
    }


}
