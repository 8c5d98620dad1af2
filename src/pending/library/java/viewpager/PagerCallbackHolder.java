/*
 * Keeps only the callback passed in; the view pager and recycler view arguments are accepted but
 * not stored.
 */
package viewpager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.c_2;

public final class PagerCallbackHolder {

    public final c_2 callback;

    public PagerCallbackHolder(
            final ViewPager2 viewPager,
            final c_2 callback,
            final RecyclerView recyclerView) {
        this.callback = callback;
    }
}
