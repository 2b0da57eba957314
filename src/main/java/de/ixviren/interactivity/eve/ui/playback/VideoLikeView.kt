/*
 * Renders a like button with a circular progress ring and a pulsing background; its background,
 * icon tint and icon follow the liked flag and cta of a VideoLikeViewState. Callers push states
 * through updateState, which skips a state equal to the stored one and otherwise stores the state
 * it applies. onFinishInflate applies the resolved theme and wires the inner button's clicks to
 * this view. The theme field is read on every appearance update, so a new theme takes effect at
 * the next update.
 */
package de.ixviren.interactivity.eve.ui.playback

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import app.media.IconResources
import com.google.android.material.progressindicator.CircularProgressIndicator
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.step.video.box.VideoLikeViewState
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import feedback2.Theme
import io.reactivex.disposables.Disposable
import voting.ui.resolveTheme
import kotlin.jvm.JvmOverloads

internal class VideoLikeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val coreButton by lazy { findViewById<ImageButton>(R.id.core_button) }
    private val pulseView by lazy { findViewById<View>(R.id.pulse_bg_button) }
    private val coreButtonIcon by lazy { findViewById<ImageView>(R.id.core_button_icon) }
    private val coreBorder by lazy { findViewById<View>(R.id.core_static_border) }
    private val coreProgress by lazy { findViewById<CircularProgressIndicator>(R.id.core_progress) }
    private var subscription: Disposable? = null
    /**
     * Compared in updateState, so an update equal to this starting value changes nothing on
     * screen.
     */
    private var currentState = VideoLikeViewState(0, false)
    private val ds by DesignSystem.get()
    var theme = Theme.defaultTheme()

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.widget_video_like_view, this, false))
    }

    /**
     * Unliked picks the prominent default background and the disabled icon tint, and liked picks
     * pressed for both. A null color leaves the current one in place. resourceForNameOr receives
     * the cta icon name, which may be null, together with icon_like or icon_checkmark chosen by
     * the same flag.
     */
    private fun updateButtonAppearance(state: VideoLikeViewState) {
        (if (!state.liked) ds.getTheme(theme).styles.buttonAction.backgroundColor?.prominent?.default else  ds.getTheme(theme).styles.buttonAction.backgroundColor?.prominent?.pressed)?.let {
            ds.applyBackground(coreButton, it)
        }

        (if (!state.liked) ds.getTheme(theme).styles.buttonAction.iconColor.prominent?.disabled else ds.getTheme(theme).styles.buttonAction.iconColor.prominent?.pressed)?.let {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
            // theme colors must be valid color strings.
            coreButtonIcon.setColorFilter(Color.parseColor(it), PorterDuff.Mode.MULTIPLY)
        }

        coreButtonIcon.setImageResource(
            IconResources.resourceForNameOr(
                if (!state.liked) state.cta?.normal?.icon else state.cta?.selected?.icon,
                if (!state.liked) R.drawable.icon_like else R.drawable.icon_checkmark
            )
        )
    }


    private fun setButtonState(state: VideoLikeViewState) {
        updateButtonAppearance(state)
        // Starts the pulse only when no animation is attached, so repeated updates do not restart
        // it.
        if (pulseView.animation == null) {
            pulseView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.video_like_anim))
        }
    }

    private fun setProgress(progress: Int) {
        coreProgress.progress = progress
    }

    fun updateState(state: VideoLikeViewState) {
        if (state == currentState) return
        setProgress(state.progress)
        setButtonState(state)
        currentState = state

    }

    override fun onDetachedFromWindow() {
        subscription?.dispose()
        super.onDetachedFromWindow()
    }

    /**
     * Runs only when this view is inflated from XML. A view built in code keeps the default theme
     * and gets no click forwarding or indicator color.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        theme = resolveTheme()
        updateButtonAppearance(currentState)
        ds.applyBackgroundDrawable(
            coreBorder, "#80ffffff"
        )

        ds.applyBackgroundDrawable(
            pulseView, "#40ffffff"
        )

        ds.getTheme(theme).styles.buttonAction.backgroundColor?.prominent?.default?.let {
            coreProgress.setIndicatorColor(
                Color.parseColor(
                    it
                )
            )
        }

        // Forwards taps on the inner button to this view's own click listener.
        coreButton.setOnClickListener {
            performClick()
        }
        coreProgress.progress = 0

        pulseView.visibility = VISIBLE
        coreButton.visibility = VISIBLE
        coreButtonIcon.visibility = VISIBLE
        coreBorder.visibility = VISIBLE
    }
}
