/*
 * A horizontal image pager that starts near the middle of the int range and keeps three things in
 * step. A page-change listener maps the current page back to an image index and lights the
 * matching dot. A handler task reposts itself to advance one page every ROLL_DELAY milliseconds.
 * showBanner reads the image lists, the click listener, dotList and isRoll, so setImageUrlLists,
 * setDotList and setisRoll must come before it. The roll task is removed again on each showBanner
 * call and on detach.
 */
package cn.tormebex.brailledisplay.banner;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.tormebex.brailledisplay.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's banner: pages the images through ViewPagerAdapter, marks the dot of the shown
 * image and, when rolling is on, moves to the next image every few seconds.
 */
public class BannerViewPager extends ViewPager {

    private static final int ROLL_DELAY = 3000;

    private List<String> imageUrls;
    private List<String> imageDescriptions;
    private List<String> detailUrls;
    private BannerClickListener bannerClickListener;
    /**
     * Empty until setDotList is called; without it, page changes light no dots.
     */
    private List<View> dotList = new ArrayList<>();
    /**
     * Rolling is on by default; setisRoll(false) before showBanner keeps the pager still.
     */
    private boolean isRoll = true;
    private Handler handler = new Handler();

    public interface BannerClickListener {
        void bannerclick(int position);
    }

    private Runnable rollTask = new Runnable() {
        @Override
        public void run() {
            // Moves one page on with animation; the page-change listener then updates the dots.
            setCurrentItem(getCurrentItem() + 1);
            // Reposts itself, so once started the task repeats until removeCallbacks stops it.
            handler.postDelayed(this, ROLL_DELAY);
        }
    };

    public BannerViewPager(Context context) {
        super(context);
    }

    public void setImageUrlLists(List<String> imageUrls, List<String> imageDescriptions, List<String> detailUrls,
                                 BannerClickListener bannerClickListener) {
        this.imageUrls = imageUrls;
        this.imageDescriptions = imageDescriptions;
        this.detailUrls = detailUrls;
        this.bannerClickListener = bannerClickListener;
    }

    public void setDotList(List<View> dotList) {
        this.dotList = dotList;
    }

    public void setisRoll(boolean isRoll) {
        this.isRoll = isRoll;
    }

    public void showBanner() {
        new ViewPagerScroller(getContext()).initViewPagerScroll(this);
        setAdapter(new ViewPagerAdapter(getContext(), imageUrls, imageDescriptions, detailUrls,
                new ViewPagerAdapter.ViewClickListener() {
                    @Override
                    public void viewclick(int position) {
                        bannerClickListener.bannerclick(position);
                    }
                }));
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // For example, with 4 images the start page 1073741820 maps to index 0 and page
                // 1073741823 maps to index 3. An empty imageUrls list makes this modulo throw
                // ArithmeticException.
                int index = position % imageUrls.size();
                for (int i = 0; i < dotList.size(); i++) {
                    dotList.get(i).setBackgroundResource(i == index ? R.drawable.dot_focused : R.drawable.dot_normal);
                }
            }
        });
        // Starts in the middle of the endless count, on the first image, so both directions work.
        int middle = Integer.MAX_VALUE / 2;
        // Rounds the middle down to a multiple of the image count. For 4 images, 1073741823 minus
        // 3 gives 1073741820. Passing false jumps there without animation.
        setCurrentItem(middle - middle % imageUrls.size(), false);
        // Clears any earlier post, so calling showBanner twice does not start two roll loops.
        handler.removeCallbacks(rollTask);
        // A single image is never rolled, even with isRoll set.
        if (isRoll && imageUrls.size() > 1) {
            handler.postDelayed(rollTask, ROLL_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the repeating post when the view leaves the window, so the Handler no longer runs
        // the task.
        handler.removeCallbacks(rollTask);
        super.onDetachedFromWindow();
    }
}
