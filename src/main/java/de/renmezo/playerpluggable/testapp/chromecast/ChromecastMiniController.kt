/*
 * Small cast bar built from the chromecast_mini_controller layout, showing the connected device's
 * name below the media title. On attach, if CastContext reports casting as available, it creates a
 * MiniControllerMediaController. That controller is bound to the layout's progress bar, play/pause
 * toggle, loading indicator and title views. The view then subscribes to ChromecastPresenter
 * states so the inner container is visible only while connected. When casting is unavailable, the
 * whole view is hidden and nothing is subscribed. On detach the subscription is disposed.
 */
package de.renmezo.playerpluggable.testapp.chromecast

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.gms.cast.framework.c
import com.google.android.gms.cast.framework.media.a.b
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.pluggable.chromecast.ChromecastPresenter
import de.renmezo.pluggable.chromecast.ChromecastState
import de.renmezo.pluggable.chromecast.interfaces.CastContext
import de.renmezo.pluggable.core.ui.ViewVisibility
import io.jentz.winter.f
import io.jentz.winter.s
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ChromecastMiniController @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val castInteractor = s.a(this).b(f(CastContext::class.java, null)).a(Unit) as CastContext
    private val castPresenter = s.a(this).b(f(ChromecastPresenter::class.java, null)).a(Unit) as ChromecastPresenter
    private var subscription: Disposable? = null
    /**
     * Created only on attach when casting is available, so it stays null otherwise and the detach
     * call on it is skipped.
     */
    private var mediaController: MiniControllerMediaController? = null

    init {
        // Inflating in init makes the child views exist before onAttachedToWindow looks them up by
        // id.
        FrameLayout.inflate(context, R.layout.chromecast_mini_controller, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (castInteractor.isAvailable()) {
            // MiniControllerMediaController takes an Activity, which is why one is resolved here
            // rather than using this view's context.
            mediaController = MiniControllerMediaController(s.a(this).b(f(Activity::class.java, null)).a(Unit) as Activity).apply {
                a(findViewById<ProgressBar>(R.id.chromecast_mini_controller_progress_bar))
                a(findViewById<ImageView>(R.id.chromecast_mini_controller_play_pause_toggle),
                    ContextCompat.a(context, R.drawable.play_btn)!!,
                    ContextCompat.a(context, R.drawable.pause_btn)!!,
                    ContextCompat.a(context, R.drawable.stop_btn),
                    findViewById<ProgressBar>(R.id.chromecast_mini_controller_loading_indicator))
                a(findViewById<TextView>(R.id.chromecast_mini_controller_title),
                    listOf("com.google.android.gms.cast.metadata.TITLE", "com.google.android.gms.cast.metadata.SUBTITLE"))
                titleView = findViewById<TextView>(R.id.chromecast_mini_controller_device_info)
                updateDeviceName()
            }
            // The consumer keeps a reference to this view and looks the container up again on
            // every emitted state.
            subscription = castPresenter.states.subscribe(ContainerConsumer(this))
        } else {
            ViewVisibility.hide(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mediaController?.g()
        subscription?.dispose()
    }

    /**
     * Ties the container's visibility to isConnected on each state, leaving the outer view's own
     * visibility as it is.
     */
    private class ContainerConsumer(private val controller: ChromecastMiniController) : Consumer<ChromecastState> {
        override fun accept(t: ChromecastState) {
            val container = controller.findViewById<RelativeLayout>(R.id.chromecast_mini_controller_container)
            ViewVisibility.setVisible(container, t.isConnected)
        }
    }

    private class MiniControllerMediaController(activity: Activity) : b(activity) {

        var titleView: TextView? = null
        private var deviceName: String? = null
        private val castContext: c

        init {
            castContext = c.a(activity)
        }

        /**
         * After the base call, reads the device name through a chain of null-safe calls, so any
         * null link sets deviceName to null; updateDeviceName then skips it and the last shown
         * name stays on screen.
         */
        override fun a() {
            super.a()
            deviceName = castContext.b()?.b()?.b()?.a()
            updateDeviceName()
        }

        /**
         * Writes the name only when both the name and titleView are set; otherwise the view keeps
         * its current text.
         */
        fun updateDeviceName() {
            deviceName?.let { titleView?.setText(it) }
        }
    }
}
