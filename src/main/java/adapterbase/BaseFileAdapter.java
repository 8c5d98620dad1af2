package adapterbase;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ui.listener.ItemClickListener;

/**
 * Base of the list adapters: holds the context, the items shown and the click listener. A click
 * on a row reports the row's item and position to itemClickListener.
 */
public abstract class BaseFileAdapter<T> extends RecyclerView.Adapter<RecyclerHolder> {
    public final Context context;
    public List<T> items = new ArrayList<>();
    public ItemClickListener<T> itemClickListener;

    public BaseFileAdapter(Context context) {
        this(context, null);
    }

    public BaseFileAdapter(Context context, ItemClickListener<T> itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    /** Shows list (null shows nothing) and redraws every row. */
    public void setItems(List<T> list) {
        items = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setData(List<T> list) {
        setItems(list);
    }

    /** Makes sure items holds a list: a null assigned to the field becomes an empty list. */
    public void ensureItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        ensureItems();
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position, @NonNull List<Object> payloads) {
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (itemClickListener != null && pos != RecyclerView.NO_POSITION && pos < items.size()) {
                itemClickListener.onItemClick(items.get(pos), pos);
            }
        });
        super.onBindViewHolder(holder, position, payloads);
    }
}
