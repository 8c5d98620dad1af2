/*
 * Shows one image per page. instantiateItem creates an ImageView, starts a Glide load from the
 * item's imageBean.path, adds the view to the container and returns it as the page key;
 * destroyItem removes it again. When a load fails, the page position is recorded in the listener's
 * loadFailedPositions, and onCurrentLoadFailed is called if that page is the current one.
 */
package app.preview;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.media.bean.ImageBean;

import gallery.detail.SlideshowFragment;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.engine.GlideException;

public class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public final List<ImageBean> items = new ArrayList<>();
    public PageSelectListener listener;

    public ImagePagerAdapter(List<ImageBean> items, PageSelectListener listener) {
        this.items.clear();
        // The list is copied, so later changes to the caller's list do not change the page count.
        this.items.addAll(items);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page's key object is its ImageView, so a view matches only itself.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // A new view is made for every page; Glide ties the request to this view's lifecycle.
        ImageView imageView = new ImageView(container.getContext());
        com.bumptech.glide.Glide.with(imageView).load( this.items.get(position).imageBean.path).listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                // Any listener other than a SlideshowFragment makes the cast throw
                // ClassCastException.
                if (listener != null) {
                    // Remember the failed page; react at once if it is the one being shown.
                    SlideshowFragment fragment = (SlideshowFragment) listener;
                    fragment.loadFailedPositions.add(position);
                    if (position == fragment.currentPosition) {
                        fragment.onCurrentLoadFailed();
                    }
                }
                // Returning false lets Glide go on with its own failure handling for the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                Drawable drawable = (Drawable) resource;

                // Returning false lets Glide set the drawable on the ImageView as usual.
                return false;
            }
        }).into(imageView);

        // PagerAdapter requires the view to be in the container before it is returned.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView returned by instantiateItem.
        container.removeView((View) object);
    }

    public interface PageSelectListener {
    }
}
