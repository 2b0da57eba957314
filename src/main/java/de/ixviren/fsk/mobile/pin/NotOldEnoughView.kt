/*
 * Shows a full-screen overlay with set-PIN and cancel actions over an optional blurred bitmap.
 * Collaborators come from the injection scope at construction, and init attaches the layout
 * binding before any showOverlay call. showOverlay wires each button to track a click and then
 * call dismiss, which runs the caller's callback and then applyOverlayType. Here DISMISSIBLE and
 * PERSISTABLE end with the activity's back press, while PERSISTABLE_WITH_HIDE_ACTION only hides
 * the view.
 */
package de.ixviren.fsk.mobile.pin

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import de.renmezo.pluggable.fsk.R
import de.renmezo.tracking.segment.event.ElementClickEvent

import fk0.Tracker

import gg0.HeroNavigator
import gg0.findActivity
import gg0.hide
import gg0.show

import j30.OverlayType
import j30.OverlayType.DISMISSIBLE
import j30.OverlayType.PERSISTABLE
import j30.OverlayType.PERSISTABLE_WITH_HIDE_ACTION

import kf0.BrowserOpener

import qg0.NotOldEnoughBinding

import sk0.ClassQualifier
import sk0.DependencyInjection

import ff0.AppConfig

import w80.BindingHolder
import w80.BindingOwner

class NotOldEnoughView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), BindingOwner<NotOldEnoughBinding> by BindingHolder() {

    /**
     * Each injected field is resolved once, at construction, from the scope tied to this view, and
     * the as cast throws if the provider yields another type.
     */
    private val rotationLock: HeroNavigator = DependencyInjection.scope.forContext(this)
        .provider(ClassQualifier(HeroNavigator::class.java, null)).get(Unit) as HeroNavigator
    private val countryProvider: AppConfig = DependencyInjection.scope.forContext(this)
        .provider(ClassQualifier(AppConfig::class.java, null)).get(Unit) as AppConfig
    private val browserOpener: BrowserOpener = DependencyInjection.scope.forContext(this)
        .provider(ClassQualifier(BrowserOpener::class.java, null)).get(Unit) as BrowserOpener
    private val tracker: Tracker = DependencyInjection.scope.forContext(this)
        .provider(ClassQualifier(Tracker::class.java, null)).get(Unit) as Tracker

    init {
        // Inflates into this view with attachToParent true and stores the binding in the delegated
        // holder, so every later binding access depends on this step.
        attachTo(NotOldEnoughBinding.inflate(LayoutInflater.from(context), this, true))
    }

    fun showOverlay(
        overlayType: OverlayType,
        background: Bitmap? = null,
        skipVisibilityCheck: Boolean = false,
        onDismissAction: (() -> Unit)? = null
    ) {
        // Runs only while the view is not visible or when forced, so a second call while showing
        // changes nothing and the first call's listeners and callback stay in place.
        if (visibility != View.VISIBLE || skipVisibilityCheck) {
            when (overlayType) {
                DISMISSIBLE -> binding.overlayCloseButton.show()
                PERSISTABLE,
                PERSISTABLE_WITH_HIDE_ACTION -> binding.overlayCloseButton.hide()
                else -> Unit
            }
            binding.setPinButton.setOnClickListener {
                // The country is read on each click rather than when the overlay is shown, so the
                // Austrian or German URL follows the config at click time.
                val setPinUrl = if (countryProvider.isAustria()) {
                    context.applicationContext.getString(R.string.set_pin_url_at)
                } else {
                    context.applicationContext.getString(R.string.set_pin_url_de)
                }
                browserOpener.open(Uri.parse(setPinUrl))
                trackClick("set pin")
                dismiss(onDismissAction, overlayType)
            }
            binding.cancelButton.apply {
                setBackgroundColorResource(R.color.white_20)
                setOnClickListener {
                    trackClick("cancel")
                    dismiss(onDismissAction, overlayType)
                }
            }
            binding.overlayCloseButton.setOnClickListener {
                trackClick("cancel")
                dismiss(onDismissAction, overlayType)
            }
            setBlurredBackground(background)
            this.show()
            this.requestFocus()
        }
    }

    private fun trackClick(elementName: String) {
        tracker.track(
            ElementClickEvent(
                elementName,
                "pin entry start",
                "click",
                "button"
            )
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only a change to portrait triggers the lock call, and other orientations get the default
        // handling alone.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            rotationLock.lockOrientation(100L)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // While visible, every touch reaching this view is consumed so it does not pass to views
        // beneath, and when hidden the default handling applies.
        return if (visibility == View.VISIBLE) {
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    private fun setBlurredBackground(background: Bitmap?) {
        // A null bitmap leaves the blurred image view as it was instead of hiding it.
        background?.run {
            binding.blurredBackground.apply {
                setImageBitmap(background)
                show()
            }
        }
    }

    private fun dismiss(onDismissAction: (() -> Unit)?, overlayType: OverlayType) {
        // The callback runs before the view hides or the back press is sent.
        onDismissAction?.invoke()
        applyOverlayType(overlayType)
    }

    fun applyOverlayType(overlayType: OverlayType) {
        when (overlayType) {
            DISMISSIBLE,
            PERSISTABLE -> findActivity()?.onBackPressed()
            PERSISTABLE_WITH_HIDE_ACTION -> this.hide()
            else -> Unit
        }
    }
}
