/*
 * Binds each ListItem to a question row. The title comes from a string resource when one is set
 * and from the label otherwise. The icon gets no padding when an image resource is given and dp_9
 * padding when it is not. Each row's click is passed to QuestionItemClickListener along with this
 * adapter, the item and its position.
 */
package com.lorvizo.business.setting.question.popup;

import android.content.Context;

import adapterbase.BaseViewHolder;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter;
import com.lorvizo.business.setting.databinding.SettingItemQuestionBinding;

import popup.ListItem;

import ui.listener.ItemClickListener;

import app.question.QuestionItemClickListener;

import res.ResourceUtils;

public class QuestionPopupAdapter extends BaseViewBindRecycleAdapter {
    @Override
    public Class<? extends androidx.viewbinding.ViewBinding> bindingClass() {
        return SettingItemQuestionBinding.class;
    }


    /**
     * Set from dp_9 in the constructor and applied only to rows without an image resource.
     */
    public int iconPadding = 0;
    public final ItemClickListener<ListItem> clickListener;

    /**
     * The raw listener is stored in the typed field, so it must accept ListItem values.
     */
    public QuestionPopupAdapter(Context context, ItemClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        iconPadding = ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_9);
    }

    @Override
    public void bindItem(BaseViewHolder viewHolder, Object item, int position) {
        ListItem listItem = (ListItem) item;

        // A non-zero iconRes is passed to setText as a string resource id; zero falls back to the
        // text label.
        if (listItem.iconRes != 0) {
            ((SettingItemQuestionBinding) viewHolder.binding).titleText.setText(listItem.iconRes);
        } else {
            ((SettingItemQuestionBinding) viewHolder.binding).titleText.setText(listItem.label);
        }

        // A non-zero extra is shown as an image with the padding removed; with zero no image is
        // set here, and only the dp_9 padding is applied.
        if (listItem.extra != 0) {
            ((SettingItemQuestionBinding) viewHolder.binding).iconImage.setPadding(0, 0, 0, 0);
            ((SettingItemQuestionBinding) viewHolder.binding).iconImage.setImageResource(listItem.extra);
        } else {
            ((SettingItemQuestionBinding) viewHolder.binding).iconImage
                    .setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        }

        ((SettingItemQuestionBinding) viewHolder.binding).rootView.setOnClickListener(new QuestionItemClickListener(this, listItem, position));
    }
}
