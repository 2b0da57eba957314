/*
 * A settings overlay with a set-PIN button, a submit button and a close button, opened by
 * showOverlay and closed by dismissOverlay. showOverlay binds listeners for the given OverlayType,
 * optionally shows a bitmap behind the content, then shows the view and requests focus. Submit and
 * close clicks record a ClickEvent, run the caller's onDismissAction and dismiss; set-PIN opens a
 * URL in the browser and tracks the click but keeps the overlay open. DISMISSIBLE and
 * PERSISTABLE_WITH_HIDE_ACTION hide the view in place, while PERSISTABLE calls onBackPressed on
 * the host from findOverlayHost.
 */
package de.ixviren.mobile.fsk

import databinding.PinSettingsBinding
import app.ui.util.SystemUiHelper
import app.ui.util.getActivity as findOverlayHost
import app.ui.util.show
import app.tracking10.LegacyTracker as Tracker
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.core.net.toUri
import androidx.core.view.isVisible
import javax.inject.Inject
import web.Browser
import analytics.ClickEvent
import links.FskUrlProvider

class PinSettingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseOverlaySettingsView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var systemUiHelper: SystemUiHelper

    @Inject
    lateinit var fskUrlProvider: FskUrlProvider

    @Inject
    lateinit var browser: Browser

    @Inject
    lateinit var tracker: Tracker

    private val binding: PinSettingsBinding = PinSettingsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Runs the caller's action first, while the overlay is still shown.
     */
    private fun dismissWithAction(onDismissAction: (() -> Unit)?, overlayType: OverlayType) {
        onDismissAction?.invoke()
        dismissOverlay(overlayType)
    }

    /**
     * Neither dismisses nor invokes onDismissAction, so the overlay stays visible after the
     * browser opens.
     */
    private fun onSetPinClicked() {
        browser.open(fskUrlProvider.buildUrl(buttonTextIsCreatePIN = true).toUri())
        trackElementClick("set pin")
    }

    private fun onSubmitCancelClicked(onDismissAction: (() -> Unit)?, overlayType: OverlayType) {
        trackElementClick("cancel")
        dismissWithAction(onDismissAction, overlayType)
    }

    private fun onCloseClicked(onDismissAction: (() -> Unit)?, overlayType: OverlayType) {
        trackElementClick("cancel")
        dismissWithAction(onDismissAction, overlayType)
    }

    /**
     * Every tracked click shares the same event context; only elementName differs, and both submit
     * and close report "cancel".
     */
    private fun trackElementClick(elementName: String) {
        tracker.track(ClickEvent(elementName, "pin entry start", "click", "button"))
    }

    private fun setBlurredBackground(background: Bitmap?) {
        // Null leaves the blurred view unchanged, including a bitmap set by an earlier call.
        background?.run {
            binding.blurredBackground.apply {
                setImageBitmap(background)
                isVisible = true
            }
        }
    }

    fun dismissOverlay(overlayType: OverlayType) {
        when (overlayType) {
            // Setting isVisible to false makes the view GONE; the host activity is not touched.
            OverlayType.DISMISSIBLE, OverlayType.PERSISTABLE_WITH_HIDE_ACTION -> isVisible = false
            OverlayType.PERSISTABLE -> {
                findOverlayHost()?.onBackPressed()
            }
        }
    }

    fun showOverlay(
        overlayType: OverlayType,
        background: Bitmap? = null,
        skipVisibilityCheck: Boolean = false,
        onDismissAction: (() -> Unit)? = null,
    ) {
        // Returns early if already visible, keeping the earlier listeners and type unless
        // skipVisibilityCheck is true.
        if (skipVisibilityCheck.not() && isVisible) {
            return
        }
        binding.run {
            when (overlayType) {
                OverlayType.DISMISSIBLE -> overlayCloseButton.isVisible = true
                OverlayType.PERSISTABLE, OverlayType.PERSISTABLE_WITH_HIDE_ACTION -> overlayCloseButton.isVisible = false
            }
            // Set-PIN needs neither the action nor the type, since it never dismisses.
            setPinButton.setOnClickListener { onSetPinClicked() }
            submitButton.apply {
                setBackgroundColorResource(R.color.white_20)
                // Listeners capture this call's onDismissAction and overlayType, replacing earlier
                // ones.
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
        // Only a switch into portrait hides system UI again.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            systemUiHelper.hideSystemUi(100)
        }
    }

    /**
     * The lint warning is suppressed because onTouchEvent is overridden without calling
     * performClick; while visible, every touch is consumed so nothing underneath receives it.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?) = if (isVisible) true else super.onTouchEvent(event)
}
