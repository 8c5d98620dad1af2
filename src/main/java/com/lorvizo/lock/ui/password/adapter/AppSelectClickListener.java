/*
 * Handles a tap on an app row by flipping the item's selected flag and reporting it to the
 * adapter's check listener; when no listener is set, it does neither.
 */
package com.lorvizo.lock.ui.password.adapter;

import android.view.View;

import app.appinfo.AppItem;

public class AppSelectClickListener implements View.OnClickListener {

    public final NewRecommendAdapter adapter;
    public final AppItem item;

    public AppSelectClickListener(NewRecommendAdapter adapter, AppItem appItem) {
        this.adapter = adapter;
        this.item = appItem;
    }

    @Override
    public void onClick(View v) {
        NewRecommendAdapter.OnItemCheckListener listener = adapter.checkListener;
        if (listener != null) {
            item.selected = !item.selected;
            // The second argument is always true, so listeners must read the new state from
            // item.selected.
            listener.onItemCheckChanged(item, true);
        }
    }
}
