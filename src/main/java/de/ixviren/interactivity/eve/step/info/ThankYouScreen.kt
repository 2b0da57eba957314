/*
 * Drives a deprecated outro screen that shows a thank-you message, a call-to-action button and
 * either a muted looping background video or a cover image, plus an optional delayed ad. bind
 * stores the state in lastState, styles and fills the views, and starts the video or loads the
 * image. onResume reads lastState again: for thank-you states it loads the cover, tints the Lottie
 * animation and schedules the ad, and it rebuilds the player if onPause released it. bind must
 * therefore run before onResume for any content to appear. The fields player, adDisposable and
 * lastState are shared across these lifecycle calls.
 */
package de.ixviren.interactivity.eve.step.info

import analytics.interactivity.InteractivityAnalytics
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
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette
import browser.UrlOpener
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.model.AdJson
import de.ixviren.interactivity.eve.model.VideoJson
import de.ixviren.interactivity.eve.ui.component.CenterTopImageView
import de.ixviren.interactivity.eve.ui.component.PrimaryButton
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import de.renmezo.oasisplayer.widget.video.PlayerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.Single
import media.ImageUrlFactory
import app.media.StreamProfile
import app.media.appendProfile
import app.media.contextDpToPx
import app.media.tint
import app.media.toContentResource
import garbezo.CoreEvent
import video.playback.PlaybackSession
import player.control.OasisPlayer
import app.screen2.ContentScreen
import app.screen2.InteractionScreenState
import app.screen2.ScreenBinder
import voting.ui.findUiMediator
import voting.ui.resolveTheme
import java.util.concurrent.TimeUnit
import kotlin.math.max
import com.bumptech.glide.load.resource.bitmap.CenterCrop

@Deprecated("Please use OmniThankYouScreen", ReplaceWith("de.ixviren.interactivity.eve.step.info.OmniThankYouScreen"))
internal class ThankYouScreen : ThankYouScreenBase, ContentScreen, ScreenBinder<InteractionScreenState.VideoOutroScreenState> {

  /**
   * Design system instance that supplies the theme colors and typography used by every styling
   * call below.
   */
  private val ds by DesignSystem.get()

