/*
 * Binds a recycler list of apps grouped under category headers, where view type 2 is a header row
 * and any other type is an app row. A header shows its category label and works out its select-all
 * state by scanning the app rows after it until the category changes. An app row shows the name,
 * highlighted against searchKeyword when one is set, loads its icon through Glide, and wires
 * click, long-click and touch handlers. Taps reach callers through checkListener, and
 * getSectionHeight gives the fast scroller a fixed height per row type.
 */
package com.lorvizo.lock.ui.password.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.GestureDetector;

import androidx.recyclerview.widget.RecyclerView;

import app.icon.AppIconModel;
import itemhandlers.CategoryCheckListener;
import itemhandlers.ImageLoadListener;
import itemhandlers.ItemLongClickListener;
import itemhandlers.ItemSelectListener;
import app.animation.TextUtil;
import app.appinfo.AppItem;
import adapterbase.BindingViewHolder;
import adapterbase.MultiItem;
import dragselect.DragSelectTouchListener;
import res.ResourceUtils;
import detail.support.ItemTouchNavigator;
import detail.support.SwipeGestureListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorvizo.bases.component.adapters.recyclerview.BaseMultiItemVbRecAdapter;
import com.lorvizo.bases.widge.fastscroll.views.FastScrollRecyclerView;
import com.lorvizo.lock.databinding.LockItemMultiLockAppBinding;
import com.lorvizo.lock.databinding.LockItemMultiLockCategoryBinding;

import veldaren.calculatorvault.photovault.hider.R;

public class NewRecommendAdapter extends BaseMultiItemVbRecAdapter<AppItem>
        implements FastScrollRecyclerView.SectionHeightProvider {
    /**
     * Taken from the application context and handed to every icon load model.
     */
    public PackageManager packageManager;
    public DragSelectTouchListener recommendHelper;

    /**
     * Receives selection changes from app row taps; while it is null, AppSelectClickListener
     * ignores taps.
     */
    public OnItemCheckListener checkListener;
    /**
     * When non-empty, each app name is drawn with its matches against this keyword in the accent
     * colour.
     */
    public String searchKeyword;

    public NewRecommendAdapter(Context context) {
        super(context, null);
        this.packageManager = context.getApplicationContext().getPackageManager();

        // Maps view types to binding classes; bindItem switches on the same numbers, with 2 for
        // headers and anything else treated as an app row.
        layoutClasses.put(2, LockItemMultiLockCategoryBinding.class);
        layoutClasses.put(1, LockItemMultiLockAppBinding.class);
    }

    @Override
    public int getSectionHeight(RecyclerView rv, RecyclerView.ViewHolder headerHolder, int viewType) {
        switch (viewType) {
            case 2:
                return ResourceUtils.getDimensionPx(R.dimen.dp_47);
            default:
                return ResourceUtils.getDimensionPx(R.dimen.dp_99);
        }
    }

    @Override
    public void bindItem(BindingViewHolder holder, AppItem item, int position) {
        AppItem appItem = (AppItem) item;
        switch (holder.viewType) {
            case 2: {
                LockItemMultiLockCategoryBinding binding = holder.getBinding(LockItemMultiLockCategoryBinding.class);
                if (binding != null) {
                    // Categories are tested in order, and any category not listed here gets the
                    // generic others label.
                    binding.categoryText.setText(appItem.category == AppItem.AppCategory.Hot ? R.string.app_recommend:
                            (appItem.category == AppItem.AppCategory.System ? R.string.hide_systemapp:
                                    (appItem.category == AppItem.AppCategory.Social ? R.string.hide_social:
                                            (appItem.category == AppItem.AppCategory.Payment ? R.string.hide_finance:
                                                    (appItem.category == AppItem.AppCategory.Player ? R.string.hide_player:
                                                            (appItem.category == AppItem.AppCategory.Games ? R.string.hide_game:
                                                                    R.string.hide_others))))));
                    ensureItems();
                    // The scan relies on each header being followed directly by its own apps, and
                    // it stops at the first row of another category. Example: with a header at 3,
                    // selected apps at 4 and 5, and an unselected same-category app at 6, the
                    // result is false; if row 6 starts a new category, the result is true. A
                    // header with nothing after it stays true.
                    AppItem.AppCategory category = items.get(position).category;
                    boolean isAllSelected = true;
                    /*遍历当前分类的后续项，判断当前分类是否全选*/
                    for (int i = position + 1; i < items.size(); i++) {
                        if (items.get(i).category.equals(category)) {
                            AppItem nextItem = items.get(i);
                            if (!nextItem.selected) {
                                isAllSelected = false;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    // Writing the result back keeps the header item's flag equal to what its check
                    // view shows.
                    appItem.selected = isAllSelected;
                    binding.checkText.setSelected(isAllSelected);
                    // The position is captured at bind time, so the handler sees this row's index
                    // as of its last bind.
                    binding.checkText.setOnClickListener(new CategoryCheckListener(this, position));
                }
                break;
            }

            default: {
                LockItemMultiLockAppBinding binding = holder.getBinding(LockItemMultiLockAppBinding.class);
                if (binding != null) {
                    if (!TextUtils.isEmpty(searchKeyword)) {
                        binding.categoryText.setText(TextUtil.highlightMatches(context, appItem.name,
                                new String[]{searchKeyword}, R.color.accent_color));
                    } else {
                        binding.categoryText.setText(appItem.name);
                    }
                    binding.selectedIcon.setSelected(appItem.selected);

                    // A failing icon load is printed and swallowed, so the click and touch
                    // handlers below are still attached.
                    try {
                        RequestBuilder request = Glide.with(context).asDrawable()
                                .load(new AppIconModel(appItem.folderName, packageManager));
                        request.into(new ImageLoadListener(this, binding));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    binding.rootView.setOnClickListener(new AppSelectClickListener(this, appItem));
                    binding.rootView.setOnLongClickListener(new ItemLongClickListener(this, position));
                    // Touches go through a gesture detector, so swipe gestures on the row reach
                    // ItemSelectListener with this row's position.
                    ItemTouchNavigator<AppItem> detector = new ItemTouchNavigator<>(appItem,
                            Integer.MAX_VALUE - 1);
                    detector.listener = new ItemSelectListener(this, position);
                    detector.detector = new GestureDetector(context, new SwipeGestureListener(detector));
                    binding.rootView.setOnTouchListener(detector);
                }
                break;
            }
        }
    }

    /**
     * Finds the row holding this exact instance by reference, not equals, and redraws it; if no
     * row holds it, nothing is notified.
     */
    public void removeItem(AppItem appItem) {
        ensureItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == appItem) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Assigned to checkListener and called with the tapped item after its selected flag has
     * already been flipped.
     */
    public interface OnItemCheckListener {
        void onItemCheckChanged(AppItem item, boolean isChecked);
    }
}
