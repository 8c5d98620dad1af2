/*
 * Callback that receives a clicked item together with its position.
 */
package ui.listener;

public interface ItemClickListener<T> {
    void onItemClick(T data, int position);
}
