/*
 * Forwards a debounced click on a question popup row to the adapter's item listener, together with
 * the row's item and position.
 */
package app.question;

import android.view.View;

import com.lorvizo.business.setting.question.popup.QuestionPopupAdapter;

import popup.ListItem;

import ui.listener.DebouncedClickListener;
import ui.listener.ItemClickListener;

public class QuestionItemClickListener extends DebouncedClickListener{
    public final QuestionPopupAdapter adapter;
    public final ListItem item;
    public final int position;

    public QuestionItemClickListener(QuestionPopupAdapter adapter, ListItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The listener is read at click time, so one set after binding is still used. With none
        // set, the click does nothing.
        ItemClickListener<ListItem> clickListener = adapter.clickListener;
        if (clickListener != null) {
            clickListener.onItemClick(item, position);
        }
    }
}
