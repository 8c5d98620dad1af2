package app.preview;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.media.bean.ImageBean;

import gallery.detail.SlideshowFragment;

import java.util.ArrayList;
import java.util.List;

import p4.f_2;

import q4.h_2;

import z3.q_2;

public class ImagePagerAdapter extends f2.a_2 {

    public final List<ImageBean> items = new ArrayList<>();
    public PageSelectListener listener;

    public ImagePagerAdapter(List<ImageBean> items, PageSelectListener listener) {
        this.items.clear();
        this.items.addAll(items);
        this.listener = listener;
    }

    @Override
    public int c() {
        return items.size();
    }

    @Override
    public boolean e(View view, Object o) {
        // Each page's key object is its own ImageView: d adds and returns the view, and a removes
        // that same view.
        return view == o;
    }

    @Override
    public Object d(ViewGroup container, final int position) {

        ImageView imageView = new ImageView(container.getContext());
        // position is captured for each page, so a failure that arrives late still records the
        // index of the page it belongs to.
        com.bumptech.glide.c_2.f(imageView).o( this.items.get(position).imageBean.a_5).G(new f_2() {
            @Override
            public boolean b(q_2 e, Object model, h_2 target, boolean isFirstResource) {
                // A non-null listener must be a SlideshowFragment, or the cast below throws when a
                // load fails.
                if (listener != null) {
                    // Remember the failed page; react at once if it is the one being shown.
                    SlideshowFragment fragment = (SlideshowFragment) listener;
                    fragment.loadFailedPositions.add(position);
                    if (position == fragment.currentPosition) {
                        fragment.onCurrentLoadFailed();
                    }
                }
                return false;
            }

            @Override
            public boolean a(Object resource, Object model, h_2 target, x3.a_2 dataSource, boolean isFirstResource) {
                Drawable drawable = (Drawable) resource;

                return false;
            }
        }).F(imageView);

        container.addView(imageView);
        return imageView;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface PageSelectListener {
    }
}