  /**
   * Each view is looked up by id on first access and then cached.
   */
  private val title: TextView by lazy { findTitle() }
  private val subtitle: TextView by lazy { findSubtitle() }
  private val button: PrimaryButton by lazy { findVotingButton() }
  private val progress: ProgressBar by lazy { findProgress() }
  private val image: CenterTopImageView by lazy { findImage() }
  private val playerView: PlayerView by lazy { findPlayerView() }
  private val lottieAnimationView: LottieAnimationView by lazy { findLottieAnimationView() }
  /**
   * Null until setupVideo finds a playback client, and reset to null by onPause so that the next
   * onResume builds a fresh player.
   */
  private var player: OasisPlayer? = null

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle)

  lateinit var uriLauncher: UrlOpener
  private var adDisposable: Disposable? = null
  /**
   * Kept from bind so that onResume, loadCover, setupAd and onPlaylistEnd can reread the current
   * state.
   */
  private var lastState: InteractionScreenState.VideoOutroScreenState? = null
  private var resumed = false
  /**
   * Ensures the ad impression is tracked once, even if showAd runs again on a later resume.
   */
  private var adShown = false


  /**
   * Resolves the theme once per bind. The title gets full emphasis with the level4 small headline,
   * and the subtitle gets high emphasis with small body text. The screen's own background is then
   * set to the surface base v200 color.
   */
  private fun applyStyles() {
    val theme = resolveTheme()

    ds.applyTextColor(
      view = title,
      color = ds.getTheme(theme).styles.modal.textColor.default,
      emphasis = ds.getTheme(theme).emphasis.full
    )

    ds.applyTypography(
      view = title,
      typography = ds.getTheme(theme).styles.headline.small?.level4
    )

    ds.applyBackground(
      view = title,
      tone = ds.getTheme(theme).styles.modal.backgroundColor.default
    )

    ds.applyTextColor(
      view = subtitle,
      color = ds.getTheme(theme).styles.modal.textColor.default,
      emphasis = ds.getTheme(theme).emphasis.high
    )

    ds.applyTypography(
      view = subtitle,
      typography = ds.getTheme(theme).styles.bodytext.small
    )

    ds.applyBackground(
      view = subtitle,
      tone = ds.getTheme(theme).styles.modal.backgroundColor.default
    )

    GradientDrawable()
      .apply {
        cornerRadii = floatArrayOf(
          context.contextDpToPx(24).toFloat(),
          context.contextDpToPx(24).toFloat(),
          context.contextDpToPx(24).toFloat(),
          context.contextDpToPx(24).toFloat(),
          0F,
          0F,
          0F,
          0F
        )
        setColor(ds.getColorInt(ds.getTheme(theme).colors.surface.base.v50))
      }
      .let { setBackgroundColor(ds.getColorInt(ds.getTheme(theme).colors.surface.base.v200)) }
  }

  private fun findVotingButton(): PrimaryButton = findViewById(R.id.voting_button)
  private fun findTitle(): TextView = findViewById(R.id.thank_you_title)
  private fun findLottieAnimationView(): LottieAnimationView = findViewById(R.id.animation_view)
  private fun findSubtitle(): TextView = findViewById(R.id.thank_you_subtitle)
  private fun findProgress(): ProgressBar = findViewById(R.id.ui_progress)
  private fun findPlayerView(): PlayerView = findViewById(R.id.thank_you_exo_player)
  private fun findImage(): CenterTopImageView = findViewById(R.id.thank_you_image)

  private fun setButtonEnabled(enabled: Boolean) {
    findViewById<PrimaryButton>(R.id.voting_button).isEnabled = enabled
  }

  /**
   * If no UI mediator is found, the click has no effect.
   */
  private fun onButtonClick(view: View) {
    findUiMediator()?.resumeFlow()
  }

  private fun onAdClick(adJson: AdJson, view: View) {
    // The click is tracked before the URL is opened; uriLauncher must be assigned before any ad
    // click, or the lateinit access throws.
    InteractivityAnalytics.instance.trackAdClick(adJson)
    uriLauncher.openUrl(adJson.url)
  }

  /**
   * Can be called again with new state. Styles are reapplied each time, and the click listener is
   * replaced rather than added.
   */
  override fun bind(state: InteractionScreenState.VideoOutroScreenState) {
    this.lastState = state
    this.applyStyles()

    title.text = state.title
    subtitle.text = state.subtitle

    // The subtitle is only ever made visible together with a non-empty title; otherwise both keep
    // their layout visibility.
    if (state.title?.isNotEmpty() == true) {
      title.visibility = View.VISIBLE
      subtitle.visibility = View.VISIBLE
    }

    // A missing CTA yields an empty label, and an icon is set only when one is present.
    val buttonText = state.cta?.label ?: ""
    button.setText(buttonText)
    state.cta?.icon?.let { button.setIcon(it) }
    button.setOnClickListener(this::onButtonClick)
    setButtonEnabled(true)

    // A background video takes priority, and the cover image is loaded here only when there is no
    // video.
    val video = state.backgroundVideo
    if (video != null) {
      setupVideo(video)
    } else {
      val finalImage = state.image
      if (finalImage != null) {
        Glide.with(context).load(finalImage.appendProfile(StreamProfile.EVE_SDK_COVER)).into(image)
      }
    }
  }

  /**
   * If the player already holds content, only the content is swapped, which keeps the existing
   * listeners and settings. Otherwise a player is created only when a playback client exists. The
   * spinner is shown in both of those paths and stays until the first position change.
   */
  private fun setupVideo(videoJson: VideoJson) {
    val videoContentResource = videoJson.toContentResource()

    if (player?.currentContent() != null) {
      player?.replaceContent(videoContentResource)
      return
    }

    PlaybackSession.instance?.client?.let { client ->
      player = OasisPlayer(client)
        .apply {
          attachView(playerView)
          load(videoContentResource)
          setRepeatMode(0)
          addEventListener(CoreEvent.PLAYLIST_END, this@ThankYouScreen::onPlaylistEnd)
          addEventListener(CoreEvent.POSITION_CHANGE, this@ThankYouScreen::onPositionChange)
          // Volume 0.0 keeps the background video muted.
          setVolume(0.0)
        }
    }
    progress.visibility = View.VISIBLE
  }

  /**
   * Advances the flow automatically only when there is no CTA label; with a label, the user must
   * press the button.
   */
  private fun onPlaylistEnd(@Suppress("UNUSED_PARAMETER") map: Map<*, *>) {
    if (lastState?.cta?.label == null) {
      findUiMediator()?.resumeFlow()
    }
  }

  /**
   * The first position update means playback is running, so the spinner and the cover image behind
   * the video are hidden.
   */
  private fun onPositionChange(@Suppress("UNUSED_PARAMETER") map: Map<*, *>) {
    progress.visibility = View.GONE
    image.visibility = View.GONE
  }

  override fun onResume() {
    resumed = true

    lastState?.let {
      if (it.isThankYou) {
        loadCover()
        setupAd(lastState)
        lottieAnimationView.visibility = View.VISIBLE
      }
    }

    // After onPause the player is null, so it is rebuilt from the stored video. If there is no
    // video, play is skipped, but the player view is still shown.
    if (player == null) {
      lastState?.backgroundVideo?.let { setupVideo(it) }
    }
    player?.play()
    playerView.visibility = View.VISIBLE
  }

  /**
   * The ad timer is disposed and the player is released and cleared, so nothing keeps running
   * while the screen is paused.
   */
  override fun onPause() {
    resumed = false

    adDisposable?.dispose()
    player?.pause()
    player?.release {}
    player = null
    playerView.visibility = View.GONE
  }

  /**
   * Disposes and releases here as well, but leaves the player reference set.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    adDisposable?.dispose()
    player?.release {}
  }

  /**
   * Without a cover image, the animation is tinted with the theme's palette base v50 color. With
   * one, a Palette generated from the loaded bitmap supplies the tint color.
   */
  private fun loadCover() {
    val coverImage = lastState?.image
    if (coverImage == null) {
      lottieAnimationView.tint(
        ds.getColorInt(
          ds.getTheme(resolveTheme()).colors.palette.base.v50
        )
      )
      return
    }

    Glide.with(context).load(coverImage.appendProfile(StreamProfile.EVE_SDK_COVER)).D0(object : RequestListener<Drawable> {
      override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        if (resource != null) {
          val bitmap = resource.toBitmap()
          bitmap?.let {
            Palette.Builder(it).generate { palette ->
              palette?.let {
                val color = palette.g(ContextCompat.getColor(context, R.color.defaultblack))
                lottieAnimationView.tint(color)
              }
            }
          }
        }
        // Returning false leaves the drawable to be shown in the image view as usual.
        return false
      }

      override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // Returning true marks the failure as handled, so the target is not notified.
        return true
      }
    }).j0(CenterCrop()).into(image)
  }

  /**
   * Returns early, leaving the button as it is, when there is no state, no ad or no ad image URL.
   * Otherwise the button stays disabled until the ad appears, and any earlier pending ad is
   * disposed first.
   */
  private fun setupAd(state: InteractionScreenState.VideoOutroScreenState?) {
    if (state == null) return
    val adJson = state.ad ?: return
    val imageUrl = adJson.image.url ?: return
    setButtonEnabled(false)
    adDisposable?.dispose()
    val adImage: ImageView = findViewById(R.id.thank_you_ad_image)
    Glide.with(adImage.context).load(ImageUrlFactory.create(imageUrl)).into(adImage)
    adImage.setOnClickListener { view -> onAdClick(adJson, view) }

    // With no transitions, the ad is never revealed and the button is re-enabled right away.
    val firstTransition = state.transitions.firstOrNull() ?: return setButtonEnabled(true)

    // The delay comes from the first transition's start and is at least 1 ms: start 0 gives 1 ms,
    // and start 2500 gives 2500 ms. The returned disposable is kept so that onPause,
    // onDetachedFromWindow or a later setupAd can cancel it.
    adDisposable = Single.G(
      max(1, firstTransition.start).toLong(),
      TimeUnit.MILLISECONDS
    )
      .w(AndroidSchedulers.mainThread())
      .A({ showAd(adJson, it) }, ::logTransitionError)
  }

  /**
   * Fades in the ad card and the ad text over 300 ms, styles the text for the current theme, and
   * re-enables the button.
   */
  private fun showAd(adJson: AdJson, ms: Long) {
    findViewById<CardView>(R.id.thank_you_ad_image_card).animate().alpha(1f).setDuration(300).start()

    val theme = resolveTheme()
    findViewById<TextView>(R.id.thank_you_ad_text).apply {
      ds.apply {
        applyBackgroundDrawable(this@apply, getTheme(theme).colors.surface.base.v600)
        applyTypography(this@apply, getTheme(theme).styles.bodytext.tiny)
        applyTextColor(this@apply, getTheme(theme).colors.surface.onBase.v600, null)
      }

      animate().alpha(1f).setDuration(300).start()
    }

    setButtonEnabled(true)

    if (!adShown) {
      InteractivityAnalytics.instance.trackAdImpression(adJson)
    }
    adShown = true
  }

  private fun logTransitionError(t: Throwable) {
    br0.a_2.a.a("Error occurred while transition")
  }
}
