/*
 * Adds a themed media route button to this view after inflation and binds that button to the cast
 * interactor. While the view is attached, the observeActive flow is collected whenever the view
 * tree's lifecycle is at least STARTED, and it shows or hides the button. A styled attribute can
 * also make clicks on the button hide the system UI. chromecastInteractor must be set before
 * inflation finishes, and mediaRouteButtonVisibility must be set before attach.
 */
package de.renmezo.pluggable.player.ui.controls

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.mediarouter.app.MediaRouteButton
import chromecast2.ChromecastActiveSource
import chromecast2.ChromecastView
import de.renmezo.pluggable.player.mobile.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.util.SystemUiHelper

@SuppressLint("Recycle")
class MediaRouteButtonWrapperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MediaRouteBaseView(context, attrs, defStyleAttr) {

    lateinit var systemUiHelper: SystemUiHelper

    private var routeButton: MediaRouteButton? = null

    private val hideSystemUiOnClick: Boolean

    lateinit var chromecastInteractor: ChromecastView

    lateinit var mediaRouteButtonVisibility: ChromecastActiveSource

    private var collectionJob: Job? = null

    /**
     * Reads hideSystemUiOnClick, using false when the attribute is absent or reading it throws.
     * The finally block recycles the TypedArray on either path.
     */
    init {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.MediaRouteButtonWrapperView, defStyleAttr, 0
        )
        hideSystemUiOnClick = try {
            typedArray.getBoolean(R.styleable.MediaRouteButtonWrapperView_hideSystemUiOnClick, false)
        } catch (e: Exception) {
            false
        } finally {
            typedArray.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cancels any earlier job so that repeated attaches never leave two collectors running.
        collectionJob?.cancel()
        // When the view tree has no lifecycle owner, no job starts and the button keeps its
        // current visibility.
        findViewTreeLifecycleOwner()?.run {
            collectionJob = lifecycleScope.launch {
                // Collection restarts each time the lifecycle reaches STARTED and is cancelled
                // whenever it falls below that state.
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // true gives VISIBLE and false gives GONE, so the hidden button takes no
                    // space. Values that arrive before the button exists are dropped.
                    mediaRouteButtonVisibility.observeActive().collect { isActive ->
                        routeButton?.visibility = if (isActive) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Nulling the job after cancelling it lets the next attach start a fresh one.
        collectionJob?.cancel()
        collectionJob = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Inside apply, addView resolves to this wrapper's addView and receives the button as its
        // argument. The listener is set on the button itself.
        val routeButton = MediaRouteButton(ContextThemeWrapper(context, R.style.CustomMediaRouterTheme)).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            chromecastInteractor.bindMediaRouteButton(this)
            addView(this)
            if (hideSystemUiOnClick) {
                setOnClickListener {
                    systemUiHelper.hideSystemUi(100)
                }
            }
        }
        // Stored so that the visibility collector can reach the button.
        this.routeButton = routeButton
    }
}
