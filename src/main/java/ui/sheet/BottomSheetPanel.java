/*
 * Abstract Material bottom sheet dialog whose subclasses must also handle view clicks and dialog
 * key events.
 */
package ui.sheet;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public abstract class BottomSheetPanel extends com.google.android.material.bottomsheet.BottomSheetDialog
        implements View.OnClickListener, DialogInterface.OnKeyListener {

    protected BottomSheetPanel(Context context) {
        super(context, 0);
    }

}
