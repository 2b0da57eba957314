/*
 * Maps each ControlsUiState passed to setState onto the spinner and pause icon, shows an age
 * rating for five seconds when playback starts, and reports progress as a percentage to the update
 * listener. Taps are routed to the pause button, whose handler calls pause or play on actions
 * depending on the last stored state. setState compares every new state with currentState and
 * stores it last, so each call sees its predecessor. actions is lateinit and must be assigned
 * before the first tap.
 */
package de.ixviren.interactivity.eve.ui.playback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import de.ixviren.player.core.js.JsPlayerContracts.UiActions
import app.player.util.UiInterface
import app.player.util.isLoading
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import de.renmezo.oasisplayer.oasisui.ControlsUiState
import de.renmezo.oasisplayer.oasisui.UiStateData
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import voting.ui.resolveTheme
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmOverloads
import kotlin.math.roundToInt

/**
 * Custom UI for playback. It draws the pause icon, the player spinner and the age rating.
 */
@Deprecated("Please use OmniCustomUiView", ReplaceWith("de.ixviren.interactivity.eve.ui.playback.OmniCustomUiView"))
internal class CustomUiView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr),
    UiInterface,
    CoroutineScope {

    private var updateListener: ((progress: Int) -> Unit)? = null
    private var currentState: ControlsUiState? = null
    private val progress by lazy { findViewById<ProgressBar>(R.id.ui_progress) }
    private val pauseButton by lazy { findViewById<ImageButton>(R.id.ui_pause_icon) }
    private val ageInfo by lazy { findViewById<TextView>(R.id.ui_age_rating) }
    private val ds by DesignSystem.get()

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.voting_player_ui, this, false))

        setState(UiStateData())

        // Returning true consumes ACTION_DOWN so that ACTION_UP arrives here, and performClick
        // runs the button's listener even while the icon is hidden, so a tap toggles playback in
        // every state.
        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) pauseButton.performClick()
            true
        }

        pauseButton.setOnClickListener { togglePlayback() }

        val theme = resolveTheme()
        ds.applyTypography(ageInfo, ds.getTheme(theme).styles.labeltext?.small)
        ds.applyTextColor(
            ageInfo,
            ds.getTheme(theme).colors.light.v900,
            ds.getTheme(theme).emphasis.high
        )
    }

    private fun togglePlayback() {
        currentState?.let {
            if (it.isPlaying) actions.pause()
            else actions.play()
        }
    }

    /**
     * Kotlin runs initializers in declaration order, so this assignment runs after the init block.
     * That does no harm, because the first setState there sees a null currentState and never
     * starts the timer.
     */
    private var ageTimer: Disposable? = null

    override lateinit var actions: UiActions
    private val mainDispatcher = Dispatchers.Main
    override val coroutineContext
        get() = mainDispatcher

    override fun onDetachedFromWindow() {
        ageTimer?.dispose()
        // Clearing the text matters because setState only shows a new rating while the text is
        // blank.
        ageInfo.visibility = View.GONE
        ageInfo.text = ""
        super.onDetachedFromWindow()
    }

    override fun setState(state: ControlsUiState) {
        this.progress.visibility = if (state.isLoading()) View.VISIBLE else View.GONE
        this.pauseButton.visibility =
            if (state.isPaused && !state.isLoading()) View.VISIBLE else View.GONE

        val li = currentState;
        // The very first state never shows the rating because no previous state exists. For
        // example, paused then playing, with a first playlist item that has no ageRestriction,
        // shows 12.
        if (li != null && !li.isPlaying && state.isPlaying && state.playlist.isNotEmpty()) {
            if (ageInfo.text.isNullOrBlank()) {
                ageTimer?.dispose()
                val rating = state.playlist.first().ageRestriction ?: 12
                ageInfo.text = rating.toString()

                startAgeInfoTimer()
            }
        }

        if (state.isPlaying) {
            val lastPosition = currentState?.position
            if (lastPosition != state.position) {
                val currentPosition = state.position
                val duration = state.duration
                // Null or non-positive values are skipped, so duration is never a zero divisor.
                // Position 30 of 120 gives 3000 / 120 = 25, and 130 of 120 gives 108, which is
                // clamped to 100.
                if (currentPosition != null && duration != null && currentPosition > 0f && duration > 0f) {
                    updateListener?.invoke(
                        (currentPosition * 100 / duration).roundToInt().coerceIn(0..100)
                    )
                }
            }
        }

        currentState = state
    }

    private fun startAgeInfoTimer() {
        // Both the success and error callbacks hide the rating. Disposal in onDetachedFromWindow
        // stops both, which is why that method hides the rating itself.
        val hideAgeInfo = {
            ageInfo.visibility = View.GONE
            ageInfo.text = ""
        }
        ageInfo.visibility = View.VISIBLE
        // Hides the age rating again after five seconds
        ageTimer = Single
            .timer(5, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { hideAgeInfo.invoke() },
                { hideAgeInfo.invoke() },
            )
    }

    fun setUpdateListener(callback: ((position: Int) -> Unit)) {
        this.updateListener = callback
    }

}
