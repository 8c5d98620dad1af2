/*
 * Binds the recommended-app cards shown in the home list's horizontal strip, with one binding
 * layout for every item. Each card shows its title, icon and description when their resource ids
 * are set. The background color, ad badge and button label depend on whether the app is installed.
 * The click listener goes to the base adapter unchanged.
 */
package com.lorvizo.gallery.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter;
import com.lorvizo.gallery.databinding.GalleryItemRecommendBinding;

import ui.listener.ItemClickListener;

import recommend.RecommendAppBean;

import adapterbase.BaseViewHolder;

public class RecommendAppAdapter extends BaseViewBindRecycleAdapter {
    @Override
    public Class<? extends androidx.viewbinding.ViewBinding> bindingClass() {
        return GalleryItemRecommendBinding.class;
    }


    public int itemWidth;


    public RecommendAppAdapter(Context context, ItemClickListener clickListener) {
        super(context, clickListener);
        // The button width is 23.47% of the display width; for example, 1080 px gives 253 px after
        // the cast truncates 253.476.
        itemWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.2347f);
    }

    @Override
    public void bindItem(BaseViewHolder holder, Object item, int position) {
        RecommendAppBean bean = (RecommendAppBean) item;
        ViewGroup.LayoutParams layoutParams = ((GalleryItemRecommendBinding) holder.binding).btnGet.getLayoutParams();
        // If the width is 0, the layout's own width is kept.
        if (itemWidth > 0) {
            layoutParams.width = itemWidth;
            ((GalleryItemRecommendBinding) holder.binding).btnGet.setLayoutParams(layoutParams);
        }
        // A zero resource id leaves the view unchanged, so a recycled card keeps whatever the
        // previous app set.
        if (bean.titleRes != 0) {
            ((GalleryItemRecommendBinding) holder.binding).recommendAppName.setText(bean.titleRes);
        }
        if (bean.iconRes != 0) {
            ((GalleryItemRecommendBinding) holder.binding).recommendAppIcon.setImageResource(bean.iconRes);
        }
        if (bean.descRes != 0) {
            ((GalleryItemRecommendBinding) holder.binding).recommendAppDesc.setText(bean.descRes);
        }

        Drawable background = ((GalleryItemRecommendBinding) holder.binding).root.getBackground();
        if (background instanceof GradientDrawable) {
            // mutate() gives this card its own drawable state, so changing the color does not
            // recolor other cards that share the same background resource.
            GradientDrawable drawable = (GradientDrawable) background.mutate();
            drawable.setColor(this.context.getResources().getColor(bean.installed ? R.color.c1F2435 : R.color.c3D3AF9));
            ((GalleryItemRecommendBinding) holder.binding).root.setBackground(drawable);
        }

        // Installed apps hide the ad badge and use a different button label from apps that are not
        // installed.
        if (bean.installed) {
            ((GalleryItemRecommendBinding) holder.binding).recommendAppIconAd.setVisibility(View.GONE);
            ((GalleryItemRecommendBinding) holder.binding).btnGet.setText(2131755041);
        } else {
            ((GalleryItemRecommendBinding) holder.binding).recommendAppIconAd.setVisibility(View.VISIBLE);
            ((GalleryItemRecommendBinding) holder.binding).btnGet.setText(2131755265);
        }
    }
}
