package app.preview;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.h0;
import androidx.fragment.app.o_2;

import app.media.bean.ImageBean;

import gallery.detail.DocumentDetailsFragment;
import gallery.detail.ImageDetailsFragment;
import gallery.detail.VideoDetailsFragment;

import java.util.ArrayList;
import java.util.List;

public class PreviewPagerAdapter extends h0 {


    public final List<ImageBean> items = new ArrayList<>();

    public PreviewPagerAdapter(o_2 activity, List<ImageBean> imageBeans) {
        super(activity.getSupportFragmentManager(), 1);

        // The given list is copied, so later changes to the caller's list do not reach this
        // adapter.
        this.items.clear();
        this.items.addAll(imageBeans);
    }

    @Override
    public int c() {
        return items.size();
    }

    @Override
    public void b(ViewGroup container) {
        try {
            super.b(container);
        } catch (Exception e) {
        }
    }

    @Override
    public Fragment j(int position) {
        ImageBean imageBean = this.items.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("imageBeanParams", imageBean);
        // Type 2 gets a video page, type 1 an image page, and any other value a document page.
        // Each page receives the bean under imageBeanParams.
        int imageType = imageBean.imageBean.k;
        Fragment fragment;
        if (imageType == 2) {
            fragment = new VideoDetailsFragment();
            fragment.setArguments(bundle);
            return fragment;
        } else if (imageType == 1) {
            fragment = new ImageDetailsFragment();
            fragment.setArguments(bundle);
            return fragment;
        } else {
            fragment = new DocumentDetailsFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
