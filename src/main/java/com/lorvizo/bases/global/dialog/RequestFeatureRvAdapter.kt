/*
 * RecyclerView adapter for the feature chips; the base adapter receives the dialog as its
 * ItemClickListener, and bindItem copies each bean's label and select flag into the row's text
 * view.
 */
package com.lorvizo.bases.global.dialog

import android.content.Context
import app.dialog2.FeatureTypeBean
import com.lorvizo.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import com.lorvizo.bases.databinding.BaseItemFeatureTypeBinding
import res.ResourceUtils
import ui.listener.ItemClickListener
import adapterbase.BaseViewHolder

class RequestFeatureRvAdapter(context: Context, listener: ItemClickListener<FeatureTypeBean>) :
    BaseViewBindRecycleAdapter<FeatureTypeBean, BaseItemFeatureTypeBinding>(
        context,
        listener
    ) {

    override fun bindItem(holder: BaseViewHolder<BaseItemFeatureTypeBinding>, t: FeatureTypeBean?, position: Int) {
        // A null item makes this cast throw, so the data list must hold no nulls.
        val data = t as FeatureTypeBean
        val labelView = (holder?.binding as BaseItemFeatureTypeBinding?)?.textView
        labelView?.setText(ResourceUtils.getString(data.textId))
        (holder?.binding as BaseItemFeatureTypeBinding?)?.textView?.isSelected = data.select
    }
}
