/*
 * Drives a video player's control overlay: it turns button clicks, seek-bar drags, touches, remote
 * key events and a one-second ticker into PlayerAction intents for the PlayerViewStateProvider,
 * and redraws the overlay from each PlayerViewState that provider emits. bind() starts three
 * subscriptions (intents out, states in, and recommendation tracking keyed on the playing video
 * id) and dispose() ends them, with state-driven view updates observed on the main thread. An
 * integer reducer in createPlayerIntents decides when the controls should show or auto-hide and
 * emits Load or Reload, while updateViewState fades the container and backdrop in or out from
 * isControlsViewVisible. The flags controlsShown and overlayAnimating are shared by the fade code
 * and the loading backdrop, so the backdrop is not touched mid-fade. The close button either opens
 * the detail page of a recommended asset that became the playing video or goes back.
 */
package de.renmezo.pluggable.player.ui.controls

import android.animation.Animator
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.text.format.DateUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.touches
import widget.seekbar.SeekBarProgressChangeEvent
import widget.seekbar.SeekBarStopChangeEvent
import com.jakewharton.rxbinding3.widget.changeEvents
import de.ixviren.mobile.app.detail.compilation.CompilationFragmentDirections
import de.ixviren.mobile.app.detail.movie.MovieDetailFragmentDirections
import de.ixviren.mobile.app.detail.series.format.SeriesFormatDirections
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.findTitleText
import de.renmezo.pluggable.core.apollo.getOdcAssetId
import de.renmezo.pluggable.core.apollo.getTitle
import de.renmezo.pluggable.core.apollo.toTrackableCover as toCover
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.player.mobile.R
import de.renmezo.pluggable.player.ui.MarkerTextSeekBar
import de.renmezo.pluggable.player.ui.player.PlayerAction
import de.renmezo.pluggable.player.ui.player.PlayerViewStateProvider
import de.renmezo.pluggable.player.ui.player.PlayerViewState
import drawables.DrawableLoader
import app.ui.GradientFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import logging.Logger
import app.teaser2.Video
import app.teaser2.VideoKind
import app.model2.ClipInfo
import app.model2.CompilationItem
import app.model2.ContentItem
import app.model2.Episode
import app.model2.MediaExtra
import app.model2.Movie
import app.model2.ParcelableItem
import app.model2.PlaylistItem
import app.model2.Series
import navigation3.AnimatedNavOptions
import app.legacy.navigation.NavigationController
import orientation.OrientationController
import orientation.ScreenOrientation
import app.player2.ExtraMetadata
import app.player2.PlaybackState2
import app.core2.isNotNullOrEmpty
import androidx.core.view.isVisible
import app.ui.util.getActivity
import app.ui.util.loadImage
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setVisibilityAll
import app.ui.util.setVisibleConditional
import app.ui.util.setVisibleConditional as setVisibleIf
import app.ui.util.show

/**
 * The constructor takes the views it drives; nullable views are optional and every use of them is
 * null-safe. remoteKeyEvents defaults to empty, so without it no key event restarts the hide
 * countdown, and handleSeekbarChangeEvents set to false removes drag events from the intents.
 */
