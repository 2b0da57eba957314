/*
 * Binds a DetailsCover into a large highlight card. bind first calls bindCover to fill the
 * keywords, watch button, resume progress and bookmark. It then loads the 16:9 hero image, either
 * the art logo or the plain title, the first brand's logo, the ad or premium badge, and a
 * background tint derived from the cover's vibrant color. setSize takes the item size from the
 * given pair and derives the image height from its width. Clicks are forwarded with the cover to
 * the constructor's callbacks, and the card and watch button callbacks also get the adapter
 * position.
 */
package app.cover.holder

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.view.isVisible
import app.core2.isNotNullOrEmpty
import app.core2.tintDrawable
import app.session2.UserManager
import app.ui.binding.ItemHighlightBinding
import app.ui.util.loadImage
import app.ui.util.loadImageWithFallbackText
import app.ui.util.loadImageWithPlaceholders
import app.ui.util.setTextOrHide
import app.cover.base.BaseCoverViewHolder
import de.ixviren.mobile.app.legacyui.SubmitImageButton
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.CoverPlacement
import de.renmezo.pluggable.core.cover.DetailsCover
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.HighlightsExtraCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.PlaylistCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.SportsMatchCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.collectSearchKeywords
import de.renmezo.pluggable.core.cover.getAgeRatingText
import de.renmezo.pluggable.core.cover.getDescriptionText
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.prirodor.R
import app.ui.style.ColorBlendUtils
import kotlin.math.roundToInt

/**
 * shouldShowWithAdsTag is a function rather than a value, so it is asked again on every bind and a
 * change takes effect the next time a cover is bound.
 */
