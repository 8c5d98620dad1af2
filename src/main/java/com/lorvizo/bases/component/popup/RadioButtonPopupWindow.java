/*
 * Popup with empty view setup and content binding; creation, placement and dismissal come from
 * BasePopup.
 */
package com.lorvizo.bases.component.popup;

import android.view.View;

public class RadioButtonPopupWindow extends BasePopup {
    @Override
    public void initViews() {

    }

    @Override
    public void bindContent(View contentView, BasePopup basePopup) {
        RadioButtonPopupWindow self = (RadioButtonPopupWindow) basePopup;
    }
}
