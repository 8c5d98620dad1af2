package com.lorvizo.lock.ui.home.adapter;

import android.content.Context;

import com.lorvizo.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter;
import com.lorvizo.lock.databinding.LockItemGeneralGuideBinding;

import adapterbase.BaseViewHolder;

/**
 * One text row per String item. Here the items are the sorted index keys set by
 * LockAppViewPager2Adapter.
 */
public class GeneralGuideRvAdapter extends BaseViewBindRecycleAdapter<String, LockItemGeneralGuideBinding> {
    public GeneralGuideRvAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(BaseViewHolder holder, String data, int position) {
        String item = (String) data;
        LockItemGeneralGuideBinding binding = (LockItemGeneralGuideBinding) holder.binding;
        binding.rootView.setText(item);
    }

}
