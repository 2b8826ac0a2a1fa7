/*
 * Feeds a banner ViewPager an effectively endless run of pages that cycle through a list of image
 * URLs. getCount reports Integer.MAX_VALUE, and instantiateItem folds each pager position back
 * onto the list with a modulo, inflates a fresh page and adds it to the container; destroyItem
 * removes that same view. Page taps report the folded list index to ViewClickListener.
 */
package cn.tormebex.brailledisplay.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.utils.GlideUtils;

import java.util.List;

/**
 * Class: cn.tormebex.brailledisplay.banner.ViewPagerAdapter
 * Description: ViewPagerAdapter 不继承PagerAdapter,不允许添加View到ViewPager中，需要继承PagerAdapter
 */
public class ViewPagerAdapter extends PagerAdapter {
    private List<String> mImageUrls;//图片的网址
    /**
     * Read with the same index as mImageUrls, so it needs at least as many entries.
     */
    private List<String> mImageDescriptions;//图片描述信息
    private List<String> mDetailUrls;

    private Context mContext;

    public ViewClickListener viewClickListener;

    public interface ViewClickListener {
        //定义接口将单个ImageView的点击事件传出
        void viewclick(int position);
    }

    public ViewPagerAdapter(Context context, List<String> imageUrls, List<String> imageDescriptions, List<String> detailUrls,
                            ViewClickListener viewClickListener) {
        mContext = context;
        mImageUrls = imageUrls;
        mImageDescriptions = imageDescriptions;
        mDetailUrls = detailUrls;
        this.viewClickListener = viewClickListener;
    }

    @Override
    public int getCount() {
        // Lets the pager scroll almost without end; the real indices come from the modulo in
        // instantiateItem.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The inflated page view is itself the key object that instantiateItem returns.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);// instantiateItem中添加的对象
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = View.inflate(mContext, R.layout.banner_item, null);

        ImageView image = view.findViewById(R.id.image);

        // Example: with 3 URLs, pager position 7 maps to index 1. An empty URL list makes this
        // modulo throw ArithmeticException.
        position = position % mImageUrls.size();
        // Corrects a negative remainder, which Java's % yields for a negative operand.
        if (position < 0) {
            position = position + mImageUrls.size();
        }
        String imageUrl = mImageUrls.get(position);

        GlideUtils.getInstance().loadBannerImage(mContext, 0, imageUrl, image);

        image.setContentDescription(""+mImageDescriptions.get(position));

        // The folded index is stored on the view so the listener reports the list index, not the
        // large pager position.
        image.setTag(position);

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) image.getTag();
                viewClickListener.viewclick(position);
            }
        });
        ((ViewPager) container).addView(view);// 添加到ViewPager容器
        return view;
    }
}
