/*
 * Keeps a ViewPageIndicator in step with a ViewPager2 by passing each selected page index to the
 * indicator.
 */
package app.indicator;

import androidx.viewpager2.widget.ViewPager2;

import com.lorvizo.calculator.widge.ViewPageIndicator;

public class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    /**
     * Not null-checked, so it must be set before any page changes.
     */
    public final ViewPageIndicator indicator;
    public PageChangeListener(ViewPageIndicator indicator) {
        super();
        this.indicator = indicator;
    }
    
    @Override
    public void onPageSelected(int position) {
        indicator.selectPage(position, true);
    }
}
