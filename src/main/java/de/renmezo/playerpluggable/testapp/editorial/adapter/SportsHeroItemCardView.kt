/*
 * Renders one hero lane card from a HeroLaneData. bind stores the binding and cover, derives a
 * vibrant color from the cover images or a fallback color resource, then hands that color and the
 * cover to a fixed sequence of render helpers for tint, image layout, tags, brands, title or art
 * logo, keywords, description and buttons. Teaser covers take a live-tag or page-teaser path
 * chosen by their type, while other covers hide the live views and bind a watch button from the
 * playable cover. Tablet and phone take separate constraint and ratio paths via
 * FeatureFlags.isTablet(), and every helper reads the lateinit binding, so bind must run first.
 */
package de.renmezo.playerpluggable.testapp.editorial.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import commons.FeatureFlags
import commons.fromHtml
import commons.hasValue
import commons.tint
import databinding.HeroItemBinding
import de.renmezo.playerpluggable.testapp.widget.HeroLaneView.Callback
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.cover.ClipCover
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.CompilationItemCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverBrand
import de.renmezo.pluggable.core.cover.CoverImageType
import de.renmezo.pluggable.core.cover.CoverItem
import de.renmezo.pluggable.core.cover.DetailsCover
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.PlaylistCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.TeaserCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.clipInfo
import de.renmezo.pluggable.core.cover.detailsInfo
import de.renmezo.pluggable.core.cover.fallbackUrl
import de.renmezo.pluggable.core.cover.findColor
import de.renmezo.pluggable.core.cover.findImage
import de.renmezo.pluggable.core.cover.firstLine
import de.renmezo.pluggable.core.cover.formattedText
import de.renmezo.pluggable.core.cover.imageUrl
import de.renmezo.pluggable.core.cover.imageUrlFor
import de.renmezo.pluggable.core.cover.imageUrlOfType
import de.renmezo.pluggable.core.cover.infoList
import de.renmezo.pluggable.core.cover.isCompactCover
import de.renmezo.pluggable.core.cover.itemInfo
import de.renmezo.pluggable.core.cover.textLine
import de.renmezo.prirodor.R
import formatting.TimeTextFormatter
import formatting.isWideCover
import herolane.HeroLaneData
import imaging.ImageAspect
import imaging.ImageOrientation
import injection.ClassQualifier
import injection.DependencyInjection
import previewtag.bind
import teaser.TeaserType
import tracking.OnAirTracker
import uikit.hide
import uikit.load
import uikit.loadCover
import uikit.loadCoverFit
import uikit.setProgress
import uikit.show
import uikit.showIf
import uikit.stringRes

/**
 * A CardView whose child views come from the HeroItemBinding passed to bind rather than being
 * inflated here; the same instance can be bound again with new data, so most helpers set both the
 * shown and the hidden state of their views.
 */
