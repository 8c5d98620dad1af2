/*
 * Bottom-sheet dialog where the user picks requested feature types from a chip list and may type
 * free text when the "others" chip is chosen. initViews sizes the list, wires the submit, close,
 * text and cancel listeners, and logs whether the dialog opened from home or from settings. Each
 * chip tap reaches onItemClick, which flips the bean's select flag. When the tap is on "others",
 * it also swaps between the flexbox layout and a single horizontal row. It then recomputes whether
 * submit is enabled. The features list holds the selection state that both the adapter and the
 * enable check read, while SuccessDialogHelper shows a one-shot confirmation gated by the
 * companion flag successPending.
 */
package com.lorvizo.bases.global.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import screen.ScreenUtils
import app.detail.GalleryUtils
import app.dialog2.CloseClickListener
import app.dialog2.FeatureTypeBean
import app.dialog2.HomeDismissListener
import app.dialog2.RequestFeatureCancelListener
import app.dialog2.RequestTextWatcher
import app.dialog2.SubmitClickListener
import app.recents.BarHeightUtils
import app.recents.KeyboardUtils
import veldaren.calculatorvault.photovault.hider.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.lorvizo.bases.component.dialog.AppCommonDialog
import com.lorvizo.bases.component.dialog.BaseBottomDialog
import com.lorvizo.bases.databinding.BaseDialogRequestFeatureBinding
import locale.LocaleHelper
import res.ResourceUtils
import ui.listener.ItemClickListener

/**
 * fromHome decides whether an outside tap cancels the dialog and which show event is logged; the
 * dialog itself is the adapter's item click listener.
 */