class PlayerControls(
        private val view: View,
        private val viewState: PlayerViewStateProvider,
        private val container: View,
        private val navigator: NavigationController,
        private val currentOrientation: OrientationController,
        private val seekBar: MarkerTextSeekBar,
        private val playPauseButton: ImageButton,
        private val closeButton: ImageButton? = null,
        private val muteButton: ImageButton,
        private val fullScreenButton: ImageButton? = null,
        private val languageButton: ImageButton,
        private val nextEpisodeActionButton: TextView? = null,
        private val highlightsActionButton: TextView? = null,
        private val bottomGradient: View? = null,
        private val remainingTimeLabel: TextView? = null,
        private val loadingView: View,
        private val assetSubTitle: TextView? = null,
        private val assetTitle: TextView? = null,
        private val assetArtLogo: ImageView? = null,
        private val seekBackwardButton: ImageButton,
        private val seekForwardButton: ImageButton,
        private val remoteKeyEvents: Observable<KeyEvent> = Observable.empty(),
        private val handleSeekbarChangeEvents: Boolean = true,
        private val chromecastButton: View? = null,
        private val backgroundView: View,
        private val channelsButton: View? = null,
        private val isTablet: Boolean
) {

    /**
     * This is the asset whose detail page the close button opens. handleRecommendation sets it
     * only when a stored recommendation matches the video now playing, and null means close goes
     * back.
     */
    private var recommendedAsset: MediaExtra? = null

    /**
     * Holds the last nextRecommended seen. It is written after handleRecommendation runs for a new
     * video, so each check compares the previous video's recommendation with the current video.
     */
    private var currentRecommendation: MediaExtra? = null

    /**
     * True from the moment showControls starts a fade-in until hideControls starts a fade-out; it
     * keeps both from restarting the same fade on every state emission.
     */
    private var controlsShown = false

    /**
     * True only while a fade-out runs, as set by hideAnimationListener. While it is set, state
     * updates leave backgroundView's alpha and visibility to the animation.
     */
    private var overlayAnimating = false

    /**
     * Holds the subscriptions from bind. dispose() disposes it and it is never replaced, so
     * subscriptions added by a later bind() are disposed at once.
     */
    private var disposables = CompositeDisposable()

    /**
     * formatElapsedTime reuses this buffer on each remaining-time update instead of allocating a
     * new one.
     */
    private val timeFormatBuilder = StringBuilder()

    /**
     * The animators are fetched once. Each fade cancels the running one and sets its own listener,
     * because a ViewPropertyAnimator keeps its listener for later animations.
     */
    private var containerAnimator: ViewPropertyAnimator = container.animate()

    private var backgroundAnimator: ViewPropertyAnimator = backgroundView.animate()

    /**
     * These views are enabled and disabled together, and null entries are skipped. The language,
     * chromecast and channels buttons are not in the list.
     */
    private val controlViews = arrayOf<View?>(
            playPauseButton, seekBar, seekBackwardButton, seekForwardButton,
            closeButton, muteButton, fullScreenButton, nextEpisodeActionButton, highlightsActionButton,
            remainingTimeLabel
    )

    private fun disableControlViews() {
        controlViews.forEach { it?.isEnabled = false }
    }

    private fun enableControlViews() {
        controlViews.forEach { it?.isEnabled = true }
    }

    /**
     * Starts with every control disabled and hidden until a PlayerViewState shows them. Passing
     * null as the state also keeps the chromecast button hidden.
     */
    init {
        disableControlViews()
        updateControlsVisibility(false, null)
        setButtonsVisible(false)
        updateNextEpisodeButton(false)
        updateHighlightsButton(false)

        languageButton.setGone()
    }

    /**
     * Shows the container and backdrop when a fade-in starts, so the rising alpha is visible; end
     * and cancel need no work.
     */
    private val showAnimationListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) = Unit

        override fun onAnimationEnd(animation: Animator) = Unit

        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationStart(animation: Animator) {
            container.show()
            backgroundView.show()
        }
    }

    private val hideAnimationListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) = Unit

        // Hides the container after the fade-out and leaves the backdrop up only while the loading
        // view is visible.
        override fun onAnimationEnd(animation: Animator) {
            overlayAnimating = false
            container.setInvisible()
            backgroundView.setVisibleIf(loadingView.isVisible)
        }

        // A cancelled fade-out, for example one cancelled by a fade-in, only clears the flag and
        // leaves visibility to the new animation.
        override fun onAnimationCancel(animation: Animator) {
            overlayAnimating = false
        }

        override fun onAnimationStart(animation: Animator) {
            overlayAnimating = true
        }
    }

    /**
     * The field is read once into a local so the null check and the use see the same value.
     */
    private fun onCloseClicked() {
        val recommended = recommendedAsset
        if (recommended != null) {
            showDetailsView(recommended.toCover())
        } else {
            // Without a recommendation, calls onBackPressed on the activity that hosts the
            // container, if there is one.
            container.getActivity()?.onBackPressed()
        }
    }

    private fun applyVibrantColor(vibrantColor: Int?) {
        applySeekbarColor(vibrantColor)
        applyGradientBackground(vibrantColor)
    }

    /**
     * A null colour keeps the previous gradient.
     */
    private fun applyGradientBackground(vibrantColor: Int?) {
        vibrantColor?.let { color ->
            bottomGradient?.background = GradientFactory.createGradient(color)
        }
    }

    private fun applySeekbarColor(vibrantColor: Int?) {
        // The seek bar's progress drawable must be a LayerDrawable, or the cast throws. Only the
        // layer at index 1 is tinted, and a null colour leaves any earlier tint in place.
        val layerDrawable = seekBar.progressDrawable as LayerDrawable
        val progressLayer = layerDrawable.getDrawable(1)
        vibrantColor?.let { color ->
            progressLayer.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    private fun setButtonsVisible(visible: Boolean) {
        setVisibilityAll(visible, playPauseButton, seekBackwardButton, seekForwardButton)
    }

    /**
     * Fills the title, subtitle and art logo by content type. For example, seasonNumber 2 with
     * episodeNumber 5 yields the episode_information string, and a non-ODC video's title is then
     * wrapped with it through episode_subtitle. If either number is missing, the plain title is
     * used.
     */
    private fun updateAssetTexts(video: Video?, extraMetadata: ExtraMetadata?) {
        val seasonEpisodeSubtitle = if (extraMetadata?.seasonNumber != null) {
            if (extraMetadata?.episodeNumber != null) {
                container.context.getString(R.string.episode_information, extraMetadata?.seasonNumber, extraMetadata?.episodeNumber)
            } else {
                ""
            }
        } else {
            ""
        }

        // This is null when there is no video or the video has no title. ODC videos never get the
        // season and episode prefix.
        val assetTitleText = if (video != null) {
            video.title?.let {
                if (!video.id.isOdc && seasonEpisodeSubtitle.isNotEmpty()) {
                    container.context.getString(R.string.episode_subtitle, seasonEpisodeSubtitle, it)
                } else {
                    it
                }
            }
        } else {
            null
        }

        val artLogoAvailable = extraMetadata?.artLogoUrl.isNotNullOrEmpty()

        // With no metadata or no content type nothing is written, so the views keep the texts of
        // the previous asset.
        if (extraMetadata != null) {
            extraMetadata.assetContentType?.let {
                when (it) {
                    VideoKind.EPISODE,
                    VideoKind.COMPILATION_ITEM -> {
                        // An EPG program title wins when one matches the playing video; otherwise
                        // the composed title is used.
                        assetTitle?.text = buildEpisodeTitle(
                                video?.id?.value, extraMetadata)
                                ?: assetTitleText

                        // On tablets with an art logo, the logo replaces the series subtitle and
                        // carries the series title as its description.
                        if (artLogoAvailable && isTablet) {
                            assetSubTitle?.setGone()
                            assetArtLogo?.let {
                                loadArtwork(
                                        artLogoView = it,
                                        artLogoUrl = extraMetadata.artLogoUrl,
                                        subtitle = extraMetadata.seriesTitle
                                )
                            }
                        } else {
                            assetArtLogo?.setGone()
                            assetSubTitle?.show()
                            assetSubTitle?.text = video?.tvShowTitle ?: extraMetadata.seriesTitle
                        }
                    }

                    VideoKind.MOVIE -> {
                        assetSubTitle?.setGone()
                        // For movies the logo stands in for the title, so the title text is
                        // cleared and the composed title becomes the logo's description.
                        if (artLogoAvailable && isTablet) {
                            assetArtLogo?.let {
                                loadArtwork(
                                        artLogoView = it,
                                        artLogoUrl = extraMetadata.artLogoUrl,
                                        subtitle = assetTitleText
                                )
                            }
                            assetTitle?.text = ""
                        } else {
                            assetArtLogo?.setGone()
                            // The metadata's seriesTitle takes precedence over the video title
                            // here.
                            assetTitle?.text = extraMetadata.seriesTitle ?: assetTitleText
                        }
                    }

                    VideoKind.EXTRA_ITEM -> {
                        assetTitle?.text = extraMetadata.seriesTitle ?: assetTitleText
                        // The series title comes from the parent of the current EPG program when
                        // that program is a ContentItem, then from the video's show title, then
                        // from the metadata's series title.
                        val seriesTitle = getSeriesTitle(extraMetadata.epgEvent?.epgProgram) ?:
                        (video?.tvShowTitle ?: extraMetadata.seriesTitle)

                        if (artLogoAvailable && isTablet) {
                            assetSubTitle?.text = ""
                            assetArtLogo?.let {
                                loadArtwork(
                                        artLogoView = it,
                                        artLogoUrl = extraMetadata.artLogoUrl,
                                        subtitle = seriesTitle
                                )
                            }
                        } else {
                            assetArtLogo?.setGone()
                            assetSubTitle?.text = seriesTitle
                        }
                    }

                    VideoKind.SPORTS_MATCH -> {
                        assetTitle?.text = assetTitleText
                        // The subtitle is written only when the video has a show title; otherwise
                        // it keeps its earlier text.
                        video?.let { asset ->
                            asset.tvShowTitle?.let {
                                assetSubTitle?.text = it
                            }
                        }
                    }

                    VideoKind.PLAYLIST_ITEM -> {
                        assetTitle?.text = assetTitleText
                        assetSubTitle?.text = (video?.tvShowTitle ?: extraMetadata.seriesTitle)
                    }

                    // Livestreams leave the texts unchanged and only log a warning.
                    VideoKind.LIVESTREAM -> Logger.warn("Unsupported contentType: ${it.name}")
                }
            }
        }
    }

    /**
     * Picks the current or the upcoming EPG program whose ODC asset id equals the video id and
     * returns its title, trying the current program first. The match uses plain ==, so a null
     * video id matches a program whose ODC id is null.
     */
    private fun buildEpisodeTitle(videoId: String?, extraMetadata: ExtraMetadata): String? {
        val epgEvent = extraMetadata.epgEvent?.epgProgram
        val upcomingEvent = extraMetadata.epgEvent?.upcoming?.epgProgram
        val program = when (videoId) {
            epgEvent?.getOdcAssetId() -> epgEvent
            upcomingEvent?.getOdcAssetId() -> upcomingEvent
            else -> null
        }

        return program?.getTitle()
    }

    /**
     * The logo is visible only while the seek bar is shown. contentDescription also records which
     * subtitle the loaded logo belongs to, so the image is reloaded only when none is loaded or
     * the subtitle changed, not on every state update.
     */
    private fun loadArtwork(artLogoView: ImageView, artLogoUrl: String?, subtitle: String?) {
        artLogoView.setVisibleConditional(seekBar.isShown)
        if (artLogoView.drawable == null || artLogoView.contentDescription != subtitle) {
            // Clears the old logo before requesting the new one.
            artLogoView.setImageDrawable(null)
            artLogoView.loadImage(artLogoUrl)
        }
        artLogoView.contentDescription = subtitle
    }

    /**
     * Repeated visible states start only one fade-in.
     */
    private fun showControls() {
        if (controlsShown) {
            return
        }
        controlsShown = true

        // cancel() runs before setListener, so a fade-out still in progress reports cancel to
        // hideAnimationListener and clears overlayAnimating.
        containerAnimator.cancel()
        containerAnimator.alpha(1f)
                .setDuration(DEFAULT_ANIMATION_DURATION_MILLIS)
                .setListener(showAnimationListener)
                .setInterpolator(AccelerateInterpolator())
                .start()

        backgroundAnimator.cancel()
        backgroundAnimator.alpha(1f)
                .setDuration(DEFAULT_ANIMATION_DURATION_MILLIS)
                .setListener(showAnimationListener)
                .setInterpolator(AccelerateInterpolator())
                .start()

        // Moves focus to the seek bar each time the controls appear.
        seekBar.requestFocus()
    }

    /**
     * For covers other than series, movie or compilation no directions are built, and nothing
     * happens.
     */
    private fun showDetailsView(detailsCover: Cover) {
        Logger.debug("showDetailsView: detailsCover.isMovieCover = ${detailsCover is MovieCover}")

        val navController = Navigation.findNavController(container)
        val navigatorLocal = navigator

        // Asks the navigator to pop back to the player destination with the flag true, and opens
        // the detail page in the callback it hands over.
        buildDetailsArgs(detailsCover)?.let { args ->
            navigatorLocal.popBackStack(
                    navController,
                    R.id.mediaPlayerFragment,
                    true
            ) {
                navigatorLocal.navigate(navController, args, AnimatedNavOptions.defaultOptions)
            }
        }
    }

    /**
     * The result is clamped at zero. For example, duration 3600 and position 1200 give 2400 s,
     * shown as 40:00, while position 3700 gives -100, shown as 00:00.
     */
    private fun updateRemainingTime(positionWithoutAds: Int, durationWithoutAds: Int) {
        remainingTimeLabel?.let {
            val timeLeft = durationWithoutAds - positionWithoutAds
            it.text = formatTime(if (timeLeft > 0) timeLeft else 0)
        }
    }

    private fun formatTime(timeInSec: Int): String = DateUtils.formatElapsedTime(timeFormatBuilder, timeInSec.toLong())

    /**
     * Shows or hides the overlay chrome together. The chromecast button is then set again from the
     * state alone: it is visible only for an ODC asset in fullscreen, whatever visible is.
     */
    private fun updateControlsVisibility(visible: Boolean, viewState: PlayerViewState?) {
        setVisibilityAll(visible,
                bottomGradient, assetSubTitle, assetTitle, closeButton, seekBar,
                muteButton, remainingTimeLabel, assetArtLogo, chromecastButton,
                fullScreenButton)
        val isOdcAsset = viewState?.video?.id?.isOdc == true
        chromecastButton?.setVisibleIf(
                isOdcAsset && viewState != null && viewState.isFullscreen)
    }

    /**
     * The button is visible only when asked and the state has a highlights asset; a null state
     * always hides it.
     */
    private fun updateHighlightsButton(visible: Boolean, viewState: PlayerViewState? = null) {
        highlightsActionButton?.setVisibleIf(visible && (viewState?.highlightsAsset != null))
    }

    /**
     * The button is visible only when asked and the state has a next asset; a null state always
     * hides it.
     */
    private fun updateNextEpisodeButton(visible: Boolean, viewState: PlayerViewState? = null) {
        nextEpisodeActionButton?.setVisibleIf(visible && (viewState?.nextAsset != null))
    }

    /**
     * If the previous video's recommendation (a movie, or a series' watch-next episode) is the
     * video now playing, it is remembered so close opens its detail page. Otherwise a movie
     * recommendation clears recommendedAsset while a series one leaves it as it was. A
     * recommendation without an id changes nothing.
     */
    private fun handleRecommendation(viewState: PlayerViewState) {
        val recommended = currentRecommendation
        val currentVideoAssetId = viewState.video?.id?.value

        val recommendedId = when (recommended) {
            is Movie -> recommended.video?.id
            is Series -> recommended.watchNextEpisode?.episode?.video?.id
            else -> null
        }

        recommendedId?.let {
            if (it == currentVideoAssetId) {
                recommendedAsset = currentRecommendation
                Logger.info("handleRecommendation: Previously recommendedAsset = " +
                        recommendedAsset?.titles?.findTitleText(Title2.TitleType.MAIN) + " is being played now!!!")
            } else if (recommended !is Series) {
                recommendedAsset = null
            }
        }
    }

    private fun updateViewState(viewState: PlayerViewState) {
        val playbackState: PlaybackState2 = viewState.playbackState
        // The loading view shows while loading unless the player is offline and stalled without
        // recovery. For example, offline with an unrecoverable Stalled hides it, and offline with
        // a recoverable Stalled keeps it.
        loadingView.setVisibleIf(playbackState.isLoading
                && (!viewState.isOffline || playbackState !is PlaybackState2.Stalled || playbackState.isRecoverable()))

        // While the controls are up or fading out, the animations own the backdrop. Otherwise it
        // is opaque and visible while the loading view shows, and transparent and hidden when it
        // does not.
        if (controlsShown || overlayAnimating) {
            // ignore
        } else {
            backgroundView.alpha = if (loadingView.isVisible) 1f else 0f
            backgroundView.setVisibleIf(loadingView.isVisible)
        }

        if (viewState.isControlsViewVisible) {
            // Does nothing if the controls are already shown.
            showControls()

            muteButton.setImageDrawable(
                    DrawableLoader.load(
                            muteButton.context,
                            if (viewState.isMuted) {
                                R.drawable.ic_volume_mute_28dp
                            } else {
                                R.drawable.ic_volume_unmute_28dp
                            }
                    )
            )

            muteButton.contentDescription = if (viewState.isMuted) {
                "muted"
            } else {
                "un_muted"
            }

            fullScreenButton?.setImageDrawable(
                    DrawableLoader.load(
                            fullScreenButton.context,
                            if (viewState.isFullscreen) {
                                R.drawable.ic_fullscreen_exit_28dp
                            } else {
                                R.drawable.ic_fullsize_28dp
                            }
                    )
            )
            // The language button shows only while playing with alternative tracks. It is outside
            // controlViews, so enabling and disabling the controls does not affect it.
            if (viewState.hasAlternativeTracks && playbackState.isPlaying) {
                languageButton.show()
            } else {
                languageButton.setGone()
            }

            // These settings are provisional: updateNextEpisodeButton and updateHighlightsButton
            // below also require playback to be running.
            nextEpisodeActionButton?.setVisibleIf(viewState.nextAsset != null)
            highlightsActionButton?.setVisibleIf(viewState.highlightsAsset != null)

            // While the user drags, the playback position is not pushed into the seek bar, so the
            // thumb stays where the user put it; only the remaining-time label updates. max is set
            // before progress because a ProgressBar clamps progress to its current max.
            if (!viewState.isUserSeeking) {
                if (playbackState.isReady || playbackState.isBuffering) {
                    seekBar.max = viewState.duration
                    seekBar.progress = viewState.position
                    updateRemainingTime(viewState.contentPosition, viewState.contentDuration)
                }
            }
            if (viewState.isUserSeeking) {
                updateRemainingTime(viewState.contentPosition, viewState.contentDuration)
            }

            enableControlViews()
            val isPlaying = playbackState.isPlaying
            // The title, seek bar, close, mute and similar chrome show only while playing.
            updateControlsVisibility(isPlaying, viewState)

            nextEpisodeActionButton?.text = getNextEpisodeLabel(viewState.nextAsset)
            highlightsActionButton?.text = getHighlightsLabel(viewState.extraMetadata)

            updateNextEpisodeButton(isPlaying, viewState)
            updateHighlightsButton(isPlaying, viewState)
            setButtonsVisible(true)

            // On tablets in landscape, the channels and close buttons follow playback, and close
            // also needs fullscreen. Elsewhere these lines do not run, and close keeps what
            // updateControlsVisibility set.
            if (isTablet && currentOrientation.getValue() == ScreenOrientation.LANDSCAPE) {
                val isVisible = viewState.isControlsViewVisible && playbackState.isPlaying
                channelsButton?.setVisibleIf(isVisible)
                closeButton?.setVisibleIf(isVisible && viewState.isFullscreen)
            }

            // Taps on the seek bar are accepted only when playback is ready. Ad cue points become
            // markers, and the buffered position becomes the secondary progress.
            seekBar.isClickable = viewState.playbackState.isReady
            seekBar.markers = viewState.adCuePoints
            seekBar.secondaryProgress = viewState.bufferedPosition
            // Stopped, paused or unrecoverably stalled shows the play icon, starting or playing
            // shows the pause icon, and other states keep the current icon.
            val isError = playbackState is PlaybackState2.Stalled && !playbackState.isRecoverable()
            if (playbackState.isStopped || playbackState.isPaused || isError) {
                playPauseButton.setImageResource(R.drawable.ic_play_28dp)
            } else if (playbackState.isStarting || playbackState.isPlaying) {
                playPauseButton.setImageResource(R.drawable.ic_pause_28dp)
            }

            // Texts and colours are refreshed only while the controls are visible.
            updateAssetTexts(viewState.video, viewState.extraMetadata)
            applyVibrantColor(viewState.extraMetadata?.vibrantColor?.value)
        } else {
            // In the hidden state the overlay fades out, or only the backdrop is synced if the
            // overlay is already hidden.
            hideControls()
        }
    }

    /**
     * Only a ContentItem has a parent to read; any other item gives null.
     */
    private fun getSeriesTitle(program: ParcelableItem?): String? {
        val titles = if (program is ContentItem) {
            program.parent?.titles
        } else null
        return titles?.findTitleText(Title2.TitleType.MAIN)
    }

    /**
     * Extra items get the full-length label; everything else, including missing metadata, gets the
     * highlights label.
     */
    private fun getHighlightsLabel(extraMetadata: ExtraMetadata?): String {
        return extraMetadata?.assetContentType.let {
            when (it) {
                VideoKind.SPORTS_MATCH -> container.context.getString(R.string.highlights_text)
                VideoKind.EXTRA_ITEM -> container.context.getString(R.string.full_length_text)
                else -> container.context.getString(R.string.highlights_text)
            }
        }
    }

    /**
     * Compilation and playlist items get the next-video label. Episodes, other types and null get
     * the next-episode label.
     */
    private fun getNextEpisodeLabel(nextAsset: ClipInfo?): String {
        return nextAsset.let {
            when (it) {
                is Episode -> container.context.getString(R.string.next_episode)
                is CompilationItem -> container.context.getString(R.string.next_video)
                is PlaylistItem -> container.context.getString(R.string.next_video)
                else -> container.context.getString(R.string.next_episode)
            }
        }
    }

    private fun hideControls() {

        // When already hidden, the backdrop is kept in step with the loading view unless a
        // fade-out is still running.
        if (!controlsShown) {
            if (overlayAnimating) {
                // ignore
            } else {
                backgroundView.alpha = if (loadingView.isVisible) 1f else 0f
                backgroundView.setVisibleIf(loadingView.isVisible)
            }
        } else {
            controlsShown = false
            containerAnimator.cancel()
            containerAnimator.alpha(0f)
                    .setDuration(DEFAULT_ANIMATION_DURATION_MILLIS)
                    .setListener(
                            hideAnimationListener
                    )
                    .setInterpolator(AccelerateInterpolator())
                    .start()
            // The backdrop fades only when nothing is loading, so it stays opaque behind the
            // loading view.
            if (!loadingView.isVisible) {
                backgroundAnimator.cancel()
                backgroundAnimator.alpha(0f)
                        .setDuration(DEFAULT_ANIMATION_DURATION_MILLIS)
                        .setListener(
                                hideAnimationListener
                        )
                        .setInterpolator(AccelerateInterpolator())
                        .start()
            }
        }
    }

    private fun buildDetailsArgs(detailsCover: Cover): NavDirections? {
        return when (detailsCover) {
            is SeriesCover -> SeriesFormatDirections.actionFormatSeriesDetailFragment(detailsCover)
            is MovieCover -> MovieDetailFragmentDirections.movieDetailFragment(detailsCover)
            is CompilationCover -> CompilationFragmentDirections.actionCompilationDetailFragment(detailsCover)
            else -> null
        }
    }

    /**
     * Starts the subscriptions and the close listener. Call it once per instance and pair it with
     * dispose().
     */
    fun bind() {
        val intents = createPlayerIntents(view, remoteKeyEvents, handleSeekbarChangeEvents)

        // Intents reach the provider on the main thread, and an error is rethrown as
        // IllegalStateException.
        val d1 = intents
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ q ->
                    viewState.sendIntent(q)
                }, { e1 ->
                    throw IllegalStateException("Failed to observe intents, cause: $e1")
                })

        val d2 = viewState.stateSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ d ->
                    updateViewState(d)
                }, { e1 ->
                    throw IllegalStateException("Failed to observe PlayerViewModel states, cause: $e1")
                })

        // The comparator treats states with the same video id as equal, so one state per video
        // change passes. The filter runs after it, so if the first state of a video has no
        // nextRecommended, that video is skipped.
        val d3 = viewState.stateSubject
                .distinctUntilChanged { a, b ->
                    a.video?.id?.value == b.video?.id?.value
                }
                .filter { it.nextRecommended != null }
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterNext {
                    // doAfterNext runs after the subscriber, so handleRecommendation still sees
                    // the recommendation stored for the previous video. For the first video it is
                    // null, and the check is skipped.
                    currentRecommendation = it.nextRecommended
                }
                .subscribe({ d ->
                    if (currentRecommendation != null) {
                        handleRecommendation(d)
                    }
                }, { e1 ->
                    throw IllegalStateException("Error occurred during observing player intents, cause: $e1")
                })
        disposables.addAll(d1, d2, d3)

        closeButton?.setOnClickListener {
            onCloseClicked()
        }
    }

    /**
     * Ends all subscriptions, including the one-second ticker, and drops the close listener.
     */
    fun dispose() {
        disposables.dispose()
        closeButton?.setOnClickListener(null)
    }

    /**
     * These are the inputs to the controls reducer. Taps restart the hide countdown, ShowControls
     * and Resume follow transitions into and out of the stopped state, Toggle comes from a finger
     * lift, and HideTimerTick comes from the one-second interval.
     */
    private sealed class PlayerControlsAction {
        object ResumeAction : PlayerControlsAction()
        object ShowControlsAction : PlayerControlsAction()
        object TapAction : PlayerControlsAction()
        object HideTimerTickAction : PlayerControlsAction()
        object IgnoreAction : PlayerControlsAction()
        object ToggleControlsAction : PlayerControlsAction()
    }

    /**
     * Builds one stream of PlayerAction from direct user actions plus the Load or Reload that the
     * controls reducer derives. Each click stream is shared because it is subscribed twice: once
     * for its action and once as a TapAction that restarts the hide countdown. clicks() installs
     * the view's single click listener, so separate subscriptions would replace each other.
     */
    private fun createPlayerIntents(view: View, remoteKeyEvents: Observable<KeyEvent>, handleSeekbarChangeEvents: Boolean): Observable<PlayerAction> {
        val seeks: Observable<PlayerAction> = if (handleSeekbarChangeEvents) {
            // skipInitialValue drops the event emitted on subscribe. publish splits one
            // subscription into user progress events, mapped to Seeking, and stop events, mapped
            // to StopSeeking. fromUser filters out the progress changes that updateViewState
            // makes.
            seekBar.changeEvents()
                    .skipInitialValue()
                    .publish { o ->
                        Observable.merge<PlayerAction>(
                                o.ofType(SeekBarProgressChangeEvent::class.java)
                                        .filter {
                                            it.fromUser
                                        }
                                        .map {
                                            PlayerAction.Seeking(it.progress)
                                        },
                                o.ofType(SeekBarStopChangeEvent::class.java)
                                        .map {
                                            PlayerAction.StopSeeking
                                        })
                    }.share()
        } else {
            Observable.empty()
        }

        val playPause = playPauseButton.clicks().map { PlayerAction.Play }.share()

        val mute = muteButton.clicks().map { PlayerAction.ToggleMute }.share()

        // Each toggle carries the orientation controller; a missing button gives an empty stream.
        val fullscreen = fullScreenButton?.clicks()
                ?.map { PlayerAction.ToggleFullscreen(currentOrientation) }
                ?.share()
                ?: Observable.empty()

        val language = languageButton.clicks().map { PlayerAction.Start }.share()

        // throttleFirst passes the first click and drops further clicks for 800 ms. The action
        // carries the button's current label.
        val next = nextEpisodeActionButton?.clicks()
                ?.throttleFirst(800, TimeUnit.MILLISECONDS)
                ?.map { PlayerAction.PlayNextAsset(nextEpisodeActionButton.text?.toString()) }
                ?.share()
                ?: Observable.empty()

        val showHighlights = highlightsActionButton?.clicks()
                ?.throttleFirst(800, TimeUnit.MILLISECONDS)
                ?.flatMap { Observable.just<PlayerAction>(PlayerAction.Share, PlayerAction.OpenHighlights) }
                ?.share()
                ?: Observable.empty()

        // Only tablets with a channels button emit Next.
        val nextChannel = if (isTablet && channelsButton != null) {
            channelsButton.clicks()
                    .map { PlayerAction.Next }
                    .share()
        } else {
            Observable.empty()
        }

        // Each tap emits a seek 10 progress units back followed by StopSeeking. For example,
        // progress 120 gives Seeking(110).
        val seekBack = seekBackwardButton.clicks()
                .flatMap { Observable.just<PlayerAction>(PlayerAction.Seeking(seekBar.progress - 10), PlayerAction.StopSeeking) }
                .share()

        // Each tap emits a seek 10 progress units forward followed by StopSeeking. For example,
        // progress 120 gives Seeking(130).
        val seekForward = seekForwardButton.clicks()
                .flatMap { Observable.just<PlayerAction>(PlayerAction.Seeking(seekBar.progress + 10), PlayerAction.StopSeeking) }
                .share()

        // This one-element array is a mutable cell inside the reducer. ShowControlsAction sets it
        // so that only the next ResumeAction restarts the countdown, and each createPlayerIntents
        // call gets a new cell.
        val hideControlsTimerTickEnabled = booleanArrayOf(false)

        // Direct actions pass straight through. Controls actions go through scan seeded with 0,
        // which emits the seed first, so the first derived intent is Load. distinctUntilChanged
        // then forwards Load or Reload only when the shown bit flips.
        return Observable.mergeArray<PlayerAction>(
                seeks,
                playPause,
                mute,
                fullscreen,
                language,
                next,
                showHighlights,
                nextChannel,
                seekBack,
                seekForward,
                Observable.mergeArray<PlayerControlsAction>(
                        remoteKeyEvents.map { it.toRemoteKeyAction() },
                        view.touches().map { it.toTouchAction() },
                        playPause.map { PlayerControlsAction.TapAction },
                        seeks.map { PlayerControlsAction.TapAction },
                        mute.map { PlayerControlsAction.TapAction },
                        language.map { PlayerControlsAction.TapAction },
                        next.map { PlayerControlsAction.TapAction },
                        showHighlights.map { PlayerControlsAction.TapAction },
                        nextChannel.map { PlayerControlsAction.TapAction },
                        seekBack.map { PlayerControlsAction.TapAction },
                        seekForward.map { PlayerControlsAction.TapAction },
                        fullscreen.map { PlayerControlsAction.TapAction },
                        viewState.stateSubject
                                .map {
                                    // The distinctUntilChanged below emits only on transitions
                                    // into or out of the stopped state.
                                    if (it.playbackState.isStopped)
                                        PlayerControlsAction.ShowControlsAction
                                    else
                                        PlayerControlsAction.ResumeAction
                                }
                                .distinctUntilChanged(),
                        viewState.stateSubject
                                .map {
                                    // Each switch of isControlsViewVisible to true counts as a tap
                                    // and restarts the countdown.
                                    it.isControlsViewVisible
                                }
                                .distinctUntilChanged()
                                .filter {
                                    it
                                }
                                .map {
                                    PlayerControlsAction.TapAction
                                },
                        Observable.interval(1, TimeUnit.SECONDS).map { PlayerControlsAction.HideTimerTickAction }
                )
                        .scan(0) { s, q ->
                            q.reduceControlsState(hideControlsTimerTickEnabled, s)
                        }
                        .map { it.toControlsIntent() }
                        .distinctUntilChanged()
        )
    }

    /**
     * Only a finger lift toggles, so one tap toggles once; down and move events are ignored.
     */
    private fun MotionEvent.toTouchAction() = when (action) {
        MotionEvent.ACTION_UP -> PlayerControlsAction.ToggleControlsAction
        else ->
            PlayerControlsAction.IgnoreAction
    }

    /**
     * Every key event, whether down or up, counts as a tap.
     */
    private fun KeyEvent.toRemoteKeyAction() = PlayerControlsAction.TapAction

    private fun Int.toControlsIntent(): PlayerAction {
        // The hidden state maps to Load and the shown state to Reload; for example, 0x0403 gives
        // Reload and 0x0003 gives Load.
        return if ((this and 0x400) == 0) PlayerAction.Load else PlayerAction.Reload
    }

    // Low byte: seconds left until the controls hide; 0x400: controls shown;
    // 0x100: controls kept shown while playback is stopped.
    private fun PlayerControlsAction.reduceControlsState(hideControlsTimerTickEnabled: BooleanArray, s: Int): Int {
        // A full cycle runs like this: 0 plus a tap gives 0x0403, and ticks then give 0x0402,
        // 0x0401 and finally 0. That hides the controls about three seconds after the last tap.
        val mask = s and 0xff
        val flags = s and 0xff00
        return when (this) {
            // Keeps the other flag bits, such as 0x100, and resets the countdown to 3.
            PlayerControlsAction.TapAction -> flags or 0x0403
            PlayerControlsAction.ShowControlsAction -> {
                hideControlsTimerTickEnabled[0] = true
                // Sets the shown and keep bits and arms the cell, leaving the countdown as it is;
                // for example, 0 becomes 0x0500.
                s or 0x0500
            }
            // Only the first resume after a stop acts: the 0xfe00 mask clears the keep bit and the
            // countdown, then 3 restarts it, so 0x0500 becomes 0x0403. Later resumes leave the
            // state unchanged.
            PlayerControlsAction.ResumeAction -> if (hideControlsTimerTickEnabled[0]) {
                hideControlsTimerTickEnabled[0] = false
                (s and 0xfe00) or 3
            } else {
                s
            }
            PlayerControlsAction.IgnoreAction -> s
            // When hidden, the controls show with the countdown at 3, since the low byte never
            // exceeds 3 before the OR. When shown, only the shown bit is cleared, so 0x0402
            // becomes 0x0002, which ticks no longer change.
            PlayerControlsAction.ToggleControlsAction -> if ((s and 0x0400) == 0) s or 0x0403
            else s and 0x0400.inv()
            // The countdown runs only when exactly the shown bit is set, so a stopped state
            // (0x0500) or a hidden one stays put. Reaching zero returns 0, which clears every bit.
            PlayerControlsAction.HideTimerTickAction -> if (flags == 0x0400 && mask > 0) {
                val timer = mask - 1
                if (timer == 0) 0 else 0x0400 or timer
            } else s
        }
    }

    companion object {
        /**
         * This is the length of every fade in and out, in milliseconds.
         */
        private const val DEFAULT_ANIMATION_DURATION_MILLIS = 200L
    }
}
