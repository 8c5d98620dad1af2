/*
 * A popup that lists ListItems and reports the one picked. bindContent builds a
 * QuestionPopupAdapter over items with the popup itself as click listener, so each row click comes
 * back to onItemClick. That method closes the popup and then forwards the item to selectListener.
 * updatePosition makes the list as wide as the width it is given. items and selectListener are
 * public fields and must be set before the content is bound.
 */
package com.lorvizo.business.setting.question.popup;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import adapterbase.BaseFileAdapter;

import com.lorvizo.bases.component.popup.BasePopup;
import com.lorvizo.business.setting.databinding.SettingPopupwindowQuestionBinding;

import popup.ListItem;

import java.util.List;

import ui.listener.ItemClickListener;

public class QuestionPopupWindow extends BasePopup implements ItemClickListener {
    @Override
    public Class bindingClass() {
        return SettingPopupwindowQuestionBinding.class;
    }

    /**
     * Optional; when it is null, a pick only closes the popup.
     */
    public ItemClickListener<ListItem> selectListener;
    /**
     * Must be set before bindContent runs; if it is null or empty, the list gets no layout manager
     * and no adapter.
     */
    public List<ListItem> items;

    @Override
    public void initViews() {
    }

    @Override
    public void bindContent(View view, BasePopup popwindow) {
        QuestionPopupWindow popWindow = (QuestionPopupWindow) popwindow;
        if (items != null && items.size() > 0) {
            ((SettingPopupwindowQuestionBinding) binding).popList.setLayoutManager(new LinearLayoutManager(context));
            // Passing this as the listener routes every row click to onItemClick below.
            BaseFileAdapter<ListItem> galleryAdapter = new QuestionPopupAdapter(context, this);
            galleryAdapter.setData(items);
            ((SettingPopupwindowQuestionBinding) binding).popList.setAdapter(galleryAdapter);
        }
    }

    @Override
    public void updatePosition(int width, int height, final View anchorView, final int rlMarginUp, final int rlMarginDown,
                               final int xPos, final int yPos) {
        // The base positioning runs first, then the list width is set to the same width.
        super.updatePosition(width, height, anchorView, rlMarginUp, rlMarginDown, xPos, yPos);
        ViewGroup.LayoutParams params = ((SettingPopupwindowQuestionBinding) binding).popList.getLayoutParams();
        if (params != null) {
            params.width = width;
        }
        ((SettingPopupwindowQuestionBinding) binding).popList.setLayoutParams(params);
    }

    @Override
    public void onItemClick(Object item, int position) {
        ListItem listItem = (ListItem) item;
        // The popup is dismissed before the listener runs, so the listener sees it closed.
        dismiss();
        if (selectListener != null)
            selectListener.onItemClick(listItem, position);
    }
}
