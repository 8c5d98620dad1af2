/*
 * Pages through media items and picks a detail fragment type for each item from its type. Every
 * fragment receives the item as a Serializable argument.
 */
package app.preview;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentActivity;

import app.media.bean.ImageBean;

import gallery.detail.DocumentDetailsFragment;
import gallery.detail.ImageDetailsFragment;
import gallery.detail.VideoDetailsFragment;

import java.util.ArrayList;
import java.util.List;

public class PreviewPagerAdapter extends FragmentStatePagerAdapter {


    public final List<ImageBean> items = new ArrayList<>();

    public PreviewPagerAdapter(FragmentActivity activity, List<ImageBean> imageBeans) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the shown page is resumed.
        super(activity.getSupportFragmentManager(), 1);

        this.items.clear();
        this.items.addAll(imageBeans);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            // Any exception thrown while the pending fragment transaction is committed is
            // swallowed here, so the pager call returns normally.
            super.finishUpdate(container);
        } catch (Exception e) {
        }
    }

    @Override
    public Fragment getItem(int position) {
        ImageBean imageBean = this.items.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("imageBeanParams", imageBean);
        // Type 2 gives a video fragment, 1 an image fragment and any other value a document
        // fragment, all with the same bundle.
        int imageType = imageBean.imageBean.type;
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
