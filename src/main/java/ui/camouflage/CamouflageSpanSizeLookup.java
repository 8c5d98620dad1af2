package ui.camouflage;

import androidx.recyclerview.widget.GridLayoutManager;

import app.hider.LauncherAlias;

import com.lorvizo.business.setting.camouflage.CamouflageActivity;

import java.util.List;

/**
 * Span sizes for the camouflage grid: items of kind 0 take the whole row of 3 spans.
 */
public class CamouflageSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    /**
     * Held by reference. Every position asked for must be within this list, or get throws.
     */
    public final List<LauncherAlias> items ;
    public CamouflageSpanSizeLookup(CamouflageActivity activity, List<LauncherAlias> fakeFolderEntities) {
        super();
        items = fakeFolderEntities;
    }


    /**
     * A span size of 3 fills a whole row only when the grid has 3 spans.
     */
    @Override
    public int getSpanSize(int position) {
        // Check if the kind of the item at the given position is 0
        if (items.get(position).kind==0) {
            // Return 3 for items with kind 0
            return 3;
        } else {
            // Return 1 for all other items
            return 1;
        }
    }
}