class SportsHeroItemCardView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyle: Int = 0
) : CardView(context, attrSet, defStyle) {
    // Both dependencies are resolved from the injection container for this view
    private val aspect: ImageAspect = DependencyInjection.container.from(this@SportsHeroItemCardView)
        .provider(ClassQualifier(ImageAspect::class.java, null)).resolve(Unit) as ImageAspect
    /**
     * Used only by airingTimeText to format a teaser's start and end times.
     */
    private val timeFormatter: TimeTextFormatter = DependencyInjection.container.from(this@SportsHeroItemCardView)
        .provider(ClassQualifier(TimeTextFormatter::class.java, null)).resolve(Unit) as TimeTextFormatter

    /**
     * Assigned at the start of every bind; a helper reached before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: HeroItemBinding
    /**
     * Hero cover of the latest bind; showPageTeaserLayout reads it for OnAirTracker.
     */
    private var cover: TrackableCover? = null

    // The cover image's ratio as the layout gives it; read on the first phone bind, before any
    // bind changes it.
    private val layoutCoverRatio: String? by lazy { (binding.coverImageView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio }

    /**
     * Order matters: the vibrant color is computed first because the tint, the cover image
     * overlay, the preview tag and the watch button click all use it, and gradients, progress bar
     * and touch handling are set only after the teaser or watch branch has run; position is used
     * only by the gesture listener.
     */
    fun bind(data: HeroLaneData, callbackListener: Callback, binding: HeroItemBinding, position: Int) {
        this@SportsHeroItemCardView.binding = binding
        val cover = data.heroCover
        this@SportsHeroItemCardView.cover = cover
        // findColor on the HERO_LANDSCAPE image; when images is null or no color is found, the
        // vibrant_color_fallback resource is used.
        val vibrantColor = cover.images?.findColor(Image.ImageType.HERO_LANDSCAPE)
            ?: ContextCompat.getColor(context, R.color.vibrant_color_fallback)
        applyVibrantColor(vibrantColor)
        renderCoverImage(cover, vibrantColor)
        renderPremiumTag(cover)
        // Only non-compact covers ask for the fallback opacity; compact covers pass false, so a
        // brand without logoOpacity is drawn at 1f.
        renderBrands(cover.brands, !cover.isCompactCover())
        renderArtLogoOrTitle(cover)
        renderKeywords(cover)
        renderDescription(cover)
        binding.previewTag.bind(cover, vibrantColor)

        // Teaser types other than STANDARD and PAGE_TEASER leave the live tag, countdown and watch
        // button untouched.
        if (cover is TeaserCover) {

            when (cover.type) {
                TeaserType.STANDARD -> showLiveTagLayout(cover, callbackListener)
                TeaserType.PAGE_TEASER -> showPageTeaserLayout(cover, callbackListener)
                else -> Unit
            }
        } else {
            // Non-teaser covers hide every live-only view and report to OnAirTracker before the
            // watch button is bound.
            binding.liveTag.hide()
            binding.onAirTag.hide()
            binding.airingTimeTextView.hide()
            binding.countDownButton.hide()
            OnAirTracker.track(cover)
            bindWatchButton(data, vibrantColor, callbackListener)
        }

        renderGradients(cover)
        // Compact covers skip setUpProgressBar, so neither progress bar is changed here for them.
        if (!cover.isCompactCover()) {
            setUpProgressBar(cover)
        }

        // The touch listener is replaced on every bind, so taps always report the latest cover and
        // position.
        setupGestureDetector(cover, callbackListener, position)
    }

    /**
     * Used for wide covers: both branches show the sports middle gradient; tablets also show the
     * tablet sports gradient and hide the tablet normal one, phones hide dummyHeightScaleView and
     * the normal middle gradient. Nullable views exist only in some layout variants, hence the
     * safe calls.
     */
    private fun showCoverGradients() = if (FeatureFlags.isTablet()) {
        binding.sportsMiddleGradient.show()
        binding.tabletSportsGradient?.let { it.show() }
        binding.tabletNormalGradient?.let { it.hide() }
    } else {
        binding.dummyHeightScaleView?.let { it.hide() }
        binding.sportsMiddleGradient.show()
        binding.normalMiddleGradient?.let { it.hide() }
    }

    /**
     * Counterpart for non-wide covers, with the sports gradients hidden and the normal ones shown;
     * the phone branch does not touch dummyHeightScaleView.
     */
    private fun showSportsGradients() = if (FeatureFlags.isTablet()) {
        binding.sportsMiddleGradient.hide()
        binding.tabletSportsGradient?.let { it.hide() }
        binding.tabletNormalGradient?.let { it.show() }
    } else {
        binding.sportsMiddleGradient.hide()
        binding.normalMiddleGradient?.let { it.show() }
    }

    /**
     * Reuses the watch button as a call to action: the cover label, or a fallback string when it
     * is null, and a click that goes to onCtaClick instead of onWatchClick.
     */
    private fun showCtaButton(cover: TeaserCover, listener: Callback) {
        binding.watchButton.apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.white_20))
            val buttonText = cover.label ?: stringRes(R.string.onboarding_teaser_cta_button_fallback_text)
            setWatchNextButtonText(buttonText)
            setClickListener { listener.onCtaClick(cover) }
            show()
        }
    }

    /**
     * The countdown receives the .time values of the teaser's start and end, and its click goes to
     * onCountdownClick.
     */
    private fun showCountdownButton(cover: TeaserCover, callbackListener: Callback) {
        binding.countDownButton.apply {
            show()
            setButtonBackgroundColor(ContextCompat.getColor(context, R.color.white_25))
            setClickListener { callbackListener.onCountdownClick(cover) }
            startCountDown(cover.startTime.time, cover.endTime.time)
        }
    }

    /**
     * Page teasers show no live information: live tag, on-air tag, airing time, countdown and hero
     * progress bar are hidden before the CTA button is shown.
     */
    private fun showPageTeaserLayout(cover: TeaserCover, listener: Callback) {
        binding.liveTag.hide()
        binding.onAirTag.hide()
        binding.airingTimeTextView.hide()
        binding.countDownButton.hide()
        binding.heroProgressBar.hide()
        OnAirTracker.track(this.cover)
        showCtaButton(cover, listener)
    }

    /**
     * Standard teasers swap the watch button for the live tag, on-air tag, airing time and
     * countdown button.
     */
    private fun showLiveTagLayout(cover: TeaserCover, listener: Callback) {
        binding.liveTag.show()
        binding.watchButton.hide()
        binding.onAirTag.setUp(cover)
        renderAiringTimeText(cover)
        showCountdownButton(cover, listener)
    }

    /**
     * Each branch requires a matching pair of hero cover and playable cover types; the matched
     * playable cover is what onWatchClick receives, together with the hero cover and the vibrant
     * color.
     */
    private fun bindWatchButton(heroLaneData: HeroLaneData, vibrantColor: Int, callbackListener: Callback) {
        val watchNextButtonView = binding.watchButton
        watchNextButtonView.show()
        watchNextButtonView.setBackgroundColor(ContextCompat.getColor(context, R.color.white_25))

        val cover: PlayableCover
        when {
            // A series hero plays its episode; a null season or episode number is passed as 0, and
            // the label may be null.
            heroLaneData.heroCover is SeriesCover && heroLaneData.playableCover is EpisodeCover -> {
                val episodeCover = heroLaneData.playableCover as EpisodeCover
                cover = episodeCover
                val buttonText = heroLaneData.watchNextLabel
                watchNextButtonView.bindWatchNext(buttonText, episodeCover.resumePosition?.percentage, episodeCover.seasonNumber ?: 0, episodeCover.episodeNumber ?: 0)
            }
            heroLaneData.heroCover is MovieCover && heroLaneData.playableCover is MovieCover -> {
                val movieCover = heroLaneData.playableCover as MovieCover
                cover = movieCover
                // watchLabelSet records whether a non-null watchNextLabel was applied; without one
                // the text comes from the resume percentage, e.g. 40 gives the resume label and a
                // null or 0 position gives watch now.
                var watchLabelSet = false
                heroLaneData.watchNextLabel?.apply {
                    watchNextButtonView.setWatchNextButtonText(this)
                    watchLabelSet = true
                }
                if (!watchLabelSet) {
                    val resumePercentage = movieCover.resumePosition?.percentage ?: 0
                    setWatchButtonText(resumePercentage)
                }
            }
            heroLaneData.heroCover is CompilationCover && heroLaneData.playableCover is CompilationItemCover -> {
                val compilationItemCover = heroLaneData.playableCover as CompilationItemCover
                cover = compilationItemCover
                var watchLabelSet = false
                heroLaneData.watchNextLabel?.apply {
                    watchNextButtonView.setWatchNextButtonText(this)
                    watchLabelSet = true
                }
                if (!watchLabelSet) {
                    val resumePercentage = compilationItemCover.resumePosition?.percentage ?: 0
                    setWatchButtonText(resumePercentage)
                }
            }
            heroLaneData.heroCover is ClipCover && heroLaneData.playableCover is ClipCover -> {
                val clipCover = heroLaneData.playableCover as ClipCover
                cover = clipCover
                var watchLabelSet = false
                heroLaneData.watchNextLabel?.apply {
                    watchNextButtonView.setWatchNextButtonText(this)
                    watchLabelSet = true
                }
                if (!watchLabelSet) {
                    val resumePercentage = clipCover.resumePosition?.percentage ?: 0
                    setWatchButtonText(resumePercentage)
                }
            }
            // Checked after the specific pairs, so it applies only when none of them matched; the
            // label falls back to a string resource and the left icon is enabled.
            heroLaneData.heroCover is CoverItem && heroLaneData.playableCover is CoverItem -> {
                cover = heroLaneData.playableCover as CoverItem
                val buttonText = heroLaneData.watchNextLabel ?: stringRes(R.string.sport_card_stage_info_fallback_label)
                watchNextButtonView.setWatchNextButtonText(buttonText)
                watchNextButtonView.setLeftIcon(true)
            }
            else -> return
        }
        // Reached only when a branch matched; otherwise the method has returned with the button
        // shown and tinted but without new text or click listener.
        watchNextButtonView.setClickListener {
            callbackListener.onWatchClick(cover, heroLaneData.heroCover, vibrantColor)
        }
        // Requests a redraw after text, icon and listener changes.
        watchNextButtonView.invalidate()
    }

    /**
     * On ACTION_UP performClick runs before the event reaches the detector, so click listeners and
     * accessibility see the tap; the detector's result becomes the listener's return value.
     */
    private fun setupGestureDetector(heroLaneCover: TrackableCover, callbackListener: Callback, position: Int) {
        val gestureDetector =
            GestureDetector(context, CardGestureListener(heroLaneCover, callbackListener, position))
        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                performClick()
            }
            gestureDetector.onTouchEvent(event)
        }
    }

    /**
     * Inner class so it is created per bind with that bind's cover, callback and position.
     */
    inner class CardGestureListener(
        private val cover: TrackableCover,
        private val callback: Callback,
        private val position: Int
    ) : GestureDetector.SimpleOnGestureListener() {
        /**
         * GestureDetector only goes on to report a tap when onDown returns true; the
         * SimpleOnGestureListener default returns false.
         */
        override fun onDown(event: MotionEvent) = true

        /**
         * A single tap reports the bound cover and its adapter position to the callback.
         */
        override fun onSingleTapUp(event: MotionEvent): Boolean {
            callback.onCoverClick(cover, position)
            return true
        }
    }

    /**
     * Tints every gradient background that exists in the current layout variant and is non-null,
     * then sets the card's own background to the same color.
     */
    private fun applyVibrantColor(vibrantColor: Int) {
        binding.sportsBackgroundView?.background?.let { it.tint(vibrantColor) }
        binding.sportsMiddleGradient.background?.let { it.tint(vibrantColor) }
        binding.normalMiddleGradient?.background?.let { it.tint(vibrantColor) }
        binding.tabletSportsGradient?.background?.let { it.tint(vibrantColor) }
        binding.tabletNormalGradient?.background?.let { it.tint(vibrantColor) }
        binding.root.setCardBackgroundColor(vibrantColor)
    }

    /**
     * Adjusts the image constraints for device and cover shape, then loads it; cloning the
     * parent's ConstraintSet first keeps every other child's constraints, so only the cleared and
     * connected ones change. The HERO_LANE image url is passed to the loader as a second url.
     */
    private fun renderCoverImage(heroLaneCover: TrackableCover, vibrantColor: Int) {
        val listImageUrl = heroLaneCover.images?.imageUrlOfType(CoverImageType.HERO_LANE)
        val imageView = binding.coverImageView
        if (FeatureFlags.isTablet()) {
            if (!heroLaneCover.isWideCover()) {
                // Stretch the image across the whole parent width
                val cl = imageView.parent as ConstraintLayout
                val cs = ConstraintSet()
                cs.clone(cl)
                cs.clear(imageView.id, ConstraintSet.START)
                cs.clear(imageView.id, ConstraintSet.END)
                cs.connect(imageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                cs.connect(imageView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                cs.applyTo(cl)
                imageView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                imageView.requestLayout()
            } else {
                // For a wide aspect on tablets only the vertical constraints of the image are
                // removed.
                if (aspect.isWide()) {
                    val cl = imageView.parent as ConstraintLayout
                    val cs = ConstraintSet()
                    cs.clone(cl)
                    cs.clear(imageView.id, ConstraintSet.TOP)
                    cs.clear(imageView.id, ConstraintSet.BOTTOM)
                    cs.applyTo(cl)
                } else {
                    // Otherwise the image fills the parent height, is constrained horizontally
                    // against anchorView when that view exists, and the overlay is shown in the
                    // vibrant color.
                    imageView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    val cl = imageView.parent as ConstraintLayout
                    val anchorView = binding.anchorView

                    val cs = ConstraintSet()
                    cs.clone(cl)
                    cs.clear(imageView.id, ConstraintSet.START)
                    cs.clear(imageView.id, ConstraintSet.END)
                    if (anchorView != null) {
                        cs.connect(imageView.id, ConstraintSet.START, anchorView.id, ConstraintSet.END)
                        cs.connect(imageView.id, ConstraintSet.END, anchorView.id, ConstraintSet.START)
                    }
                    cs.applyTo(cl)

                    val overlayView = binding.overlayView
                    overlayView?.apply {
                        show()
                        setBackgroundColor(vibrantColor)
                    }
                }
            }
            imageView.loadCover(coverImageRatioUrl(heroLaneCover), listImageUrl)
        } else {
            // On phones non-wide covers pin the image bottom to the parent bottom; wide covers
            // keep the layout's constraints.
            if (!heroLaneCover.isWideCover()) {
                val cl = imageView.parent as ConstraintLayout
                val cs = ConstraintSet()
                cs.clone(cl)
                cs.connect(imageView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                cs.applyTo(cl)
            }
            imageView.loadCoverFit(coverImageRatioUrl(heroLaneCover), listImageUrl)
        }
    }

    // Applies the dimension ratio of the cover image and returns the image url to load
    private fun coverImageRatioUrl(heroLaneCover: TrackableCover): String? {
        var url: String? = null
        // Tablets use a fixed ratio for wide covers and heroRatio otherwise, and pick the url with
        // aspect.value as orientation; reassigning layoutParams makes the new ratio take effect.
        if (FeatureFlags.isTablet()) {
            val ratio = if (heroLaneCover.isWideCover()) "1333:750" else heroRatio(aspect)
            val imageView = binding.coverImageView
            val lp = imageView.layoutParams as ConstraintLayout.LayoutParams
            lp.dimensionRatio = ratio
            imageView.layoutParams = lp
            url = coverImageUrlOriented(heroLaneCover, aspect.value)
        } else {
            // Wide covers on phones get a square ratio: 563:563 means height equals width.
            // Non-wide covers get the ratio from the layout back.
            val layoutRatio = layoutCoverRatio
            // The lazy layoutCoverRatio is read before this method writes a ratio, so a later
            // phone bind can put the layout's value back after a wide cover set 563:563.
            val imageView = binding.coverImageView
            val lp = imageView.layoutParams as ConstraintLayout.LayoutParams
            lp.dimensionRatio = if (heroLaneCover.isWideCover()) "563:563" else layoutRatio
            imageView.layoutParams = lp
            url = coverImageUrl(heroLaneCover)
        }
        return url
    }

    /**
     * ConstraintLayout ratio strings in width:height form, chosen by whether the injected aspect
     * is wide.
     */
    private fun heroRatio(aspect: ImageAspect) =
        if (aspect.isWide()) "944:388" else "688:460"

    /**
     * Phone url: wide covers take imageUrl(), others imageUrlFor() with its default arguments.
     */
    private fun coverImageUrl(heroLaneCover: TrackableCover): String? =
        when {
            heroLaneCover.isWideCover() -> heroLaneCover.images?.imageUrl()
            else -> heroLaneCover.images?.imageUrlFor()
        }

    /**
     * Tablet url: same split, but non-wide covers ask for an image of the given orientation.
     */
    private fun coverImageUrlOriented(heroLaneCover: TrackableCover, orientation: ImageOrientation): String? =
        when {
            heroLaneCover.isWideCover() -> heroLaneCover.images?.imageUrl()
            else -> heroLaneCover.images?.imageUrlFor(orientation = orientation)
        }

    /**
     * Nullable isPremium values on teaser and clip covers count as false, and any other cover type
     * never shows the tag.
     */
    private fun renderPremiumTag(heroLaneCover: TrackableCover) {
        binding.premiumTag.showIf(
            when (heroLaneCover) {
                is MovieCover -> heroLaneCover.isPremium
                is SeriesCover -> heroLaneCover.isPremium
                is TeaserCover -> heroLaneCover.isPremium ?: false
                is ClipCover -> heroLaneCover.isPremium ?: false
                else -> false
            }
        )
    }

    /**
     * The age rating label depends on the cover type and is null for other types; infoList
     * receives it, empty entries are dropped and at most three are joined with dot_divider, e.g.
     * five entries with one empty give the first three of the remaining four.
     */
    private fun renderKeywords(heroLaneCover: TrackableCover) {
        val ageRatingTitle = when (heroLaneCover) {
            is DetailsCover -> heroLaneCover.detailsInfo(context, R.string.age_rating_label)
            is ClipCover -> heroLaneCover.clipInfo(context, R.string.age_rating_label)
            is CoverItem -> heroLaneCover.itemInfo(context, R.string.age_rating_label)
            else -> null
        }
        val keywords = heroLaneCover.infoList(ageRatingTitle)
            .filter { it.isNotEmpty() }
            .take(3)
            .joinToString(separator = context.resources.getString(R.string.dot_divider))
        val keywordsView = binding.keywordsTextView
        // An empty list, or one with only empty entries, joins to an empty string and hides the
        // view.
        if (keywords.isNotEmpty()) {
            keywordsView.text = keywords
            keywordsView.show()
        } else {
            keywordsView.hide()
        }
    }

    /**
     * When texts or the formatted text is null the view gets null, clearing the previous
     * description.
     */
    private fun renderDescription(heroLaneCover: TrackableCover) {
        binding.descriptionTextView.text = heroLaneCover.texts?.formattedText()?.fromHtml()
    }

    /**
     * Compact covers always show the title text and load the HERO_LANE image into heroArtLogoView
     * when that view exists, without checking the url; other covers show the art logo only when
     * the url hasValue, otherwise the title.
     */
    private fun renderArtLogoOrTitle(heroLaneCover: TrackableCover) {
        if (heroLaneCover.isCompactCover()) {
            val titleTextView = binding.titleTextView
            titleTextView.text = heroLaneCover.texts?.textLine()
            titleTextView.show()
            binding.artLogoView.hide()
            binding.heroArtLogoView?.apply {
                val listImageUrl = heroLaneCover.images?.findImage(CoverImageType.HERO_LANE)
                load(listImageUrl)
                contentDescription = context.getString(R.string.hero_artlogo_content_description, heroLaneCover.texts?.textLine())
                show()
            }
        } else {
            val listImageUrl = heroLaneCover.images?.findImage(CoverImageType.HERO_LANE)
            if (listImageUrl.hasValue()) {
                val artLogoView = binding.artLogoView
                artLogoView.load(listImageUrl)
                artLogoView.contentDescription =
                    artLogoView.context.getString(R.string.hero_artlogo_content_description, heroLaneCover.texts?.textLine())
                artLogoView.show()
                binding.titleTextView.hide()
            } else {
                val titleTextView = binding.titleTextView
                titleTextView.text = heroLaneCover.texts?.textLine()
                titleTextView.show()
                binding.artLogoView.hide()
            }
        }
    }

    /**
     * Takes the wider Cover type because only isWideCover is needed: wide covers get the cover
     * gradients, all others the sports gradients.
     */
    private fun renderGradients(heroLaneCover: Cover) {
        if (heroLaneCover.isWideCover()) {
            showCoverGradients()
        } else {
            showSportsGradients()
        }
    }

    /**
     * Both bars are hidden first, so a cover type with no branch leaves them hidden; teasers hand
     * start and end to the live bar, the rest hand a resume position to the hero bar, read from
     * playableContent for series and from playlistItem for playlists.
     */
    private fun setUpProgressBar(cover: TrackableCover) {
        binding.liveProgressBar.hide()
        binding.heroProgressBar.hide()
        when (cover) {
            is TeaserCover -> binding.liveProgressBar.setRange(cover.startTime.time, cover.endTime.time)
            is MovieCover -> binding.heroProgressBar.setProgress(cover.resumePosition)
            is SeriesCover -> binding.heroProgressBar.setProgress(cover.playableContent?.resumePosition)
            is PlaylistCover -> binding.heroProgressBar.setProgress(cover.playlistItem?.resumePosition)
            is ClipCover -> binding.heroProgressBar.setProgress(cover.resumePosition)
        }
    }

    /**
     * Called only from the standard teaser path, so the text always comes from the formatter
     * there.
     */
    private fun renderAiringTimeText(heroLaneCover: TrackableCover) {
        with(binding.airingTimeTextView) {
            text = airingTimeText(heroLaneCover)
            show()
        }
    }

    /**
     * Teasers get formatted start and end times; other covers fall back to the first text line,
     * then the text line.
     */
    private fun airingTimeText(heroLaneCover: TrackableCover): String? {
        return if (heroLaneCover is TeaserCover) {
            timeFormatter.format(heroLaneCover.startTime, heroLaneCover.endTime)
        } else {
            heroLaneCover.texts?.firstLine() ?: heroLaneCover.texts?.textLine()
        }
    }

    /**
     * Any non-zero percentage selects the resume label, e.g. 35 gives resume and 0 gives watch
     * now.
     */
    private fun setWatchButtonText(progressPercentage: Int) {
        val buttonText = resources.getString(if (progressPercentage != 0) R.string.details_resume_button else R.string.details_watch_now_button)
        binding.watchButton.setWatchNextButtonText(buttonText)
    }

    /**
     * At most two brands are shown, e.g. three brands fill both icons and the third is ignored;
     * null or empty hides both icons, and one brand hides the second icon.
     */
    private fun renderBrands(brands: List<CoverBrand>?, applyFallbackOpacity: Boolean) {
        if (!brands.isNullOrEmpty()) {
            val listImageUrl = brands.first().images?.fallbackUrl()
            binding.heroChannelIcon.apply {
                load(listImageUrl)
                alpha = brands.first().brandAlpha(applyFallbackOpacity)
                show()
            }

            if (brands.size > 1) {
                val listImageUrlSecondBrand = brands[1].images?.fallbackUrl()
                binding.secondHeroChannelIcon.apply {
                    load(listImageUrlSecondBrand)
                    alpha = brands[1].brandAlpha(applyFallbackOpacity)
                    show()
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
     * logoOpacity wins when set; otherwise channel_logo_alpha is used when the fallback is
     * requested, else 1f, e.g. null opacity with false gives 1f.
     */
    private fun CoverBrand.brandAlpha(applyFallbackOpacity: Boolean) =
        logoOpacity ?: if (applyFallbackOpacity) ResourcesCompat.getFloat(context.resources, R.dimen.channel_logo_alpha) else 1f

    companion object
}
