/*
 * Serves a fixed list of ready-made views as the pages of a JazzyViewPager. Pages are attached and
 * detached on demand by position, and the object handed back for a page is the view itself, which
 * is why isViewFromObject compares by identity.
 */
package air.com.soljemczqei.adobe.pstouch.bighead.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.analog.cn.library.JazzyViewPager;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {

    List<View> views;

    JazzyViewPager pager;

    public MyPagerAdapter(List<View> views, JazzyViewPager pager){
        this.views = views;
        this.pager = pager;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position){
        ((ViewPager) container).addView(views.get(position), 0);
        // Each page is registered with the pager under its position when it is attached.
        pager.setObjectForPosition(views.get(position), position);
        return views.get(position);
    }

    @Override
    public int getCount() {
        if (views != null){
            return views.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
