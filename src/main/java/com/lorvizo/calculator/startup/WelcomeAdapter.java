/*
 * Binds each guide page's Triple into the page layout, with start as the content text, end as the
 * title and step as the image resource, the same fields WelcomeActivity fills.
 */
package com.lorvizo.calculator.startup;

import android.content.Context;

import adapterbase.BaseViewHolder;

import com.lorvizo.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter;
import com.lorvizo.business.calculator.databinding.CalLayoutStartupGuideBinding;

import app.model.Triple;

public class WelcomeAdapter extends BaseViewBindRecycleAdapter<Triple, CalLayoutStartupGuideBinding> {

    public WelcomeAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(BaseViewHolder<CalLayoutStartupGuideBinding> holder, Triple o, int position) {
        Triple pageData = (Triple) o;
        // Any exception while binding is swallowed, so a bad resource id leaves the page partly
        // filled instead of crashing the pager.
        try {
            ((CalLayoutStartupGuideBinding) holder.binding).pageContent.setText(pageData.start);
            ((CalLayoutStartupGuideBinding) holder.binding).pageTitle.setText(pageData.end);
            ((CalLayoutStartupGuideBinding) holder.binding).pageImg.setImageResource(pageData.step);
        } catch (Exception e) {
        }
    }
}
