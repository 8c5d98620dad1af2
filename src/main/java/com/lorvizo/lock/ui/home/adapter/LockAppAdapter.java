/*
 * Two view types share one item class. Type 1 is an app row with name, summary, Glide-loaded icon
 * and lock indicator; type 2 is a section title. App rows highlight keyword and attach an
 * AppItemClickListener, which calls back into updateLockState and uses listener, unlockDialog and
 * hideLockStatus held here. submitList replaces the rows, removeAt drops one with an animation,
 * and scrollToItem uses the RecyclerView captured on attach. Only types 1 and 2 are bound; any
 * other type stays empty.
 */
package com.lorvizo.lock.ui.home.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import veldaren.calculatorvault.photovault.hider.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorvizo.bases.component.adapters.recyclerview.BaseMultiItemVbRecAdapter;
import com.lorvizo.bases.component.dialog.AppCommonDialog;
import com.lorvizo.bases.widge.SelectedLottieAnimationView;
import com.lorvizo.lock.databinding.LockItemLockAppBinding;
import com.lorvizo.lock.databinding.LockItemLockAppTitleBinding;

import app.appinfo.AppItem;
import app.animation.TextUtil;
import app.icon.AppIconModel;
import app.lock.adapter.LockAppIconTarget;
import adapterbase.BindingViewHolder;
import adapterbase.MultiItem;
import res.ResourceUtils;

/**
 * 应用锁主页面 app 列表的 Adapter
 */
public class LockAppAdapter extends BaseMultiItemVbRecAdapter<AppItem> {
    public OnLockRequestListener listener;
    public Context context;
    public PackageManager packageManager;
    /**
     * Set by AppItemClickListener so a repeat click can dismiss the dialog already showing.
     */
    public AppCommonDialog unlockDialog;
    /**
     * Null or empty shows names plainly; otherwise each app name highlights matches of this one
     * keyword in the accent color.
     */
    public String keyword;
    /**
     * When true, every row's lock background is GONE, and a click does not redraw the indicator.
     */
    public boolean hideLockStatus = false;

    public LockAppAdapter(Context context) {
        super(context, null);
        this.context = context;
        // Held for AppIconModel, which loads each row's icon from the app's folderName.
        packageManager = context.getApplicationContext().getPackageManager();
        layoutClasses.put(1, LockItemLockAppBinding.class);
        layoutClasses.put(2, LockItemLockAppTitleBinding.class);
    }

    /** The list this adapter is attached to, for scrollToItem. */
    public RecyclerView attachedList;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        attachedList = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        attachedList = null;
    }

    /** Shows list (the search results or the full list) in place of the current rows. */
    public void submitList(List<AppItem> list) {
        setItems(list);
    }

    /** Scrolls the attached list so the row at position is shown. */
    public void scrollToItem(int position) {
        // Out-of-range positions, including -1, are ignored rather than passed to the
        // RecyclerView.
        if (attachedList != null && position >= 0 && position < getItemCount()) {
            attachedList.scrollToPosition(position);
        }
    }

    /**
     * Removes the row at position and animates it out; a position outside the list (such as
     * indexOf's -1 for an app no longer listed) changes nothing.
     */
    public void removeAt(int position) {
        ensureItems();
        // Bounds check before removing, so a stale or -1 index changes neither items nor the view.
        if (position < 0 || position >= items.size()) {
            return;
        }
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void bindItem(BindingViewHolder holder, AppItem item, int position) {
        AppItem appInfo = (AppItem) item;
        int viewType = holder.viewType;
        if (viewType == 1) {
            LockItemLockAppBinding binding = holder.getBinding(LockItemLockAppBinding.class);
            if (binding != null) {
                // Example: with keyword "ca", the app name "Calculator" is shown with "Ca" in the
                // accent color.
                if (TextUtils.isEmpty(keyword)) {
                    binding.nameText.setText(appInfo.name);
                } else {
                    binding.nameText.setText(TextUtil.highlightMatches(context, appInfo.name, new
                            String[]{keyword}, R.color.accent_color));
                }

                String summary = appInfo.summary;
                // An empty or null summary hides the line with GONE, so the row shrinks.
                if (!TextUtils.isEmpty(summary)) {
                    binding.descText.setVisibility(View.VISIBLE);
                    binding.descText.setText(summary);
                } else {
                    binding.descText.setVisibility(View.GONE);
                }
                // changeByUser true sets the indicator straight to its final state on every bind,
                // so recycled rows never replay another row's animation.
                updateLockState(binding.lockAnimation, binding.lockBackground,
                        appInfo.pinned, true);
                // Icon load errors are swallowed; the row then keeps whatever icon its view
                // already had.
                try {
                    RequestBuilder iconRequest =
                            Glide.with(context).load(new AppIconModel(appInfo.folderName, packageManager));
                    iconRequest.into(new LockAppIconTarget(this, binding));
                } catch (Exception throwable) {
                    // 图标加载失败时忽略
                }
                // A new listener each bind captures this row's binding and current position.
                binding.contentLayout.setOnClickListener(new AppItemClickListener(this, appInfo, binding, position));
            }
        } else if (viewType == 2) {
            final LockItemLockAppTitleBinding binding =
                    holder.getBinding(LockItemLockAppTitleBinding.class);
            if (binding != null) {
                binding.titleText.setText(appInfo.name);

                // Title rows are told apart by comparing their text with the applock_unlocked
                // string; only that title can show summary as percentText.
                if (TextUtils.equals(appInfo.name, ResourceUtils.getString(R.string.applock_unlocked))) {
                    String summary = appInfo.summary;
                    if (!TextUtils.isEmpty(summary)) {
                        binding.percentText.setVisibility(View.VISIBLE);
                        binding.percentText.setText(summary);
                        // With a summary, padding is dp_14 top and dp_2 bottom; without one, dp_12
                        // and dp_4; any other title gets dp_8 top and 0 bottom.
                        final int dp14 = ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_14);
                        final int dp2 = ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_2);
                        binding.titleLayout.setPadding(0, dp14, 0, dp2);
                    } else {
                        binding.percentText.setVisibility(View.GONE);
                        final int dp12 = ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_12);
                        final int dp4 = ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_4);
                        binding.titleLayout.setPadding(0, dp12, 0, dp4);
                    }
                } else {
                    binding.percentText.setVisibility(View.GONE);
                    final int dp8 = ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_8);
                    binding.titleLayout.setPadding(0, dp8, 0, 0);
                }
            }
        }
    }

    public final void updateLockState(SelectedLottieAnimationView animationView, View backgroundView,
                                 boolean locked, boolean changeByUser) {
        // When changeByUser is true, locked jumps to the selected frame and unlocked cancels and
        // rewinds to 0. When it is false, the animation is left untouched and only the background
        // changes.
        if (changeByUser) {
            if (locked) {
                animationView.selectInstantly();
            } else {
                animationView.cancelAnimation();
                animationView.setProgress(0);
            }
        }
        if (hideLockStatus) {
            backgroundView.setVisibility(View.GONE);
        } else {
            // INVISIBLE rather than GONE keeps the row's layout stable when the app is unlocked.
            backgroundView.setVisibility(locked ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public interface OnLockRequestListener {

        /**
         * Returning true lets the click handler show the new locked state; the unlock path ignores
         * the value.
         */
        boolean onLockRequested(int position, AppItem appInfo);
    }
}
