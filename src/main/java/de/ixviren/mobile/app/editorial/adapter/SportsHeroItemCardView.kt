/*
 * Binds one hero lane item onto a sports hero card. bind stores the view binding and cover,
 * derives one dominant color, and passes it to the card tint, cover image, overlay and play button
 * so they all share it. The cover image's constraints and dimensionRatio are rewritten on each
 * bind, depending on tablet or phone, teaser or non-teaser layout, and orientation. Teaser covers
 * get either a countdown or a watch button; other covers get a play button chosen by how the cover
 * and playable types pair up. Button clicks and card taps go to the HeroLaneView.Listener passed
 * to bind, and the lateinit orientation, tagsVisibilityChecker and textBuilder must be set before
 * bind runs.
 */
package de.ixviren.mobile.app.editorial.adapter

import Di.HeroLayoutUtils
import Di.TagsVisibilityChecker
import Di.TextBuilder
import Ee.DeviceType
import Ee.TabletChecker
import Gn.isNotNullOrEmpty
import Gn.tint
import Gn.toSpanned
import Ln.TeaserType
import Sk.Orientation
import Sk.OrientationValue
import Yg.ItemSportsHeroBinding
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
import androidx.core.view.updateLayoutParams
import bo.getString
import bo.hide
import bo.loadCover
import bo.loadCoverImage
import bo.loadUrl
import bo.setProgress
import bo.show
import de.ixviren.mobile.app.R
import de.ixviren.mobile.app.widget.HeroLaneView
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.CompilationItemCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverBrand
import de.renmezo.pluggable.core.cover.CoverImage
import de.renmezo.pluggable.core.cover.CoverImageRole
import de.renmezo.pluggable.core.cover.CoverImageUrlProvider
import de.renmezo.pluggable.core.cover.CoverImageUtils
import de.renmezo.pluggable.core.cover.CoverTrackingUtils
import de.renmezo.pluggable.core.cover.DetailsCover
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.EpisodeCover2
import de.renmezo.pluggable.core.cover.ImageSize
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.PlaylistCover
import de.renmezo.pluggable.core.cover.RegistrationCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.TabletImageSize
import de.renmezo.pluggable.core.cover.TeaserCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.joinedText
import de.renmezo.pluggable.core.cover.shortText
import de.renmezo.pluggable.core.cover.titleText
import mh.CurrentCoverTracker
import nh.HeroLaneItem

/**
 * Hero lane card that binds a [TrackableCover] to an [ItemSportsHeroBinding].
 *
 * The cover image aspect ratio depends on the layout (teaser or not), the device and the orientation.
 */
