/*
 * Holds the feedback form's settings as read-only values, each copied once from a
 * FeedbackConfigBuilder when the config is constructed, so later changes to that builder do not
 * reach an existing config. Callers usually go through build, which runs a configuration block on
 * a fresh builder whose fields start at the app's default look. Only the reason list itself is
 * copied; its FeedbackReason objects are shared with the builder, so a change to a reason's
 * selected flag is seen through both.
 */
package model

import android.graphics.Typeface
import android.view.View
import veldaren.calculatorvault.photovault.hider.R

/**
 * Look and content of the feedback form (androidx.appcompat.app.FeedbackView and its reason and
 * photo adapters), made from a FeedbackConfigBuilder. Colours, drawables, strings and the submit
 * text size are resource ids.
 */
class FeedbackConfig(builder: FeedbackConfigBuilder) {
    val backgroundColor: Int = builder.themeColor
    val titleImage: Int = builder.headerImage
    val titleText: Int = builder.title
    val titleTypeface: Typeface? = builder.titleTypeface
    val warningText: Int = builder.warningText
    /**
     * Unlike the other texts, the hint is a plain string rather than a resource id, and it stays
     * null unless the builder sets it.
     */
    val hintText: String? = builder.hintText
    val inputBackgroundColor: Int = builder.inputBackgroundColor
    val submitText: Int = builder.submitText
    val submitTextSize: Int = builder.submitTextSize
    val submitBackground: Int = builder.submitBackgroundRes
    val submitIsAllCaps: Boolean = builder.submitIsAllCaps
    val submitTypeface: Typeface? = builder.submitTypeface

    /** The reasons offered; empty (no reason row) when showReasons is off. */
    val reasonList: List<FeedbackReason> = if (builder.showReasons) ArrayList(builder.reasonItems) else ArrayList()

    /** -1: no photos, 0: no limit, otherwise the most photos that can be added. */
    val maxPhotos: Int = builder.maxPhotos
    val useFullRefresh: Boolean = builder.useFullRefresh
    val galleryOnly: Boolean = builder.galleryOnly

    /** Visibility of the submit button while it is disabled. */
    val submitState: Int = builder.submitState
    /**
     * Alpha of the submit button while disabled; the builder's default of 0.5 leaves it half
     * transparent.
     */
    val submitDisabledAlpha: Float = builder.disableAlpha

    /**
     * Typeface of the reason chips only; the title and the submit button take their own typefaces.
     */
    val typeface: Typeface? = builder.reasonTypeface
    /**
     * Chip styling swaps between these pairs: by default a ticked chip has white text on the
     * selected drawable, an unticked one c1F2435 text on the normal drawable.
     */
    val selectedBgRes: Int = builder.reasonSelectedBackgroundRes
    val selectedTextColorRes: Int = builder.reasonSelectedTextColor
    val unselectedBgRes: Int = builder.reasonBackgroundRes
    val unselectedTextColorRes: Int = builder.reasonTextColor

    /** Corner radius of the photo thumbnails, in pixels. */
    val cornerRadius: Float = builder.cornerRadius
    val addButtonFirst: Boolean = builder.addButtonFirst

    /** Add-photo icon while no photo is chosen, and after. */
    val emptyHintIcon: Int = builder.addPhotoFirstRes
    val addIcon: Int = builder.addPhotoRes

    /**
     * Mutable settings starting at the form's defaults; the JvmField fields let Java code set them
     * directly, and reasonItems is a fixed list that callers fill rather than replace.
     */
    class FeedbackConfigBuilder {
        @JvmField var themeColor: Int = R.color.page_main
        @JvmField var headerImage: Int = R.drawable.setting_ic_feedback_img
        @JvmField var title: Int = R.string.setting_help_and_feedback
        @JvmField var titleTypeface: Typeface? = null
        @JvmField var titleTextSize: Float = 0f
        @JvmField var warningText: Int = R.string.feedback_reason_required
        @JvmField var hintText: String? = null
        @JvmField var inputBackgroundColor: Int = R.color.white
        @JvmField var addPhotoFirstRes: Int = R.drawable.setting_ic_fb_add_photo_first
        @JvmField var addPhotoRes: Int = R.drawable.setting_ic_fb_add_photo
        @JvmField var feedbackTextColor: Int = R.color.c1F2435
        @JvmField var showReasons: Boolean = true
        @JvmField var maxPhotos: Int = 0
        @JvmField var showContact: Boolean = false
        @JvmField var description: String? = null
        /**
         * Empty by default, so with showReasons left on but nothing added the config still gets an
         * empty reasonList.
         */
        @JvmField val reasonItems: MutableList<FeedbackReason> = ArrayList()
        @JvmField var reasonTitle: Int = 0
        @JvmField var reasonTypeface: Typeface? = null
        @JvmField var reasonTextColor: Int = R.color.c1F2435
        @JvmField var reasonSelectedTextColor: Int = R.color.white
        @JvmField var reasonBackgroundRes: Int = R.drawable.setting_bg_fb_reason_normal
        @JvmField var reasonSelectedBackgroundRes: Int = R.drawable.setting_bg_fb_reason_sel
        @JvmField var disableAlpha: Float = 0.5f
        @JvmField var submitBackgroundRes: Int = R.drawable.setting_bg_fb_submit
        @JvmField var submitText: Int = R.string.setting_feedback_submit
        @JvmField var submitTextSize: Int = R.dimen.sp_16
        @JvmField var submitIsAllCaps: Boolean = false
        @JvmField var submitTypeface: Typeface? = null
        @JvmField var submitState: Int = View.VISIBLE
        @JvmField var useFullRefresh: Boolean = false
        @JvmField var galleryOnly: Boolean = false
        @JvmField var cornerRadius: Float = 16f
        @JvmField var addButtonFirst: Boolean = false
    }

    /**
     * For example, build { maxPhotos = 3; showReasons = false } yields maxPhotos 3 and an empty
     * reasonList, with every other value at the builder default.
     */
    companion object {
        @JvmStatic
        fun build(block: FeedbackConfigBuilder.() -> Unit): FeedbackConfig =
            FeedbackConfig(FeedbackConfigBuilder().apply(block))
    }
}
