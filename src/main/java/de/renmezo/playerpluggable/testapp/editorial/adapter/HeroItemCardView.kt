/*
 * Renders one hero lane item on a card from a HeroLaneData. bind stores the view binding and then
 * tints the gradients and the card with the cover's vibrant color. It loads the cover image,
 * logos, title, keywords and description, and then takes one of two paths: teasers get a live tag,
 * airing time and countdown button, and other covers get a watch button. bind must run before any
 * other member, because every render step reads the lateinit binding. Layout tweaks depend on
 * FeatureFlags.tablet() and on whether the cover is a single-movie hero, and taps go through a
 * GestureDetector to onCoverClick with the item's position.
 */
package de.renmezo.playerpluggable.testapp.editorial.adapter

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
import advertisement.HeroAdvertisement
import common.FeatureFlags
import common.fromHtml
import common.isNotNullOrEmpty
import common.tint
import databinding.ItemHeroBinding
import de.ixviren.ui.mobile.view.ButtonProgressBar
import de.renmezo.playerpluggable.testapp.widget.HeroLaneView
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.CompilationItemCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverBrand
import de.renmezo.pluggable.core.cover.CoverImageType
import de.renmezo.pluggable.core.cover.DetailsCover
import de.renmezo.pluggable.core.cover.EpgCover
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.PlaylistCover
import de.renmezo.pluggable.core.cover.PlaylistItemCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.TeaserCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.ageRating
import de.renmezo.pluggable.core.cover.default
import de.renmezo.pluggable.core.cover.description
import de.renmezo.pluggable.core.cover.epgAgeRating
import de.renmezo.pluggable.core.cover.heroLane
import de.renmezo.pluggable.core.cover.keywords
import de.renmezo.pluggable.core.cover.logoUrl
import de.renmezo.pluggable.core.cover.placeholderUrl
import de.renmezo.pluggable.core.cover.playlistAgeRating
import de.renmezo.pluggable.core.cover.singleMovieImageUrl
import de.renmezo.pluggable.core.cover.subtitle
import de.renmezo.pluggable.core.cover.title
import de.renmezo.pluggable.core.cover.vibrantColor
import de.renmezo.prirodor.R
import di.ClassQualifier
import di.DependencyInjection
import extensions.hide
import extensions.load
import extensions.loadCover
import extensions.loadWithPlaceholder
import extensions.setPremium
import extensions.setResumeProgress
import extensions.show
import hero.HeroLaneData
import orientation.ImageOrientation
import orientation.ImageOrientationProvider
import presentation.EpgNowViewModel
import presentation.isSingleMovieHeroCover
import preview.bindPreviewTag

/**
 * CardView that renders a single hero lane item.
 */
class HeroItemCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : CardView(context, attributeSet, defStyle) {

    /**
     * Resolved at construction from the dependency-injection container scoped to this view; it
     * chooses landscape or portrait aspect ratios and the image orientation on tablets.
     */
    private val orientationProvider: ImageOrientationProvider =
        DependencyInjection.container.scope(this)
            .lookup(ClassQualifier(ImageOrientationProvider::class.java, null))
            .provide(Unit) as ImageOrientationProvider

    /**
     * Resolved the same way; it is used only to format a teaser's start and end time into the
     * airing text.
     */
    private val epgNowViewModel: EpgNowViewModel =
        DependencyInjection.container.scope(this)
            .lookup(ClassQualifier(EpgNowViewModel::class.java, null))
            .provide(Unit) as EpgNowViewModel

    /**
     * Reassigned to the bound cover on every bind.
     */
    private lateinit var trackableCover: TrackableCover

