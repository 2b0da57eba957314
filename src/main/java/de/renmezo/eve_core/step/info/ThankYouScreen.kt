/*
 * Shows a thank-you result screen with a title, subtitle, call-to-action button, and either a
 * muted video or a background image, plus an optional ad and a Lottie animation. bindState stores
 * the state in lastState, themes and fills the views, and starts video or image loading. When the
 * host later calls onShow, the stored state drives the background image, the ad setup and the
 * player start, so bindState must come first for anything to appear. onHide and
 * onDetachedFromWindow release the player and dispose the pending ad timer held in disposable.
 */
package de.renmezo.eve_core.step.info

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette

import b90.BoxResult
import b90.ScreenLifecycle

import bl0.MainThreadScheduler

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import db0.VideoPlayer

import de.renmezo.eve_core.R
import de.renmezo.eve_core.ui.component.CenterTopImageView
import de.renmezo.eve_core.ui.component.PrimaryButton
import de.renmezo.eve_core.ui.designsystem.DesignSystem
import de.renmezo.oasisplayer.widget.video.PlayerView

import io.reactivex.disposables.Disposable
import io.reactivex.Single

import ja0.PlayerEvent

import java.util.concurrent.TimeUnit

import kotlin.math.max

import p90.VotingAnalytics

import r90.PlayerManager

import s90.DimensionUtils
import s90.ImageLoader
import s90.VideoResourceMapper
import s90.setLottieColor

import u90.resolveFlowController
import u90.resolveScreenConfig

import unnamed.AdJson
import unnamed.VideoJson

class ThankYouScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), ScreenLifecycle {

    /**
     * Each view is looked up on first access, so these lookups only succeed once the layout's
     * children exist.
     */
    private val title: TextView by lazy { findViewById<TextView>(R.id.thank_you_title) }
    private val subtitle: TextView by lazy { findViewById<TextView>(R.id.thank_you_subtitle) }
    private val button: PrimaryButton by lazy { findViewById<PrimaryButton>(R.id.voting_button) }
    private val progress: ProgressBar by lazy { findViewById<ProgressBar>(R.id.ui_progress) }
    private val image: CenterTopImageView by lazy { findViewById<CenterTopImageView>(R.id.thank_you_image) }
    private val playerView: PlayerView by lazy { findViewById<PlayerView>(R.id.thank_you_exo_player) }
    private val lottieAnimationView: LottieAnimationView by lazy { findViewById(R.id.animation_view) }

    private val designSystem: DesignSystem = DesignSystem.getLazy(context)

    private var player: VideoPlayer? = null
    private var disposable: Disposable? = null
    /**
     * Null until bindState runs, so onShow, setupAd and the player's end listener all do nothing
     * before the first bind.
     */
    private var lastState: BoxResult.ThankYou? = null
    private var visible: Boolean = false
    /**
     * Set only in showAd and never reset, so each view instance reports at most one ad impression.
     */
    private var adShown = false

    /**
     * Resolves the theme again on every call; the title uses full opacity and the subtitle uses
     * high opacity over the same modal colors.
     */
    private fun applyTheme() {
        val theme = resolveScreenConfig()

        designSystem.setTextColor(
            title,
            designSystem.getDesign(theme).typography().modal.textColor.default,
            designSystem.getDesign(theme).opacity().full
        )
        designSystem.applyTypography(
            title,
            designSystem.getDesign(theme).typography().headline.small?.level4
        )
        designSystem.setBackgroundColorOrShader(
            title,
            designSystem.getDesign(theme).typography().modal.backgroundColor.default
        )
        designSystem.setTextColor(
            subtitle,
            designSystem.getDesign(theme).typography().modal.textColor.default,
            designSystem.getDesign(theme).opacity().high
        )
        designSystem.applyTypography(
            subtitle,
            designSystem.getDesign(theme).typography().bodytext.small
        )
        designSystem.setBackgroundColorOrShader(
            subtitle,
            designSystem.getDesign(theme).typography().modal.backgroundColor.default
        )

        // The rounded shape is built and colored but never attached to a view.
        val shape = GradientDrawable()
        val cornerRadius = DimensionUtils.dpToPx(context, 24)
        shape.cornerRadii =
            floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f)
        shape.setColor(designSystem.resolveColorWithDefaults(designSystem.getDesign(theme).colors().surface.base.v50))

