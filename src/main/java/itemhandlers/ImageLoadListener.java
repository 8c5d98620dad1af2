/*
 * Glide target for an app row's icon: a finished load puts its drawable into the row binding's
 * icon view, and a cleared load, such as when the row is reused, swaps it for the placeholder.
 */
package itemhandlers;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvizo.lock.databinding.LockItemMultiLockAppBinding;
import com.lorvizo.lock.ui.password.adapter.NewRecommendAdapter;

/**
 * Glide target of an app row's icon: puts the loaded icon into the row's icon view.
 */
public class ImageLoadListener extends CustomTarget<Drawable> {

    public final NewRecommendAdapter adapter;
    public final LockItemMultiLockAppBinding binding;

    public ImageLoadListener(NewRecommendAdapter adapter, LockItemMultiLockAppBinding binding) {
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // The drawable belongs to Glide, so it stays in the view only until onLoadCleared replaces
        // it.
        binding.icon.setImageDrawable(resource);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // Replacing the icon here stops the view from drawing a drawable Glide may reuse; a null
        // placeholder leaves the icon empty.
        binding.icon.setImageDrawable(placeholder);
    }
}
