/*
 * Shows at most one overlay info view, either a youth protection rating or a product placement,
 * chosen by the OverlayInfo variant. currentInfoView tracks the single child this class adds.
 * setCurrentAdditionalInfo builds a new view only when the one shown is of another type, then
 * swaps it in and shows the container. clearAdditionalInfo removes that child and hides the
 * container. Calls made before the view is attached to a window are ignored.
 */
package de.renmezo.pluggable.player.ui.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import de.renmezo.pluggable.player.mobile.R
import info.countdown.OverlayInfo
import app.ui.util.inflateLayout
import app.ui.util.visible

class AdditionalInfoContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Null when no info view is shown; children inflated in init are not tracked here and are
     * never removed.
     */
    private var currentInfoView: View? = null

    init {
        View.inflate(context, R.layout.psdpp_additional_info_container, this)
    }

    fun clearAdditionalInfo() {
        currentInfoView?.let {
            removeView(it)
            currentInfoView = null
            visible = false
        }
    }

    fun setCurrentAdditionalInfo(info: OverlayInfo) {
        // The info is dropped rather than kept for later, so a caller must resend it once the view
        // is attached.
        if (!isAttachedToWindow) {
            return
        }

        val newInfoView = when (info) {
            is OverlayInfo.FSKInfo -> {
                // When a YouthProtectionTextView is already shown, it is kept as is and no new
                // ratings are applied to it.
                if (currentInfoView !is YouthProtectionTextView) {
                    info.fskAgeRating?.run {
                        this@AdditionalInfoContainerView.inflateLayout(R.layout.psdpp_fsk_overlay_placeholder).let {
                            // If the inflated layout's root is not a YouthProtectionTextView, the
                            // result is null and the current view stays.
                            when (it) {
                                is YouthProtectionTextView -> it.apply {
                                    setAgeRatings(this@run)
                                }
                                else -> null
                            }
                        }
                    }
                } else {
                    null
                }
            }
            is OverlayInfo.ProductPlacement -> {
                if (currentInfoView !is ProductPlacementView) {
                    ProductPlacementView(context).apply {
                        setProductPlacement(info.videoId, info.brandLogoUrl, info.hasProductPlacement)
                        // Fades in from alpha 0, since ProductPlacementView starts GONE and
                        // transparent.
                        animateVisibility(false, true)
                    }
                } else {
                    null
                }
            }
            is OverlayInfo.NoPlaceholder -> {
                clearAdditionalInfo()
                // Returning null skips the swap below, because clearAdditionalInfo already hid the
                // container.
                null
            }
        }

        newInfoView?.let {
            currentInfoView?.run {
                removeView(this)
            }
            currentInfoView = it
            addView(it)
            visible = true
        }
    }
}