class DetailsCoverViewHolder(
    override val binding: ItemHighlightBinding,
    private val userSessionManager: UserManager,
    private val shouldShowWithAdsTag: () -> Boolean,
    private val onItemClicked: (DetailsCover, Int) -> Unit,
    private val onWatchButtonClicked: (DetailsCover, Int) -> Unit,
    private val onBookmarkButtonClicked: (DetailsCover) -> Unit,
) : BaseCoverViewHolder<DetailsCover, ItemHighlightBinding>(binding) {

    /**
     * At most one badge shows. When shouldShowWithAdsTag returns true, only the with-ads tag can
     * appear and the premium tag is forced hidden; otherwise it is the reverse. A cover of a type
     * not listed in the when yields false, so no tag appears for it.
     */
    private fun updateBadges(cover: TrackableCover) {
        if (shouldShowWithAdsTag()) {
            binding.withAdsTag.isVisible = when (cover) {
                is EpisodeCover -> cover.isWithAds
                is MovieCover -> cover.isWithAds
                is PlaylistCover -> cover.isWithAds
                is SeriesCover -> cover.isWithAds
                is SportsMatchCover -> cover.isWithAds
                is HighlightsExtraCover -> cover.isWithAds
                is CompilationCover -> cover.isWithAds
                else -> false
            }

            binding.premiumTag.isVisible = false
        } else {
            binding.premiumTag.isVisible = when (cover) {
                is EpisodeCover -> cover.isPremium
                is MovieCover -> cover.isPremium
                is SeriesCover -> cover.isPremium
                is PlaylistCover -> cover.isPremium
                is SportsMatchCover -> cover.isPremium
                is HighlightsExtraCover -> cover.isPremium
                is CompilationCover -> cover.isPremium
                else -> false
            }
            binding.withAdsTag.isVisible = false
        }
    }

    /**
     * The same blended color goes to the container background and to the tint of the gradient
     * drawable over the image, so both share one color.
     */
    private fun applyVibrantColor(vibrantColor: Int) {
        val blendedColor = ColorBlendUtils.blend(vibrantColor)
        binding.container.setBackgroundColor(blendedColor)

        // image gradient
        val drawable = binding.imageGradient.background
        drawable.tintDrawable(blendedColor)
    }

    /**
     * bindWatchButton hides the button entirely when the cover has no watchNext entry.
     */
    private fun hasNoWatchNext(cover: DetailsCover) =
        cover.watchNext == null

    private fun bindCover(cover: DetailsCover) {
        val context = itemView.context

        // The age rating text, built with the age_rating_label resource, is merged into the
        // keywords. With no keywords at all, the row is hidden rather than left empty.
        val keywords = cover.collectSearchKeywords(cover.getAgeRatingText(context, R.string.age_rating_label))
        if (keywords.isEmpty()) {
            binding.keywords.visibility = GONE
        } else {
            binding.keywords.setKeywords(keywords)
            binding.keywords.visibility = VISIBLE
        }

        val button = binding.playButton
        // The watch button must be bound before the progress branch below, because that branch may
        // replace the watch label with continue_watching.
        bindWatchButton(button, cover)

        val progressBar = binding.progressBar
        // Movies carry their own resumePosition, while every other cover reads it from
        // playableContent. A missing position or a percentage of 0 hides the bar and keeps the
        // watch label. A value of 35 shows the bar at 35 and switches the label to
        // continue_watching.
        when (cover) {
            is MovieCover -> cover.resumePosition?.let {
                progressBar.progress = it.percentage
                // The accessibility description is the bare percentage number, for example "35".
                progressBar.contentDescription = it.percentage.toString()
                if (it.percentage > 0) {
                    progressBar.visibility = VISIBLE
                    button.setText(R.string.continue_watching)
                } else {
                    progressBar.visibility = GONE
                }
            } ?: run {
                progressBar.visibility = GONE
            }
            else -> cover.playableContent?.resumePosition?.let {
                progressBar.progress = it.percentage
                progressBar.contentDescription = it.percentage.toString()
                if (it.percentage > 0) {
                    progressBar.visibility = VISIBLE
                    button.setText(R.string.continue_watching)
                } else {
                    progressBar.visibility = GONE
                }
            } ?: run {
                progressBar.visibility = GONE
            }
        }

        val bookmark = binding.bookmark
        // Both activated and selected mirror the bookmark state, so the drawable can react to
        // either state.
        bookmark.isActivated = cover.isBookmarked
        bookmark.isSelected = cover.isBookmarked
        bookmark.visibility =
            if (userSessionManager.isInitialized()) VISIBLE else GONE
        bookmark.setOnClickListener {
            onBookmarkButtonClicked.invoke(cover)
        }

    }

    private fun bindWatchButton(button: SubmitImageButton, cover: DetailsCover) {
        if (hasNoWatchNext(cover)) {
            button.visibility = GONE
        } else {
            button.setOnClickListener {
                // bindingAdapterPosition is read when the tap happens, not at bind time, so the
                // callback receives the position current at the click.
                onWatchButtonClicked(cover, bindingAdapterPosition)
            }
            button.visibility = VISIBLE
            button.setText(R.string.watch)
        }
    }

    /**
     * The item takes the pair as width and height. The cover image keeps the same width with a
     * 16:9 height: width 1080 gives 1080 × 0.5625 = 607.5, which rounds to 608.
     */
    override fun setSize(size: Pair<Int, Int>) {
        itemView.layoutParams.apply {
            width = size.first
            height = size.second
        }
        with(binding.coverImage) {
            layoutParams.apply {
                width = size.first
                height = width.times(0.5625f).roundToInt() // 16:9
            }
        }
    }

    override fun bind(cover: DetailsCover) {
        bindCover(cover)

        // Without images the URL is null, and the loader is still called with it along with the
        // fallback_16_9 placeholder.
        cover.images?.let { getNewHeroThumbnailUrl(it) }.let { url ->
            binding.coverImage.loadImageWithPlaceholders(
                url,
                placeHolder = R.drawable.fallback_16_9
            )
        }

        // Art-logo
        cover.images?.let { getArtLogoImageUrl(it, CoverPlacement.FEATURED_LANE) }.let { artLogoUrl ->
            if (artLogoUrl.isNullOrBlank()) {
                // A null or blank art logo URL shows the plain title and hides the logo.
                binding.title.text = cover.texts?.getTitleText()
                binding.title.visibility = VISIBLE
                binding.artLogo.visibility = GONE
            } else {
                // The art logo loads with the title view and title text handed over as its
                // fallback, and the title itself is hidden.
                binding.artLogo.loadImageWithFallbackText(
                    artLogoUrl,
                    fallbackTextView = binding.title,
                    fallbackText = cover.texts?.getTitleText()
                )

                binding.artLogo.visibility = VISIBLE
                binding.title.visibility = GONE
            }
        }

        // Channel logo and its gradient
        cover.brands?.firstOrNull()?.let { brand ->
            brand.images?.let { getBrandLogoImageUrl(it) }.let { url ->
                val visible = url.isNotNullOrEmpty()
                // Only the first brand is used. The logo and its radial gradient share one
                // visibility and are shown only for a non-empty URL. A cover without brands, or
                // with an empty brand list, hides both.
                binding.radialGradient.isVisible = visible
                binding.channelLogo.isVisible = visible
                binding.channelLogo.loadImage(url)
            }
        } ?: run {
            binding.radialGradient.visibility = GONE
            binding.channelLogo.visibility = GONE
        }

        // These steps run for every cover. The click listener and the accessibility description
        // use this bind's cover, and the description may be null.
        updateBadges(cover)
        applyVibrantColor(cover.vibrantColorInt)
        itemView.setOnClickListener { onItemClicked(cover, bindingAdapterPosition) }
        itemView.contentDescription = cover.texts?.getTitleText()
        binding.description.setTextOrHide(text = cover.texts?.getDescriptionText())

        // The card clips its children to its outline.
        binding.cardView.clipToOutline = true
    }
}
