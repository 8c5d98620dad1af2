package adapterbase;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Row holder of a single-type adapter; binding is null when the row is a plain stand-in view. */
public class BaseViewHolder<VB extends ViewBinding> extends RecyclerHolder {
    public VB binding;

    public BaseViewHolder(@NonNull VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
