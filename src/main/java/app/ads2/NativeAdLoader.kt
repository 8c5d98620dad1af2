/*
 * Loads one Google Mobile Ads native ad at a time and renders it into a given container. load()
 * refuses to start while a request is running, an ad is held or a view exists, or once the click
 * limit is reached. Otherwise it builds an AdLoader with this class's listener and native options
 * and sends the request. showAd() binds the ad's assets to a NativeAdView once, using a card or
 * banner layout picked by layoutStyle, and moves that view into the container. destroyAd()
 * releases the ad and view and resets loading so the cycle can start again.
 */
package app.ads2

import android.app.Activity
import android.content.Context
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import ads.callbacks.NativeAdLoadedListener
import hooks.ErrorHooks
import app.update.UpdateChecker
import veldaren.calculatorvault.photovault.hider.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration

abstract class NativeAdLoader : BaseAd() {

    /**
     * Non-null means isLoaded() is true. destroyAd destroys this ad and clears the field.
     */
    var nativeAd : NativeAd? = null
    /**
     * The rendered NativeAdView. showAd builds it on first use and reuses it until destroyAd
     * clears it; while it is set, load() does nothing.
     */
    var adView: View? = null

    // 3 shows the card layout, any other value the banner layout
    @JvmField var layoutStyle = 3
    // AdChoices placement handed to the native ad options
    @JvmField var adChoicesPosition = 1

    override fun isLoaded()=nativeAd!=null

    override fun load(activity: Activity) {
        val context=activity
        val application=context.applicationContext
        // Each guard blocks a second request: one still running, an ad not yet destroyed, or a
        // view still built.
        if(loading || isLoaded() || adView!=null)  return

        val b = application.applicationContext

        // Past the click limit, no request is made and the skipped load goes through
        // reportLoadFailure instead.
        if(isClickLimitReached(b))
        {
            reportLoadFailure(b)
            return
        }

        try
        {
            val identStr = ("load")
            // The builder is given the application context, so the request does not keep the
            // activity itself.
            val adLoader = AdLoader.Builder(b, getAdUnitId(b))
            val msg = identStr

            adLoader.withAdListener(createAdListener(b))

            // configureLoader both configures and sends the request, so loading turns true only
            // after loadAd was called.
            configureLoader(b,adLoader)
            loading = true

            val key = getAdName() + " " + msg
            if (UpdateChecker.checking)
                Log.e("ad_log", key)
            ErrorHooks.writer?.invoke(b, key)
        }
        catch (e: Exception) {
            // Any error in setup or sending clears loading and is reported to the callback and to
            // ErrorHooks.reader.
            e.printStackTrace()
            loading=false
            callback?.onError(getAdName() + ":" + e.message)
            e.printStackTrace()
            ErrorHooks.reader?.invoke(b,e)
        }
    }

