/*
 * Search screen for the app lock list. It copies the shared view model's app items into appList;
 * each edit of the search box filters them by case-insensitive name, sorts them with the shared
 * comparator and submits the result with the keyword to the adapter. Tab value 5 resets the search
 * and opens the keyboard, searchLeft sets tab 6, and pendingItem scrolls to a named app. Lock
 * requests record the item in the view model and, when filterHelper is set, are allowed only if
 * usage access and any required guided permissions are granted.
 */
package app.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import veldaren.calculatorvault.photovault.hider.R;

import app.animation.LockListHelper;
import app.appinfo.AppItem;
import app.global.AppStateManager;
import app.global.MainApplication;
import app.lock.LockSettings;
import app.permission.PermissionDialogController;
import app.recents.BarHeightUtils;
import app.recents.KeyboardUtils;
import app.security.PermissionManager;
import app.security.SpecialPermissionChecker;

import com.lorvizo.lock.databinding.LockFragmentSearchBinding;
import com.lorvizo.lock.ui.home.adapter.LockAppAdapter;
import com.lorvizo.lock.ui.home.vm.LockHomeViewModel;

import ui.fragment.BaseFragment;
import ui.listener.DebouncedClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class AppSearchFragment extends BaseFragment<LockFragmentSearchBinding> {
    public LockAppAdapter adapter;
    /**
     * Shared ordering from LockListHelper, used for both the full list and the filtered list.
     */
    public final Comparator<AppItem> comparator = LockListHelper.getInstance().itemComparator;
    /**
     * Copy of the view model's items. It is null until refreshAppList first runs, then refilled in
     * place so the adapter keeps holding the same list object.
     */
    public List<AppItem> appList;
    /**
     * Reused for every non-empty search: it is cleared and refilled, so the adapter gets the same
     * object each time.
     */
    public final List<AppItem> filteredList = new ArrayList<>();
    /**
     * When null, lock requests are always allowed; this class only checks it for null.
     */
    public PermissionDialogController filterHelper;
    public LockHomeViewModel viewModel;

    /**
     * Acts only when the keyboard state differs from the one requested, so repeated calls do
     * nothing.
     */
    public final void toggleKeyboard(boolean show) {
        if (show && !KeyboardUtils.isKeyboardVisible(mContext)) {
            KeyboardUtils.focusEditText(((LockFragmentSearchBinding) this.mViewBinding).searchInput);
        } else if (!show && KeyboardUtils.isKeyboardVisible(mContext)) {
            KeyboardUtils.hideSoftInput(((LockFragmentSearchBinding) this.mViewBinding).searchInput);
        }
    }

    /**
     * Creates the view model's list if it is missing, so appList is never copied from null. The
     * first call makes a new copy and later calls replace the contents in place. Without a view
     * model nothing changes.
     */
    public final void refreshAppList() {
        LockHomeViewModel lockHomeViewModel = this.viewModel;
        if (lockHomeViewModel != null) {
            if (lockHomeViewModel.items == null) {
                lockHomeViewModel.items = new ArrayList<>();
            }
            List<AppItem> sourceList = lockHomeViewModel.items;
            if (this.appList == null) {
                this.appList = new ArrayList<>(sourceList);
                return;
            }
            this.appList.clear();
            this.appList.addAll(sourceList);
        }
    }

    public final void filterApps(String keyword) {
        try {
            // An empty appList means no filtering and no submit at all.
            if (this.appList.size() <= 0) {
                return;
            }

            String trimmed = keyword.trim();
            // A blank or whitespace-only keyword restores the full sorted list; for example "  "
            // trims to "" and shows everything.
            if (TextUtils.isEmpty(trimmed)) {
                Collections.sort(this.appList, this.comparator);
                this.adapter.keyword = trimmed;
                this.adapter.submitList(this.appList);
                return;
            }

            this.filteredList.clear();
            for (AppItem item : this.appList) {
                String name = item.name;
                String lowerQuery = trimmed.toLowerCase();
                // Items without a name never match.
                if (TextUtils.isEmpty(name)) continue;
                String lowerName = name.toLowerCase();
                // Substring match on lower-cased text: the query "Cal" matches both "Calculator"
                // and "Local".
                if (lowerName.contains(lowerQuery)) {
                    this.filteredList.add(item);
                }
            }

            Collections.sort(this.filteredList, this.comparator);
            this.adapter.keyword = trimmed;
            this.adapter.submitList(this.filteredList);
        } catch (Exception e) {
            // Any exception here, such as a null appList or adapter, ends with every activity
            // finished.
            AppStateManager.instance.finishAllActivities();
        }
    }

    @Override
    public void initCreate(Bundle bundle) {
        if (getActivity() != null) {
            // The provider is built over mContext as the store owner, so screens using the same
            // owner get the same view model.
            this.viewModel = new ViewModelProvider(mContext, new ViewModelProvider.NewInstanceFactory()).get(LockHomeViewModel.class);
        }
        // Without an activity or a view model, setup stops here and the adapter stays null.
        if (this.viewModel == null || getActivity() == null) {
            return;
        }

        BarHeightUtils.applyTopPadding(((LockFragmentSearchBinding) this.mViewBinding).rootView);
        refreshAppList();
        LockListHelper.getInstance().setupLinearLayout(mContext, ((LockFragmentSearchBinding) this.mViewBinding).searchListView);
        this.adapter = new LockAppAdapter(mContext);
        this.adapter.submitList(this.appList);

        // Inflated without a parent and handed to the adapter as its empty view.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.lock_empty_search, null);
        this.adapter.setEmptyView(emptyView);
        ((LockFragmentSearchBinding) this.mViewBinding).searchListView.setAdapter(this.adapter);
    }

    @Override
    public void initEvent() {
        // Needs viewModel from initCreate; both observers follow this fragment's lifecycle.
        this.viewModel.tabIndex.observe(this, new Observer() {
            @Override
            public void onChanged(Object index) {
                // Tab 5 reloads appList and submits it, then clears the text. Through the
                // TextWatcher, that refilters with an empty keyword. It then focuses the box and
                // opens the keyboard.
                if (5 == ((Integer) index).intValue()) {
                    if (AppSearchFragment.this.adapter != null) {
                        AppSearchFragment.this.refreshAppList();
                        AppSearchFragment.this.adapter.submitList(AppSearchFragment.this.appList);
                        ((LockFragmentSearchBinding) AppSearchFragment.this.mViewBinding).searchInput.setText("");
                    }
                    if (AppSearchFragment.this.mContext != null) {
                        ((LockFragmentSearchBinding) AppSearchFragment.this.mViewBinding).searchInput.requestFocus();
                        AppSearchFragment.this.toggleKeyboard(true);
                    }
                }
            }
        });

        this.viewModel.pendingItem.observe(this, new Observer() {
            @Override // androidx.lifecycle.Observer
            public void onChanged(Object item) {
                // Finds the first adapter item whose name equals the pending item's name and
                // scrolls to it; with no match the list stays where it is.
                AppItem appItem = (AppItem) item;
                LockAppAdapter adapter = AppSearchFragment.this.adapter;
                adapter.syncItems();
                List<AppItem> items = adapter.items;
                int position = -1;
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).name.equals(appItem.name)) {
                        position = i;
                        break;
                    }
                }

                if (position >= 0 && position < items.size()) {
                    adapter.scrollToItem(position);
                }
            }
        });
    }

    @Override
    public void initListener() {
        this.adapter.listener = new LockAppAdapter.OnLockRequestListener() {
            @Override
            public boolean onLockRequested(int position, AppItem item) {
                // Hides the keyboard before the request is handled.
                if (KeyboardUtils.isKeyboardVisible(AppSearchFragment.this.mContext)) {
                    AppSearchFragment.this.toggleKeyboard(false);
                }
                // The item is recorded even when the request is then refused.
                AppSearchFragment.this.viewModel.selectedItem.setValue(item);
                boolean canProceed = true;
                // Usage access must be granted. After that, unless more permissions were already
                // applied or no guide is needed, protect and auto-start must both be applied.
                // Example: usage granted, guide needed, protect applied, auto-start not applied
                // gives false.
                if (AppSearchFragment.this.filterHelper != null) {
                    boolean hasUsagePermission = SpecialPermissionChecker.getInstance().isGranted(MainApplication.appContext);
                    if (hasUsagePermission) {
                        Map<String, Long> timeMap = LockSettings.packageTimes;
                        boolean allPermissionsGranted = true;
                        if (!LockSettings.Holder.INSTANCE.morePermissionsApplied && PermissionManager.getInstance().needsAnyGuide()) {
                            PermissionManager pm = PermissionManager.getInstance();
                            Context ctx = MainApplication.appContext;
                            boolean protectOk = pm.isProtectApplied(ctx);
                            if (protectOk) {
                                boolean autoStartOk = pm.isAutoStartApplied(ctx);
                                if (!autoStartOk) {
                                    allPermissionsGranted = false;
                                }
                            } else {
                                allPermissionsGranted = false;
                            }
                        }
                        if (allPermissionsGranted) {
                            canProceed = true;
                        } else {
                            canProceed = false;
                        }
                    } else {
                        canProceed = false;
                    }
                }
                return canProceed;
            }
        };

        ((LockFragmentSearchBinding) this.mViewBinding).searchInput.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                AppSearchFragment.this.filterApps(keyword);
                // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the clear button hides but keeps
                // its space while the box is empty.
                int visibility = TextUtils.isEmpty(s) ? 4 : 0;
                ((LockFragmentSearchBinding) AppSearchFragment.this.mViewBinding).searchClear.setVisibility(visibility);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // no-op
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // no-op
            }
        });

        ((LockFragmentSearchBinding) this.mViewBinding).searchClear.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                ((LockFragmentSearchBinding) AppSearchFragment.this.mViewBinding).searchInput.setText("");
            }
        });

        ((LockFragmentSearchBinding) this.mViewBinding).searchLeft.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                AppSearchFragment.this.toggleKeyboard(false);
                LockHomeViewModel lockHomeViewModel = AppSearchFragment.this.viewModel;
                if (lockHomeViewModel != null) {
                    // Sets tabIndex to 6 on the shared view model; observers of tabIndex react to
                    // the change.
                    lockHomeViewModel.tabIndex.setValue(6);
                }
            }
        });

        ((LockFragmentSearchBinding) this.mViewBinding).searchListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Every scroll state change, including settling and idle, hides the keyboard.
                AppSearchFragment.this.toggleKeyboard(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
