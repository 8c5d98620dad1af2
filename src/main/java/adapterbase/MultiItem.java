package adapterbase;

/** An item of a multi-type list: its view type picks the row layout. */
public interface MultiItem {
    int getItemType();
}
