/*
 * Binds one hero-lane item onto a card view: the colors, the cover image and its constraints,
 * badges, brand icons, logo or title, tag line, description, metadata, the live or teaser
 * elements, the watch button, the progress bars and tap handling. bind is the only entry point. It
 * stores the passed binding and cover in fields that every private helper reads, so no helper may
 * run before it. One vibrant color is worked out per bind and passed to the tinting, the image,
 * the metadata view and the watch button. Teaser covers take a countdown and airing-time path,
 * while all other covers are tracked and get a watch button. Phone or tablet is checked again on
 * each call, and cover image ratios are written into the shared layout params.
 */
package de.ixviren.mobile.app.editorial.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import coverui.TagsVisibilityChecker
import coverui.TextBuilder
import coverui.isLive
import databinding.HeroItemCardBinding
import de.ixviren.mobile.app.R
import de.ixviren.mobile.app.widget.HeroLaneView
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.CompilationItemCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverBrand
import de.renmezo.pluggable.core.cover.CoverImage
import de.renmezo.pluggable.core.cover.DetailsCover
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.EpisodeCover2
import de.renmezo.pluggable.core.cover.ImageUrlProvider
import de.renmezo.pluggable.core.cover.ImageUsage
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.PhoneImageFormat
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.PlaylistCover
import de.renmezo.pluggable.core.cover.PlaylistItemCover
import de.renmezo.pluggable.core.cover.RegistrationCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.TabletImageFormat
import de.renmezo.pluggable.core.cover.TeaserCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.description
import de.renmezo.pluggable.core.cover.detailsInfo
import de.renmezo.pluggable.core.cover.episodeInfo
import de.renmezo.pluggable.core.cover.metadataItems
import de.renmezo.pluggable.core.cover.playlistInfo
import de.renmezo.pluggable.core.cover.subtitle
import de.renmezo.pluggable.core.cover.title
import de.renmezo.pluggable.core.cover.vibrantColor
import device.DeviceType
import device.TabletChecker
import herolane.HeroLaneItem
import javax.inject.Inject
import screen.Orientation
import screen.ScreenOrientation
import tracking.CurrentCoverTracker
import utils.isNotNullOrEmpty
import utils.tint
import utils.toHtmlSpanned
import viewutils.bindProgress
import viewutils.hide
import viewutils.loadImage
import viewutils.loadImageWithFallback
import viewutils.loadResizedImageWithFallback
import viewutils.show

/**
 * The three injected fields are lateinit, so injection has to run before the first bind or reading
 * them throws.
 */
class HeroItemCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCarouselView(context, attrs, defStyleAttr), ImageUrlProvider {

    @Inject lateinit var textBuilder: TextBuilder
    @Inject lateinit var tagsVisibilityChecker: TagsVisibilityChecker
    /**
     * Read both as isLandscape and as value; it picks the tablet constraints, the tablet ratio and
     * the tablet image size.
     */
    @Inject lateinit var orientation: Orientation

    /**
     * Handed in on each bind rather than inflated here. Each helper reads it, so a card reused
     * with a new binding draws into that one.
     */
    private lateinit var binding: HeroItemCardBinding
    /**
     * Holds the cover of the latest bind. Because it is a mutable property, Kotlin does not
     * smart-cast it, which is why bind casts it again to TeaserCover.
     */
    private lateinit var currentCover: TrackableCover

