/*
 * A ConstraintLayout that inflates the controls layout and adds key navigation when
 * DeviceInfo.isAtvDevice is true. On such devices it focuses an initial view on attach and again
 * whenever the shared FocusObserver reports focus gained, and it turns an otherwise unconsumed
 * back key-down into the configured close callback. The ControlsLifecycle and the focus listener
 * are attached in onAttachedToWindow and released in onDetachedFromWindow, so those two calls must
 * stay paired.
 */
package controls2

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import controlslifecycle.ControlsLifecycle
import core.DeviceInfo
import databinding.OasisControlsBinding
import focus.FocusObserver
import kotlinx.coroutines.MainScope
import app.player.util.BackKeyHandler
import app.player.util.ConfigurationProvider
import servicelocator.getServiceLocator

class ControlsContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = OasisControlsBinding.inflate(LayoutInflater.from(context), this)

    private val keyNavigationEnabled: Boolean = DeviceInfo.isAtvDevice(context)
    private val configuration by this.context.getServiceLocator().get(ConfigurationProvider::class.java)
    private val backKeyHandler = BackKeyHandler()
    private val observers = this.context.getServiceLocator().get(FocusObserver::class.java)

    private val focusChangeListener = FocusObserver.Listener { hasFocus ->
        // move focus back to the initial focus view
        if (hasFocus) {
            binding.initialFocusView.requestFocus()
        }
    }

    /**
     * The layout's spaceView is the only displayed view when the binding has one; otherwise the
     * lifecycle gets an empty list.
     */
    private val focusController =
        ControlsLifecycle(MainScope(), this, null, displayedViews = binding.spaceView?.let { listOf(it) } ?: emptyList())

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // default
        if (super.dispatchKeyEvent(event)) {
            return true
        }

        // extensions only on ATV
        if (!keyNavigationEnabled) {
            return false
        }

        // If BackKeyHandler reports this event as already handled, it is consumed without running
        // the callback a second time.
        if (backKeyHandler.isHandled(event)) {
            return true
        }

        val showCloseButton = configuration.showCloseButton
        // Only the BACK key-down triggers the callback; a null showCloseButton means no close
        // action is configured, so the event falls through to false.
        if (showCloseButton != null && event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // invoke callback and mark event as handled
            showCloseButton.invoke()
            backKeyHandler.markHandled(event)
            return true
        }

        return false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (keyNavigationEnabled) {
            binding.initialFocusView.apply {
                // Focusable in touch mode as well, so the requestFocus call below can succeed even
                // while the device is in touch mode.
                isFocusable = true
                isFocusableInTouchMode = true
            }
            binding.initialFocusView.requestFocus()
            observers.addListener(focusChangeListener)
        }
        // The lifecycle is attached on every device, not only when key navigation is enabled.
        focusController.attach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        focusController.detach()
        if (keyNavigationEnabled) {
            observers.removeListener(focusChangeListener)
        }
    }
}
