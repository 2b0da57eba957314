/*
 * Renders one card of the home screen's hero lane from a live HeroLaneItem and turns taps on it
 * into navigation. bind records the lane title, type and index and prepares two closures:
 * attaching the view to a window registers stateObserver on the item's LiveData, and detaching
 * removes it, so content only updates while the card is attached. Each change runs updateContent,
 * which fills in images, texts, colors, brand logos and the watch button; tablet layouts look up
 * some views from the window's root view instead of the card. Tapping the card goes through
 * CoverGestureListener to a clips or series screen, while the watch button opens the media player.
 * Both pick one of two navigation paths by a feature toggle and send a tracking event along.
 */
package de.renmezo.playerpluggable.testapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import de.renmezo.playerpluggable.testapp.PluggableApplication
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.playerpluggable.testapp.apollo.ClipCover
import de.renmezo.playerpluggable.testapp.apollo.Cover
import de.renmezo.playerpluggable.testapp.apollo.EpisodeCover
import de.renmezo.playerpluggable.testapp.apollo.SeriesCover
import de.renmezo.playerpluggable.testapp.apollo.TrackableCover
import de.renmezo.playerpluggable.testapp.apollo.brand.BrandLogoUrls
import de.renmezo.playerpluggable.testapp.util.HeroColors
import de.renmezo.playerpluggable.testapp.util.ImageLoader
import de.renmezo.playerpluggable.testapp.util.SeasonNumberFormat
import de.renmezo.playerpluggable.testapp.home.HomeRoutes
import de.renmezo.playerpluggable.testapp.home.model.HeroLaneItem
import de.renmezo.playerpluggable.testapp.home.model.HeroLaneState
import de.renmezo.playerpluggable.testapp.home.lane.LaneState
import de.renmezo.playerpluggable.testapp.mediaplayer.MediaPlayerKey
import de.renmezo.playerpluggable.testapp.navigation.NavControllerFinder
import de.renmezo.playerpluggable.testapp.navigation.Navigator
import de.renmezo.playerpluggable.testapp.video.event.PlayVideoEvent
import de.renmezo.pluggable.core.ViewUtils
import de.renmezo.pluggable.core.apollo.GenreFormatter
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.ImageUtils
import de.renmezo.pluggable.core.apollo.Brand
import de.renmezo.pluggable.core.data.AssetContentType
import de.renmezo.pluggable.core.data.VasId
import de.renmezo.pluggable.core.data.Video
import de.renmezo.pluggable.core.data.accessibility.AccessibilityId
import de.renmezo.pluggable.core.ui.UiHelper
import de.renmezo.pluggable.features.toggles.FeatureToggles
import de.renmezo.shared.view.binding.Bindable
import de.renmezo.shared.color.ColorResolver
import de.renmezo.tracking.segment.event.ContentEvent
import de.renmezo.tracking.segment.event.GridSource
import io.jentz.winter.f
import io.jentz.winter.s

