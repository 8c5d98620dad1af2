/*
 * Builds a bottom-sheet rating dialog with five tappable stars, a picture, title and tip texts,
 * and a rate button. bindViews looks up every view, attaches the click and dismiss listeners,
 * builds the picture's dim and brighten alpha animators, and posts an intro runnable after 500 ms.
 * setRating is where a star count becomes UI: it fills the stars, swaps the picture through
 * animateRateImage, picks the texts, hides the intro stars and enables the rate button only for a
 * nonzero rating. The animationDone flag is shared with RippleEndCallback and pauseAndHideStars,
 * so setting it from either side stops the intro animation.
 */
package ratedialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Handler
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import veldaren.calculatorvault.photovault.hider.R

import com.android.ratelib.core.StarRippleView
import com.google.android.material.bottomsheet.BottomSheetBehavior

import feedback2.OnClickDispatcher
import clicks.FifthStarClickListener
import clicks.FourthStarClickListener
import clicks.SecondStarClickListener
import clicks.ThirdStarClickListener

class RateDialog(val activity: Activity, val listener: DialogCallback) : BaseDialog(activity, 0) {
    var starImage4: AppCompatImageView? = null
    var starImage5: AppCompatImageView? = null
    var rateTextView: AppCompatTextView? = null

    /**
     * These are overlay stars used by the intro animation. bindViews also collects them into
     * animStars, which setRating and the ripple listeners walk to hide them.
     */
    var animStarImage1: AppCompatImageView? = null
    var animStarImage2: AppCompatImageView? = null
    var animStarImage3: AppCompatImageView? = null
    var animStarImage4: AppCompatImageView? = null
    var animStarImage5: AppCompatImageView? = null
    var starRipple: StarRippleView? = null

    @JvmField
    var rating = 0
    /**
     * This flag is set to true by setRating and by RippleEndCallback, and nothing in this class
     * sets it back to false. While it is true, pauseAndHideStars pauses the animator it is given.
     */
    var animationDone = false
    /**
     * This stays null unless bindViews finds rateImage. When it is null, animateRateImage does
     * nothing and the picture never changes.
     */
    var dimAnimator: ObjectAnimator? = null
    /**
     * Only ImageSwapEndListener starts this animator, after the dim has finished and the image has
     * been swapped.
     */
    var brightenAnimator: ObjectAnimator? = null
    var rateImage: AppCompatImageView? = null
    var defaultText: AppCompatTextView? = null
    var titleText: AppCompatTextView? = null
    var tipsText: AppCompatTextView? = null
    var bestContainer: ConstraintLayout? = null
    var bestText: AppCompatTextView? = null
    var starImage1: AppCompatImageView? = null
    var starImage2: AppCompatImageView? = null
    var starImage3: AppCompatImageView? = null
    /**
     * bindViews fills this list in star order 1 to 5, skipping any view it could not find. It can
     * therefore hold fewer than five entries.
     */
    val animStars = arrayListOf<AppCompatImageView>()

    /**
     * This raw resource id is formatted into defaultText once, in bindViews. Changing it later has
     * no effect on text already shown.
     */
    var appNameRes: Int = 2131755054

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getLayoutResId(): Int {
        return R.layout.rate_dialog_rate_us
    }

