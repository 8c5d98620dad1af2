package com.lorvizo.business.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.business.debug.databinding.DebugActivityMulitiItemBinding;

import java.util.ArrayList;
import java.util.List;

import app.base.activity.BaseActivity;

/**
 * The adapter holds the same list instance as itemList.
 */
public class DebugMultiItemActivity extends BaseActivity<DebugActivityMulitiItemBinding> {
    public DebugListAdapter adapter;
    public List<DebugItem> itemList= new ArrayList<>();

    public DebugMultiItemActivity() {}

    @Override
    public void initCreate(Bundle savedInstanceState) {
        adapter = new DebugListAdapter(this);
        adapter.setItems(itemList);
        mViewBinding.settingList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        mViewBinding.settingList.setAdapter(adapter);
        // With no parent given, the root's layout_ attributes from the XML are not applied.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.debug_empty_view,null);
        adapter.setEmptyView(emptyView);

    }

    @Override
    public void initListener() {
        mViewBinding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mViewBinding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing mutates the list the adapter already holds. setItems then hands it that
                // same, now empty list.
                itemList.clear();
                adapter.setItems(itemList);
            }
        });
    }

    @Override
    public boolean useImmersiveStatusBar() {
        return false;
    }

}
