package de.ixviren.mobile.app.more

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import de.ixviren.foundation.ui.viewBinding
import app.ui.binding.MoreInfoBinding as FragmentMoreInfoBinding
import de.ixviren.mobile.app.legacyui.applyInsetsMargins
import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.navigation.mobile.model.MoreInfoDecorator
import de.renmezo.pluggable.navigation.mobile.model.Sound
import de.renmezo.prirodor.R

import androidx.core.content.res.ResourcesCompat

import javax.inject.Inject

import logging.Logger

import uihelpers.BitmapHolder
import uihelpers.DateTextFormatter
import uihelpers.PluralFormatter
import uihelpers.getAgeRatingIcon

import navargs.MoreInfoArgs

import app.legacy.navigation.NavigationController

import app.model2.formatDescriptors

import androidx.core.view.WindowInsetsCompat

import app.ui.format.EpisodeFormatter

import app.tracking.screen.TrackingKey

import app.ui.util.loadImage
import app.ui.util.loadImageWithFallbackText
import app.ui.util.renderOrHide

class MoreInfoFragment : MoreInfoFragmentBase() {

    /**
     * Binds to the view inflated in onCreateView; it is first read in onViewCreated.
     */
    private val binding: FragmentMoreInfoBinding by viewBinding(FragmentMoreInfoBinding::bind)

    private val viewModel: MoreInfoArgs by navArgs()

    /**
     * Lazy, so the navigation arguments are first read when renderLogoOrTitle runs in
     * onViewCreated.
     */
    private val decorator: MoreInfoDecorator by lazy { attachDecorator() }

    @Inject
    internal lateinit var textBuilder: DateTextFormatter

    @Inject
    lateinit var navigator: NavigationController

    @Inject
    lateinit var timeFormatter: EpisodeFormatter

    @Inject
    internal lateinit var bitmapReference: BitmapHolder

    /**
     * The lambda's receiver is the age-rating ImageView, which is why `this` is passed on as the
     * image view.
     */
    private fun renderAgeRating(decorator: MoreInfoDecorator) {
        binding.assetAgeRating.renderOrHide(binding.lblAgeRating, decorator.ageRating) { ageRating ->
            applyAgeRating(binding, decorator, this, ageRating)
        }
    }

    private fun applyAgeRating(
        binding: FragmentMoreInfoBinding,
        decorator: MoreInfoDecorator,
        imageView: ImageView,
        ageRating: AgeRating
    ) {
        imageView.background = ResourcesCompat.getDrawable(
            imageView.resources,
            ageRating.getAgeRatingIcon(),
            null
        )
        // Content description is the minimum age as text, or null when the rating has no minimum
        // age.
        imageView.contentDescription = ageRating.minAge?.toString()
        // The value label takes on the current visibility of lblAgeRating instead of deciding its
        // own.
        binding.lblAgeRatingValue.isVisible = binding.lblAgeRating.isVisible
        // Descriptors are formatted with a bullet separator; an absent rating leaves an empty
        // label.
        binding.lblAgeRatingValue.text =
            decorator.ageRating?.let { it.formatDescriptors("\u2022 ") } ?: ""
    }

    /**
     * Only called when duration is non-null; zero hides the row. Example: a duration with two
     * brands gets a leading divider, and with no brands it gets none.
     */
    private fun renderDuration(decorator: MoreInfoDecorator) {
        val textView = binding.moreInfoMovieDuration
        if (decorator.duration == 0L) {
            textView.isVisible = false
            return
        }
        textView.text = textBuilder.appendText(
            prependDivider = decorator.hasBrands(),
            text = timeFormatter.formatDuration(decorator.duration)
        )
        textView.isVisible = true
    }

    /**
     * A count of zero or less hides the row. Season and item counts share this one view, so when
     * both are non-null the item count, rendered second, overwrites the season text.
     */
    private fun renderSeasonInfo(numberOfItems: Int, text: String, brandsIsEmpty: Boolean) {
        if (numberOfItems > 0) {
            binding.moreInfoSeasonInfo.isVisible = true
            binding.moreInfoSeasonInfo.text = textBuilder.appendText(!brandsIsEmpty, text)
            return
        }
        binding.moreInfoSeasonInfo.isVisible = false
    }

    private fun MoreInfoDecorator.hasBrands(): Boolean {
        // Local copy so the null check smart-casts the list.
        val brands = brands
        return brands != null && brands.size > 0
    }