    /**
     * Assigned first thing in every bind; render methods and layoutCoverRatio read it, so calling
     * them before the first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ItemHeroBinding

    /**
     * The cover image's ratio as the layout gives it; read on the first phone bind, before any
     * bind changes it.
     */
    private val layoutCoverRatio: String? by lazy { (binding.coverImageView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio }

    /**
     * The vibrant color is computed once and shared by tinting, cover image, preview tag, watch
     * button and countdown background, so each part of the card shows the same color. position is
     * only forwarded to the tap callback.
     */
    fun bind(data: HeroLaneData, callbackListener: HeroLaneView.Callback, binding: ItemHeroBinding, position: Int) {
        this.binding = binding
        with(data.cover) {
            trackableCover = this
            // Falls back to the vibrant_color_fallback resource when the cover has no images or no
            // vibrant color for the landscape hero image.
            val vibrantColor = images?.vibrantColor(Image.ImageType.HERO_LANDSCAPE) ?: ContextCompat.getColor(context, R.color.vibrant_color_fallback)

            applyBackgroundTint(vibrantColor)

            renderCoverImage(this, vibrantColor)
            renderPremium(this)

            renderBrands(brands)
            renderArtLogoOrTitleTextView(this)
            renderKeywords(this)
            renderDescription(this)
            binding.previewTag.bindPreviewTag(this, vibrantColor)

            // Teasers show the live views and hide the watch button. All other covers hide the
            // live tag, on-air tag, airing time and countdown, so a reused card drops them.
            if (this is TeaserCover) {
                binding.liveTag.show()
                binding.watchButton.hide()
                binding.onAirTag.setUp(this)
                renderAiringTimeText(this)
                showCountDownButton(this, callbackListener)
            } else {
                binding.liveTag.hide()
                binding.onAirTag.hide()
                binding.airingTimeTextView.hide()
                binding.countDownButton.hide()
                HeroAdvertisement.log(this)
                // Hidden first because renderWatchButton shows it only for a matching last viewed
                // item; in every other case it stays hidden.
                binding.watchButton.hide()
                renderWatchButton(data, vibrantColor, callbackListener)
            }
            showTopGradient(this)
            setUpProgressBar(this)
            // Rebuilt on every bind, so the touch listener always reports the latest cover and
            // position.
            bindGesture(this, callbackListener, position)
        }
    }

    private fun bindGesture(heroLaneCover: TrackableCover, callbackListener: HeroLaneView.Callback, position: Int) {
        val detector = GestureDetector(
            context,
            CardGestureListener(heroLaneCover, callbackListener, position)
        )
        setOnTouchListener { view, event ->
            handleTouch(detector, view, event)
        }
    }

    private fun handleTouch(gestureDetector: GestureDetector, view: View, event: MotionEvent): Boolean {
        // Report a click on ACTION_UP before handing the event to the gesture detector.
        if (event.action == MotionEvent.ACTION_UP) {
            performClick()
        }
        // CardGestureListener returns true from onDown, so the detector consumes the whole gesture
        // and can deliver onSingleTapUp.
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * Tints every gradient background present in this layout; the nullable gradients may be null
     * and are then skipped. The card background gets the same color.
     */
    private fun applyBackgroundTint(vibrantColor: Int) {
        val b = binding
        b.heroGradient?.background?.tint(vibrantColor)
        b.sportsMiddleGradient.background?.tint(vibrantColor)
        b.normalMiddleGradient?.background?.tint(vibrantColor)
        b.tabletSportsGradient?.background?.tint(vibrantColor)
        b.tabletNormalGradient?.background?.tint(vibrantColor)
        (b.root as CardView).setCardBackgroundColor(vibrantColor)
    }

    /**
     * Shows the watch button only when lastViewedItem exists and pairs with the hero cover's type:
     * series/episode, playlist/playlist item, movie/movie, compilation/compilation item or
     * EPG/EPG. Any other pair returns early and leaves the button hidden as bind left it.
     */
    private fun renderWatchButton(heroLaneData: HeroLaneData, vibrantColor: Int, callbackListener: HeroLaneView.Callback) {
        val parent = heroLaneData.lastViewedItem

        if (parent == null) {
            return
        }

        val b = binding
        val buttonProgressBar: ButtonProgressBar
        var watchTitle: String? = null
        when {
            // Series use bindWatchNext with the episode's progress; a missing season or episode
            // number is passed as 0.
            heroLaneData.cover is SeriesCover && heroLaneData.lastViewedItem is EpisodeCover -> {
                val lastViewingItem = heroLaneData.lastViewedItem as EpisodeCover

                buttonProgressBar = b.watchButton
                watchTitle = heroLaneData.watchTitle

                with(lastViewingItem) {
                    buttonProgressBar.bindWatchNext(
                        watchTitle,
                        resumePosition?.percentage,
                        this.seasonNumber ?: 0,
                        this.episodeNumber ?: 0
                    )
                }
            }
            heroLaneData.cover is PlaylistCover && heroLaneData.lastViewedItem is PlaylistItemCover -> {
                val lastViewingItem = heroLaneData.lastViewedItem as PlaylistItemCover
                buttonProgressBar = b.watchButton
                watchTitle = heroLaneData.watchTitle
                // An explicit watchTitle wins; without one the text depends on the item's resume
                // percentage, with a missing position counted as 0.
                if (watchTitle != null) {
                    buttonProgressBar.setWatchNextButtonText(watchTitle)
                } else {
                    (lastViewingItem as? PlaylistItemCover)?.let { setWatchButtonText(it.resumePosition?.percentage ?: 0) }
                }
            }
            heroLaneData.cover is MovieCover && heroLaneData.lastViewedItem is MovieCover -> {
                val lastViewingItem = heroLaneData.lastViewedItem as MovieCover
                buttonProgressBar = b.watchButton
                watchTitle = heroLaneData.watchTitle
                if (watchTitle != null) {
                    buttonProgressBar.setWatchNextButtonText(watchTitle)
                } else {
                    (lastViewingItem as? MovieCover)?.let { setWatchButtonText(it.resumePosition?.percentage ?: 0) }
                }
            }
            heroLaneData.cover is CompilationCover && heroLaneData.lastViewedItem is CompilationItemCover -> {
                val lastViewingItem = heroLaneData.lastViewedItem as CompilationItemCover
                buttonProgressBar = b.watchButton
                watchTitle = heroLaneData.watchTitle
                if (watchTitle != null) {
                    buttonProgressBar.setWatchNextButtonText(watchTitle)
                } else {
                    (lastViewingItem as? CompilationItemCover)?.let { setWatchButtonText(it.resumePosition?.percentage ?: 0) }
                }
            }
            heroLaneData.cover is EpgCover && heroLaneData.lastViewedItem is EpgCover -> {
                val lastViewingItem: EpgCover = (heroLaneData.lastViewedItem as EpgCover)
                buttonProgressBar = b.watchButton
                watchTitle = heroLaneData.watchTitle
                if (watchTitle != null) {
                    buttonProgressBar.setWatchNextButtonText(watchTitle)
                } else {
                    (lastViewingItem as? EpgCover)?.let { setWatchButtonText(it.resumePosition?.percentage ?: 0) }
                }
            }
            else -> return
        }
        // Reached only from a matching branch, because else returns. The click plays the last
        // viewed item (parent) together with the hero cover and the color.
        buttonProgressBar.setBackgroundColor(ContextCompat.getColor(buttonProgressBar.context, R.color.white_25))
        buttonProgressBar.show()
        buttonProgressBar.setClickListener(BarClickCallback(callbackListener, parent, heroLaneData, vibrantColor))
        buttonProgressBar.invalidate()
    }

    /**
     * Teasers yield their formatted start-to-end time; other covers yield the subtitle, falling
     * back to the title, or null if neither exists.
     */
    private fun TrackableCover.airingOrTitle(): String? {
        return if (this is TeaserCover)
            epgNowViewModel.formatTime(this.startTime, this.endTime)
        else
            this.texts?.subtitle() ?: this.texts?.title()
    }

    /**
     * Tablet aspect ratio for covers that are not single-movie heroes: 944:388 in landscape,
     * 688:460 otherwise.
     */
    private fun ImageOrientationProvider.aspectFor() = if (isLandscape()) "944:388" else "688:460"

    /**
     * Has a side effect: besides returning the URL, it rewrites the cover image's dimensionRatio.
     * It must run after binding is set for the current cover.
     */
    private fun TrackableCover.coverImageUrl(): String? =
        if (FeatureFlags.tablet()) {
            // On tablets single-movie covers always get 1333:750, and the URL is picked for the
            // provider's current orientation.
            val aspectRatio = if (isSingleMovieHeroCover(this)) "1333:750" else orientationProvider.aspectFor()

            binding.coverImageView.run {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    dimensionRatio = aspectRatio
                }
            }
            coverImageUrlOriented(this, orientationProvider.value)
        } else {
            // On phones single-movie covers get a square ratio; other covers get the layout's
            // ratio back, so a reused card does not keep the square one.
            val layoutRatio = layoutCoverRatio
            binding.coverImageView.run {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // this@coverImageUrl is needed because inside apply the receiver is the layout
                    // params, not the cover.
                    dimensionRatio = if (isSingleMovieHeroCover(this@coverImageUrl)) "563:563" else layoutRatio
                }
            }
            coverImageUrlDefault(this)
        }

