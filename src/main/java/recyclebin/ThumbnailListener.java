/*
 * Glide request callback for one recycle-bin row that switches the row between the loaded
 * thumbnail and a gradient icon tile picked by the medium's type. Both callbacks return false, so
 * Glide still finishes the request itself and sets the loaded drawable, or its error drawable, on
 * the target.
 */
package recyclebin;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorvizo.gallery.databinding.GalleryItemRecycleBinBinding;
import com.lorvizo.gallery.recycle.adapter.RecycleBinAdapter;

import app.animation.GalleryUtils;
import app.media.bean.MediumBean;

/**
 * Thumbnail load of a recycle-bin row. A thumbnail that cannot be read gives way to the type's
 * icon tile, as rows without a thumbnail show it.
 */
public final class ThumbnailListener implements RequestListener<Drawable> {

    public final RecycleBinAdapter adapter;
    public final MediumBean item;
    public final GalleryItemRecycleBinBinding binding;

    public ThumbnailListener(RecycleBinAdapter adapter, MediumBean item, GalleryItemRecycleBinBinding binding) {
        this.adapter = adapter;
        this.item = item;
        this.binding = binding;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // ivType and ivCoverContainer are switched as a pair: a failed load hides ivType and shows
        // the tile, and a ready load does the reverse.
        binding.ivType.setVisibility(View.INVISIBLE);
        binding.ivCoverContainer.setVisibility(View.VISIBLE);
        // The icon and the gradient both come from item.type, so the tile matches the medium's
        // kind.
        binding.ivCoverDefault.setImageResource(GalleryUtils.getDefaultIconRes(item.type));
        binding.ivCoverContainer.setGradientColors(GalleryUtils.getGradientColors(item.type));
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Undoes onLoadFailed's visibility changes, in case this binding showed the tile after an
        // earlier load.
        binding.ivCoverContainer.setVisibility(View.INVISIBLE);
        binding.ivType.setVisibility(View.VISIBLE);
        return false;
    }
}