class RequestFeatureDialog(context: Context, val fromHome: Boolean) :
    BaseBottomDialog<BaseDialogRequestFeatureBinding>(context), ItemClickListener<FeatureTypeBean> {
    val mContext: Context get() = context
    private val mViewBinding: BaseDialogRequestFeatureBinding get() = binding
    private val BaseDialogRequestFeatureBinding.etOther get() = otherEdit
    /**
     * Built along with the dialog; this one adapter instance is reattached under both layout
     * managers, so its data is swapped rather than recreated.
     */
    var adapter = RequestFeatureRvAdapter(
        mContext, this
    )
    /**
     * Used only while "others" is selected, showing the reordered chips in one horizontal row.
     */
    val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(
            mContext,
            LinearLayoutManager.HORIZONTAL,
            false
        )
    }

    /**
     * Layout used when the dialog opens and again after "others" is deselected.
     */
    val flexboxLayoutManager: FlexboxLayoutManager by lazy {
            val manager = FlexboxLayoutManager(mContext)
            manager.flexDirection = 0
            manager.justifyContent = 0
            manager
    }

    /**
     * The "others" entry must stay last: onItemClick copies features[lastIndex] to the front of
     * the row, and the submit check reads features.last().
     */
    val features = arrayListOf(
        FeatureTypeBean(R.string.base_home_request_list_recommendations),
        FeatureTypeBean(R.string.base_my_menu_request_add_all_files),
        FeatureTypeBean(R.string.base_home_request_list_storage),
        FeatureTypeBean(R.string.base_home_request_list_sensor),
        FeatureTypeBean(R.string.base_home_request_list_dual),
        FeatureTypeBean(R.string.base_home_request_list_auto),
        FeatureTypeBean(R.string.base_add_new_feature_others_feature_type)
    )

    override fun initViews(savedInstanceState: Bundle?) {
        setCanceledOnTouchOutside(!fromHome)
        // Example: a 2000 px screen with an 80 px status bar, a 120 px navigation bar and dp_296
        // resolving to 888 px caps the list at 2000 - 80 - 120 - 888 = 912 px.
        val maxHeight = ScreenUtils.getScreenSize(mContext)[1] -
                BarHeightUtils.getStatusBarHeight(mContext) - BarHeightUtils.getNavigationBarHeight(mContext) -
                ResourceUtils.getDimen(R.dimen.dp_296)
        mViewBinding.featureList.setMaxHeight(maxHeight)
        mViewBinding.featureList.setLayoutManager(flexboxLayoutManager)
        mViewBinding.featureList.setAdapter(adapter)
        adapter.setData(features)
        // When the reported screen height is 800 or less, the text box height is set to dp_82.
        if (ScreenUtils.getScreenSize(mContext)[1] <= 800) {
            val otherEditLayoutParams =
                mViewBinding.etOther.layoutParams
            otherEditLayoutParams.height =
                ResourceUtils.getDimenWithContext(mContext, R.dimen.dp_82)
            mViewBinding.etOther.layoutParams = otherEditLayoutParams
        }
        // Let the soft keyboard show for the text input and resize the window around it
        this.window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        }
        this.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        mViewBinding.submitButton.setOnClickListener(SubmitClickListener(this))
        mViewBinding.closeIcon.setOnClickListener(CloseClickListener(this))
        mViewBinding.etOther.addTextChangedListener(RequestTextWatcher(this))
        if (LocaleHelper.isRightToLeft()) {
            mViewBinding.imageIcon.setImageResource(R.drawable.base_img_features_illustration_r)
        }
        // Back presses, and outside taps when not fromHome, cancel the dialog and reach
        // RequestFeatureCancelListener.
        this.setOnCancelListener(RequestFeatureCancelListener(this))
        if (fromHome) {
            GalleryUtils.logAction("new_feature", "new_feature_show_home")
        } else {
            GalleryUtils.logAction("new_feature", "new_feature_show_set")
        }
    }

    /**
     * Returns false and shows nothing unless successPending is set. The flag is cleared before the
     * context check, so a second call, or a call that then throws for a non-Activity context or an
     * empty title, still uses it up.
     */
    object SuccessDialogHelper {
        @JvmStatic
        fun showSuccessDialog(context: Context, dismissListener: Boolean): Boolean {
            if (! successPending) return false
            successPending = false
            if (context is Activity) {
                val dialog = AppCommonDialog.DialogParams().apply {
                    this.context = context
                    title = ResourceUtils.getString(R.string.base_request_feature_send_title)
                    message = ResourceUtils.getString(R.string.common_hint_submit_success_title)
                    imageRes = R.drawable.base_ic_successful;
                    hideFirstButton = true
                    confirmText = ResourceUtils.getString(R.string.base_App_close)
                }
                if (TextUtils.isEmpty(dialog.title)) {
                    throw IllegalArgumentException("Dialog title is empty!")
                }

                val commonDialog = AppCommonDialog(dialog.context, dialog)
                // When true, the shared HomeDismissListener runs on dismiss of the success dialog.
                if (dismissListener) {
                    commonDialog.setOnDismissListener(HomeDismissListener.INSTANCE)
                }
                commonDialog.show()
                return true
            } else {
                throw IllegalArgumentException("Context must be Activity!")
            }
        }

    }
    /**
     * The listener is looked up under tag key -8 on the window's content view; if nothing of that
     * type is stored there, the method only calls super.
     */
    override fun onDetachedFromWindow() {
        // 移除全局布局监听器
        window?.let {
            val activityRoot = it.findViewById<View>(android.R.id.content)
            activityRoot?.let { view ->
                val listener = view.getTag(-8) as? ViewTreeObserver.OnGlobalLayoutListener
                listener?.let { obs ->
                    view.viewTreeObserver.removeOnGlobalLayoutListener(obs)
                    view.setTag(-8, null) // 清除标签
                }
            }
        }
        super.onDetachedFromWindow()
    }

    override fun onItemClick(t: FeatureTypeBean?, position: Int) {
        // A null item skips the toggle, but the row at position is still refreshed.
        val bean = t as FeatureTypeBean?
        if (bean != null) bean.select = !bean.select
        adapter.notifyItemChanged(position)
        // Only toggling "others" rebuilds the layout; other chips just flip and redraw.
        if (bean != null && bean.textId == R.string.base_add_new_feature_others_feature_type) {
            if (bean.select) {
                // The adapter is detached before the layout manager swap and reattached after, so
                // the list rebinds under the new manager.
                mViewBinding.featureList.setAdapter(null)
                mViewBinding.featureList.setLayoutManager(linearLayoutManager)
                mViewBinding.featureList.setAdapter(adapter)
                // Example: with "others", item 0 and item 2 selected, the row reads others, 0, 2,
                // then the unselected 1, 3, 4, 5 in their original order; features itself is not
                // reordered.
                val newFeatures = ArrayList<FeatureTypeBean>()
                newFeatures.add(features[features.lastIndex])
                for (data in ArrayList<FeatureTypeBean>(features.filter { it -> it.select && it.textId != R.string.base_add_new_feature_others_feature_type })) {
                    newFeatures.add(data)
                }
                for (data in ArrayList<FeatureTypeBean>(features.filter { it -> !it.select && it.textId != R.string.base_add_new_feature_others_feature_type })) {
                    newFeatures.add(data)
                }
                adapter.setData(newFeatures)
                mViewBinding.closeIcon.visibility = View.GONE
                mViewBinding.imageIcon.visibility = View.GONE
                mViewBinding.contentText.visibility = View.GONE
                mViewBinding.etOther.setText("")
                mViewBinding.etOther.visibility = View.VISIBLE
                mViewBinding.featureList.setPaddingRelative(
                    ResourceUtils.getDimenWithContext(mContext, R.dimen.dp_20), 0, ResourceUtils.getDimenWithContext(
                        mContext, R.dimen.dp_8
                    ), 0
                )
                mViewBinding.container.setPaddingRelative(0,0,0,ResourceUtils.getDimenWithContext(mContext, R.dimen.dp_12))
                // Focus and the forced keyboard are posted 100 ms after the edit text is made
                // visible.
                mViewBinding.etOther.postDelayed({
                    mViewBinding.etOther.requestFocus()
                    KeyboardUtils.showSoftInputForce(mViewBinding.etOther)
                }, 100)
            } else {
                // The keyboard is hidden at once, while the flexbox layout, the header views and
                // the hidden, cleared text box return 150 ms later.
                KeyboardUtils.hideSoftInput(mViewBinding.etOther)
                mViewBinding.container.postDelayed({
                    mViewBinding.featureList.setAdapter(null)
                    mViewBinding.featureList.setLayoutManager(flexboxLayoutManager)
                    mViewBinding.featureList.setAdapter(adapter)
                    // Passing features restores the original order, since only the copied list was
                    // reordered.
                    adapter.setData(features)
                    mViewBinding.closeIcon.visibility = View.VISIBLE
                    mViewBinding.imageIcon.visibility = View.VISIBLE
                    mViewBinding.contentText.visibility = View.VISIBLE
                    mViewBinding.etOther.setText("")
                    mViewBinding.etOther.visibility = View.GONE
                    mViewBinding.featureList.setPaddingRelative(0, 0, ResourceUtils.getDimenWithContext(
                        mContext, R.dimen.dp_48
                    ), 0)
                    mViewBinding.container.setPaddingRelative(0, 0, 0, 0)
                }, 150)
            }
        }
        // Submit is enabled when at least one chip is selected and either "others" is unselected
        // or the trimmed text is non-empty; "others" alone with "  " typed gives false.
        mViewBinding.submitButton.isEnabled =
            (features.firstOrNull { it -> it.select } != null) && (
                    (! features.last().select) || (! TextUtils.isEmpty(mViewBinding.etOther.text?.trim()?.toString()))
                    )
        mViewBinding.submitButton.setEnabledState(mViewBinding.submitButton.isEnabled())
    }

    companion object {
        @JvmField
        var successPending = false
    }
}
