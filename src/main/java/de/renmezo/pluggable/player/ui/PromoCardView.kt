/*
 * Serves as the base for promo cards whose views are supplied by subclasses through abstract
 * properties. Each setter returns the card, so calls can be chained, and button clicks are exposed
 * as shared observables. Empty or null values hide the logo and both buttons, and the subtitle is
 * set through setTextOrHide.
 */
package de.renmezo.pluggable.player.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import app.core2.isNotNullOrEmpty
import app.ui.GradientFactory
import app.ui.util.setTextOrHide
import com.bumptech.glide.Glide
import io.reactivex.Observable
import rx.view.clicks

abstract class PromoCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

	abstract val backgroundImage: ImageView
	abstract val backgroundVibrant: View
	abstract val brandLogo: ImageView
    abstract val overlayTitle: TextView
    abstract val subTitle: TextView
	abstract val primaryButton: TextView
	abstract val secondaryButton: TextView?

    private val primaryClicks by lazy { primaryButton.clicks().share() }
    /**
     * A card without a secondary button exposes an empty observable instead of null.
     */
    private val secondaryClicks by lazy { secondaryButton?.clicks()?.share() ?: Observable.empty<Unit>() }

	val primaryButtonObservable: Observable<Unit> get() = primaryClicks
    val secondaryButtonObservable: Observable<Unit> get() = secondaryClicks

	enum class BackgroundStyle { GREY_TRANSPARENT, WHITE }

	fun setBackgroundImageUrl(imageUrl: String?): PromoCardView = apply {
		Glide.with(context).load(imageUrl).centerCrop().into(backgroundImage)
	}

	fun setBrandTitle(brandTitle: String?): PromoCardView = apply {
		// A null title leaves the existing content description as it is.
		brandTitle?.let {
            brandLogo.contentDescription = it
		}
	}

	fun setBrandLogoUrl(logoUrl: String?): PromoCardView = apply{
        brandLogo?.apply {
			Glide.with(this@PromoCardView.context).load(logoUrl).into(this)
        }
        // The logo view is hidden when isNotNullOrEmpty is false for the URL.
        brandLogo.visibility = if (logoUrl.isNotNullOrEmpty()) View.VISIBLE else View.GONE
	}

	/**
	 * Open so subclasses can change how the primary button shows its text.
	 */
	open fun setPrimaryText(buttonText: String?): PromoCardView = apply{
		primaryButton.text = buttonText
		primaryButton.visibility = if (buttonText.isNotNullOrEmpty()) View.VISIBLE else View.GONE
	}

    fun setSecondaryClickListener(clickListener: OnClickListener?): PromoCardView = apply{
        secondaryButton?.setOnClickListener(clickListener)
    }

	/**
	 * Does nothing on a card whose secondaryButton is null.
	 */
	open fun setSecondaryText(buttonText: String?): PromoCardView = apply{
		secondaryButton?.text = buttonText
		secondaryButton?.visibility = if (buttonText.isNotNullOrEmpty()) View.VISIBLE else View.GONE
	}

    fun setSubtitle(subtitleString: String?): PromoCardView = apply {
        subTitle.setTextOrHide(subtitleString)
    }

    fun setTitle(titleString: String?): PromoCardView = apply {
        overlayTitle.text = titleString
    }

	fun setVibrantColor(@ColorInt color: Int?, alpha: Float = 1f): PromoCardView = apply {
		// A null color is passed to createGradient as 0, and alpha then applies to the whole
		// background view.
		val gradient: GradientDrawable = GradientFactory.createGradient(color ?: 0x0)
		backgroundVibrant.alpha = alpha
		backgroundVibrant.background = gradient
	}
}