    /**
     * Destroys the held ad and forgets the view, which lets load() run again. It does not detach
     * the view; the listeners remove it from its parent before calling. A failure is reported, and
     * adView and loading are still reset.
     */
    fun destroyAd(context: Context?)
    {
        try
        {
            if (nativeAd != null) {
                nativeAd?.destroy()
                nativeAd = null
            }
            adView = null
            loading = false

            val key = getAdName() + ":" + "destroy"
            if (UpdateChecker.checking)
                Log.e("ad_log", key)
            if (context != null)
            {
                ErrorHooks.writer?.invoke(context, key)
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
            ErrorHooks.reader?.invoke(context,e)
            adView = null
            loading = false
        }
    }

    /**
     * Inflates the card layout without a parent and wraps it in a NativeAdView. It registers the
     * title, body, button and icon views, and replaces the cover image with a MediaView. Then it
     * fills the text and icon and binds the ad. It returns null if the ad has no media content or
     * anything throws.
     */
    fun inflateCardView(context: Context, layout: Int, nativeAd: NativeAd): View? {
        try {
            val inflater = LayoutInflater.from(context)
            val cardView = inflater.inflate(layout, null)
            val adContainer=cardView

            val mediaContent = nativeAd.mediaContent
            // A card needs media, so an ad without media content gets no card at all, and showAd
            // then reports a missing view.
            if(mediaContent==null)  return null

            val realAdView = NativeAdView(context)
            realAdView.addView(adContainer)

            adContainer.findViewById<TextView>(R.id.ad_title_textview).also {
                realAdView.headlineView = it
            }
            adContainer.findViewById<TextView>(R.id.ad_describe_textview).also {
                realAdView.bodyView = it
            }
            adContainer.findViewById<TextView>(R.id.ad_action_button).also {
                realAdView.callToActionView = it
            }

            adContainer.findViewById<ImageView>(R.id.ad_icon_imageview).also {
                realAdView.iconView = it
            }

            // The static cover image is hidden. The MediaView placed inside ad_cover_mediaview
            // shows the ad's content instead.
            val coverImage = adContainer.findViewById<ImageView>(R.id.ad_cover_imageview)
            coverImage?.visibility = View.GONE

            val coverMedia=adContainer.findViewById<LinearLayout>(R.id.ad_cover_mediaview)
            coverMedia?.visibility=View.VISIBLE
            val mediaView = MediaView(context)
            mediaView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            coverMedia?.addView(mediaView)

            // The listener is set before setMediaContent, so any ImageView the MediaView adds for
            // the content gets adjustViewBounds.
            mediaView.setOnHierarchyChangeListener(ImageAdjustListener())
            realAdView.mediaView = mediaView
            mediaView.setMediaContent(mediaContent)

            (realAdView.headlineView as TextView).text = nativeAd.headline
            (realAdView.bodyView as TextView).text = nativeAd.body
            (realAdView.callToActionView as TextView).text = nativeAd.callToAction

            // Without an icon, the icon view is hidden rather than left empty.
            val icon = nativeAd.icon;
            if (icon != null)
                (realAdView.iconView as ImageView).setImageDrawable(icon.drawable)
            else
                (realAdView.iconView as ImageView).visibility = View.GONE

            // Bound last, after every asset view is registered and filled.
            realAdView.setNativeAd(nativeAd)

            val key = getAdName() + " get native card view success"
            if (UpdateChecker.checking)
                Log.e("ad_log", key)
            ErrorHooks.writer?.invoke(context, key)
            return realAdView
        } catch (th: Throwable) {
            th.printStackTrace()
            ErrorHooks.reader?.invoke(context,th)
        }
        return null
    }

    /**
     * Builds the banner variant. It wires the same title, body, button and icon views as the card
     * but has no media view, and it shows an optional star rating in place of the body text.
     */
    fun inflateBannerView(context: Context, banner: Int, nativeAd: NativeAd): View? {
        try {
            val inflater = LayoutInflater.from(context)
            val cardView = inflater.inflate(banner,  null)
            val adContainer=cardView

            val contextApp=context.applicationContext
            // Here the NativeAdView is created with the application context, while the card uses
            // the given context.
            val realAdView = NativeAdView(contextApp)
            realAdView.addView(adContainer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            adContainer.findViewById<TextView>(R.id.ad_title_textview).also {
                realAdView.headlineView = it
            }
            adContainer.findViewById<TextView>(R.id.ad_describe_textview).also {
                realAdView.bodyView = it
            }
            adContainer.findViewById<TextView>(R.id.ad_action_button).also {
                realAdView.callToActionView = it
            }

            adContainer.findViewById<ImageView>(R.id.ad_icon_imageview).also {
                realAdView.iconView = it
            }

            (realAdView.headlineView as TextView).text = nativeAd.headline
            (realAdView.bodyView as TextView).text = nativeAd.body
            (realAdView.callToActionView as TextView).text = nativeAd.callToAction

            val icon = nativeAd.icon;
            if (icon != null)
                (realAdView.iconView as ImageView).setImageDrawable(icon.drawable)
            else
                (realAdView.iconView as ImageView).visibility = View.GONE

            // stars
            val starRating = adContainer.findViewById(R.id.ad_star_rating_view) as View?
            val ratingMsg = "rating " + nativeAd.starRating
            if(UpdateChecker.checking)
                Log.e("ad_log", ratingMsg)
            ErrorHooks.writer?.invoke(context, ratingMsg)
            // With a rating view and a rating, for example 4.5, the bar shows 4.5 stars and the
            // body is hidden. With no rating, the stars are hidden and the body is shown. If the
            // layout has no rating view, nothing changes.
            if(starRating!=null)
            {
                if(nativeAd.starRating!=null)
                {
                realAdView.starRatingView=starRating
                if (realAdView.starRatingView is RatingBar)
                    (realAdView.starRatingView as RatingBar).rating = nativeAd.starRating?.toFloat() ?: 0f
                realAdView.bodyView?.visibility=View.GONE
                }
                else
                {
                    starRating.visibility=View.GONE
                    realAdView.bodyView?.visibility=View.VISIBLE
                }
            }

            realAdView.setNativeAd(nativeAd)

            val msg = getAdName() + " get native banner view success"
            if (UpdateChecker.checking)
                Log.e("ad_log", msg)
            ErrorHooks.writer?.invoke(context, msg)
            return realAdView
        } catch (th: Throwable) {
            // Errors are reported with the application context.
            context.applicationContext.let {
                th.printStackTrace()
                ErrorHooks.reader?.invoke(it,th)
            }
        }
        return null
    }

    /**
     * Registers NativeAdLoadedListener, which is handed this loader, to receive the delivered ad.
     * It then sets the AdChoices placement, applies the global test device configuration, tells
     * the callback a load is starting, and sends the request. Calling this is what starts the
     * load.
     */
    fun configureLoader(b: Context, it: AdLoader.Builder){

        val applicationContext = b.applicationContext
        it.forNativeAd(NativeAdLoadedListener(applicationContext,this))
        // native ad options with the configured AdChoices placement
        try {
            // A RemoteException here is only logged, and the load continues without these options.
            it.withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(adChoicesPosition).build())
        } catch (e: RemoteException) {
            Log.w("Ads", "Failed to specify native ad options", e)
        }

        val adRequest= AdRequest.Builder()

        // test device id for the request
        MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(listOf("B3EEABB8EE11C2BE770B684D95219ECB")).build())

        // onLoadStart fires just before loadAd, after all options are set.
        callback?.onLoadStart(applicationContext)
        it.build().loadAd(adRequest.build())
    }

