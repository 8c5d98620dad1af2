package app.lock.adapter;

import android.graphics.drawable.Drawable;

import com.lorvizo.lock.databinding.LockItemLockAppBinding;
import com.lorvizo.lock.ui.home.adapter.LockAppAdapter;
import q4.c_2;
import r4.b_2;

public class LockAppIconTarget extends c_2 {
    
    public final LockItemLockAppBinding binding;
    
    public LockAppIconTarget(LockAppAdapter adapter, LockItemLockAppBinding binding) {
        this.binding = binding;
    }
    
    /**
     * Does nothing, so the icon view keeps whatever image it had.
     */
    @Override
    public void g(Drawable placeholder) {
    }
    
    /**
     * obj is cast to Drawable without a check. Any other type throws ClassCastException.
     */
    @Override
    public void h(Object obj, b_2 transition) {
        Drawable d = (Drawable) obj;
        binding.icon.setImageDrawable(d);
    }
    
    
}
