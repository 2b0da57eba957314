/*
 * Draws a circular like button whose progress ring, fill color, icon and pulsing background follow
 * a VideoLikeState. The init block inflates the child layout. onFinishInflate resolves the theme
 * and applies the initial unselected style and colors. bindState then pushes each new state into
 * the ring and the button style, with all colors taken from the design for the current theme.
 */
package de.renmezo.eve_core.ui.playback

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

import com.google.android.material.progressindicator.CircularProgressIndicator

import de.renmezo.eve_core.R
import de.renmezo.eve_core.ui.designsystem.DesignSystem

import io.reactivex.disposables.Disposable

import videolike.VideoLikeState

import icons.CtaIconResolver

import theming.ThemeResolver

import unnamed.ScreenConfig

/**
 * Like button with a progress ring and a pulsing background.
 */
class VideoLikeView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    FrameLayout(context, attrs, defStyleAttr) {

    private var disposable: Disposable? = null
    private val coreButton by lazy { findViewById<ImageButton>(R.id.core_button) }
    private val pulseView by lazy { findViewById<View>(R.id.pulse_bg_button) }
    private val coreButtonIcon by lazy { findViewById<ImageView>(R.id.core_button_icon) }
    private val coreBorder by lazy { findViewById<View>(R.id.core_static_border) }
    private val coreProgress by lazy { findViewById<CircularProgressIndicator>(R.id.core_progress) }
    private var state: VideoLikeState = VideoLikeState(0, false)
    private val designSystem = DesignSystem.getInstance()!!
    // Stays the default config until onFinishInflate resolves it from the view, so any styling
    // before then uses default colors.
    var theme: ScreenConfig = ScreenConfig.defaultConfig

    // Selected states take the pressed background and icon colors and resolve the icon with the
    // checkmark drawable; unselected ones take the default background, the disabled icon color and
    // the like drawable.
    private fun bindButtonStyle(state: VideoLikeState) {
        val bgColor = if (state.isSelected) {
            designSystem.getDesign(theme).components().buttonAction.backgroundColor.prominent?.pressed
        } else {
            designSystem.getDesign(theme).components().buttonAction.backgroundColor.prominent?.default
        }

        val iconColor = if (state.isSelected) {
            designSystem.getDesign(theme).components().buttonAction.iconColor.prominent?.pressed
        } else {
            designSystem.getDesign(theme).components().buttonAction.iconColor.prominent?.disabled
        }

        val icon = if (state.isSelected) {
            CtaIconResolver.resolveIcon(state.dimension?.selected?.icon, R.drawable.icon_checkmark)
        } else {
            CtaIconResolver.resolveIcon(state.dimension?.normal?.icon, R.drawable.icon_like)
        }
        designSystem.setImageColorWithDefaults(coreButton,bgColor)
        coreButtonIcon.setImageResource(icon)
        // A missing icon color leaves the previous filter in place; MULTIPLY tints the icon by the
        // parsed color.
        iconColor?.let { coreButtonIcon.setColorFilter(Color.parseColor(it), PorterDuff.Mode.MULTIPLY) }
    }

    private fun setButtonState(state: VideoLikeState) {
        bindButtonStyle(state)
        // Starting the pulse only when no animation is attached keeps repeated binds from
        // restarting it mid-cycle.
        if (pulseView.animation == null) {
            pulseView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.video_like_anim))
        }
    }

    private fun setProgress(progress: Int) {
        coreProgress.progress = progress
    }

    fun bindState(state: VideoLikeState){
        // States equal to the current one are skipped, so binding the initial VideoLikeState(0,
        // false) does nothing; onFinishInflate styles that state instead.
        if(state == this.state)
            return
        setProgress(state.progress)
        setButtonState(state)
        // Stored last so the next equality check compares against the state bound here.
        this.state = state
    }

    override fun onDetachedFromWindow() {
        disposable?.dispose()
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        theme = ThemeResolver.getConfig(this)
        bindButtonStyle(state)
        designSystem.setLayerBackground(coreBorder, "#80ffffff")
        designSystem.setLayerBackground(pulseView, "#40ffffff")
        // The ring uses the same default background color as the unselected button; if the design
        // has none, the indicator keeps its own color.
        designSystem.getDesign(theme).components().buttonAction.backgroundColor.prominent?.default?.let {
            coreProgress.setIndicatorColor(Color.parseColor(it))
        }
        // Forwards clicks on the inner button to this view, so click listeners set on
        // VideoLikeView receive them.
        coreButton.setOnClickListener {  performClick() }
        coreProgress.progress = 0
        pulseView.visibility = View.VISIBLE
        coreButton.visibility = View.VISIBLE
        coreButtonIcon.visibility = View.VISIBLE
        coreBorder.visibility = View.VISIBLE

    }

    init {
        // The child layout is added here, so its views exist before onFinishInflate looks them up.
        addView(LayoutInflater.from(context).inflate(R.layout.widget_video_like_view, this, false))
    }
}
