/*
 * Keeps IntruderDetailActivity's currentPosition in step with the pager, rebinds the shown capture
 * and logs each page selection; IntruderDeleteTask depends on that position.
 */
package app.intruder;

import app.detail.GalleryUtils;
import androidx.viewpager.widget.ViewPager;

import com.lorvizo.lock.ui.intruder.ac.IntruderDetailActivity;

public class IntruderPageListener implements ViewPager.OnPageChangeListener {
    public final IntruderDetailActivity activity;

    public IntruderPageListener(IntruderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int i) {
        // Stored first, so a later delete acts on the page now in view.
        this.activity.currentPosition = i;
        this.activity.bindIntruderInfo();
        GalleryUtils.logAction("inselfie_file_detail", "inselfie_detail_show_2");
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