    private fun renderDetails() {
        if (!decorator.genres.isNullOrEmpty()) {
            binding.moreInfoGenreTextView.isVisible = true
            binding.moreInfoGenreTextView.setKeywords(decorator.genres)
        } else {
            binding.moreInfoGenreTextView.isVisible = false
        }

        // A null count leaves the season row at its layout visibility.
        decorator.seriesNumberOfSeasons?.let {
            renderSeasonInfo(
                numberOfItems = it,
                text = PluralFormatter.formatSeasonCount(resources, it),
                brandsIsEmpty = decorator.brands.isNullOrEmpty(),
            )
        }

        decorator.compilationItemsNumber?.let {
            renderSeasonInfo(
                numberOfItems = it,
                text = PluralFormatter.formatItemCount(resources, it),
                brandsIsEmpty = decorator.brands.isNullOrEmpty(),
            )
        }

        renderAgeRating(decorator)

        // With a null duration the duration view keeps whatever visibility the layout gives it.
        if (decorator.duration != null) renderDuration(decorator)

        // A non-null description sets only the text; the view's visibility is not changed here.
        if (decorator.description != null) {
            binding.moreInfoDescription.text = decorator.description
        } else {
            binding.moreInfoDescription.isVisible = false
        }

        val brands = decorator.brands
        if (!brands.isNullOrEmpty()) {
            // Only the first two brands are shown; with exactly one brand the second icon keeps
            // its layout visibility.
            val firstBrand = brands[0]
            val url = firstBrand.images?.getBrandLogoImageUrl()
            binding.firstChannelIcon.loadImage(url = url)
            binding.firstChannelIcon.contentDescription = firstBrand.title
            binding.firstChannelIcon.isVisible = true

            if (brands.size > 1) {
                val secondBrand = brands[1]
                val brandLogoImageUrl = secondBrand.images?.getBrandLogoImageUrl()
                binding.secondChannelIcon.loadImage(url = brandLogoImageUrl)
                binding.secondChannelIcon.contentDescription = secondBrand.title
                binding.secondChannelIcon.isVisible = true
            }
        } else {
            binding.firstChannelIcon.isVisible = false
            binding.secondChannelIcon.isVisible = false
        }

        if (decorator.sound != null) {
            binding.moreInfoAtmos.isVisible = true
            // Any non-null sound other than DOLBY_5_1 gets the Atmos icon.
            val icon = if (decorator.sound == Sound.DOLBY_5_1) {
                R.drawable.ic_dolby_5_1
            } else {
                R.drawable.ic_dolby_atmos
            }
            binding.moreInfoAtmos.setImageResource(icon)
        } else {
            binding.moreInfoAtmos.isVisible = false
        }

        binding.moreInfoHdMarker.visibility = if (decorator.quality.hd) View.VISIBLE else View.GONE
        binding.moreInfoPpMarker.visibility = if (decorator.quality.pp) View.VISIBLE else View.GONE

        decorator.copyrights?.let {
            when {
                it.isEmpty() -> {
                    binding.moreInfoFirstCopyright.isVisible = false
                    binding.moreInfoSecondCopyright.isVisible = false
                }
                it.size > 1 -> {
                    // Each entry is inserted into the more_info_copyright string resource.
                    binding.moreInfoSecondCopyright.text = getString(R.string.more_info_copyright, it[1])
                    binding.moreInfoSecondCopyright.isVisible = true
                    binding.moreInfoFirstCopyright.text = getString(R.string.more_info_copyright, it[0])
                    binding.moreInfoFirstCopyright.isVisible = true
                }
                else -> {
                    binding.moreInfoFirstCopyright.text = getString(R.string.more_info_copyright, it[0])
                    binding.moreInfoFirstCopyright.isVisible = true
                }
            }
        }
    }

    private fun renderTitle() {
        with(binding) {
            // Clears any earlier logo so only the text title shows.
            moreInfoArtLogo.setImageDrawable(null)

            moreInfoSeasonTitle.isVisible = true
            moreInfoSeasonTitle.text = decorator.title
        }
    }

    private fun renderBackground() {
        // An ImageView cannot draw a recycled bitmap, so a recycled one is logged and the
        // background is cleared instead; a null bitmap also clears it.
        val bitmap = bitmapReference.bitmap
        if (bitmap?.isRecycled == true) {
            Logger.log(">>>> $bitmap was recycled. Canceling set background!")
            binding.moreInfoBackgroundImage.setImageBitmap(null)
        } else {
            binding.moreInfoBackgroundImage.setImageBitmap(bitmapReference.bitmap)
        }
    }

    private fun renderLogoOrTitle() {
        if (decorator.logoUrl != null) {
            // The title view is hidden up front; the title and that view are handed to the loader
            // as the fallback for the logo.
            binding.moreInfoSeasonTitle.isVisible = false

            binding.moreInfoArtLogo.loadImageWithFallbackText(
                decorator.logoUrl,
                fallbackText = decorator.title,
                fallbackTextView = binding.moreInfoSeasonTitle
            )
            binding.moreInfoArtLogo.contentDescription = decorator.title
        } else {
            renderTitle()
        }

        binding.moreInfoActionClose.setOnClickListener {
            onInfoClick()
        }

        // Adds the status-bar insets as margins on the root so the content sits below the status
        // bar.
        binding.root.applyInsetsMargins(intArrayOf(WindowInsetsCompat.Type.statusBars()), false)
    }

    private fun onInfoClick() {
        navigator.navigateToStart(findNavController())
    }

    /**
     * The shared-element enter transition set in onCreate matches views by these names, so they
     * must be set before the views are drawn.
     */
    private fun setTransitionNames() {
        binding.moreInfoTitleContainer.transitionName = "transition_title"
        binding.moreInfoGenreTextView.transitionName = "transition_genres"
        binding.moreInfoSeasonInfo.transitionName = "transition_season_info"
        binding.firstChannelIcon.transitionName = "transition_first_channel_info"
        binding.secondChannelIcon.transitionName = "transition_second_channel_info"
        binding.moreInfoDescription.transitionName = "transition_description"
    }

    private fun attachDecorator(): MoreInfoDecorator = viewModel.decorator

    override val pageName: String = "Other"

    override val screenName: String = "Other"

    override fun createAnalyticsPage(): TrackingKey = TrackingKey.Primary

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shared elements move from their old position into this screen.
        sharedElementEnterTransition =
            TransitionInflater.from(context).inflateTransition(android.R.transition.move)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so no parent layout params are applied.
        return FragmentMoreInfoBinding.inflate(inflater).root
    }

    override fun onResume() {
        super.onResume()
        renderBackground()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Transition names go first, and the header is drawn before the detail rows.
        setTransitionNames()
        renderLogoOrTitle()
        renderDetails()
    }

    companion object
}
