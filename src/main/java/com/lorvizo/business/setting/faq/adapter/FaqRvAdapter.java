/*
 * Binds each GridItem to a single question-row layout. spanX holds the title's string resource id
 * and spanY holds the content's. A fixed set of ids is formatted with extra resource strings, and
 * the selected flag expands or collapses the row. The id-to-argument table is a separate copy of
 * the one in the non-259 branch of FaqRvMultiAdapter.bindItemView, so editing one leaves the other
 * unchanged.
 */
package com.lorvizo.business.setting.faq.adapter;

import android.view.View;

import adapterbase.BaseViewHolder;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter;
import com.lorvizo.business.setting.databinding.SettingItemFaqBinding;

import app.helper.AppHelper;

import res.ResourceUtils;

import ui.item.GridItem;

public class FaqRvAdapter extends BaseViewBindRecycleAdapter {
    @Override
    public Class<? extends androidx.viewbinding.ViewBinding> bindingClass() {
        return SettingItemFaqBinding.class;
    }


    @Override
    public void bindItem(BaseViewHolder holder, Object item, int position) {
        // Every item must be a GridItem; anything else throws ClassCastException here.
        GridItem itemData = (GridItem) item;
        // Ids whose strings take format arguments are formatted with resource strings. This one
        // receives the same argument twice.
        if (itemData.spanY == 2131755319) {
            String original = ResourceUtils.getString(2131755054);
            ((SettingItemFaqBinding) holder.binding).contentText.setText(ResourceUtils.formatString(itemData.spanY, original, original));
        } else if (itemData.spanY == 2131755323) {
            String txt = ResourceUtils.getString(2131755261);
            ((SettingItemFaqBinding) holder.binding).contentText.setText(ResourceUtils.formatString(itemData.spanY, txt));
        } else if (itemData.spanY == 2131755322) {
            String image = ResourceUtils.getString(2131755050);
            ((SettingItemFaqBinding) holder.binding).contentText.setText(ResourceUtils.formatString(itemData.spanY, image));
        } else if (itemData.spanY == 2131755324) {
            // The argument is AppHelper's value for the key resetPasswordNoticeCode, with a
            // resource string passed as the default.
            String noticeCode = AppHelper.getStringOrDefault("resetPasswordNoticeCode", ResourceUtils.getString(2131755662));
            ((SettingItemFaqBinding) holder.binding).contentText.setText(ResourceUtils.formatString(itemData.spanY, noticeCode));
        } else if (itemData.spanY == 2131755325) {
            String txt = ResourceUtils.getString(2131755433);
            ((SettingItemFaqBinding) holder.binding).contentText.setText(ResourceUtils.formatString(itemData.spanY, txt, txt));
        } else if (itemData.spanY == 2131755326) {
            String image = ResourceUtils.getString(2131755054);
            ((SettingItemFaqBinding) holder.binding).contentText.setText(ResourceUtils.formatString(itemData.spanY, image));
        } else if (itemData.spanY == 2131755327) {
            ((SettingItemFaqBinding) holder.binding).contentText.setText(ResourceUtils.formatString(itemData.spanY, ResourceUtils.getString(2131755054)));
        } else {
            ((SettingItemFaqBinding) holder.binding).contentText.setText(itemData.spanY);
        }

        // Two title ids also carry a format argument; all other titles load as they are.
        if (itemData.spanX == 2131755318) {
            ((SettingItemFaqBinding) holder.binding).titleText.setText(ResourceUtils.formatString(itemData.spanX, ResourceUtils.getString(2131755433)));
        } else if (itemData.spanX == 2131755331) {
            ((SettingItemFaqBinding) holder.binding).titleText.setText(ResourceUtils.formatString(itemData.spanX, ResourceUtils.getString(2131755054)));
        } else {
            ((SettingItemFaqBinding) holder.binding).titleText.setText(itemData.spanX);
        }

        // GONE rather than INVISIBLE, so a collapsed row takes no space for its content.
        if(itemData.selected){
            ((SettingItemFaqBinding) holder.binding).arrowIcon.setImageResource(R.drawable.setting_ic_pack_up);
            ((SettingItemFaqBinding) holder.binding).contentText.setVisibility(View.VISIBLE);
        }else {
            ((SettingItemFaqBinding) holder.binding).arrowIcon.setImageResource(R.drawable.setting_ic_unfold);
            ((SettingItemFaqBinding) holder.binding).contentText.setVisibility(View.GONE);
        }
    }

    protected FaqRvAdapter() {
        super(null);
    }
}