    /**
     * Null when the cover has no images; single-movie covers use the dedicated single-movie URL,
     * others the default one.
     */
    private fun coverImageUrlDefault(parent: TrackableCover): String? {
        val singleMovie = isSingleMovieHeroCover(parent)
        return parent.images?.let {
            if (singleMovie) {
                it.singleMovieImageUrl()
            } else {
                it.default()
            }
        }
    }

    /**
     * Same choice as coverImageUrlDefault, except that the default image is picked for the given
     * orientation.
     */
    private fun coverImageUrlOriented(parent: TrackableCover, orientation: ImageOrientation): String? {
        val singleMovie = isSingleMovieHeroCover(parent)
        return parent.images?.let { if (singleMovie) it.singleMovieImageUrl() else it.default(orientation = orientation) }
    }

    private fun renderAiringTimeText(parent: TrackableCover) {
        binding.airingTimeTextView.apply {
            text = parent.airingOrTitle()
            show()
        }
    }

    /**
     * After this call exactly one of the art logo and the title text is visible. The logo is used
     * when its hero lane URL is present, and its content description carries the title for
     * accessibility.
     */
    private fun renderArtLogoOrTitleTextView(parent: TrackableCover) {
        with(parent) {
            if (images?.heroLane(CoverImageType.HERO_LANE).isNotNullOrEmpty()) {
                binding.artLogoView.apply {
                    load(images?.heroLane(CoverImageType.HERO_LANE))
                    contentDescription = context.getString(
                        R.string.hero_artlogo_content_description,
                        texts?.title()
                    )
                    show()
                }
                binding.titleTextView.hide()
            } else {
                binding.titleTextView.apply {
                    text = texts?.title()
                    show()
                }
                binding.artLogoView.hide()
            }
        }
    }

