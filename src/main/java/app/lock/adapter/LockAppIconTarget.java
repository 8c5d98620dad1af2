package app.lock.adapter;

import android.graphics.drawable.Drawable;

import com.lorvizo.lock.databinding.LockItemLockAppBinding;
import com.lorvizo.lock.ui.home.adapter.LockAppAdapter;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class LockAppIconTarget extends CustomTarget {
    
    public final LockItemLockAppBinding binding;
    
    public LockAppIconTarget(LockAppAdapter adapter, LockItemLockAppBinding binding) {
        this.binding = binding;
    }
    
    /**
     * Replaces the icon with the placeholder so the view no longer holds the loaded image.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
        binding.icon.setImageDrawable(placeholder);
    }
    
    /**
     * resource is cast to Drawable without a check. Any other type throws ClassCastException.
     */
    @Override
    public void onResourceReady(Object resource, Transition transition) {
        binding.icon.setImageDrawable((Drawable) resource);
    }
    
    
}
