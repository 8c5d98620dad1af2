package adapterbase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/** Row holder of the layout-id based adapters: the row is inflated from a layout resource. */
public class ItemViewHolder extends RecyclerHolder {

    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /** Inflates the layout into the list (not attached yet) and wraps it. */
    public static ItemViewHolder create(@NonNull ViewGroup parent, int layoutId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ItemViewHolder(view);
    }
}
