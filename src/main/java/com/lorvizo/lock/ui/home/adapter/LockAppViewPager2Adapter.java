package com.lorvizo.lock.ui.home.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter;
import com.lorvizo.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.lorvizo.lock.databinding.LockAppViewpagerBinding;

import app.appinfo.AppItem;
import app.animation.LockListHelper;
import app.lock.LockSettings;
import app.lock.adapter.ScrollVisibilityListener;
import app.lock.adapter.SideIndexTouchListener;
import adapterbase.BaseViewHolder;
import res.ResourceUtils;
import sorting.NameComparators;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each page position keeps its own LockAppAdapter, RecyclerView and index guide in SparseArrays
 * keyed by that position.
 */
public class LockAppViewPager2Adapter extends BaseViewBindRecycleAdapter<Integer, LockAppViewpagerBinding> {
    
    public LockAppAdapter.OnLockRequestListener lockRequestListener;
    public final SparseArray<LockAppAdapter> lockAdapters = new SparseArray<>();
    public final SparseArray<List<AppItem>> appLists = new SparseArray<>();
    public final SparseArray<RecyclerView> recyclerViews = new SparseArray<>();
    public final Comparator<AppItem> appComparator = LockListHelper.getInstance().itemComparator;
    public final SparseArray<HashMap<String, Integer>> pageKeys =  new SparseArray<>();
    public final SparseArray<GeneralGuideRvAdapter> guideAdapters = new SparseArray<>();
    public final SparseArray<RecyclerView> guideRecyclers = new SparseArray<>();
    public final SparseArray<TextView> guideTitles = new SparseArray<>();

    /**
     * -1 means no index guide is set up. A value of 1 or more makes adapters created afterwards
     * hide the lock status; existing adapters are not changed.
     */
    public int selectedPage = -1;
    public float dividerHeight;

    public Comparator<String> nameComparator;
    public final Comparator<AppItem> sortComparator;

    public LockAppViewPager2Adapter(Context context){
        super(context);
        dividerHeight = context.getResources().getDimension(R.dimen.dp_1);
        Map<String, Long> timeMap = LockSettings.packageTimes;
        sortComparator = LockSettings.Holder.INSTANCE.getHotAppComparator();
        lockAdapters.clear();
    }

    @Override
    public void bindItem(BaseViewHolder holder, Integer data, int position) {
        Integer item = (Integer) data;
        // Setup runs only on the first bind of a position. setPageApps must already have created
        // the adapter for that position, because the listener is set on it without a null check.
        RecyclerView recyclerView = recyclerViews.get(position);
        if (recyclerView == null) {
            recyclerView = ((LockAppViewpagerBinding) holder.binding).recyclerView;
            LockListHelper.getInstance().setupLinearLayout(context, recyclerView);
            LockAppAdapter adapter = lockAdapters.get(position);
            adapter.listener = (lockRequestListener);
            recyclerView.setAdapter(adapter);
            recyclerViews.put(position, recyclerView);
        }
        
        // The guide is built once per position. On page 0 its visibility follows the scroll
        // listener and the hot-apps check below. Other pages always show it.
        if(selectedPage >= 0) {
            GeneralGuideRvAdapter guideAdapter = guideAdapters.get(position);
            if (guideAdapter == null) {
                guideTitles.put(position, ((LockAppViewpagerBinding) holder.binding).tvGuide);
                guideRecyclers.put(position, ((LockAppViewpagerBinding) holder.binding).rvGuide);

                NoAnimatorRecyclerView guideRecyclerView = ((LockAppViewpagerBinding) holder.binding).rvGuide;
                guideRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                guideAdapter = new GeneralGuideRvAdapter(context);
                guideAdapters.put(position, guideAdapter);
                guideRecyclerView.setAdapter(guideAdapter);

                if(position == 0){
                    recyclerView.addOnScrollListener(new ScrollVisibilityListener(this, guideRecyclerView, position));
                }
                else guideRecyclerView.setVisibility(View.VISIBLE);
                Rect itemRect = new Rect();
                SideIndexTouchListener sideIndexTouchListener = new SideIndexTouchListener(this, position, itemRect);
                guideRecyclerView.addOnItemTouchListener(sideIndexTouchListener);

            }
            // Keys are sorted by name on every bind. When a page has no keys, the guide keeps
            // whatever data it already had.
            if(pageKeys.get(position) != null){
                ArrayList<String> guideList = new ArrayList<>(pageKeys.get(position).keySet());
                Collections.sort(guideList, getNameComparator());
                guideAdapter.setData(guideList);
            }
            // 首页：列表以热门应用标题开头时才显示索引
            if(position == 0){

                // When the list is empty the guide's visibility is left as it was.
                LockAppAdapter appAdaptaer = lockAdapters.get(position);
                if(appAdaptaer != null) {
                    appAdaptaer.ensureData();
                    if( !appAdaptaer.items.isEmpty()){
                    String hotAppsTitle = ResourceUtils.getString(R.string.hot_apps_title);
                    appAdaptaer.ensureData();
                    String name = ((AppItem) appAdaptaer.items.get(0)).name;
                    if( hotAppsTitle.equals(name) ) ((LockAppViewpagerBinding) holder.binding).rvGuide.setVisibility(View.VISIBLE);
                    else {
                        ((LockAppViewpagerBinding) holder.binding).rvGuide.setVisibility(View.GONE);
                    }
                }}
            }
        }
    }

    /**
     * A missing list is created empty and stored back into appLists2. The adapter is created once
     * per page, and its hideLockStatus is fixed at creation from selectedPage.
     */
    public final void setPageApps(SparseArray<List<AppItem>> appLists2, int pageIndex) {
        List<AppItem> appList = appLists2.get(pageIndex);
        if (appList == null) {
            appList = new ArrayList<>();
            appLists2.put(pageIndex, appList);
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        LockAppAdapter adapter = this.lockAdapters.get(pageIndex);
        if (adapter == null) {
            adapter = new LockAppAdapter(context);
            adapter.hideLockStatus = selectedPage >= 1;
            adapter.setEmptyView(inflater.inflate(R.layout.lock_view_empty_content, null));
            lockAdapters.put(pageIndex, adapter);
        }
        appLists.put(pageIndex, appList);
        adapter.setData(appList);
    }

    /**
     * A null map counts as empty. If page 1's guide does not exist yet, the keys are used on its
     * first bind.
     */
    public void setSecondPageKeys(HashMap<String, Integer> map){
        if(map != null) pageKeys.put(1, map);
        else pageKeys.put(1, new HashMap<String, Integer>());

        if(guideAdapters.get(1) != null){
            ArrayList<String> guideList = new ArrayList<>(pageKeys.get(1).keySet());
            guideList.size();
            Collections.sort(guideList, getNameComparator());
            guideAdapters.get(1).setData(guideList);
        }
    }

    /**
     * Uses NameComparators.DEFAULT unless nameComparator was assigned before the first call.
     */
    public final Comparator<String> getNameComparator() {
        if(nameComparator == null) nameComparator = NameComparators.DEFAULT;
        return nameComparator;
    }

    /**
     * A null map counts as empty. If page 0's guide does not exist yet, the keys are used on its
     * first bind.
     */
    public void setFirstPageKeys(HashMap<String, Integer> map){
        if(map != null) pageKeys.put(0, map);
        else pageKeys.put(0, new HashMap<String, Integer>());

        if(guideAdapters.get(0) != null){
            ArrayList<String> guideList = new ArrayList<>(pageKeys.get(0).keySet());
            guideList.size();
            Collections.sort(guideList, getNameComparator());
            guideAdapters.get(0).setData(guideList);
        }
    }
}
