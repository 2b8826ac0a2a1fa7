/*
 * Replaces a ViewPager's internal Scroller so every page animation lasts a fixed time. Both
 * startScroll overloads ignore any requested duration and use mScrollDuration, and
 * initViewPagerScroll puts this instance into the pager's private mScroller field by reflection.
 * setScrollDuration can be called before or after that; it affects scrolls started afterwards.
 */
package cn.tormebex.brailledisplay.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * Class: cn.tormebex.brailledisplay.banner.ViewPagerScroller
 * Description: ViewPagerScroller 改变ViewPager切换的动画速度
 */
public class ViewPagerScroller extends Scroller {
    /**
     * In milliseconds, the unit Scroller durations use.
     */
    private int mScrollDuration = 1000;// 滑动时长

    public ViewPagerScroller(Context context) {
        super(context);
    }
    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScrollDuration(int duration) {
        this.mScrollDuration = duration;
    }

    // 忽略传入的时长，统一使用mScrollDuration
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    /**
     * 给ViewPager设置滑动速度
     * <p>
     * 先设置Field可以访问，然后使用set方法指定viewPager，这个mScroller就设置该viewPager了。
     */
    public void initViewPagerScroll(ViewPager viewPager) {
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            // If the field is missing or cannot be set, the exception is only printed and the
            // pager keeps its own scroller and speed.
            mScroller.set(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