    override fun setupBottomSheet() {
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        // With skipCollapsed set, the sheet never rests in the collapsed state between expanded
        // and hidden.
        getBehavior().skipCollapsed = true
        val behavior = getBehavior()
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // In BottomSheetBehavior, state 1 is STATE_DRAGGING and 3 is STATE_EXPANDED. Any
                // drag is therefore snapped back to expanded, so the sheet cannot be swiped away.
                // Because the dialog stays cancelable, a back press can still close it.
                if (1 == newState) getBehavior().state = 3
            }
        }
        behavior.addBottomSheetCallback(callback)
    }

    override fun bindViews() {
        rateImage = findViewById<AppCompatImageView>(R.id.rate_iv_rate)
        defaultText = findViewById<AppCompatTextView>(R.id.rate_tv_default)
        titleText = findViewById<AppCompatTextView>(R.id.rate_tv_title)
        tipsText = findViewById(R.id.rate_tv_tips)
        bestText = findViewById(R.id.rate_tv_the_best_we_can_get)
        bestContainer = findViewById(R.id.cl_the_best_we_can_get)
        starImage1 = findViewById(R.id.rate_iv_star_1)
        starImage2 = findViewById(R.id.rate_iv_star_2)
        starImage3 = findViewById(R.id.rate_iv_star_3)
        starImage4 = findViewById(R.id.rate_iv_star_4)
        starImage5 = findViewById(R.id.rate_iv_star_5)
        rateTextView = findViewById(R.id.rate_tv_rate)
        animStarImage1 = findViewById(R.id.rate_iv_anim_star_1)
        animStarImage2 = findViewById(R.id.rate_iv_anim_star_2)
        animStarImage3 = findViewById(R.id.rate_iv_anim_star_3)
        animStarImage4 = findViewById(R.id.rate_iv_anim_star_4)
        animStarImage5 = findViewById(R.id.rate_iv_anim_star_5)
        starRipple = findViewById(R.id.view_star_ripple)

        // The title and tips start with the same two strings that setRating(5) assigns.
        titleText?.setText(2131755738)
        tipsText?.setText(2131755184)
        // The order here is the order the list is walked in later. A null view is simply left out.
        animStarImage1?.let { animStars.add(it) }
        animStarImage2?.let { animStars.add(it) }
        animStarImage3?.let { animStars.add(it) }
        animStarImage4?.let { animStars.add(it) }
        animStarImage5?.let { animStars.add(it) }
        // The default line is the format string from one resource with the app name from
        // appNameRes substituted into it.
        defaultText?.text = String.format(activity.getString(2131755192), activity.getString(appNameRes))

        // The button stays disabled until setRating is called with a nonzero rating.
        rateTextView?.isEnabled = false

        starImage1?.setOnClickListener(OnClickDispatcher(this, 2))
        starImage2?.setOnClickListener(SecondStarClickListener(this, 1))
        starImage3?.setOnClickListener(ThirdStarClickListener(this, 1))
        starImage4?.setOnClickListener(FourthStarClickListener(this, 1))
        starImage5?.setOnClickListener(FifthStarClickListener(this, 1))
        rateTextView?.setOnClickListener(RateClickListener(this, 0))

        // The picture dims from alpha 1 to 0.4 and brightens from 0.4 to 1, each over 100 ms, with
        // linear timing. A swap therefore takes about 200 ms from start to finish.
        rateImage?.let {
            dimAnimator = ObjectAnimator.ofFloat(it, "alpha", 1f, 0.4f)
            dimAnimator?.duration = 100L
            dimAnimator?.interpolator = LinearInterpolator()

            brightenAnimator = ObjectAnimator.ofFloat(it, "alpha", 0.4f, 1f)
            brightenAnimator?.duration = 100L
            brightenAnimator?.interpolator = LinearInterpolator()
        }

        setOnDismissListener(RateDismissListener(this, 0))
        // The intro runnable is posted on the looper of the thread that runs bindViews and fires
        // 500 ms later.
        Handler().postDelayed(StarIntroRunnable(this, 2), 500)
    }

    /**
     * Before animationDone is set, this method does nothing. Afterwards, each call pauses the
     * given animator and makes every intro star invisible, touching only the stars that are not
     * already hidden.
     */
    fun pauseAndHideStars(animator: ValueAnimator) {
        if (animationDone) {
            animator.pause()
            animStars.forEach {
                if (it.visibility != View.INVISIBLE) {
                    it.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Ratings 0 to 5 each pick a set of star images, a picture and texts. Any other value skips
     * the when block but still runs the shared tail below: stars and picture stay as they were,
     * the title and tips become visible, and the button is enabled. For example, setRating(3)
     * fills stars 1 to 3, empties stars 4 and 5, swaps in the third picture, shows the title and
     * tips, and enables the button with the non-five label.
     */
    fun setRating(rating: Int) {
        this.rating = rating
        when (rating) {
            0 -> {
                starImage1?.setImageResource(R.drawable.rate_pic_rate_unstar)
                starImage2?.setImageResource(R.drawable.rate_pic_rate_unstar)
                starImage3?.setImageResource(R.drawable.rate_pic_rate_unstar)
                starImage4?.setImageResource(R.drawable.rate_pic_rate_unstar)
                starImage5?.setImageResource(R.drawable.rate_pic_rate_unstar)
                // Rating 0 leaves the tips text unchanged, but the tail below hides the tips
                // anyway.
                rateImage?.let { animateRateImage(it, R.mipmap.rate_pic_default) }
                titleText?.setText(2131755639)
            }

            1 -> {
                starImage1?.setImageResource(R.drawable.rate_pic_rate_star)
                starImage2?.setImageResource(R.drawable.rate_pic_rate_unstar)
                starImage3?.setImageResource(R.drawable.rate_pic_rate_unstar)
                starImage4?.setImageResource(R.drawable.rate_pic_rate_unstar)
                starImage5?.setImageResource(R.drawable.rate_pic_rate_unstar)
                rateImage?.let { animateRateImage(it, R.mipmap.rate_pic_rate_1) }
                titleText?.setText(2131755639)
                tipsText?.setText(2131755150)
            }

            2 -> {
                starImage1?.setImageResource(R.drawable.rate_pic_rate_star)
                starImage2?.setImageResource(R.drawable.rate_pic_rate_star)
                starImage3?.setImageResource(R.drawable.rate_pic_rate_unstar)
                starImage4?.setImageResource(R.drawable.rate_pic_rate_unstar)
                starImage5?.setImageResource(R.drawable.rate_pic_rate_unstar)
                rateImage?.let { animateRateImage(it, R.mipmap.rate_pic_rate_2) }
                titleText?.setText(2131755934)
                tipsText?.setText(2131755150)
            }

            3 -> {
                starImage1?.setImageResource(R.drawable.rate_pic_rate_star)
                starImage2?.setImageResource(R.drawable.rate_pic_rate_star)
                starImage3?.setImageResource(R.drawable.rate_pic_rate_star)
                starImage4?.setImageResource(R.drawable.rate_pic_rate_unstar)
                starImage5?.setImageResource(R.drawable.rate_pic_rate_unstar)
                rateImage?.let { animateRateImage(it, R.mipmap.rate_pic_rate_3) }
                titleText?.setText(2131755934)
                tipsText?.setText(2131755150)
            }

            4 -> {
                starImage1?.setImageResource(R.drawable.rate_pic_rate_star)
                starImage2?.setImageResource(R.drawable.rate_pic_rate_star)
                starImage3?.setImageResource(R.drawable.rate_pic_rate_star)
                starImage4?.setImageResource(R.drawable.rate_pic_rate_star)
                starImage5?.setImageResource(R.drawable.rate_pic_rate_unstar)
                rateImage?.let { animateRateImage(it, R.mipmap.rate_pic_rate_4) }
                titleText?.setText(2131755740)
                tipsText?.setText(2131755488)
            }

            5 -> {
                starImage1?.setImageResource(R.drawable.rate_pic_rate_star)
                starImage2?.setImageResource(R.drawable.rate_pic_rate_star)
                starImage3?.setImageResource(R.drawable.rate_pic_rate_star)
                starImage4?.setImageResource(R.drawable.rate_pic_rate_star)
                starImage5?.setImageResource(R.drawable.rate_pic_rate_star)
                rateImage?.let { animateRateImage(it, R.mipmap.rate_pic_rate_5) }
                titleText?.setText(2131755738)
                tipsText?.setText(2131755184)
            }
        }
        // 确保片尾动画能够停掉
        animationDone = true
        // This sets the same ripple flag that RippleCompleteListener sets when the ripple
        // finishes.
        starRipple?.isAnimating = true
        animStars.forEach {
            if (it.visibility != View.INVISIBLE) {
                it.visibility = View.INVISIBLE
            }
        }
        // Rating 0 shows the default line and the best block and hides the title and tips. Any
        // other value does the reverse.
        defaultText?.visibility = if (this.rating == 0) View.VISIBLE else View.INVISIBLE
        bestContainer?.visibility = if (this.rating == 0) View.VISIBLE else View.INVISIBLE
        bestText?.visibility = if (this.rating == 0) View.VISIBLE else View.INVISIBLE

        titleText?.visibility = if (this.rating == 0) View.INVISIBLE else View.VISIBLE
        tipsText?.visibility = if (this.rating == 0) View.INVISIBLE else View.VISIBLE
        rateTextView?.isEnabled = this.rating != 0

        // Only a rating of 5 gets the first label. Every other value, including 0, gets the
        // second.
        rateTextView?.setText(if (this.rating == 5) 2131755081 else 2131755637)
    }

    /**
     * This only starts the dim. The swap is deferred to ImageSwapEndListener, so the new picture
     * appears at alpha 0.4 and is then brightened to 1.
     */
    fun animateRateImage(imageView: AppCompatImageView, imageResId: Int) {
        dimAnimator?.let { animator ->
            val listener = ImageSwapEndListener(imageView, imageResId, this)
            animator.addListener(AnimatorListenerWrapper(listener))
            animator.start()
        }
    }
}
