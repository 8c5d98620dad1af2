package ratedialog

import android.content.Context

import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet whose content comes from a layout id. init() sets the layout, then lets the
 * subclass set up the sheet behaviour and look up its views, in that order; show() follows.
 */
abstract class BaseDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {

    abstract fun getLayoutResId(): Int

    open fun setupBottomSheet() {
    }

    open fun bindViews() {
    }

    fun init() {
        setContentView(getLayoutResId())
        setupBottomSheet()
        bindViews()
    }
}
