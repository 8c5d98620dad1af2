/*
 * Ties the file details pager to sorting: selecting a page stores its position as the view model's
 * sortOrder and then refreshes the activity's menu, while the scroll callbacks do nothing.
 */
package app.detail;

import com.lorvizo.gallery.details.FileDetailsActivity;
import com.lorvizo.gallery.details.vm.FileDetailsViewModel;

import androidx.viewpager.widget.ViewPager;

public class FileDetailsListener implements ViewPager.OnPageChangeListener {

    public final FileDetailsActivity activity;

    public FileDetailsListener(FileDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The cast requires the activity's mViewModel to be a FileDetailsViewModel; any other type
        // throws ClassCastException here before sortOrder is touched.
        FileDetailsViewModel model = (FileDetailsViewModel) activity.mViewModel;
        model.sortOrder = position;
        activity.refreshMenu();
    }
}