        // Only this call changes what is drawn, filling the whole layout with the surface v200
        // color.
        setBackgroundColor(designSystem.resolveColorWithDefaults(designSystem.getDesign(theme).colors().surface.base.v200))
    }

    /**
     * Looks the button up by id instead of using the lazy button field, so setupAd can call it
     * before bindState has touched that field.
     */
    private fun setButtonEnabled(enable: Boolean) {
        findViewById<PrimaryButton>(R.id.voting_button).isEnabled = enable
    }

    /**
     * Can run repeatedly: each call re-themes the views, replaces the click listener and
     * re-enables the button.
     */
    fun bindState(state: BoxResult.ThankYou) {
        lastState = state
        applyTheme()

        title.text = state.title
        subtitle.text = state.subtitle
        // Both texts are made visible only for a non-empty title; a null or empty title leaves
        // both with their layout visibility, even when a subtitle is set.
        if (state.title?.isNotEmpty() == true) {
            title.visibility = View.VISIBLE
            subtitle.visibility = View.VISIBLE
        }

        // A missing CTA gives an empty label; the player's PLAYLIST_END listener looks at whether
        // cta.label is null.
        button.text = state.cta?.label ?: ""
        state.cta?.icon?.let { button.setIcon(it) }
        button.setOnClickListener {
            resolveFlowController()?.proceed()
        }
        // This also re-enables a button that setupAd disabled while it waits for an ad transition.
        setButtonEnabled(true)

        val video = state.video
        // A video always takes priority, and the image is loaded only when there is no video.
        if (video != null) {
            playVideo(video)
        } else {
            // Requests at least 1000 px, using the system display width: a 720 px screen gives
            // 1000 and a 1440 px screen gives 1440.
            val width = max(1000, Resources.getSystem().displayMetrics.widthPixels)
            state.imageUrl?.let {
                Glide.with(context)
                    .load(ImageLoader.buildUrl(it, width))
                    .into(image)
            }
        }
    }

    private fun playVideo(video: VideoJson) {
        val resource = VideoResourceMapper.map(video)
        // An existing player that already has a resource only swaps its resource, so no second set
        // of listeners is added.
        if (player?.currentResource() != null) {
            player?.loadResource(resource)
        } else {
            val playerContext = PlayerManager.instanceOrNull()?.playerContext()
            // Without a player context no player is created and player stays null, so the play
            // call in onShow does nothing.
            if (playerContext != null) {
                val newPlayer = VideoPlayer(playerContext)
                newPlayer.attachView(playerView)
                newPlayer.setResource(resource)
                newPlayer.seekTo(0)
                // Proceeds on its own only when there is no CTA label; otherwise the user moves on
                // by tapping the button.
                newPlayer.addEventListener(PlayerEvent.PLAYLIST_END) {
                    if (lastState?.cta?.label == null) {
                        resolveFlowController()?.proceed()
                    }
                }
                // Any position change means frames are playing, so the spinner and the fallback
                // image are hidden; repeating this on later changes has no further effect.
                newPlayer.addEventListener(PlayerEvent.POSITION_CHANGE) {
                    progress.visibility = View.GONE
                    image.visibility = View.GONE
                }
                newPlayer.setVolume(0.0)
                player = newPlayer
            }

            progress.visibility = View.VISIBLE
        }
    }

    /**
     * Loads the image into the same image view as bindState, but with a listener that colors the
     * Lottie animation from the image's palette; without an imageUrl it uses the theme's palette
     * base v50.
     */
    private fun loadBackgroundImage() {
        lastState?.imageUrl?.let { imageUrl ->
            val width = max(1000, Resources.getSystem().displayMetrics.widthPixels)
            Glide.with(context)
                .load(ImageLoader.buildUrl(imageUrl, width))
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        resource?.let {
                            val bitmap = it.toBitmap()
                            // Palette generation is asynchronous, so the Lottie color changes some
                            // time after the image appears.
                            Palette.Builder(bitmap).generate { palette ->
                                palette?.let { p ->
                                    val color = p.g(ContextCompat.getColor(context, R.color.defaultblack))
                                    lottieAnimationView.setLottieColor(color)
                                }
                            }
                        }
                        // Returning false lets Glide still put the drawable into the image target.
                        return false
                    }

                    // Returning true stops Glide from calling the target's failure handling, so a
                    // failed load leaves the image view as it was.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean = true

                })
                .h0(yb.l_2())
                .into(image)
        } ?: run {
            val theme = resolveScreenConfig()
            lottieAnimationView.setLottieColor(
                designSystem.resolveColorWithDefaults(
                    designSystem.getDesign(theme).colors().palette.base.v50
                )
            )
        }
    }

    /**
     * Background image, ad and animation load only for a ready state, while the player is started
     * whether or not the state is ready.
     */
    override fun onShow() {
        visible = true

        if (lastState?.isReady == true) {
            loadBackgroundImage()
            setupAd(lastState)
            lottieAnimationView.visibility = View.VISIBLE
        }

        // After onHide has released and cleared the player, a later show builds a new one from the
        // stored video.
        if (player == null) {
            lastState?.video?.let { playVideo(it) }
        }
        player?.play()
        playerView.visibility = View.VISIBLE
    }

    /**
     * Releases the player fully instead of only pausing it, which is why onShow may have to create
     * a new player.
     */
    override fun onHide() {
        visible = false

        // Disposing here cancels a pending ad timer, so showAd does not run while the screen is
        // hidden.
        disposable?.dispose()
        player?.pause()
        player?.release {}
        player = null
        playerView.visibility = View.GONE
    }

    override fun onDestroyView() = super<ScreenLifecycle>.onDestroyView()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The player is released on detach, because the view can leave the window without
        // onHide.
        player?.release {}
        player = null
        disposable?.dispose()
    }

    /**
     * Fades in the ad card and the ad text over 300 ms, themes the text and re-enables the button;
     * the delay argument is not used.
     */
    private fun showAd(ad: AdJson, delay: Long?) {
        findViewById<CardView>(R.id.thank_you_ad_image_card).animate().alpha(1f)
            .setDuration(300).start()

        val theme = resolveScreenConfig()

        findViewById<TextView>(R.id.thank_you_ad_text).also { textView ->
            designSystem.setLayerBackground(
                textView,
                designSystem.getDesign(theme).colors().surface.base.v600
            )
            designSystem.applyTypography(
                textView,
                designSystem.getDesign(theme).typography().bodytext.tiny
            )
            designSystem.setTextColor(
                textView,
                designSystem.getDesign(theme).colors().surface.onBase.v600,
                null
            )
            textView.animate().alpha(1f).setDuration(300).start()
        }

        this.setButtonEnabled(true)
        if (!adShown) {
            VotingAnalytics.trackAdImpression(ad)
        }
        adShown = true
    }

    /**
     * Returns early when there is no state, no ad or no ad image URL, and in that case leaves the
     * button state unchanged.
     */
    private fun setupAd(result: BoxResult.ThankYou?) {
        result ?: return
        val ad = result.ad ?: return
        val url = ad.image.url ?: return

        // showAd re-enables the button once the first transition's delay has passed; without a
        // transition it is re-enabled at once.
        setButtonEnabled(false)

        // Cancels a timer from an earlier onShow, so showAd is not scheduled twice.
        disposable?.dispose()

        findViewById<ImageView>(R.id.thank_you_ad_image).let { imageView ->
            Glide.with(imageView.context)
                .load(ImageLoader.buildUrl(url, 1029))
                .into(imageView)

            // A tap always records the click first; if no app can open ad.url, the exception is
            // swallowed and nothing else happens.
            imageView.setOnClickListener {
                VotingAnalytics.trackAdClick(ad)
                try {
                    imageView.context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(ad.url))
                    )
                } catch (e: ActivityNotFoundException) {
                    // Will be ignored
                }
            }
        }

        // Only the first transition is used, and its start is clamped to at least 1 ms: a start of
        // 0 gives 1 and 2500 gives 2500.
        result.transitions.firstOrNull()?.let { t ->
            disposable = Single.O(
                max(1L, t.start), TimeUnit.MILLISECONDS
            )
                .C(MainThreadScheduler.mainThread())
                .I({ delay -> showAd(ad, delay) }, {})
        }
        // With no transitions showAd never runs from here, so the card is not faded in and no
        // impression is recorded.
        if (result.transitions.isEmpty()) {
            setButtonEnabled(true)
        }
    }
}
