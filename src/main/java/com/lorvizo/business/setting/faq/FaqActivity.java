/*
 * Shows a list of question rows that expand and collapse on tap, with back and feedback buttons.
 * initCreate reads the launch source from the intent and builds the RecyclerView and its adapter.
 * initData then uses that adapter and comeFrom to pick one of two item lists, and initEvent wires
 * the buttons. Taps arrive through onItemClick, which uses selectedPosition to close the row
 * opened before and toggle the tapped one.
 */
package com.lorvizo.business.setting.faq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import veldaren.calculatorvault.photovault.hider.R;

import app.base.activity.BaseActivity;
import com.lorvizo.business.setting.databinding.SettingActivityFaqBinding;
import com.lorvizo.business.setting.faq.adapter.FaqRvMultiAdapter;
import com.lorvizo.business.setting.feedback.FeedbackActivity;

import res.ResourceUtils;

import ui.item.GridItem;
import ui.listener.DebouncedClickListener;
import ui.listener.ItemClickListener;

import java.util.ArrayList;

public class FaqActivity extends BaseActivity<SettingActivityFaqBinding> implements ItemClickListener {

    public static final int NO_SOURCE = 0x00000000;

    public int comeFrom;

    public FaqRvMultiAdapter adapter;

    /**
     * Position of the row last tapped. It is -1 until the first tap, so the first onItemClick
     * skips the collapse step.
     */
    public int selectedPosition = -1;


    /**
     * Stores the source code in the come_from_params extra that initCreate reads.
     * FLAG_ACTIVITY_NEW_TASK is added for non-Activity contexts, because Android requires it when
     * an activity is started from outside an activity task.
     */
    public static void start(Context context, int param) {
        Intent it = new Intent(context, FaqActivity.class);
        if (!(context instanceof Activity)) {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        it.putExtra("come_from_params", param);
        context.startActivity(it);
    }

    public boolean showHeader = false;

    @Override
    public boolean needLockByCal() {
        return true;
    }


    @Override
    public void initCreate(Bundle savedInstanceState) {
        // Without the extra, comeFrom is -1. That matches neither 257 nor 259, so the default list
        // is shown without a header.
        comeFrom = getIntent().getIntExtra("come_from_params", -1);
        // the header item is only shown when opened with source code 257
        showHeader = comeFrom == 257;

        mViewBinding.rvFaq.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mViewBinding.rvFaq.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                outRect.set(0, 0, 0, 0);
                // Every row, the first one included, gets a top gap of dp_12 and no other offset.
                outRect.set(0, ResourceUtils.getDimensionPixelSize(R.dimen.dp_12), 0, 0);
            }
        });
        // The adapter receives showHeader so it registers the header layout exactly when initData
        // adds the header item; the activity itself is the click listener.
        adapter = new FaqRvMultiAdapter(this, showHeader, this);
        mViewBinding.rvFaq.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        ArrayList<GridItem> itemList = new ArrayList<>();

        // Source 259 gets its own four items, each also passed comeFrom, unlike the default list.
        // Every other source gets the default nine items, led by the header when it is enabled.
        if (259 == comeFrom) {
            itemList.add(new GridItem(2131755222, 2131755221, comeFrom, false, false));
            itemList.add(new GridItem(2131755217, 2131755216, comeFrom, true, false));
            itemList.add(new GridItem(2131755220, 2131755219, comeFrom, true, true));
            itemList.add(new GridItem(2131755214, 2131755213, comeFrom, true, true));
        } else {
            if (showHeader){
                // The header item is added first so it sits above the questions.
                itemList.add(new GridItem(1));
            }
            itemList.add(new GridItem(2131755328, 2131755319, false));
            itemList.add(new GridItem(2131755316, 2131755320));
            itemList.add(new GridItem(2131755317, 2131755321));
            itemList.add(new GridItem(2131755329, 2131755322));
            itemList.add(new GridItem(2131755218, 2131755323));
            itemList.add(new GridItem(2131755215, 2131755324));
            itemList.add(new GridItem(2131755318, 2131755325));
            itemList.add(new GridItem(2131755330, 2131755326));
            itemList.add(new GridItem(2131755331, 2131755327, true));

        }

        adapter.setData(itemList);

    }

    @Override
    public void initEvent() {
        super.initEvent();
        mViewBinding.ivBack.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
        mViewBinding.ivFeedback.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                FeedbackActivity.start(thisActivity(), 4);
            }
        });
    }

    @Override
    public void onItemClick(Object item, int position) {
        GridItem gridItem = (GridItem) item;

        // The previously open row is closed only when a different row is tapped, and the size
        // check skips it if the list has since shrunk. Example: with row 2 open, tapping row 5
        // sets row 2 unselected and redraws it, toggles row 5 open and sets selectedPosition to 5.
        // Tapping row 5 again only toggles it closed.
        if (selectedPosition != position && selectedPosition >= 0) {
            adapter.ensureData();
            if (selectedPosition < adapter.items.size()) {
                adapter.ensureData();
                ((GridItem) adapter.items.get(selectedPosition)).selected = false;
                adapter.notifyItemChanged(selectedPosition);
            }

        }
        gridItem.selected = !gridItem.selected;

        adapter.notifyItemChanged(position);
        selectedPosition = position;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the feedback screen opened by
        // ivFeedback.
        FeedbackActivity.showSuccessDialog(this, false);
    }
}
