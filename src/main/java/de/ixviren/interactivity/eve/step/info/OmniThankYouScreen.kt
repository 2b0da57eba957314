/*
 * Shows a thank-you/outro screen for an interactive video flow, filling a title, subtitle, action
 * button, a looping background video or cover image, and an optional timed ad from a bound
 * VideoOutroScreenState. bind stores the state and starts video or image loading, and onResume
 * later uses that stored state to load the tinted cover and schedule the ad. The Hilt-injected
 * player factory and state holder drive the video; player events hide the loading spinner and can
 * resume the surrounding flow. onPause and onResume pause and resume the player, and detaching
 * from the window disposes the ad timer and destroys the player.
 */
package de.ixviren.interactivity.eve.step.info

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.palette.graphics.Palette

import analytics.interactivity.InteractivityAnalytics

import browser.UrlOpener

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import media.playback.payload.PlaybackRequest

import dagger.hilt.android.AndroidEntryPoint

import de.ixviren.interactivity.eve.EveLoggerProvider
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.model.VideoJson
import de.ixviren.interactivity.eve.ui.component.CenterTopImageView
import de.ixviren.interactivity.eve.ui.component.PrimaryButton
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import de.ixviren.logger.Logger
import de.ixviren.omniplayer.player.ui.PlayerView

import diagnostics.ErrorLogger

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.math.max

import kotlinx.coroutines.launch

import app.media.ImageLoader
import app.media.StreamProfile
import app.media.appendProfile
import app.media.contextDpToPx
import app.media.tint
import app.media.toPlayerContent

import app.playback.OmniPlayerFactory
import app.playback.PlaybackStateHolder
import app.playback.PlayerEvent2

import app.model.Player2

import app.screen2.ContentScreen
import app.screen2.InteractionScreenState
import app.screen2.ScreenBinder

import voting.ui.findUiMediator
import voting.ui.resolveTheme