class SportsHeroItemCardView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyle: Int = 0,
) : BaseHeroCardView(context, attrSet, defStyle), CoverImageUrlProvider {

    /**
     * Read on tablets, both for the cover image constraints and for the ratio and size of the
     * image URL, so it must be assigned before the first bind.
     */
    lateinit var orientation: Orientation

    /**
     * Decides whether the with-ads tag or the premium tag is the one shown; bindTags reads it on
     * every bind.
     */
    lateinit var tagsVisibilityChecker: TagsVisibilityChecker

    /**
     * Used only to build the airing time text for teaser covers.
     */
    lateinit var textBuilder: TextBuilder

    /**
     * Replaced on every bind, so all helpers work on the binding of the current item; the lazy
     * layoutCoverRatio also reads through it on first use.
     */
    private lateinit var binding: ItemSportsHeroBinding

    /**
     * Holds the last bound cover; bindPageTeaser passes this value, not its parameter, to
     * CurrentCoverTracker, and bind sets both to the same cover.
     */
    private var cover: TrackableCover? = null

    // The cover image's ratio as the layout gives it; read on the first phone bind, before any
    // bind changes it.
    private val layoutCoverRatio: String? by lazy { (binding.coverImageView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio }

    /**
     * Binding order matters: the binding is stored first because every helper reads it, and the
     * dominant color is derived before the helpers that tint with it. Each call sets visibility
     * for both the show and hide cases, so a recycled view is fully reset by one bind.
     */
    fun bind(data: HeroLaneItem, callbackListener: HeroLaneView.Listener, binding: ItemSportsHeroBinding, position: Int) {
        this.binding = binding
        cover = data.cover

        val coverRef = data.cover
        // Falls back to the dominant_color_fallback resource when the cover has no images or no
        // color is produced from its HERO_LANDSCAPE images.
        val dominantColor = coverRef.images
            ?.let { CoverImageUtils.dominantColor(it, Image.ImageType.HERO_LANDSCAPE) }
            ?: ContextCompat.getColor(context, R.color.dominant_color_fallback)

        applyCardColor(dominantColor)
        bindCoverImage(coverRef, dominantColor)
        bindTags(coverRef)
        // Live covers keep full logo opacity when a brand gives none; other covers use the
        // fallback opacity dimen (see getBrandOpacity).
        bindBrandIcons(
            brands = coverRef.brands,
            applyFallbackOpacity = !CoverTrackingUtils.isLiveCover(coverRef),
        )
        updateTitleLogo(coverRef)
        bindMetaText(coverRef)
        bindSubtitle(coverRef)

        binding.heroOverlayView.colorize(coverRef, dominantColor)

        // Teasers branch on their type: STANDARD gets the live tag, airing time and countdown,
        // PAGE_TEASER gets the watch button. Every other cover hides all teaser views, is tracked,
        // and gets the play button.
        when (coverRef) {
            is TeaserCover -> when (coverRef.type) {
                TeaserType.STANDARD -> bindStandardTeaser(coverRef, callbackListener)
                TeaserType.PAGE_TEASER -> bindPageTeaser(coverRef, callbackListener)
            }

            else -> {
                binding.liveTag.hide()
                binding.onAirTag.hide()
                binding.airingTimeTextView.hide()
                binding.countDownButton.hide()
                // Non-teaser covers are tracked here; page teasers are tracked in bindPageTeaser,
                // and standard teasers are not tracked at all.
                CurrentCoverTracker.track(coverRef)
                bindPlayButton(data, dominantColor, callbackListener)
            }
        }

        updateGradientVisibility(coverRef)
        // Live covers skip bindProgress; both progress bars are hidden for them instead.
        if (!CoverTrackingUtils.isLiveCover(coverRef)) {
            bindProgress(coverRef)
        } else {
            binding.liveProgressBar.hide()
            binding.heroProgressBar.hide()
        }
        // A new detector is attached on each bind, so a recycled card reports taps with the
        // current cover and position rather than the ones from an earlier bind.
        attachGestureDetector(coverRef, callbackListener, position)
    }

    /**
     * Adjusts the cover image constraints through ConstraintSet and then loads the image.
     * ConstraintSet clones the constraints the view has now, so changes made here stay in place
     * for later binds of the same view unless a later branch overwrites the same anchors. The
     * anchor constants are ConstraintSet's TOP (3), BOTTOM (4), START (6) and END (7).
     */
    private fun bindCoverImage(heroLaneCover: TrackableCover, vibrantColor: Int) {
        // Passed to the image loader next to the resolved URL.
        val primaryImageUrl = heroLaneCover.images?.getPrimaryImageUrl(CoverImageRole.HERO_LANE)
        val contentImageView = binding.coverImageView

        if (TabletChecker.from(this).isTablet()) {
            if (HeroLayoutUtils.isTeaserLayout(heroLaneCover)) {
                // Tablet teaser in landscape: only the top and bottom constraints are removed, so
                // the image is no longer pinned vertically.
                if (orientation.isLandscape) {
                    val constraintLayout = contentImageView.parent as ConstraintLayout
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(constraintLayout)
                    constraintSet.clear(contentImageView.id, 3)
                    constraintSet.clear(contentImageView.id, 4)
                    constraintSet.applyTo(constraintLayout)
                } else {
                    // Tablet teaser in portrait: full height, and the horizontal constraints are
                    // replaced with links to coverAnchorView when the binding has one. The
                    // background view behind the image is shown in the dominant color.
                    contentImageView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    val rootContainer = contentImageView.parent as ConstraintLayout
                    val rootContainerConstraintSet = ConstraintSet()
                    rootContainerConstraintSet.clone(rootContainer)
                    rootContainerConstraintSet.clear(contentImageView.id, 6)
                    rootContainerConstraintSet.clear(contentImageView.id, 7)
                    binding.coverAnchorView?.let {
                        rootContainerConstraintSet.connect(
                            contentImageView.id,
                            6,
                            it.id,
                            7,
                        )
                        rootContainerConstraintSet.connect(
                            contentImageView.id,
                            7,
                            it.id,
                            6,
                        )
                    }
                    rootContainerConstraintSet.applyTo(rootContainer)
                    binding.coverBackgroundView?.let {
                        it.show()
                        it.setBackgroundColor(vibrantColor)
                    }
                }
            } else {
                // Tablet non-teaser: the image is stretched between the parent's start and end and
                // given full width; requestLayout makes the new width take effect.
                val rootContainer = contentImageView.parent as ConstraintLayout
                val rootContainerConstraintSet = ConstraintSet()
                rootContainerConstraintSet.clone(rootContainer)
                rootContainerConstraintSet.clear(contentImageView.id, 6)
                rootContainerConstraintSet.clear(contentImageView.id, 7)
                rootContainerConstraintSet.connect(
                    contentImageView.id,
                    7,
                    ConstraintLayout.LayoutParams.PARENT_ID,
                    7,
                )
                rootContainerConstraintSet.connect(
                    contentImageView.id,
                    6,
                    ConstraintLayout.LayoutParams.PARENT_ID,
                    6,
                )
                rootContainerConstraintSet.applyTo(rootContainer)
                contentImageView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                contentImageView.requestLayout()
            }
            // resolveCoverImageUrl also sets the image's dimensionRatio, so it has to run after
            // the constraint changes above.
            contentImageView.loadCover(resolveCoverImageUrl(heroLaneCover), primaryImageUrl)
        } else {
            // On phones only non-teaser layouts get their bottom pinned to the parent; teaser
            // layouts keep the constraints they already have.
            if (!HeroLayoutUtils.isTeaserLayout(heroLaneCover)) {
                val rootContainer = contentImageView.parent as ConstraintLayout
                val rootContainerConstraintSet = ConstraintSet()
                rootContainerConstraintSet.clone(rootContainer)
                rootContainerConstraintSet.connect(
                    contentImageView.id,
                    4,
                    ConstraintLayout.LayoutParams.PARENT_ID,
                    4,
                )
                rootContainerConstraintSet.applyTo(rootContainer)
            }
            contentImageView.loadCoverImage(resolveCoverImageUrl(heroLaneCover), primaryImageUrl)
        }
    }

    /**
     * At most one of the two tags is visible. When shouldShowWithAdsTag is true, the premium tag
     * is always hidden and the with-ads tag follows isWithAds; otherwise the with-ads tag is
     * hidden and the premium tag follows isPremium. Cover types outside the four listed always
     * hide both.
     */
    private fun bindTags(heroLaneCover: TrackableCover) {
        if (tagsVisibilityChecker.shouldShowWithAdsTag()) {
            binding.withAdsTag.visibility =
                if (when (heroLaneCover) {
                        is MovieCover -> heroLaneCover.isWithAds
                        is SeriesCover -> heroLaneCover.isWithAds
                        is TeaserCover -> heroLaneCover.isWithAds
                        is EpisodeCover2 -> heroLaneCover.isWithAds
                        else -> false
                    }
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding.premiumTag.visibility = View.GONE
        } else {
            binding.premiumTag.visibility =
                if (when (heroLaneCover) {
                        is MovieCover -> heroLaneCover.isPremium
                        is SeriesCover -> heroLaneCover.isPremium
                        is TeaserCover -> heroLaneCover.isPremium
                        is EpisodeCover2 -> heroLaneCover.isPremium
                        else -> false
                    }
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding.withAdsTag.visibility = View.GONE
        }
    }

    /**
     * Shows up to two brand logos taken from the first two brands; any further brands are ignored.
     * A null or empty list hides both icons, and a single brand hides the second icon.
     */
    private fun bindBrandIcons(brands: List<CoverBrand>?, applyFallbackOpacity: Boolean) {
        if (!brands.isNullOrEmpty()) {
            val firstLogo = brands.first().images?.getBrandLogoImageUrl()
            binding.heroChannelIcon.loadUrl(firstLogo)
            binding.heroChannelIcon.alpha = getBrandOpacity(brands.first(), applyFallbackOpacity)
            binding.heroChannelIcon.show()
            if (brands.size > 1) {
                val secondLogo = brands[1].images?.getBrandLogoImageUrl()
                binding.secondHeroChannelIcon.loadUrl(secondLogo)
                binding.secondHeroChannelIcon.alpha = getBrandOpacity(brands[1], applyFallbackOpacity)
                binding.secondHeroChannelIcon.show()
            } else {
                binding.secondHeroChannelIcon.hide()
            }
        } else {
            binding.heroChannelIcon.hide()
            binding.secondHeroChannelIcon.hide()
        }
    }

    /**
     * Chooses between the title text and an art logo. Live covers show the title text and also the
     * live art logo view when the layout has one. Non-live covers with a HERO_LANE art logo URL
     * show that logo instead of the title. All other covers show only the title text.
     */
    private fun updateTitleLogo(heroLaneCover: TrackableCover) {
        if (CoverTrackingUtils.isLiveCover(heroLaneCover)) {
            binding.titleTextView.text = heroLaneCover.texts?.joinedText()
            binding.titleTextView.show()
            binding.artLogoView.hide()
            binding.liveArtLogoView?.apply {
                loadUrl(heroLaneCover.images?.getArtLogoImageUrl(CoverImageRole.HERO_LANE))
                // Uses the cover's joined text as the description of the logo image, since the
                // logo replaces or accompanies the visible title.
                contentDescription = context.getString(
                    R.string.cover_image_description,
                    heroLaneCover.texts?.joinedText(),
                )
                show()
            }
        } else if (heroLaneCover.images?.getArtLogoImageUrl(CoverImageRole.HERO_LANE).isNotNullOrEmpty()) {
            binding.artLogoView.apply {
                loadUrl(heroLaneCover.images?.getArtLogoImageUrl(CoverImageRole.HERO_LANE))
                contentDescription = context.getString(
                    R.string.cover_image_description,
                    heroLaneCover.texts?.joinedText(),
                )
                show()
            }
            binding.titleTextView.hide()
            binding.liveArtLogoView?.hide()
        } else {
            binding.titleTextView.text = heroLaneCover.texts?.joinedText()
            binding.titleTextView.show()
            binding.artLogoView.hide()
            binding.liveArtLogoView?.hide()
        }
    }

    /**
     * Only details, episode and registration covers add their own description text; the others
     * pass null into collectMetaTexts.
     */
    private fun bindMetaText(heroLaneCover: TrackableCover) {
        val itemDescription: String? = when (heroLaneCover) {
            is DetailsCover -> {
                CoverTrackingUtils.detailsMetaText(heroLaneCover, context, R.string.details_title)
            }

            is EpisodeCover2 -> {
                CoverTrackingUtils.episodeMetaText(heroLaneCover, context, R.string.details_title)
            }

            is RegistrationCover -> {
                CoverTrackingUtils.registrationMetaText(heroLaneCover, context, R.string.details_title)
            }

            else -> null
        }
        // Empty entries are dropped before the limit of three is applied. For example,
        // ["Football", "", "HD", "90 min", "Live"] gives "Football", "HD" and "90 min" joined with
        // the separator string.
        val metaText = CoverTrackingUtils
            .collectMetaTexts(heroLaneCover, itemDescription)
            .filter { it.isNotEmpty() }
            .take(3)
            .joinToString(
                separator = context.resources.getString(R.string.separator),
            )

        with(binding.metaTextView) {
            // An empty result hides the view rather than leaving a blank line.
            if (metaText.isNotEmpty()) {
                text = metaText
                show()
            } else {
                hide()
            }
        }
    }

    private fun bindSubtitle(heroLaneCover: TrackableCover) {
        // Sets null when the cover has no short text, which clears any text left over from an
        // earlier bind.
        binding.subtitleTextView.text = heroLaneCover.texts?.shortText()?.toSpanned()
    }

    /**
     * Called only from bindStandardTeaser, so the cover passed here is always a TeaserCover.
     */
    private fun bindAiringTime(heroLaneCover: TrackableCover) {
        binding.airingTimeTextView.apply {
            text = buildSubtitleText(heroLaneCover)
            show()
        }
    }

    /**
     * Teasers get an airing time built from their start and end times. Other covers use the title
     * text, falling back to the joined text, and get null when both are missing.
     */
    private fun buildSubtitleText(heroLaneCover: TrackableCover): String? {
        if (heroLaneCover is TeaserCover) {
            return textBuilder.buildAiringTime(
                heroLaneCover.startTime,
                heroLaneCover.endTime,
            )
        }
        return heroLaneCover.texts?.titleText()
            ?: heroLaneCover.texts?.joinedText()
    }

    /**
     * Teaser layouts use the middle gradient and all others use the bottom gradient; the phone or
     * tablet views are chosen inside each helper.
     */
    private fun updateGradientVisibility(heroLaneCover: Cover) {
        val isTeaserLayout = HeroLayoutUtils.isTeaserLayout(heroLaneCover)
        if (isTeaserLayout) {
            showMiddleGradient()
        } else {
            showBottomGradient()
        }
    }

    /**
     * Both bars are hidden first, so nothing from a previous bind stays visible unless the setter
     * for this cover type changes it. Teasers fill the live bar from their start and end times;
     * movie, series, playlist and episode covers fill the hero bar from a resume position that may
     * be null.
     */
    private fun bindProgress(cover: TrackableCover) {
        binding.liveProgressBar.hide()
        binding.heroProgressBar.hide()
        when (cover) {
            is TeaserCover -> {
                binding.liveProgressBar.setTimeRange(cover.startTime.time, cover.endTime.time)
            }

            is MovieCover -> binding.heroProgressBar.setProgress(cover.resumePosition)
            is SeriesCover -> binding.heroProgressBar.setProgress(cover.playableContent?.resumePosition)
            is PlaylistCover -> binding.heroProgressBar.setProgress(cover.playlistItem?.resumePosition)
            is EpisodeCover2 -> binding.heroProgressBar.setProgress(cover.resumePosition)
            else -> Unit
        }
    }

    /**
     * Used for page teasers. The button is muted in color, its label falls back to
     * teaser_watch_live, and a click sends the teaser to onTeaserClick.
     */
    private fun bindWatchButton(cover: TeaserCover, listener: HeroLaneView.Listener) {
        with(binding.watchButton) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.cta_button_color_muted))
            setWatchNextButtonText(cover.label ?: getString(R.string.teaser_watch_live))
            setClickListener {
                notifyWatch(listener, cover)
            }
            show()
        }
    }

    /**
     * Used for standard teasers. The countdown runs over the teaser's start and end times, and a
     * click sends the teaser to onDetailClick rather than starting playback.
     */
    private fun bindCountDown(cover: TeaserCover, callbackListener: HeroLaneView.Listener) {
        with(binding.countDownButton) {
            show()
            setButtonBackgroundColor(ContextCompat.getColor(context, R.color.cta_button_color_active))
            setClickListener {
                notifyCountDown(callbackListener, cover)
            }
            startCountDown(cover.startTime.time, cover.endTime.time)
        }
    }

    /**
     * The button is shown in the active color before the type check, then hidden again if no
     * pairing matches. Each pairing sets its own button text and returns the playable that a click
     * will send to onWatchClick, together with the item's cover and the card's dominant color.
     */
    private fun bindPlayButton(
        heroLaneData: HeroLaneItem,
        assignedBackgroundColor: Int,
        callbackListener: HeroLaneView.Listener,
    ) {
        val buttonHost = binding.watchButton
        buttonHost.show()
        buttonHost.setBackgroundColor(ContextCompat.getColor(context, R.color.cta_button_color_active))

        val playable: PlayableCover? = when {
            // A series paired with an episode shows episode text. A missing season or episode
            // number is passed as 0.
            heroLaneData.cover is SeriesCover && heroLaneData.playable is EpisodeCover -> {
                val playable = heroLaneData.playable as EpisodeCover
                buttonHost.setEpisodeWatchText(
                    label = heroLaneData.label,
                    progressPercentage = playable.resumePosition?.percentage,
                    seasonNumber = playable.seasonNumber ?: 0,
                    episodeNumber = playable.episodeNumber ?: 0,
                )
                playable
            }

            // For movie, compilation and episode pairings an explicit label wins. Otherwise the
            // text depends on resume progress, and a missing resume position counts as 0, which
            // means watch from start.
            heroLaneData.cover is MovieCover && heroLaneData.playable is MovieCover -> {
                val playable = heroLaneData.playable as MovieCover
                val label = heroLaneData.label
                if (label != null) {
                    buttonHost.setWatchNextButtonText(label)
                } else {
                    setWatchButtonText(playable.resumePosition?.percentage ?: 0)
                }
                playable
            }

            heroLaneData.cover is CompilationCover && heroLaneData.playable is CompilationItemCover -> {
                val playable = heroLaneData.playable as CompilationItemCover
                val label = heroLaneData.label
                if (label != null) {
                    buttonHost.setWatchNextButtonText(label)
                } else {
                    setWatchButtonText(playable.resumePosition?.percentage ?: 0)
                }
                playable
            }

            heroLaneData.cover is EpisodeCover2 && heroLaneData.playable is EpisodeCover2 -> {
                val playable = heroLaneData.playable as EpisodeCover2
                val label = heroLaneData.label
                if (label != null) {
                    buttonHost.setWatchNextButtonText(label)
                } else {
                    setWatchButtonText(playable.resumePosition?.percentage ?: 0)
                }
                playable
            }

            // Registration covers show the label or watch_now and put the button into its loading
            // state.
            heroLaneData.cover is RegistrationCover && heroLaneData.playable is RegistrationCover -> {
                val playable = heroLaneData.playable as RegistrationCover
                buttonHost.setWatchNextButtonText(heroLaneData.label ?: getString(R.string.watch_now))
                buttonHost.setLoading(
                    showLoading = true,
                )
                playable
            }

            else -> null
        }

        // When cover and playable types don't pair up, the button is hidden and no new click
        // listener is attached.
        val confirmedPlayable = playable ?: run {
            buttonHost.hide()
            return
        }

        buttonHost.setClickListener {
            notifyPlay(callbackListener, confirmedPlayable, heroLaneData, assignedBackgroundColor)
        }
        buttonHost.invalidate()
    }

    /**
     * Exactly 0 percent selects watch_from_start and any other value selects continue_watching;
     * for example, 42 gives continue_watching.
     */
    private fun setWatchButtonText(progressPercentage: Int) {
        binding.watchButton.setWatchNextButtonText(
            resources.getString(if (progressPercentage == 0) R.string.watch_from_start else R.string.continue_watching),
        )
    }

    /**
     * The brand's own logoOpacity always wins. Without it, non-live covers get the
     * brand_logo_fallback_opacity dimen and live covers get full opacity 1.
     */
    private fun getBrandOpacity(brand: CoverBrand, withFallback: Boolean): Float {
        return brand.logoOpacity
            ?: if (withFallback) {
                ResourcesCompat.getFloat(context.resources, R.dimen.brand_logo_fallback_opacity)
            } else {
                1F
            }
    }

    /**
     * The card becomes clickable through this touch listener and the detector, not through a
     * separate click listener set here.
     */
    private fun attachGestureDetector(heroLaneCover: TrackableCover, callbackListener: HeroLaneView.Listener, position: Int) {
        val gestureDetector = GestureDetector(context, HeroLaneGestureListener(heroLaneCover, callbackListener, position))
        setOnTouchListener { view, event -> onCoverTouch(gestureDetector, view, event) }
    }

    /**
     * performClick runs on every finger lift, whether or not the detector sees a tap. The return
     * value comes from the detector, and onDown returning true is what keeps the rest of the
     * gesture coming to it.
     */
    private fun onCoverTouch(gestureDetector: GestureDetector, view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            this.performClick()
        }
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * Each gradient view may be absent from a given layout, so only the ones present are tinted.
     * The root is cast to CardView and given the same color.
     */
    private fun applyCardColor(vibrantColor: Int) {
        binding.backgroundGradient?.background?.let { it.tint(vibrantColor) }
        binding.sportsMiddleGradient.background?.let { it.tint(vibrantColor) }
        binding.bottomGradient?.background?.let { it.tint(vibrantColor) }
        binding.tabletMiddleGradient?.background?.let { it.tint(vibrantColor) }
        binding.tabletBottomGradient?.background?.let { it.tint(vibrantColor) }
        (binding.root as CardView).setCardBackgroundColor(vibrantColor)
    }

    /**
     * On phones the middle gradient is swapped for the bottom one. On tablets both middle
     * gradients are hidden and the tablet bottom gradient is shown, while the phone bottom
     * gradient is left as it is.
     */
    private fun showBottomGradient() {
        if (!TabletChecker.from(this).isTablet()) {
            binding.sportsMiddleGradient.hide()
            binding.bottomGradient?.apply {
                show()
            }
        } else {
            binding.sportsMiddleGradient.hide()
            binding.tabletMiddleGradient?.hide()
            binding.tabletBottomGradient?.apply {
                show()
            }
        }
    }

    /**
     * On phones this also hides the top gradient, which showBottomGradient never shows again. On
     * tablets the phone and tablet middle gradients are both shown.
     */
    private fun showMiddleGradient() {
        if (!TabletChecker.from(this).isTablet()) {
            binding.topGradient?.hide()
            binding.sportsMiddleGradient.show()
            binding.bottomGradient?.apply {
                hide()
            }
        } else {
            binding.sportsMiddleGradient.show()
            binding.tabletMiddleGradient?.show()
            binding.tabletBottomGradient?.hide()
        }
    }

    /**
     * Shows the live tag and the countdown instead of the watch button. onAirTag is set up from
     * the cover rather than only shown, so it can react to the teaser's own data.
     */
    private fun bindStandardTeaser(cover: TeaserCover, listener: HeroLaneView.Listener) {
        binding.liveTag.show()
        binding.watchButton.hide()
        binding.onAirTag.setUp(cover)
        bindAiringTime(cover)
        bindCountDown(cover, listener)
    }

    /**
     * Hides every live-teaser view, including the hero progress bar, so that only the watch button
     * is left as the call to action.
     */
    private fun bindPageTeaser(cover: TeaserCover, listener: HeroLaneView.Listener) {
        binding.liveTag.hide()
        binding.onAirTag.hide()
        binding.airingTimeTextView.hide()
        binding.countDownButton.hide()
        binding.heroProgressBar.hide()
        CurrentCoverTracker.track(this.cover)
        bindWatchButton(cover, listener)
    }

    /**
     * Has a side effect: the image's dimensionRatio is set before the URL is chosen. On tablets a
     * teaser layout takes priority over orientation; for example, a teaser in landscape gets
     * 1333:750, not 944:388.
     */
    private fun resolveCoverImageUrl(heroLaneCover: TrackableCover): String? {
        return if (TabletChecker.from(this).isTablet()) {
            val height = when {
                HeroLayoutUtils.isTeaserLayout(heroLaneCover) -> "1333:750"
                orientation.isLandscape -> "944:388"
                else -> "688:460"
            }
            binding.coverImageView.updateLayoutParams<ConstraintLayout.LayoutParams> { dimensionRatio = height }
            resolveImageUrlForCover(heroLaneCover)
        } else {
            // 563:563 makes the image square. Non-teaser phone layouts get the layout's
            // dimensionRatio back.
            val layoutRatio = layoutCoverRatio
            // Phone non-teaser layouts get back the ratio cached from the layout on first use.
            // That cached value stays fixed for this view even after a teaser bind has set the
            // square ratio.
            binding.coverImageView.updateLayoutParams<ConstraintLayout.LayoutParams> { dimensionRatio = if (HeroLayoutUtils.isTeaserLayout(heroLaneCover)) "563:563" else layoutRatio }
            resolveImageUrl(heroLaneCover)
        }
    }

    /**
     * Phone image choice: teaser layouts use the landscape image URL and all others use the hero
     * image URL. The result is null when the cover has no images.
     */
    private fun resolveImageUrl(heroLaneCover: TrackableCover): String? {
        val shouldLoadLandscapeCover = HeroLayoutUtils.isTeaserLayout(heroLaneCover)
        return heroLaneCover.images?.let {
            if (shouldLoadLandscapeCover) it.getLandscapeImageUrl() else it.getHeroImageUrl()
        }
    }

    /**
     * Tablet image choice: teaser layouts use the landscape image URL, and non-teasers go through
     * getSportsHeroImageUrl so the size matches orientation.
     */
    private fun resolveImageUrlForCover(heroLaneCover: TrackableCover): String? {
        val shouldLoadLandscapeCover = HeroLayoutUtils.isTeaserLayout(heroLaneCover)
        return heroLaneCover.images?.let {
            if (shouldLoadLandscapeCover) it.getLandscapeImageUrl() else getSportsHeroImageUrl(it)
        }
    }

    /**
     * On a TABLET device type, the first HERO_LANDSCAPE image is built at the landscape or
     * portrait tablet size depending on orientation. Otherwise the first HERO_PORTRAIT image is
     * built at the phone size. The result is null when no image of the needed type exists.
     */
    private fun getSportsHeroImageUrl(images: List<CoverImage>): String? {
        return if (deviceType == DeviceType.TABLET) {
            when (orientation.value) {
                is OrientationValue.Landscape -> {
                    images.firstOrNull {
                        it.type == Image.ImageType.HERO_LANDSCAPE
                    }?.constructUrl(TabletImageSize.TABLET_MODERN_HERO_LANDSCAPE_1827x.value)
                }

                else -> {
                    images.firstOrNull {
                        it.type == Image.ImageType.HERO_LANDSCAPE
                    }?.constructUrl(TabletImageSize.TABLET_MODERN_HERO_PORTRAIT_1032x.value)
                }
            }
        } else {
            images.firstOrNull {
                it.type == Image.ImageType.HERO_PORTRAIT
            }?.constructUrl(ImageSize.HERO_PORTRAIT_563x.value)
        }
    }

    private fun notifyWatch(listener: HeroLaneView.Listener, cover: TeaserCover) {
        listener.onTeaserClick(cover)
    }

    private fun notifyCountDown(listener: HeroLaneView.Listener, cover: TeaserCover) {
        listener.onDetailClick(cover)
    }

    /**
     * Sends the resolved playable first and the lane item's own cover second, so the listener
     * receives both the content to play and the cover that was shown.
     */
    private fun notifyPlay(listener: HeroLaneView.Listener, cover: PlayableCover, data: HeroLaneItem, vibrantColor: Int) {
        listener.onWatchClick(cover, data.cover, vibrantColor)
    }

    /**
     * Reports a single tap on the card as onCoverClick with the cover and adapter position
     * captured at bind time.
     */
    inner class HeroLaneGestureListener(
        private val cover: TrackableCover,
        private val callback: HeroLaneView.Listener,
        private val position: Int,
    ) : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true claims the gesture, without which the detector would not get the rest of
         * it and onSingleTapUp would never fire.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            callback.onCoverClick(cover, position)
            return true
        }
    }

    companion object
}
