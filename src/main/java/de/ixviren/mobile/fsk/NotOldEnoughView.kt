/*
 * An overlay view with a set-PIN button, a submit button and a close button, shown by showOverlay
 * and closed by dismissOverlay. showOverlay binds the click listeners for the given OverlayType,
 * optionally puts a bitmap behind the content, then shows the view and requests focus. Every
 * button click records a ClickEvent, runs the caller's onDismissAction and then dismisses; set-PIN
 * first opens a URL from fskUrlProvider in the browser. DISMISSIBLE and PERSISTABLE overlays close
 * by calling onBackPressed on the host from findOverlayHost, while PERSISTABLE_WITH_HIDE_ACTION
 * only hides this view. The lateinit injected fields must be set before any click or configuration
 * change, or access throws.
 */
package de.ixviren.mobile.fsk

import databinding.NotOldEnoughBinding
import app.ui.util.SystemUiHelper
import app.ui.util.getActivity as findOverlayHost
import app.ui.util.setGone as hide
import app.ui.util.show
import app.tracking10.LegacyTracker as Tracker
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.core.net.toUri
import androidx.core.view.isVisible
import javax.inject.Inject
import web.Browser
import analytics.ClickEvent
import links.FskUrlProvider

class NotOldEnoughView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseOverlayView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var systemUiHelper: SystemUiHelper

    @Inject
    lateinit var fskUrlProvider: FskUrlProvider

    @Inject
    lateinit var browser: Browser

    @Inject
    lateinit var tracker: Tracker

    /**
     * Inflated with attachToParent true, so the layout becomes this view's child during
     * construction.
     */
    private val binding: NotOldEnoughBinding = NotOldEnoughBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The caller's action runs before dismissal, while the overlay is still in place.
     */
    private fun dismissWithAction(onDismissAction: (() -> Unit)?, overlayType: OverlayType) {
        onDismissAction?.invoke()
        dismissOverlay(overlayType)
    }

    private fun onSetPinClicked(onDismissAction: (() -> Unit)?, overlayType: OverlayType) {
        // Opens the browser with the create-PIN variant of the URL, tracks the click, then
        // dismisses like the cancel paths.
        browser.open(fskUrlProvider.buildUrl(buttonTextIsCreatePIN = true).toUri())
        trackElementClick("set pin")
        dismissWithAction(onDismissAction, overlayType)
    }

    private fun onSubmitCancelClicked(onDismissAction: (() -> Unit)?, overlayType: OverlayType) {
        trackElementClick("cancel")
        dismissWithAction(onDismissAction, overlayType)
    }

    /**
     * Tracked under the same "cancel" name as the submit button, so the two clicks report
     * identically.
     */
    private fun onCloseClicked(onDismissAction: (() -> Unit)?, overlayType: OverlayType) {
        trackElementClick("cancel")
        dismissWithAction(onDismissAction, overlayType)
    }

    private fun trackElementClick(elementName: String) {
        tracker.track(ClickEvent(elementName, "pin entry start", "click", "button"))
    }

    private fun setBlurredBackground(background: Bitmap?) {
        // A null bitmap is a no-op: the blurred view keeps whatever bitmap and visibility it had
        // before.
        background?.run {
            binding.blurredBackground.apply {
                setImageBitmap(background)
                show()
            }
        }
    }

    fun dismissOverlay(overlayType: OverlayType) {
        when (overlayType) {
            OverlayType.DISMISSIBLE, OverlayType.PERSISTABLE -> {
                findOverlayHost()?.onBackPressed()
            }
            // Only this view is hidden; no back navigation happens, so the host stays as it is.
            OverlayType.PERSISTABLE_WITH_HIDE_ACTION -> hide()
        }
    }

    /**
     * @param background optional bitmap shown behind the overlay; null leaves the current background unchanged
     */
    fun showOverlay(
        overlayType: OverlayType,
        background: Bitmap? = null,
        skipVisibilityCheck: Boolean = false,
        onDismissAction: (() -> Unit)? = null,
    ) {
        // An already visible overlay is left untouched, keeping its old listeners and type; pass
        // skipVisibilityCheck = true to rebind, for example to switch to another OverlayType.
        if (skipVisibilityCheck.not() && visibility == View.VISIBLE) {
            return
        }
        binding.run {
            overlayCloseButton.apply {
                // Only DISMISSIBLE overlays offer the close button.
                visibility = if (overlayType == OverlayType.DISMISSIBLE) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            // Each listener captures this call's onDismissAction and overlayType, replacing those
            // from any earlier showOverlay.
            setPinButton.setOnClickListener { onSetPinClicked(onDismissAction, overlayType) }
            submitButton.apply {
                setBackgroundColorResource(R.color.white_20)
                setOnClickListener { onSubmitCancelClicked(onDismissAction, overlayType) }
            }
            overlayCloseButton.setOnClickListener { onCloseClicked(onDismissAction, overlayType) }
        }
        setBlurredBackground(background)
        show()
        requestFocus()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // System UI is hidden again only when rotating into portrait; landscape changes are
        // ignored here.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            systemUiHelper.hideSystemUi(100)
        }
    }

    /**
     * While visible, every touch is consumed so views beneath the overlay never receive it.
     */
    override fun onTouchEvent(event: MotionEvent?) = if (isVisible) true else super.onTouchEvent(event)
}