@AndroidEntryPoint
class OmniThankYouScreen @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OmniThankYouScreenBase(context, attributeSet, defStyleAttr), ContentScreen,
    ScreenBinder<InteractionScreenState.VideoOutroScreenState> {

    /**
     * Each view is looked up once, on first access, and cached, so the layout must already contain
     * these ids when a property is first read.
     */
    private val title: TextView by lazy { findViewById(R.id.thank_you_title) }
    private val subtitle: TextView by lazy { findViewById(R.id.thank_you_subtitle) }
    private val button: PrimaryButton by lazy { findViewById(R.id.voting_button) }
    private val progress: ProgressBar by lazy { findViewById(R.id.ui_progress) }
    private val image: CenterTopImageView by lazy { findViewById(R.id.thank_you_image) }
    private val playerView: PlayerView by lazy { findViewById(R.id.thank_you_exo_player) }
    private val lottieAnimationView: LottieAnimationView by lazy { findViewById(R.id.animation_view) }
    private var adDisposable: Disposable? = null
    /**
     * Latest bound state; onResume, loadCoverImage and the playback-end handler read it, so bind
     * must run before them to have any effect.
     */
    private var lastState: InteractionScreenState.VideoOutroScreenState? = null
    private val logger: Logger by EveLoggerProvider.getLogger()
    private var started: Boolean = false
    private var omniPlayer: Player2? = null

    @Inject
    lateinit var omniPlayerFactory: OmniPlayerFactory

    @Inject
    lateinit var stateHolderFactory: PlaybackStateHolder.Factory
    private val ds by DesignSystem.get()

    @Inject
    lateinit var uriLauncher: UrlOpener

    /**
     * Resolves the current theme once and restyles the title, subtitle and screen background from
     * it; bind calls it on every bind, so a theme change shows on the next bind.
     */
    private fun applyThemeStyles() {
        val currentTheme = resolveTheme()

        title.apply {
            ds.applyTextColor(
                this,
                ds.getTheme(currentTheme).styles.modal.textColor.default,
                ds.getTheme(currentTheme).emphasis.full
            )
            ds.applyTypography(
                this,
                ds.getTheme(currentTheme).styles.headline.small?.level4
            )
            ds.applyBackground(
                this,
                ds.getTheme(currentTheme).styles.modal.backgroundColor.default
            )
        }

        subtitle.apply {
            ds.applyTextColor(
                this,
                ds.getTheme(currentTheme).styles.modal.textColor.default,
                ds.getTheme(currentTheme).emphasis.high
            )
            ds.applyTypography(
                this,
                ds.getTheme(currentTheme).styles.bodytext.small
            )
            ds.applyBackground(
                this,
                ds.getTheme(currentTheme).styles.modal.backgroundColor.default
            )
        }

        GradientDrawable().apply {
            val radius = context.contextDpToPx(24).toFloat()
            cornerRadii = floatArrayOf(
                radius,
                radius,
                radius,
                radius,
                0f,
                0f,
                0f,
                0f,
            )
            setColor(ds.getColorInt(ds.getTheme(currentTheme).colors.surface.base.v50))
        }
        setBackgroundColor(ds.getColorInt(ds.getTheme(currentTheme).colors.surface.base.v200))
    }

    /**
     * Guards the ad impression so it is tracked at most once per view instance, even when setupAd
     * runs again on a later onResume.
     */
    private var adShown: Boolean = false


    /**
     * Looks up the same voting_button id as the button property; setupAd disables it while an ad
     * is pending so the flow cannot continue before the ad appears.
     */
    private fun setVotingButtonEnabled(enable: Boolean) {
        findViewById<PrimaryButton>(R.id.voting_button).apply {
            isEnabled = enable
        }
    }


    /**
     * Reuses an existing player by loading the new request into it; when omniPlayer is null the
     * run block builds a player instead, wires it to playerView and loads the content.
     */
    private fun playVideo(video: VideoJson) {
        val content: PlaybackRequest = video.toPlayerContent()
        omniPlayer?.load(content) ?: run {
            // the block runs with the newly created player as receiver
            omniPlayer = omniPlayerFactory.createPlayer {
                // The state holder wraps the new player and exposes its events as a flow that is
                // collected below.
                val model = stateHolderFactory.create(this)
                val activity = this@OmniThankYouScreen.findViewTreeLifecycleOwner()
                val owner = activity?.lifecycleScope
                setPlayerView(this@OmniThankYouScreen.playerView)
                load(content)

                // Without a view-tree lifecycle owner no events are collected, so the spinner and
                // cover image stay visible and playback end never resumes the flow.
                if (owner != null) {
                    owner.launch {
                        model.state.collect(object :
                            kotlinx.coroutines.flow.FlowCollector<PlayerEvent2> {
                            override suspend fun emit(value: PlayerEvent2) {
                                when (value) {
                                    PlayerEvent2.PlaybackEnded -> {
                                        // With a CTA label the user must press the button to
                                        // continue; without one, the end of the video resumes the
                                        // flow on its own.
                                        if (lastState?.cta?.label == null) {
                                            this@OmniThankYouScreen.findUiMediator()?.resumeFlow()
                                        }
                                    }

                                    is PlayerEvent2.PositionChange -> {
                                        // A position change means frames are playing, so the
                                        // spinner and still cover image are removed to reveal the
                                        // video.
                                        progress.visibility = View.GONE
                                        image.visibility = View.GONE
                                    }

                                    else -> Unit
                                }
                            }
                        })
                    }
                }
            }
        }
        omniPlayer?.play()
        logger.warning()?.log(null) {
            "OmniThankYouScreen >> Started playing content resource: $content"
        }
        // The spinner is shown after play is requested and stays until the first PositionChange
        // event hides it.
        progress.visibility = View.VISIBLE
    }

    /**
     * Uses the cover image to pick a tint for the Lottie animation; with no image the tint falls
     * back to the theme palette's base.v50 color.
     */
    private fun loadCoverImage() {
        val videoPreviewImage = lastState?.image
        if (videoPreviewImage == null) {
            ds.getTheme(resolveTheme()).colors.let {
                lottieAnimationView.tint(ds.getColorInt(it.palette.base.v50)
                )
            }
            return
        }

        Glide.with(context)
            .load(videoPreviewImage.appendProfile(StreamProfile.EVE_SDK_COVER))
            .listener(
                object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Palette generation runs asynchronously, and the dominant color falls
                        // back to defaultblack when no dominant swatch is found.
                        resource.toBitmapOrNull()?.let {
                            Palette.Builder(it).generate { palette ->
                                palette?.let {
                                    lottieAnimationView.tint(it.getDominantColor(
                                            ContextCompat.getColor(context, R.color.defaultblack)
                                        )
                                    )

                                }
                            }
                        }
                        // Returning false lets Glide go on to place the drawable into image as
                        // usual.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Returning true marks the failure as handled, so Glide does not call the
                        // target's own failure handling.
                        return true
                    }
                }
            )
            .transform(CenterCrop())
            .into(image)
    }

    /**
     * Does nothing unless the state carries an ad with an image URL; otherwise it keeps the button
     * disabled until the first transition's start time has passed.
     */
    private fun setupAd(lastState: InteractionScreenState.VideoOutroScreenState?) {
        val ad = lastState?.ad ?: return
        val adImageUrl = ad.image.url ?: return

        setVotingButtonEnabled(false)
        // Disposes a timer left over from an earlier onResume so two pending reveals never run for
        // one screen.
        adDisposable?.dispose()
        findViewById<ImageView>(R.id.thank_you_ad_image).let { imageView ->
            Glide.with(imageView.context)
                .load(
                    adImageUrl.appendProfile()
                )
                .into(imageView)
            imageView.setOnClickListener {
                InteractivityAnalytics.trackAdClick(ad)
                uriLauncher.openUrl(ad.url)
            }
        }
        // Without any transition there is no reveal time, so the button is re-enabled right away
        // and the ad card is left as it is.
        val transition = lastState.transitions.firstOrNull() ?: run {
            setVotingButtonEnabled(true)
            return
        }
        // The delay is at least 1 ms: a start of 0 becomes 1 ms and a start of 2500 stays 2500 ms;
        // results are observed on the main thread because they touch views.
        adDisposable =
            Observable.timer(max(transition.start, 1).toLong(), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // set visible
                    findViewById<CardView>(R.id.thank_you_ad_image_card).animate()
                        .alpha(1F)
                        .setDuration(300)
                        .start()
                    val currentTheme = resolveTheme()

                    findViewById<TextView>(R.id.thank_you_ad_text).apply {
                        ds.applyBackgroundDrawable(
                            this,
                            ds.getTheme(currentTheme).colors.surface.base.v600
                        )
                        ds.applyTypography(
                            this,
                            ds.getTheme(currentTheme).styles.bodytext.tiny
                        )
                        ds.applyTextColor(
                            this,
                            ds.getTheme(currentTheme).colors.surface.onBase.v600,
                            null
                        )
                    }.animate()
                        .alpha(1F)
                        .setDuration(300)
                        .start()

                    // The button becomes usable only once the ad has faded in.
                    setVotingButtonEnabled(true)
                    if (!adShown)
                        InteractivityAnalytics.trackAdImpression(ad)
                    adShown = true
                }, {
                    ErrorLogger.instance.error("Error occurred while transition")
                })
    }

    /**
     * Stores the state for later lifecycle calls, applies theme styles and texts, and wires the
     * button so a press resumes the flow through the UI mediator.
     */
    override fun bind(state: InteractionScreenState.VideoOutroScreenState) {
        lastState = state
        applyThemeStyles()
        title.text = state.title
        subtitle.text = state.subtitle
        // Title and subtitle are only made visible here, never hidden, so a later bind with an
        // empty title leaves earlier visibility in place.
        if (!state.title.isNullOrEmpty()) {
            title.visibility = View.VISIBLE
            subtitle.visibility = View.VISIBLE

        }

        button.apply {
            // With no CTA the button shows an empty label but still resumes the flow when pressed.
            setText(state.cta?.label ?: "")

            state.cta?.let {
                it.icon.let { icon ->
                    icon?.let {
                        button.setIcon(it)
                    }
                }
            }
            setOnClickListener {
                this@OmniThankYouScreen.findUiMediator()?.resumeFlow()
            }
        }
        setVotingButtonEnabled(true)

        // also returns the video itself, so the run branch loads the still image only when
        // backgroundVideo is null.
        state.backgroundVideo?.also {
            playVideo(it)
        } ?: run {
            state.image?.also {
                Glide.with(context)
                    .load(it.appendProfile(StreamProfile.EVE_SDK_COVER))
                    .into(image)
            }
        }
    }

    /**
     * Only states marked isThankYou get the tinted cover, the ad and the Lottie animation; the
     * player resumes and is shown for every state.
     */
    override fun onResume() {
        started = true

        lastState?.let {
            if (it.isThankYou) {
                loadCoverImage()
                setupAd(lastState)
                lottieAnimationView.visibility = View.VISIBLE
            }
        }

        omniPlayer?.play()
        playerView.visibility = View.VISIBLE
    }

    /**
     * Pausing hides the player view as well as pausing playback; onResume reverses both.
     */
    override fun onPause() {
        started = false
        omniPlayer?.pause()
        playerView.visibility = View.GONE
    }

    /**
     * Releases the ad timer and the player; a later playVideo call would see omniPlayer as null
     * and create a fresh player.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        adDisposable?.dispose()
        adDisposable = null
        omniPlayer?.destroy()
        omniPlayer = null
    }
}