    /**
     * Shows at most two channel logos, from the first two brands; further brands are ignored. A
     * brand without logoOpacity uses the channel_logo_alpha dimen. For example, one brand shows
     * the first icon and hides the second.
     */
    private fun renderBrands(brands: List<CoverBrand>?) {
        val b = binding
        if (brands.isNullOrEmpty()) {
            b.heroChannelIcon.hide()
            b.secondHeroChannelIcon.hide()
        } else {
            b.heroChannelIcon.show()
            b.heroChannelIcon.load(brands.first().images?.logoUrl())
            b.heroChannelIcon.alpha = brands.first().logoOpacity ?: ResourcesCompat.getFloat(context.resources, R.dimen.channel_logo_alpha)
            if (brands.size > 1) {
                b.secondHeroChannelIcon.show()
                b.secondHeroChannelIcon.load(brands[1].images?.logoUrl())
                b.secondHeroChannelIcon.alpha = brands[1].logoOpacity ?: ResourcesCompat.getFloat(context.resources, R.dimen.channel_logo_alpha)
            } else {
                b.secondHeroChannelIcon.hide()
            }
        }
    }

    /**
     * Edits the cover image's constraints for the device and cover kind, then loads the image.
     * coverImageUrl runs inside the load call and also sets the dimension ratio.
     */
    private fun renderCoverImage(parent: TrackableCover, vibrantColor: Int) {
        val placeholderImage = parent.images?.placeholderUrl(CoverImageType.HERO_LANE)
        val b = binding
        val capImage = b.coverImageView
        if (FeatureFlags.tablet()) {
            binding.coverImageBackground?.hide()
            if (!isSingleMovieHeroCover(parent)) {
                // stretch the image between the parent's start and end
                val layout = capImage.parent as ConstraintLayout
                val constraintSet = ConstraintSet()
                constraintSet.clone(layout)
                constraintSet.clear(capImage.id, ConstraintSet.START)
                constraintSet.clear(capImage.id, ConstraintSet.END)
                constraintSet.connect(capImage.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                constraintSet.connect(capImage.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)

                // The set was cloned from the layout, so applying it changes only the constraints
                // edited above.
                constraintSet.applyTo(layout)

                // MATCH_PARENT width together with the parent-to-parent start and end constraints
                // makes the image span the full card width.
                capImage.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                capImage.requestLayout()
            } else {
                // Single-movie covers on tablets: landscape only drops the vertical constraints;
                // portrait fills the height, centers on the anchor and shows a colored backdrop.
                if (orientationProvider.isLandscape()) {
                    // drop the vertical constraints of the image
                    val layout = capImage.parent as ConstraintLayout
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(layout)
                    constraintSet.clear(capImage.id, ConstraintSet.TOP)
                    constraintSet.clear(capImage.id, ConstraintSet.BOTTOM)
                    constraintSet.applyTo(layout)
                } else {
                    // fill the height and place the image against the anchor view
                    capImage.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    val layout = capImage.parent as ConstraintLayout
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(layout)
                    constraintSet.clear(capImage.id, ConstraintSet.START)
                    constraintSet.clear(capImage.id, ConstraintSet.END)

                    // Connecting START to the anchor's END and END to its START centers the image
                    // horizontally around the anchor.
                    binding.coverImageAnchor?.let {
                        constraintSet.connect(capImage.id, ConstraintSet.START, it.id, ConstraintSet.END)
                        constraintSet.connect(capImage.id, ConstraintSet.END, it.id, ConstraintSet.START)
                    }
                    constraintSet.applyTo(layout)

                    // The backdrop behind the portrait single-movie image takes the cover's
                    // vibrant color.
                    binding.coverImageBackground?.let {
                        it.show()
                        it.setBackgroundColor(vibrantColor)
                    }
                }
            }
            capImage.loadCover(parent.coverImageUrl(), placeholderImage)
        } else {
            // pin the cover to the parent's bottom
            if (!isSingleMovieHeroCover(parent)) {
                val layout = capImage.parent as ConstraintLayout
                val constraintSet = ConstraintSet()
                constraintSet.clone(layout)
                constraintSet.connect(capImage.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                constraintSet.applyTo(layout)
            }
            // Phones load through loadWithPlaceholder and tablets through loadCover; both get the
            // hero-lane placeholder URL.
            capImage.loadWithPlaceholder(
                parent.coverImageUrl(),
                placeholderImage
            )
        }
    }

    /**
     * Both bars are hidden first. Teasers give the live bar their start-to-end range. Movies,
     * series (through playableContent), playlists (through playlistItem) and EPG covers pass their
     * resume position to the hero bar. Other cover types get no call, so both bars stay hidden.
     */
    private fun setUpProgressBar(cover: TrackableCover) {
        binding.liveProgressBar.hide()
        binding.heroProgressBar.hide()
        when (cover) {
            is TeaserCover -> {
                binding.liveProgressBar.setRange(cover.startTime.time, cover.endTime.time)
            }
            is MovieCover -> binding.heroProgressBar.setResumeProgress(cover.resumePosition)
            is SeriesCover -> binding.heroProgressBar.setResumeProgress(cover.playableContent?.resumePosition)
            is PlaylistCover -> binding.heroProgressBar.setResumeProgress(cover.playlistItem?.resumePosition)
            is EpgCover -> binding.heroProgressBar.setResumeProgress(cover.resumePosition)
        }
    }

    /**
     * For example, 0 gives the watch-now text, and 35 or any other non-zero value gives the resume
     * text.
     */
    private fun setWatchButtonText(progressPercentage: Int) {
        binding.watchButton.setWatchNextButtonText(
            resources.getString(if (progressPercentage == 0) R.string.details_watch_now_button else R.string.details_resume_button)
        )
    }

    /**
     * The description is parsed as HTML. A missing description sets null text, which clears what
     * the previous bind showed.
     */
    private fun renderDescription(cover: TrackableCover) {
        binding.descriptionTextView.text = cover.texts?.description()?.fromHtml()
    }

    /**
     * Single-movie covers use the sports gradients, all other covers the normal ones.
     */
    private fun showTopGradient(heroLaneCover: Cover) {
        if (isSingleMovieHeroCover(heroLaneCover)) {
            renderSportsGradients()
        } else {
            renderNormalGradients()
        }
    }

    /**
     * The age-rating label is built per cover kind and handed to keywords. Empty entries are
     * dropped, and at most three are kept and joined with the dot_divider string. For example,
     * [Drama, "", Crime, 12+, HD] becomes Drama, Crime and 12+ joined by the divider. If nothing
     * remains, the view is hidden.
     */
    private fun renderKeywords(parent: TrackableCover) {
        val ageRating = when (parent) {
            is DetailsCover -> parent.ageRating(context, R.string.age_rating_label)
            is EpgCover -> parent.epgAgeRating(context, R.string.age_rating_label)
            is PlaylistCover -> parent.playlistAgeRating(context, R.string.age_rating_label)
            else -> null
        }

        val keywords = parent.keywords(ageRating).filter { it.isNotEmpty() }.take(3).joinToString(context.resources.getString(R.string.dot_divider))
        binding.keywordsTextView.run {
            if (keywords.isNotEmpty()) {
                text = keywords
                show()
            } else {
                hide()
            }
        }
    }

    /**
     * Phone shows the dummy height scale view and the normal middle gradient; tablet shows the
     * tablet normal gradient. The sports middle gradient is hidden in both cases.
     */
    private fun renderNormalGradients() =
        if (!FeatureFlags.tablet()) {
            binding.dummyHeightScaleView?.show()
            binding.sportsMiddleGradient.hide()
            binding.normalMiddleGradient?.show()
        } else {
            binding.sportsMiddleGradient.hide()
            binding.tabletSportsGradient?.hide()
            binding.tabletNormalGradient?.show()
        }

    /**
     * Mirror of renderNormalGradients: phone hides the dummy scale view and normal gradient; both
     * devices show the sports middle gradient, and tablets also swap to the tablet sports
     * gradient.
     */
    private fun renderSportsGradients() =
        if (!FeatureFlags.tablet()) {
            binding.dummyHeightScaleView?.hide()
            binding.sportsMiddleGradient.show()
            binding.normalMiddleGradient?.hide()
        } else {
            binding.sportsMiddleGradient.show()
            binding.tabletSportsGradient?.show()
            binding.tabletNormalGradient?.hide()
        }

    /**
     * Takes the premium flag of whichever supported cover type matches. A null flag, or an
     * unsupported type, falls through the remaining casts and ends at false.
     */
    private fun renderPremium(parent: TrackableCover) {
        binding.premiumTag.setPremium(
            (parent as? MovieCover)?.isPremium
                ?: (parent as? SeriesCover)?.isPremium
                ?: (parent as? PlaylistCover)?.isPremium
                ?: (parent as? TeaserCover)?.isPremium
                ?: (parent as? EpgCover)?.isPremium
                ?: false
        )
    }

    /**
     * The countdown gets the teaser's start and end times and a 25% white background. A click
     * calls onLiveClick with this teaser.
     */
    private fun showCountDownButton(cover: TeaserCover, callbackListener: HeroLaneView.Callback) {
        val b = binding
        with(b.countDownButton) {
            show()
            setButtonBackgroundColor(ContextCompat.getColor(context, R.color.white_25))
            setClickListener(CountDownClickCallback(callbackListener, cover))
            setTimes(cover.startTime.time, cover.endTime.time)
        }
    }

    /**
     * onDown must return true, or GestureDetector ignores the rest of the gesture and
     * onSingleTapUp never reaches onCoverClick.
     */
    inner class CardGestureListener(private val cover: TrackableCover, private val callback: HeroLaneView.Callback, private val position: Int) : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            callback.onCoverClick(cover, position)
            return true
        }
    }

    companion object
}