/** View for the hero lane */
class HeroItemView @JvmOverloads constructor(context: Context,
                                             attrs: AttributeSet? = null,
                                             defStyle: Int = 0
): CardView(context, attrs, defStyle), Bindable<HeroLaneState>  {

    /**
     * Holds the lane title, type and index from the latest bind. It is read only when the watch
     * button is clicked, so the tracking event reflects the binding current at click time, and it
     * stays null if bind was never called.
     */
    private var heroItemState: LaneState? = null

    /**
     * Each collaborator is resolved once at construction and cast with as, so a result of another
     * type fails with ClassCastException while the view is being created.
     */
    private val navigator: Navigator = s.a.a(this).b(f(Navigator::class.java, null)).a(Unit) as Navigator
    private val resourceHelper: ColorResolver = s.a.a(this).b(f(ColorResolver::class.java, null)).a(Unit) as ColorResolver
    private val featureToggles: FeatureToggles = s.a.a(this).b(f(FeatureToggles::class.java, null)).a(Unit) as FeatureToggles
    /**
     * Both actions do nothing until bind replaces them, so attaching or detaching an unbound card
     * has no effect.
     */
    private var onDetachAction: () -> Unit = {}
    private var onAttachAction: () -> Unit = {}

    /**
     * Forwards each new HeroLaneItem to the static updateContent together with this card, which is
     * how updateContent reaches the card's private fields through its view parameter.
     */
    private val stateObserver: Observer<HeroLaneItem> = object : Observer<HeroLaneItem> {
        override fun onChanged(heroLaneItem: HeroLaneItem) {
            updateContent(this@HeroItemView, heroLaneItem)
        }
    }

    /**
     * Only prepares the subscription, because the observer is registered on the next
     * onAttachedToWindow. State changes therefore reach a card bound while already attached only
     * after it is attached again. The index is stored as given, for example 0 for the first card.
     */
    override fun bind(state: HeroLaneState, index: Int) {
        heroItemState = LaneState(state.lane.title, state.lane.type.value, index)
        onDetachAction = {
            state.item.removeObserver(stateObserver)
        }
        onAttachAction = {
            state.item.observeForever(stateObserver)
        }
    }

    /**
     * Calls super first, then subscribes. Because observeForever makes LiveData deliver its
     * current value right away if one is set, the card is filled as soon as it is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onAttachAction()
    }

    /**
     * Removing the observer here stops observeForever from keeping this view referenced by the
     * item after it leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDetachAction()
    }

    companion object {
        /**
         * Title, brand icon and watch button visibility are set in both branches of each check,
         * because a reused card may still carry state from an earlier item.
         */
        private fun updateContent(view: HeroItemView, heroLaneItem: HeroLaneItem) {
            view.contentDescription = AccessibilityId.HERO_LANE.value

            val cover: Cover? = heroLaneItem.cover
            // On tablets the cover image and gradient sit outside this card, so they are looked up
            // from the window's rootView and null-checked; the phone layout finds them inside the
            // card.
            if (PluggableApplication.tablet) {
                val root: View = view.rootView
                val teaserImageView: ImageView? = root.findViewById<ImageView>(R.id.coverImageView)
                if (teaserImageView != null) {
                    ImageLoader.loadImage(teaserImageView, cover?.coverImageUrl, cover?.fallbackImageUrl)
                }
                val teaserTextView = view.findViewById<TextView>(R.id.teaserTextView)
                // Prefers the long description and falls back to the title. With a null cover the
                // text is set to null and the view shows nothing.
                teaserTextView.text = cover?.description ?: cover?.title
                // On tablets the season count is shown only for a SeriesCover; otherwise it is
                // cleared.
                val seasons: Int? = (cover as? SeriesCover)?.numberOfSeasons
                // The season view is optional in the layout, hence the safe call before setting
                // its text.
                val seriesSeasonView = view.findViewById<TextView>(R.id.seasonNumber)
                seriesSeasonView?.let { seasonView ->
                    seasonView.text = seasons?.let { SeasonNumberFormat.formatSeasons(view.resources, it) }
                }
            } else {
                val headlineTextView = view.findViewById<TextView>(R.id.teaserTextView)
                // Phones show the shorter headline title, falling back to the plain title.
                headlineTextView.text = cover?.headlineTitle ?: cover?.title
                val teaserImageView = view.findViewById<ImageView>(R.id.coverImageView)
                teaserImageView?.let { imageView ->
                    ImageLoader.loadImageWithSize(imageView, cover?.coverImageUrl, cover?.fallbackImageUrl)
                }
            }

            val artLogoUrl = cover?.artLogoImageUrl
            // An art logo replaces the text title: the logo is loaded and given the cover title as
            // its accessibility description, and the title view is hidden. With a null or empty
            // URL, the title text is shown instead.
            if (!artLogoUrl.isNullOrEmpty()) {
                val artLogoView = view.findViewById<ImageView>(R.id.artLogoView)
                UiHelper.loadLogo(artLogoView, cover?.artLogoImageUrl)
                view.findViewById<ImageView>(R.id.artLogoView).
                        contentDescription =
                        view.findViewById<ImageView>(R.id.artLogoView).context.getString(R.string.hero_artlogo_content_description, cover?.title)

                val titleView = view.findViewById<TextView>(R.id.titleTextView)
                titleView.visibility = View.GONE
            } else {
                val titleView = view.findViewById<TextView>(R.id.titleTextView)
                titleView.visibility = View.VISIBLE
                val titleTextView = view.findViewById<TextView>(R.id.titleTextView)
                titleTextView.text = cover?.title
            }

            // The portrait hero image URL, or null when the cover or its images are missing. It
            // drives both the color scheme and the image handed to the player.
            val portraitImageUrl = cover?.images?.let {
                ImageUtils.imageUrl(it, Image.ImageType.HERO_PORTRAIT)
            }
            // The button text keeps this raw cover color, while the card and gradient get the
            // background color that HeroColors derives from it.
            val coverColor: Int = view.resourceHelper.resolveColor(portraitImageUrl)
            val backgroundColor: Int = HeroColors.backgroundColor(coverColor)

            if (PluggableApplication.tablet) {
                val rootView = view.rootView
                // On tablets only the gradient drawable is tinted. On phones the card's rootLayout
                // is also filled with the background color, and the gradient is tinted to match.
                val drawable = rootView.findViewById<View>(R.id.cover_image_gradient)?.background
                drawable?.let { background ->
                    ViewUtils.tint(background, backgroundColor)
                }
            } else {
                view.findViewById<View>(R.id.rootLayout).setBackgroundColor(backgroundColor)
                view.findViewById<View>(R.id.cover_image_gradient)?.background?.let { background ->
                    ViewUtils.tint(background, backgroundColor)
                }
            }

            view.findViewById<TextView>(R.id.button_text_view).setBackgroundColor(coverColor)
            // Redraws the card after the direct background and tint changes.
            view.invalidate()

            val brands: List<Brand>? = cover?.brands
            // With no brands both channel icons are hidden, and one brand shows the first icon and
            // hides the second. Two or more brands show the first two only, so a list of three
            // displays brands[0] and brands[1].
            if (brands.isNullOrEmpty()) {
                UiHelper.hide(view.findViewById<LogoImageView>(R.id.hero_channel_icon))
                UiHelper.hide(view.findViewById<LogoImageView>(R.id.second_hero_channel_icon))
            } else {
                UiHelper.show(view.findViewById<LogoImageView>(R.id.hero_channel_icon))

                val brandLogoUrl = BrandLogoUrls.logoUrl(brands[0].images, Image.ImageType.BRAND_LOGO,
                        "nextgen-aosphone-artlogo-183x75")
                UiHelper.loadLogo(view.findViewById<LogoImageView>(R.id.hero_channel_icon), brandLogoUrl)
                if (brands.size > 1) {
                    UiHelper.show(view.findViewById<LogoImageView>(R.id.second_hero_channel_icon))

                    val secondBrandLogoUrl = BrandLogoUrls.logoUrl(brands[1].images, Image.ImageType.BRAND_LOGO,
                            "nextgen-aosphone-artlogo-183x75")
                    UiHelper.loadLogo(view.findViewById<LogoImageView>(R.id.second_hero_channel_icon), secondBrandLogoUrl)
                } else {
                    UiHelper.hide(view.findViewById<LogoImageView>(R.id.second_hero_channel_icon))
                }
            }

            // A new detector and touch listener replace the previous ones on each update, so taps
            // always use the current cover. ACTION_UP also calls performClick so click handling
            // sees the touch. The listener returns the detector's result.
            val gd = GestureDetector(view.context, view.CoverGestureListener(cover))
            view.setOnTouchListener { _, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    view.performClick()
                }
                gd.onTouchEvent(motionEvent)
            }

            // Falls back to the resolver's default image so the player key always gets a non-null
            // image URL.
            val coverImageUrl: String = portraitImageUrl ?: view.resourceHelper.defaultImageUrl()

            // Without an episode the watch button is hidden and the method stops here.
            val watchButtonView = view.findViewById<View>(R.id.watchButton)
            val episode: EpisodeCover = heroLaneItem.episode ?: run {
                watchButtonView.visibility = View.GONE
                return
            }
            // Made visible again, since an earlier item without an episode may have hidden it.
            watchButtonView.visibility = View.VISIBLE
            val season: Int? = episode.seasonNumber
            val episodeNumber: Int? = episode.number
            // Past the first minute of playback the video id is used, otherwise the episode id
            val trackingId: String? = if (episode.position > 60000L) episode.videoId else episode.id

            // trackingId picks videoId for a position of 90000 ms and id for 30000 ms. Only the
            // toggle-enabled navigation path below uses it.
            val watchNowButton = view.findViewById<ButtonProgressBar>(R.id.watchButton)

            // The percentage is passed on as is and may be null when the episode has no progress.
            watchNowButton.setProgress(episode.progress?.percentage)

            // Series covers label the button with season and episode, showing 0 for missing
            // numbers. Other covers only switch between watch and resume text, treating missing
            // progress as 0.
            if (heroLaneItem.cover is SeriesCover) {
                val percentage = episode.progress?.percentage
                watchNowButton.setEpisodeLabel(percentage, season ?: 0, episodeNumber ?: 0)
            }
            else {
                val buttonLabelText = episode.progress?.percentage ?: 0
                view.setWatchButtonText(buttonLabelText)
            }

            // The listener captures cover and episode from this update, but heroItemState is read
            // at click time. The reported lane position is one-based, so index 0 is sent as 1.
            watchNowButton.setClickListener {
                val cachedTitle: String? = cover?.title
                val cachedArtLogoUrl: String? = cover?.artLogoImageUrl
                val episodeId: String? = episode.id
                val episodeTitle: String? = episode.title
                val laneState = view.heroItemState

                val trackingEvent = ContentEvent(
                    "episode",
                    episodeId,
                    episodeTitle,
                    cachedTitle,
                    laneState?.title,
                    laneState?.let { state -> state.position + 1 },
                    laneState?.type,
                    null,
                    "hero",
                    season,
                    episodeNumber,
                    GenreFormatter.format(episode.genres))

                // With the toggle on, the player route gets trackingId and the resume point from
                // progress.positionMs, defaulting to 0. With it off, PlayVideoEvent gets videoId
                // or else id, plus episode.position. Both paths pass the same ContentEvent.
                if (view.featureToggles.isEnabled(R.id.toggle_jetpack_navigation_enabled)) {
                    view.navigator.navigate(
                            NavControllerFinder.findNavController(watchNowButton),
                            HomeRoutes.HomeRouteFactory.mediaPlayer(
                                    MediaPlayerKey(
                                            Video(VasId.fromString(trackingId ?: "")),
                                            episode.progress?.positionMs ?: 0L,
                                            coverColor,
                                            coverImageUrl,
                                            cachedTitle,
                                            season,
                                            episodeNumber,
                                            cachedArtLogoUrl,
                                            AssetContentType.EPISODE)
                            ),
                            trackingEvent = trackingEvent)

                } else {
                    view.navigator.navigateTo(
                            PlayVideoEvent(
                                    Video(VasId.fromString(episode.videoId ?: episode.id)),
                                    episode.position,
                                    coverColor,
                                    cachedTitle, season, episodeNumber,
                                    cachedArtLogoUrl, AssetContentType.EPISODE),
                            trackingEvent)
                }
            }
            // Redraws the button after its label and progress changed.
            watchNowButton.invalidate()
        }
    }

    /**
     * Declared inner so the tap handler can use the enclosing card's featureToggles and navigator.
     */
    inner class CoverGestureListener (private val cover: Cover?) : GestureDetector.SimpleOnGestureListener() {

        /**
         * Returning true from onDown is what lets GestureDetector go on to report the single tap.
         */
        override fun onDown(event: MotionEvent): Boolean = true

        override fun onSingleTapUp(event: MotionEvent): Boolean {
            // Every hero tap is tracked with the fixed arguments 0 and 1 and the HERO grid source.
            // With the toggle on, clip covers open the clips screen and series covers open their
            // details by id and title, while any other type throws IllegalArgumentException. With
            // it off, the whole cover goes to the navigator as a CoverEvent.
            val trackingEvent = CoverTrackingEvents.create(cover as TrackableCover, 0, 1, GridSource.HERO)
            if (featureToggles.isEnabled(R.id.toggle_jetpack_navigation_enabled)) {
                val navController = NavControllerFinder.findNavController(this@HeroItemView)
                val navigator = this@HeroItemView.navigator
                if (cover is ClipCover) {
                    navigator.navigate(
                            navController,
                            HomeRoutes.HomeRouteFactory.clips(),
                            trackingEvent = trackingEvent)
                } else if (cover is SeriesCover) {
                    navigator.navigate(
                            navController,
                            HomeRoutes.HomeRouteFactory.seriesDetails(cover.id, cover.title),
                            trackingEvent = trackingEvent)
                } else {
                    throw IllegalArgumentException("Unknown cover type ${cover.contentType}")
                }
            } else {
                navigator.navigateTo(
                        CoverEvent(cover),
                        trackingEvent)
            }
            // Reports the tap as handled.
            return true
        }
    }

    /**
     * Zero progress shows the watch-now label; any other value, such as 35, shows the resume
     * label.
     */
    private fun setWatchButtonText(progress: Int) {
        val button = findViewById<TextView>(R.id.button_text_view)
        button.text = resources.getString(when {
            progress == 0 -> R.string.details_watch_now_button
            else -> R.string.details_resume_button
        })
    }

}