    /** The listener of this loader's ad events; banner-style loaders use their own. */
    open fun createAdListener(context: Context): com.google.android.gms.ads.AdListener = NativeAdListener(this, context)

    /**
     * The layout used when layoutStyle is not 3. Without the title, body, button and icon ids, the
     * casts in inflateBannerView fail and no view is built.
     */
    abstract fun getBannerLayoutId():Int
    /**
     * The layout used when layoutStyle is 3. It needs the same ids as the banner;
     * ad_cover_imageview and ad_cover_mediaview are optional, since they are looked up with safe
     * calls.
     */
    abstract fun getCardLayoutId():Int

    /**
     * Puts the held ad into adLayout, reports the outcome through onShowResult, and returns true
     * only when the view was added and the success callback returned. A null context or a missing
     * ad fails at once.
     */
    fun showAd(c: Context?, adLayout: ViewGroup):Boolean
    {
        if(c==null)
        {
            callback?.onShowResult(false)
            return false
        }
        val context=c.applicationContext
        // The local copy lets the null check smart-cast the mutable property.
        val nativeAd=nativeAd
        if(nativeAd==null)
        {
            callback?.onShowResult(false)
            val key=getAdName() + ": nativeAd is null"
            if(UpdateChecker.checking)
                Log.e("ad_log", key)
            context?.let {
                ErrorHooks.writer?.invoke(context, key)
            }
            return false
        }
        try {

            // The view is built only once. Later calls reuse it, so a changed layoutStyle takes
            // effect only after destroyAd.
            if(adView==null)
            {
                adView  =
                    if(layoutStyle==3)
                    {
                        inflateCardView(context,getCardLayoutId(),nativeAd)
                    }
                    else {
                        inflateBannerView(context,getBannerLayoutId(),nativeAd)
                    }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            callback?.onShowResult(false)
            val key=getAdName() + ": show failed " + e.message
            if(UpdateChecker.checking)
                Log.e("ad_log", key)
            context?.let {
                ErrorHooks.writer?.invoke(context, key)
            }
            return false
        }

        //show
        var result=false
        if (adView != null)
        {
            try {
                // Both the container and the view's current parent are emptied, because addView
                // throws for a child that still has a parent.
                adLayout.removeAllViews()
                (adView?.parent as ViewGroup?)?.removeAllViews()

                adLayout.addView(adView)
                adView?.visibility = View.VISIBLE

                callback?.onShowResult(true)

                val key=getAdName() + ": show success"

                if(UpdateChecker.checking)
                    Log.e("ad_log", key)
                context?.let {
                    ErrorHooks.writer?.invoke(context, key)
                }

                result=true
            }
            catch (e: Exception)
            {
                callback?.onShowResult(false)
                val key=getAdName() + ": show failed " + e.message
                if(UpdateChecker.checking)
                    Log.e("ad_log", key)
                context?.let {
                    ErrorHooks.writer?.invoke(context, key)
                }
            }
        }
        else
        {
            // Reached when inflation returned null, for example a card ad without media content.
            val key=getAdName() + ": show failed view is null"
            if(UpdateChecker.checking)
                Log.e("ad_log", key)
            context?.let {
                ErrorHooks.writer?.invoke(context, key)
            }
            callback?.onShowResult(false)
        }
        return result
    }

}
