package com.lorvizo.lock.ui.intruder.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvizo.lock.databinding.LockItemIntrederImageBinding;
import com.lorvizo.lock.databinding.LockItemIntrederSwitchBinding;
import com.lorvizo.lock.databinding.LockLayoutIntruderEmptyBinding;

import java.util.ArrayList;
import java.util.List;

import app.appinfo.SubItem;
import app.intruder2.IntruderCheckListener;
import app.intruder2.IntruderClickListener;
import app.intruder2.IntruderLongClickListener;
import app.intruder2.IntruderTouchListener;
import app.storage2.IntruderInfo;
import ui.listener.ItemClickListener;
import veldaren.calculatorvault.photovault.hider.R;

/**
 * The intruder-selfie list: row 0 is the capture switch (priority 1, selected = switch on, depth =
 * number of photos), then either one empty row (priority 2) or one row per photo (priority 4)
 * with its date, the app it was taken over and, in select mode, its check mark.
 */
public class IntruderSelfAdapter extends RecyclerView.Adapter<IntruderSelfAdapter.Holder> {

    public static final int TYPE_SWITCH = 1;
    public static final int TYPE_EMPTY = 2;
    public static final int TYPE_IMAGE = 4;

    public final Context context;
    public final ItemClickListener<SubItem> itemClickListener;
    public List<SubItem> data;
    public boolean selectMode;
    /** Set while a finger is down on a check mark (see IntruderTouchListener). */
    public boolean selectionEnabled;

    public IntruderSelfAdapter(Context context, ItemClickListener<SubItem> itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    public void ensureData() {
        if (data == null) {
            data = new ArrayList<>();
        }
    }

    public SubItem getItem(int position) {
        ensureData();
        if (position < 0 || position >= data.size()) {
            return null;
        }
        return data.get(position);
    }

    public void setItems(List<SubItem> items) {
        data = items == null ? new ArrayList<>() : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        SubItem item = getItem(position);
        return item == null ? TYPE_EMPTY : item.priority;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_SWITCH) {
            LockItemIntrederSwitchBinding binding = LockItemIntrederSwitchBinding.inflate(inflater, parent, false);
            return new Holder(binding.getRoot(), binding, null);
        }
        if (viewType == TYPE_IMAGE) {
            LockItemIntrederImageBinding binding = LockItemIntrederImageBinding.inflate(inflater, parent, false);
            return new Holder(binding.getRoot(), null, binding);
        }
        return new Holder(LockLayoutIntruderEmptyBinding.inflate(inflater, parent, false).getRoot(), null, null);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SubItem item = getItem(position);
        if (item == null) {
            return;
        }
        if (holder.switchBinding != null) {
            bindSwitch(holder.switchBinding, item);
        } else if (holder.imageBinding != null) {
            bindImage(holder.imageBinding, item);
        }
    }

    private void bindSwitch(LockItemIntrederSwitchBinding binding, SubItem item) {
        binding.imagesText.setText(context.getString(R.string.intruder_images_count, item.depth));
        binding.switchButton.setOnCheckedChangeListener(null);
        binding.switchButton.setChecked(item.selected);
        binding.switchButton.setOnCheckedChangeListener(new IntruderCheckListener(this, item));
    }

    private void bindImage(LockItemIntrederImageBinding binding, SubItem item) {
        IntruderInfo info = item.source;
        binding.dateText.setText(item.key);
        if (info != null) {
            Glide.with(context).load(info.filePath).into(binding.image);
            PackageManager pm = context.getPackageManager();
            CharSequence label = info.appName;
            try {
                ApplicationInfo app = pm.getApplicationInfo(info.packageName, 0);
                binding.lockAppIcon.setImageDrawable(pm.getApplicationIcon(app));
                if (label == null || label.length() == 0) {
                    label = pm.getApplicationLabel(app);
                }
            } catch (Exception e) {
                binding.lockAppIcon.setImageDrawable(null);
            }
            binding.lockAppText.setText(label);
        }
        binding.selectAnimation.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        binding.selectAnimation.setSelected(item.selected);
        if (selectMode && item.selected) {
            binding.selectAnimation.setOnTouchListener(new IntruderTouchListener(this, item));
        } else {
            binding.selectAnimation.setOnTouchListener(null);
        }
        binding.getRoot().setOnClickListener(new IntruderClickListener(this, item));
        binding.getRoot().setOnLongClickListener(new IntruderLongClickListener(this, item));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final LockItemIntrederSwitchBinding switchBinding;
        public final LockItemIntrederImageBinding imageBinding;

        public Holder(View itemView, LockItemIntrederSwitchBinding switchBinding, LockItemIntrederImageBinding imageBinding) {
            super(itemView);
            this.switchBinding = switchBinding;
            this.imageBinding = imageBinding;
        }
    }
}
