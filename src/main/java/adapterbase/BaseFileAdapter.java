package adapterbase;

import android.content.Context;

import android.view.View;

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

    /** View type of the single row that shows emptyView while items is empty. */
    public static final int TYPE_EMPTY = 268436821;

    /** Shown as the only row while items is empty; null shows nothing. */
    public View emptyView;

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

    /** Names the list screens use for ensureItems. */
    public void ensureData() {
        ensureItems();
    }

    public void prepareList() {
        ensureItems();
    }

    public void refreshList() {
        ensureItems();
    }

    public void refreshItems() {
        ensureItems();
    }

    public void syncItems() {
        ensureItems();
    }

    public void checkDataList() {
        ensureItems();
    }

    public void clearCheckedState() {
        ensureItems();
    }

    public List<T> getItems() {
        ensureItems();
        return items;
    }

    /** The item at position, or null past the end of the list. */
    public T getItem(int position) {
        ensureItems();
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public T getItemOrNull(int position) {
        return getItem(position);
    }

    public void setEmptyView(View view) {
        emptyView = view;
        notifyDataSetChanged();
    }

    public void notifyInserted(int position) {
        notifyItemInserted(position);
    }

    public void notifyRemoved(int position) {
        notifyItemRemoved(position);
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        ensureItems();
        if (items.isEmpty() && emptyView != null) {
            return 1;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ensureItems();
        if (items.isEmpty() && emptyView != null) {
            return TYPE_EMPTY;
        }
        return super.getItemViewType(position);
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
