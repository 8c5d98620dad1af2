/*
 * Binds each Option to a language row. It shows the option's name, uses its checked flag as the
 * select view's selected state, and passes its priority value as the icon's drawable resource id.
 * It also keeps a selected row index that validateSelection can clamp to the list.
 */
package com.lorvizo.calculator.language.adapter;

import android.content.Context;

import adapterbase.BaseViewHolder;

import com.lorvizo.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter;
import com.lorvizo.business.calculator.databinding.CalItemChooseLanguageBinding;

import app.model.Option;
import ui.listener.ItemClickListener;

/**
 * 语言选择列表适配器。
 * 用于在多语言配置页面展示所有支持的语言及其状态。
 */
public class ChooseLanguageAdapter extends BaseViewBindRecycleAdapter<Option, CalItemChooseLanguageBinding> {

    /**
     * Starts at row 0; only validateSelection moves it back into range, and only when it points
     * past the end.
     */
    public int selectedPosition = 0;

    public ChooseLanguageAdapter(Context context, ItemClickListener itemClickListener) {
        super(context, itemClickListener);
    }

    @Override
    public void bindItem(BaseViewHolder<CalItemChooseLanguageBinding> holder, Option bean, final int position) {
        final Option item = (Option) bean;
        CalItemChooseLanguageBinding itemBinding = (CalItemChooseLanguageBinding) holder.binding;
        // 设置语言名称
        itemBinding.languageName.setText(item.name);
        // 设置选中状态
        itemBinding.languageSelect.setSelected(item.checked);
        // 设置语言图标
        itemBinding.languageIcon.setImageResource(item.priority);
    }

    /** Keeps selectedPosition on a row of the list (the last row when it points past the end). */
    public void validateSelection() {
        // On an empty list size() - 1 makes this -1, and negative values are left as they are.
        if (selectedPosition >= items.size()) {
            selectedPosition = items.size() - 1;
        }
    }
}