    // The cover image's ratio as the layout gives it; read on the first phone bind, before any
    // bind changes it.
    private val layoutCoverRatio: String? by lazy { (binding.coverImageView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio }

    companion object

    /**
     * The helpers run in a fixed order after the color is known. The teaser branch and the
     * watch-button branch each hide the views of the other case, so a reused card never shows
     * leftovers from its last item. position is only passed on to the tap callback.
     */
    fun bind(
        data: HeroLaneItem,
        callbackListener: HeroLaneView.CardListener,
        binding: HeroItemCardBinding,
        position: Int
    ) {
        this.binding = binding
        currentCover = data.cover
        // If the cover has no images, or the lookup gives null, the transparent color resource is
        // used. Every tint and the card background then become see-through.
        val vibrantColor = currentCover.images?.let {
            it.vibrantColor(Image.ImageType.HERO_LANDSCAPE)
        } ?: ContextCompat.getColor(context, R.color.transparent)

        tintBackgrounds(vibrantColor)
        applyCoverImage(currentCover, vibrantColor)
        updateBadges(currentCover)
        bindChannelIcons(currentCover.brands)
        bindArtLogo(currentCover)
        bindTagLine(currentCover)
        bindTextOverlay(currentCover)
        binding.heroMetadataView.bind(currentCover, vibrantColor)

        // Only non-teaser covers are passed to CurrentCoverTracker and get a watch button. Teasers
        // get the on-air tag, the airing time and the countdown instead.
        if (currentCover is TeaserCover) {
            binding.liveTag.show()
            binding.watchButton.hide()
            with(binding.onAirTag) { setUp(currentCover as TeaserCover) }
            bindSubtitle(currentCover)
            bindCountDown(currentCover as TeaserCover, callbackListener)
        } else {
            binding.liveTag.hide()
            binding.onAirTag.hide()
            binding.airingTimeTextView.hide()
            binding.countDownButton.hide()
            CurrentCoverTracker.track(currentCover)
            bindWatchButton(data, vibrantColor, callbackListener)
        }
        updateGradientVisibility(currentCover)
        updateProgressBars(currentCover)
        // Builds a new detector and listener on every bind, so a tap always reports the cover and
        // position of the latest bind.
        setupGestureDetector(currentCover, callbackListener, position)
    }

    /**
     * imageUrl is the cover's primary HERO_LANE image and serves only as the fallback. The main
     * URL comes from resolveCoverImageUrl, which also sets the image ratio. Constraint changes are
     * applied to the shared parent layout, so they carry into the next bind of a reused card
     * unless a branch sets them again.
     */
    private fun applyCoverImage(heroLaneCover: TrackableCover, vibrantColor: Int) {
        val imageUrl = heroLaneCover.images?.getPrimaryImageUrl(ImageUsage.HERO_LANE)

        with(binding.coverImageView) {
            if (TabletChecker.check(this@HeroItemCardView).isTablet()) {
                binding.liveBackground?.hide()
                if (!heroLaneCover.isLive) {
                    // A non-live tablet cover is pinned to the parent's start and end with
                    // MATCH_PARENT width, so it spans the card.
                    ConstraintSet().apply {
                        clone(parent as ConstraintLayout)
                        clear(this@with.id, ConstraintSet.START)
                        clear(this@with.id, ConstraintSet.END)
                        connect(this@with.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                        connect(this@with.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                        applyTo(parent as ConstraintLayout)
                    }
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    requestLayout()
                } else {
                    // A live tablet cover in landscape only loses its top and bottom constraints.
                    // Its horizontal ones stay as they were.
                    if (orientation.isLandscape) {
                        ConstraintSet().apply {
                            clone(parent as ConstraintLayout)
                            clear(id, ConstraintSet.TOP)
                            clear(id, ConstraintSet.BOTTOM)
                            applyTo(parent as ConstraintLayout)
                        }
                    } else {
                        // In portrait, a live tablet cover fills the height. It is placed against
                        // the gradient view, with its start on the gradient's end and its end on
                        // the gradient's start. Without a gradient view, both sides stay cleared.
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        ConstraintSet().apply {
                            clone(parent as ConstraintLayout)
                            clear(id, ConstraintSet.START)
                            clear(id, ConstraintSet.END)

                            binding.gradientView?.let {
                                connect(id, ConstraintSet.START, binding.gradientView!!.id, ConstraintSet.END)
                                connect(id, ConstraintSet.END, binding.gradientView!!.id, ConstraintSet.START)
                            }

                            applyTo(parent as ConstraintLayout)
                        }
                        // The live background appears only in this live-portrait tablet case,
                        // filled with the vibrant color. Every other tablet bind hides it above.
                        binding.liveBackground?.let {
                            it.show()
                            it.setBackgroundColor(vibrantColor)
                        }
                    }
                }
                loadImageWithFallback(resolveCoverImageUrl(heroLaneCover), imageUrl)
            } else {
                // On phones, only non-live covers are tied to the parent's bottom. Live covers
                // leave the constraints as they are and rely on the square ratio set in
                // resolveCoverImageUrl.
                if (!heroLaneCover.isLive) {
                    ConstraintSet().apply {
                        clone(parent as ConstraintLayout)
                        connect(
                            this@with.id,
                            ConstraintSet.BOTTOM,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.BOTTOM
                        )
                        applyTo(parent as ConstraintLayout)
                    }
                }
                loadResizedImageWithFallback(resolveCoverImageUrl(heroLaneCover), imageUrl)
            }
        }
    }

    /**
     * A missing texts object or description sets null, which clears the text left by a previous
     * item.
     */
    private fun bindTextOverlay(heroLaneCover: TrackableCover) {
        binding.descriptionTextView.text = heroLaneCover.texts?.let {
            it.description()?.toHtmlSpanned()
        }
    }

    private fun updateGradientVisibility(heroLaneCover: Cover) {
        if (heroLaneCover.isLive) {
            applyLiveGradients()
        } else {
            applyStandardGradients()
        }
    }

    /**
     * Only details, episode and playlist covers supply extra info, and all other covers pass null.
     * Empty items are dropped and at most three are joined. For example, "Drama", "", "12+", "HD",
     * "UHD" gives "Drama", "12+" and "HD" with the dot separator string between them.
     */
    private fun bindTagLine(heroLaneCover: TrackableCover) {
        val info = when (heroLaneCover) {
            is DetailsCover -> heroLaneCover.detailsInfo(context, 2132082772)
            is EpisodeCover2 -> heroLaneCover.episodeInfo(context, 2132082772)
            is PlaylistCover -> heroLaneCover.playlistInfo(context, 2132082772)
            else -> null
        }
        val tags = heroLaneCover.metadataItems(info)
            .filter { it.isNotEmpty() }
            .take(3)
            .joinToString(separator = context.resources.getString(R.string.joyn_dot_separator))

        with(binding.tagLineTextView) {
            // If nothing is left after filtering, the tag line is hidden rather than left showing
            // an empty string.
            if (tags.isNotEmpty()) {
                text = tags
                show()
            } else {
                hide()
            }
        }
    }

    /**
     * This and applyLiveGradients switch the same views for each device type in opposite ways, so
     * going from a live item to a non-live one leaves no stale gradient. The safe calls cover
     * views that exist in only some layouts.
     */
    private fun applyStandardGradients() {
        binding.sportsMiddleGradient.hide()

        // Phones show the top and bottom gradients. Tablets use the lower sports gradient instead
        // of the bottom one.
        if(!TabletChecker.check(this).isTablet()) {
            binding.topGradient?.show()
            binding.bottomGradient?.show()
        } else {
            binding.sportsBottomGradient?.hide()
            binding.sportsLowerGradient?.show()
        }
    }

    private fun applyLiveGradients() {
        binding.sportsMiddleGradient.show()

        if(!TabletChecker.check(this).isTablet()) {
            binding.topGradient?.hide()
            binding.bottomGradient?.hide()
        } else {
            binding.sportsBottomGradient?.show()
            binding.sportsLowerGradient?.hide()
        }
    }

    /**
     * When the ad tag is enabled, only the ads badge can show and the premium badge is always
     * gone; otherwise it is the reverse. Cover types outside the six listed hide both badges.
     */
    private fun updateBadges(cover: TrackableCover) {
        if (tagsVisibilityChecker.isAdTagEnabled()) {
            val isWithAds = when (cover) {
                is EpisodeCover -> cover.isWithAds
                is MovieCover -> cover.isWithAds
                is SeriesCover -> cover.isWithAds
                is EpisodeCover2 -> cover.isWithAds
                is RegistrationCover -> cover.isWithAds
                is CompilationCover -> cover.isWithAds
                else -> false
            }
            binding.withAdsTag.isGone = !isWithAds
            binding.premiumTag.visibility = View.GONE
        } else {
            val isPremium = when (cover) {
                is EpisodeCover -> cover.isPremium
                is MovieCover -> cover.isPremium
                is SeriesCover -> cover.isPremium
                is EpisodeCover2 -> cover.isPremium
                is RegistrationCover -> cover.isPremium
                is CompilationCover -> cover.isPremium
                else -> false
            }
            binding.premiumTag.isGone = !isPremium
            binding.withAdsTag.visibility = View.GONE
        }
    }

    /**
     * Both bars are hidden first, so types with no branch here, such as EpisodeCover and
     * CompilationCover, show none. Series and playlist covers read the resume position of their
     * nested content, which may be null.
     */
    private fun updateProgressBars(cover: TrackableCover) {
        binding.liveProgressBar.hide()
        binding.heroProgressBar.hide()

        when (cover) {
            is TeaserCover -> {
                // A teaser only gets its start and end times here. The bar itself is not shown by
                // this method.
                binding.liveProgressBar.setTimeRange(cover.startTime.time, cover.endTime.time)
            }
            is MovieCover -> binding.heroProgressBar.bindProgress(cover.resumePosition)
            is SeriesCover -> binding.heroProgressBar.bindProgress(cover.playableContent?.resumePosition)
            is PlaylistCover -> binding.heroProgressBar.bindProgress(cover.playlistItem?.resumePosition)
            is EpisodeCover2 -> binding.heroProgressBar.bindProgress(cover.resumePosition)
        }
    }

    /**
     * The button is shown with a white background. The countdown starts from the cover's start and
     * end times, and a click sends the teaser to onTeaserClick.
     */
    private fun bindCountDown(
        cover: TeaserCover,
        callbackListener: HeroLaneView.CardListener
    ) {
        with(binding.countDownButton) {
            show()
            setButtonBackgroundColor(ContextCompat.getColor(context, R.color.joyn_white))
            setClickListener { notifyTeaserClicked(callbackListener, cover) }

            startCountDown(cover.startTime.time, cover.endTime.time)
        }
    }

    private fun notifyTeaserClicked(
        callbackListener: HeroLaneView.CardListener,
        cover: TeaserCover
    ) {
        callbackListener.onTeaserClick(cover)
    }

    /**
     * performClick is called on ACTION_UP so click handling and accessibility still see the tap.
     * The detector's result is returned, and because onDown answers true the view keeps getting
     * the events of the gesture.
     */
    private fun setupGestureDetector(
        cover: TrackableCover,
        callbackListener: HeroLaneView.CardListener,
        position: Int
    ) {
        val gestureDetector =
            GestureDetector(context, CardGestureListener(cover, callbackListener, position))
        setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) v.performClick()
            gestureDetector.onTouchEvent(event)
        }
    }

    /**
     * Every optional gradient and background is tinted with the same color. The root is cast to
     * CardView, so a layout whose root is something else throws here.
     */
    private fun tintBackgrounds(vibrantColor: Int) {
        with(binding) {
            heroBackground?.background?.tint(vibrantColor)
            sportsMiddleGradient.background?.tint(vibrantColor)
            bottomGradient?.background?.tint(vibrantColor)
            sportsBottomGradient?.background?.tint(vibrantColor)
            sportsLowerGradient?.background?.tint(vibrantColor)
            (root as CardView).setCardBackgroundColor(vibrantColor)
        }
    }

    private fun bindWatchButton(
        heroLaneData: HeroLaneItem,
        vibrantColor: Int,
        callbackListener: HeroLaneView.CardListener
    ) {
        // The button is set up only when there is a playable cover whose type matches the hero
        // cover's. Any other pairing returns with the button hidden.
        binding.watchButton.hide()
        if (heroLaneData.playableCover == null) return

        // Each branch returns the watch button and the playable cover as a pair. The cover is what
        // a click later passes to onWatchClick.
        val (button, cover) = when {
            heroLaneData.cover is SeriesCover && heroLaneData.playableCover is EpisodeCover -> {
                val episodeCover = heroLaneData.playableCover as EpisodeCover
                binding.watchButton.apply {
                    // Series with an episode use the resume-episode text. A missing season or
                    // episode number is passed as 0.
                    setResumeEpisodeText(
                        heroLaneData.buttonText,
                        episodeCover.resumePosition?.percentage,
                        episodeCover.seasonNumber ?: 0,
                        episodeCover.episodeNumber ?: 0
                    )
                } to episodeCover
            }
            heroLaneData.cover is PlaylistCover && heroLaneData.playableCover is PlaylistItemCover -> {
                val playlistCover = heroLaneData.playableCover as PlaylistItemCover
                binding.watchButton.apply {
                    // A given buttonText wins. Otherwise the label depends on the resume
                    // percentage, where a missing resume position counts as 0.
                    heroLaneData.buttonText?.let { setWatchNextButtonText(it) }
                        ?: setWatchButtonText(playlistCover.resumePosition?.percentage ?: 0)
                } to playlistCover
            }
            heroLaneData.cover is MovieCover && heroLaneData.playableCover is MovieCover -> {
                val movieCover = heroLaneData.playableCover as MovieCover
                binding.watchButton.apply {
                    heroLaneData.buttonText?.let { setWatchNextButtonText(it) }
                        ?: setWatchButtonText(movieCover.resumePosition?.percentage ?: 0)
                } to movieCover
            }
            heroLaneData.cover is CompilationCover && heroLaneData.playableCover is CompilationItemCover -> {
                val compilationCover = heroLaneData.playableCover as CompilationItemCover
                binding.watchButton.apply {
                    heroLaneData.buttonText?.let { setWatchNextButtonText(it) }
                        ?: setWatchButtonText(compilationCover.resumePosition?.percentage ?: 0)
                } to compilationCover
            }
            heroLaneData.cover is EpisodeCover2 && heroLaneData.playableCover is EpisodeCover2 -> {
                val episodeCover = heroLaneData.playableCover as EpisodeCover2
                binding.watchButton.apply {
                    heroLaneData.buttonText?.let { setWatchNextButtonText(it) }
                        ?: setWatchButtonText(episodeCover.resumePosition?.percentage ?: 0)
                } to episodeCover
            }
            else -> return
        }

        with(button) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.joyn_white))
            show()
            // The click captures this bind's data and color, and a later bind replaces the
            // listener.
            setClickListener { onWatchClicked(callbackListener, cover, heroLaneData, vibrantColor) }
            invalidate()
        }
    }

    private fun onWatchClicked(
        callbackListener: HeroLaneView.CardListener,
        cover: PlayableCover,
        heroLaneData: HeroLaneItem,
        vibrantColor: Int
    ) {
        // Passes the playable cover and the hero cover separately, plus the color and any button
        // text.
        callbackListener.onWatchClick(cover, heroLaneData.cover, vibrantColor, heroLaneData.buttonText)
    }

    /**
     * Teasers show their formatted airing time. For other covers the subtitle is used, falling
     * back to the title when the subtitle or the texts object is null. bindSubtitle is only
     * reached on the teaser path.
     */
    private fun resolveTitle(heroLaneCover: TrackableCover): String? {
        return when (heroLaneCover) {
            is TeaserCover -> textBuilder.formatAiringTime(
                heroLaneCover.startTime,
                heroLaneCover.endTime
            )
            else -> heroLaneCover.texts?.let { it.subtitle() }
                ?: heroLaneCover.texts?.let { it.title() }
        }
    }

    // Tablets use the landscape image in either orientation, only the requested size differs.
    private fun List<CoverImage>.pickHeroImageUrl(): String? {
        // Tablets in landscape ask for the 1827 landscape format and otherwise for the 1032
        // portrait format. Phones take the portrait image in the phone format. If no image of the
        // wanted type exists, the result is null.
        if (getDeviceType() == DeviceType.TABLET) {
            if (orientation.value is ScreenOrientation.Landscape) {
                return firstOrNull { it.type == Image.ImageType.HERO_LANDSCAPE }
                    ?.constructUrl(TabletImageFormat.TABLET_MODERN_HERO_LANDSCAPE_1827x.value)
            }
            return firstOrNull { it.type == Image.ImageType.HERO_LANDSCAPE }
                ?.constructUrl(TabletImageFormat.TABLET_MODERN_HERO_PORTRAIT_1032x.value)
        }
        return firstOrNull { it.type == Image.ImageType.HERO_PORTRAIT }
            ?.constructUrl(PhoneImageFormat.HERO_PORTRAIT_563x.value)
    }

    /**
     * A progress of exactly 0 picks one string and any other value picks the other.
     */
    private fun setWatchButtonText(progressPercentage: Int) {
        binding.watchButton.setWatchNextButtonText(
            resources.getString(if (progressPercentage == 0) 2132083318 else 2132083317)
        )
    }

    /**
     * The ratio is set as a side effect before the URL is returned. Reassigning layoutParams makes
     * the view lay out again with the new ratio.
     */
    private fun resolveCoverImageUrl(heroLaneCover: TrackableCover): String? {
        if (TabletChecker.check(this).isTablet()) {
            // Live is checked first, so a live cover on a landscape tablet gets 1333:750, not
            // 944:388.
            val ratio = when {
                heroLaneCover.isLive -> "1333:750"
                orientation.isLandscape -> "944:388"
                else -> "688:460"
            }
            with((binding.coverImageView.layoutParams as ConstraintLayout.LayoutParams)) {
                dimensionRatio = ratio
                binding.coverImageView.layoutParams = this
            }
            return resolveTabletImageUrl(heroLaneCover)
        } else {
            // Phones give live covers a square ratio; a non-live phone cover gets the layout's
            // ratio back, so a reused card does not keep the square one.
            val layoutRatio = layoutCoverRatio
            with((binding.coverImageView.layoutParams as ConstraintLayout.LayoutParams)) {
                dimensionRatio = if (heroLaneCover.isLive) "563:563" else layoutRatio
                binding.coverImageView.layoutParams = this
            }
            return resolveDefaultImageUrl(heroLaneCover)
        }
    }

    /**
     * Without images there is no URL, and the caller's fallback URL is used. Live covers take the
     * live hero image, and others take the hero image.
     */
    private fun resolveDefaultImageUrl(heroLaneCover: TrackableCover): String? {
        val images = heroLaneCover.images ?: return null
        return if (heroLaneCover.isLive) {
            images.getLiveHeroImageUrl()
        } else {
            images.getHeroImageUrl()
        }
    }

    /**
     * Live covers share the live hero image with phones. Other covers pick an orientation-sized
     * landscape or portrait image.
     */
    private fun resolveTabletImageUrl(heroLaneCover: TrackableCover): String? {
        val images = heroLaneCover.images ?: return null
        return when {
            heroLaneCover.isLive -> images.getLiveHeroImageUrl()
            else -> images.pickHeroImageUrl()
        }
    }

    /**
     * Used only for teasers, so the text shown is the airing time from resolveTitle.
     */
    private fun bindSubtitle(
        heroLaneCover: TrackableCover
    ) {
        with(binding.airingTimeTextView) {
            text = resolveTitle(heroLaneCover)
            show()
        }
    }

    /**
     * Exactly one of logo and title is visible. A non-empty logo URL shows the logo, with the
     * title in its content description, and hides the title text. Otherwise the title text is
     * shown, or null if the cover has no texts.
     */
    private fun bindArtLogo(heroLaneCover: TrackableCover) {
        val artLogoUrl = heroLaneCover.images?.getArtLogoImageUrl(ImageUsage.HERO_LANE)

        when {
            artLogoUrl.isNotNullOrEmpty -> {
                with(binding.artLogoView) {
                    loadImage(heroLaneCover.images?.getArtLogoImageUrl(ImageUsage.HERO_LANE))
                    contentDescription = context.getString(
                        R.string.artLogo_contentDescription,
                        heroLaneCover.texts?.let { it.title() }
                    )
                    show()
                }
                binding.titleTextView.hide()
            }
            else -> {
                with(binding.titleTextView) {
                    text = heroLaneCover.texts?.let { it.title() }
                    show()
                }
                binding.artLogoView.hide()
            }
        }
    }

    /**
     * At most two brands are shown, and any after the second are ignored. Each icon uses its
     * brand's logo opacity, or the dimension resource when that is null. A null or empty list
     * hides both icons.
     */
    private fun bindChannelIcons(brands: List<CoverBrand>?) {
        if (!brands.isNullOrEmpty()) {
            with(binding.heroChannelIcon) {
                show()
                loadImage(brands.first().images?.getBrandLogoImageUrl())
                alpha = brands.first().logoOpacity
                    ?: ResourcesCompat.getFloat(context.resources, R.dimen.hero_channel_icon_opacity)
            }

            if (brands.size > 1) {
                with(binding.secondHeroChannelIcon) {
                    show()
                    loadImage(brands[1].images?.getBrandLogoImageUrl())
                    alpha = brands[1].logoOpacity
                        ?: ResourcesCompat.getFloat(context.resources, R.dimen.hero_channel_icon_opacity)
                }
            } else {
                binding.secondHeroChannelIcon.hide()
            }
        } else {
            binding.heroChannelIcon.hide()
            binding.secondHeroChannelIcon.hide()
        }
    }

    /**
     * Answers true from onDown so the detector goes on to see the tap. A single tap reports this
     * listener's cover and position to onCardClick.
     */
    inner class CardGestureListener(
        private val cover: TrackableCover,
        private val callback: HeroLaneView.CardListener,
        private val position: Int
    ) : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            callback.onCardClick(cover, position)
            return true
        }
    }
}
