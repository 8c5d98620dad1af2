/*
 * Forwards a row click in the folder popup: it dismisses the popup first, then passes the clicked
 * ImageBean's showType, its directory's parentPath and the bean itself to the popup's listener.
 */
package com.lorvizo.gallery.fileimport.pop;

import app.media.bean.ImageBean;
import ui.listener.ItemClickListener;

public class DirectoryItemClickListener implements ItemClickListener {

    private final DirectoryListPopup popup;

    public DirectoryItemClickListener(DirectoryListPopup popup) {
        this.popup = popup;
    }


    @Override
    public void onItemClick(Object data, int position) {
        // The adapter's items must be ImageBean objects with a non-null directoryBean, or the cast
        // or the field read throws.
        ImageBean item = (ImageBean) data;
        popup.dismiss();
        DirectoryListPopup.OnDirectorySelectedListener listener = popup.listener;
        if (listener != null){
            listener.onDirectorySelected(item.showType, item.directoryBean.parentPath, item);
        }
    }

}
