package adapterbase;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** The holder type of BaseFileAdapter: every row holder of the list adapters extends it. */
public class RecyclerHolder extends RecyclerView.ViewHolder {

    public RecyclerHolder(@NonNull View itemView) {
        super(itemView);
    }
}
