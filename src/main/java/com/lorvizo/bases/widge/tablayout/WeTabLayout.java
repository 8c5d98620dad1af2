/*
 * A scrollable tab strip bound to a ViewPager2. setViewPager builds one TextView per title into a
 * horizontal container and registers a page callback. Page changes from swipes, tab clicks or
 * setCurrentTab all end in select, which records the index, restyles every tab through
 * refreshTabs, tells the listener and posts a scroll that centres the tab. Each style setter
 * stores its value and calls refreshTabs, so the change reaches existing tabs at once. currentTab
 * keeps a position requested before binding, and bindViewPager applies it once the tabs exist.
 */
package com.lorvizo.bases.widge.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.tab.TabSelectedListener;

/**
 * A scrollable row of text tabs bound to a ViewPager2: tapping a tab shows its page, and the
 * selected page's tab is drawn bold, in the selected text size and colour, on the selected
 * background, and scrolled into view; the tab listener hears each selection.
 */
public class WeTabLayout extends HorizontalScrollView {

    /**
     * The only child of the scroll view. Its children match tabs index for index, because both are
     * rebuilt together in setViewPager.
     */
    private final LinearLayout container;
    private final List<TextView> tabs = new ArrayList<>();
    private ViewPager2 viewPager;
    private int tabPaddingLeft;
    private int tabPaddingRight;
    private float defaultTextSize;
    private float selectedTextSize;
    private int defaultTextColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;
    /**
     * Index styled as selected by refreshTabs; -1 styles every tab as unselected.
     */
    private int selected = -1;
    /**
     * Last position passed to setCurrentTab, stored even when no pager is bound yet, so
     * bindViewPager can apply it later.
     */
    private int currentTab = -1;
    private int tabBgDrawableId;
    private int tabBgSelectedDrawableId;
    private TabSelectedListener tabSelectedListener;

    private final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // Tab clicks on a different page go through setCurrentItem and end up here as well.
            select(position);
        }
    };

    public WeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the container to the full width when the tabs are narrower, so the container
        // gravity can place them, centred by default.
        setFillViewport(true);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER);
        addView(container, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        float density = context.getResources().getDisplayMetrics().density;
        tabPaddingLeft = tabPaddingRight = (int) (12 * density);
        defaultTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics());
        selectedTextSize = defaultTextSize;
    }

    public void setTabContainerGravity(int gravity) {
        // Vertical centring is always added to whatever horizontal gravity is given.
        container.setGravity(gravity | Gravity.CENTER_VERTICAL);
        // This cast holds because the constructor added the container with
        // FrameLayout.LayoutParams.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
        lp.gravity = gravity;
        container.setLayoutParams(lp);
    }

    public void setTabPaddingLeft(int padding) {
        tabPaddingLeft = padding;
        refreshTabs();
    }

    public void setTabPaddingRight(int padding) {
        tabPaddingRight = padding;
        refreshTabs();
    }

    /** Text size of unselected tabs, in pixels. */
    public void setDefaultTabTextSize(float size) {
        defaultTextSize = size;
        refreshTabs();
    }

    /** Text size of the selected tab, in pixels. */
    public void setSelectedTabTextSize(float size) {
        selectedTextSize = size;
        refreshTabs();
    }

    /** Background of unselected tabs (a drawable resource id, 0 for none). */
    public void setTabBgDrawableId(int drawableId) {
        tabBgDrawableId = drawableId;
        refreshTabs();
    }

    /** Background of the selected tab (a drawable resource id, 0 for none). */
    public void setTabBgSelectedDrawableId(int drawableId) {
        tabBgSelectedDrawableId = drawableId;
        refreshTabs();
    }

    public void setTabSelectedListener(TabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    /** Selects the tab at position and shows its page; before binding, the tab to start on. */
    public void setCurrentTab(int position) {
        currentTab = position;
        if (viewPager != null && position >= 0 && position < tabs.size()) {
            // If the pager is already on this page, select is called directly, so the tab is still
            // styled and the listener still hears it.
            if (viewPager.getCurrentItem() != position) {
                // false asks ViewPager2 to jump without a smooth scroll animation.
                viewPager.setCurrentItem(position, false);
            } else {
                select(position);
            }
        }
    }

    /** As setViewPager, then shows the tab set with setCurrentTab, if any. */
    public void bindViewPager(ViewPager2 pager, Collection<String> titles) {
        setViewPager(pager, new ArrayList<>(titles));
        // Example: setCurrentTab(2) before binding only stores 2. This call then runs
        // setCurrentTab(2) again with a pager and tabs present, which moves the pager.
        if (currentTab >= 0) {
            setCurrentTab(currentTab);
        }
    }

    /** One tab per title; the pager's current page is selected. */
    public void setViewPager(ViewPager2 pager, List<String> titles) {
        // The old pager is unregistered so it no longer drives selection. Rebinding the same pager
        // therefore does not register the callback twice.
        if (viewPager != null) {
            viewPager.unregisterOnPageChangeCallback(pageCallback);
        }
        viewPager = pager;
        container.removeAllViews();
        tabs.clear();
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setOnClickListener(v -> {
                if (viewPager != null && viewPager.getCurrentItem() != index) {
                    viewPager.setCurrentItem(index);
                } else {
                    select(index);
                }
            });
            container.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            tabs.add(tab);
        }
        // Cleared so an index from the old tab set is not styled on the new one. If the pager's
        // current item has no tab, select returns early and this stays -1.
        selected = -1;
        pager.registerOnPageChangeCallback(pageCallback);
        // Selects the tab of the page already shown, so the strip matches the pager from the
        // start.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        // Positions without a tab are ignored, for example when the pager has more pages than
        // there are titles.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        selected = position;
        refreshTabs();
        if (tabSelectedListener != null) {
            // The listener hears the tab's text and index on every select, including a tap on the
            // tab already selected.
            tabSelectedListener.onTabSelect(tabs.get(position).getText().toString(), position);
        }
        final View tab = tabs.get(position);
        // Posted so the tab's left and width come after layout; tabs just added report 0 before
        // that. Example: strip 1080 wide, tab at left 900 and 200 wide: 900 - (1080 - 200) / 2 =
        // 460 centres it. Math.max stops negative targets for tabs near the start.
        post(() -> smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0));
    }

    private void refreshTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = tabs.get(i);
            boolean isSelected = i == selected;
            // Resource id 0 removes the background, which matches the setters' "0 for none".
            tab.setBackgroundResource(isSelected ? tabBgSelectedDrawableId : tabBgDrawableId);
            tab.setPadding(tabPaddingLeft, 0, tabPaddingRight, 0);
            // Both sizes are kept in pixels (the constructor converts 15sp), so they are applied
            // as PX to avoid scaling them twice.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, isSelected ? selectedTextSize : defaultTextSize);
            tab.setTextColor(isSelected ? selectedTextColor : defaultTextColor);
            tab.setTypeface(Typeface.DEFAULT, isSelected ? Typeface.BOLD : Typeface.NORMAL);
            tab.setSelected(isSelected);
        }
    }
}
