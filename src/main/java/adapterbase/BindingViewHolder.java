package adapterbase;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Row holder of a multi-type adapter: the binding inflated for the row and its view type. */
public class BindingViewHolder extends RecyclerHolder {
    public ViewBinding binding;
    public int viewType;

    public BindingViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The row's binding as the binding class of this view type.
     */
    public <T extends ViewBinding> T getBinding(Class<T> bindingClass) {
        return bindingClass.cast(binding);
    }
}
