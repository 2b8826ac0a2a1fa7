/*
 * Loads an image from a path into an ImageView with Glide, decoded as a bitmap, showing defaultRes
 * while loading and on error, with the disk cache off. The circle loaders center-crop the bitmap
 * and then wrap it in a circular RoundedBitmapDrawable. The plain loaders fit-center the bitmap so
 * the whole image stays visible. Only loadBannerImage keeps Glide's memory cache on; the other
 * three skip both caches, so a repeated path is loaded and decoded again. The one shared instance
 * holds no state, so calls do not affect each other.
 */
package cn.tormebex.brailledisplay.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class GlideUtils {

    /**
     * Holder idiom: the JVM creates instance when this nested class is first used, which is the
     * first getInstance call, and class initialization makes that creation thread-safe without
     * locking.
     */
    private static class SingletonHolder {
        private static final GlideUtils instance = new GlideUtils();
    }

    public static GlideUtils getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 加载图片,图片是圆形
     */
    public void loadImageCircle(final Context context, int defaultRes, String imagePath, final ImageView imageView) {
        // The anonymous target catches the decoded bitmap in setResource and wraps it before
        // display; the placeholder and error drawables take the target's normal path, so they are
        // shown without the circular cut.
        Glide.with(context)//上下文
                .load(imagePath)//加载的url路径
                .asBitmap()
                .centerCrop()
                .placeholder(defaultRes)//加载中的默认图片
                .error(defaultRes)//加载错误的默认图片
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不使用磁盘缓存
                .skipMemoryCache(true)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The factory uses the context's Resources to give the drawable the
                        // display's density, so the bitmap is scaled like other drawables.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // setCircular sets the corner radius to half the bitmap's shorter side;
                        // because centerCrop has already sized the bitmap to the view, a square
                        // view shows a full circle.
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载图片,图片没有圆角
     */
    public void loadImage(Context context, int defaultRes, String imagePath, ImageView imageView) {
        // Returns without starting a request when no view is given.
        if (imageView == null) return;
        Glide.with(context)//上下文
                .load(imagePath)//加载的url路径
                .asBitmap()
                .fitCenter()
                .placeholder(defaultRes)//加载中的默认图片
                .error(defaultRes)//加载错误的默认图片
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不使用磁盘缓存
                .skipMemoryCache(true)
                .into(imageView);
    }

    /**
     * 加载图片,图片是圆形
     */
    public void loadBannerImageCircle(final Context context, int defaultRes, String imagePath, final ImageView imageView) {
        // Builds the same request and circular wrapping as loadImageCircle, with the memory and
        // disk caches both skipped.
        Glide.with(context)//上下文
                .load(imagePath)//加载的url路径
                .asBitmap()
                .centerCrop()
                .placeholder(defaultRes)//加载中的默认图片
                .error(defaultRes)//加载错误的默认图片
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不使用磁盘缓存
                .skipMemoryCache(true)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载图片,图片没有圆角
     */
    public void loadBannerImage(Context context, int defaultRes, String imagePath, ImageView imageView) {
        if (imageView == null) return;
        // Differs from loadImage only in skipMemoryCache(false), so loading the same path again
        // can reuse a bitmap already decoded in memory, while the disk cache stays off.
        Glide.with(context)//上下文
                .load(imagePath)//加载的url路径
                .asBitmap()
                .fitCenter()
                .placeholder(defaultRes)//加载中的默认图片
                .error(defaultRes)//加载错误的默认图片
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不使用磁盘缓存
                .skipMemoryCache(false)
                .into(imageView);
    }
}
