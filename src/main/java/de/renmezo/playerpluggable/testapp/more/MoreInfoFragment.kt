package de.renmezo.playerpluggable.testapp.more

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import de.ixviren.ui.common.BaseFragment
import de.renmezo.pluggable.core.cover.toImageUrl
import de.renmezo.pluggable.navigation.model.MoreInfoDecorator
import de.renmezo.pluggable.navigation.model.Sound
import de.renmezo.prirodor.R
import gg0.ImageBinder
import gg0.hide
import gg0.renderOrHide
import gg0.show
import hf0.AgeRatingFormatter
import jh0.Navigator
import kk0.TrackingConstants.AgofCode
import r5.LazyViewModelDelegate
import t80.TimeFormatter
import tb0.FragmentMoreInfoBinding
import timber.log.Timber
import ue0.BitmapReference
import ue0.DotTextBuilder
import ue0.ItemCountFormatter
import ue0.drawableFor
import w80.BindingHolder
import w80.BindingOwner
import wd0.MoreInfoViewModel

class MoreInfoFragment : BaseFragment(), BindingOwner<FragmentMoreInfoBinding> by BindingHolder() {

    private val bitmapReference: BitmapReference by injector.inject()
    /**
     * The lambda hands the fragment's argument bundle to the delegate and throws
     * IllegalStateException when the fragment has no arguments.
     */
    private val fragmentArguments by LazyViewModelDelegate(MoreInfoViewModel::class) { arguments ?: throw IllegalStateException("Fragment $this has null arguments") }
    /**
     * Because this is lazy, decorator() runs only once, on first access from onViewCreated, and
     * every later read gets that same instance.
     */
    private val decorator by lazy { fragmentArguments.decorator() }
    private val navigator: Navigator by injector.inject()
    private val timeFormatter: TimeFormatter by injector.inject()
    private val textBuilder: DotTextBuilder by injector.inject()

    override fun defineCustomWindowInsetsHandling() {
        // No custom insets handling needed for this screen.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The platform move transition animates shared elements into place, and they are paired by
        // the names set in setTransitionNames.
        sharedElementEnterTransition = TransitionInflater.from(context).inflateTransition(android.R.transition.move)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding's root becomes the fragment's view, and the helpers below read the same
        // binding through the delegated BindingOwner.
        return bind(FragmentMoreInfoBinding.inflate(inflater)).root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume instead of once, so the bitmap is checked again each time the
        // screen comes back.
        setBackgroundBitmap()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Transition names are set before any content is bound.
        setTransitionNames()
        setUpTitleContainer()
        bindDetails()
    }

    /**
     * The block sets the rating drawable picked by drawableFor, and uses minAge as the content
     * description; that is null when there is no minimum age.
     */
    private fun renderAgeRating(decorator: MoreInfoDecorator) = with(binding) {
        renderOrHide(ageRatingContainer, lblAgeRating, decorator.ageRating) {
            background = ResourcesCompat.getDrawable(resources, drawableFor(it), null)
            contentDescription = it.minAge?.toString()
            // The value label copies the current visibility of lblAgeRating.
            lblAgeRatingValue.visibility = if (lblAgeRating.isVisible) View.VISIBLE else View.GONE
            // The rating is formatted with a bullet prefix; with no rating the label gets an empty
            // string.
            val text = decorator.ageRating?.let { rating ->
                AgeRatingFormatter.format(rating, prefix = "\u2022 ")
            } ?: ""
            lblAgeRatingValue.text = text
        }
    }

    private fun displayMovieDuration(decorator: MoreInfoDecorator) = with(binding.moreInfoDuration) {
        // A duration of exactly 0 hides the label; any other value is formatted, and whether
        // brands exist is passed as join's first argument.
        val hideDuration = decorator.duration == 0L
        if (hideDuration) hide() else {
            text = textBuilder.join(hasBrands(decorator), timeFormatter.formatDuration(decorator.duration))
            show()
        }
    }

    /**
     * Both the season count and the compilation count write to moreInfoSeasonInfo. If both are
     * present, the compilation text is bound second and stays. A count of 0 or less hides the
     * view.
     */
    private fun displaySeasonInfo(numberOfItems: Int, text: String, brandsIsEmpty: Boolean) {
        with(binding) {
            if (numberOfItems > 0) {
                moreInfoSeasonInfo.show()
                moreInfoSeasonInfo.text = textBuilder.join(brandsIsEmpty.not(), text)
            } else {
                moreInfoSeasonInfo.hide()
            }
        }
    }

    /**
     * Null brands count the same as an empty list.
     */
    private fun hasBrands(decorator: MoreInfoDecorator) = decorator.brands?.isNotEmpty() ?: false

    private fun bindDetails() {
        // Keywords
        if (decorator.genres.isNullOrEmpty().not()) {
            binding.moreInfoGenreTextView.show()
            binding.moreInfoGenreTextView.setKeywords(decorator.genres)
        } else {
            binding.moreInfoGenreTextView.hide()
        }

        // Season count display
        decorator.seriesNumberOfSeasons?.toInt()?.let { numberOfItems ->
            val text = ItemCountFormatter.seasonsText(resources, numberOfItems)
            displaySeasonInfo(numberOfItems, text, decorator.brands.isNullOrEmpty())
        }

        // Compilation item count display
        decorator.compilationItemsNumber?.toInt()?.let { numberOfItems ->
            val text = ItemCountFormatter.compilationText(resources, numberOfItems)
            displaySeasonInfo(numberOfItems, text, decorator.brands.isNullOrEmpty())
        }

        // Age Rating
        renderAgeRating(decorator)

        // Duration
        decorator.duration?.toLong()?.let { displayMovieDuration(decorator) }

        // Description
        if (decorator.description != null) {
            // Any non-null description is shown, including an empty one; only null hides the view.
            binding.moreInfoDescription.text = decorator.description
        } else {
            binding.moreInfoDescription.hide()
        }

        // Channel logos
        if (decorator.brands?.isNotEmpty() == true) {
            // At most the first two brands get an icon; a brand without images passes a null URL
            // to ImageBinder.
            val firstChannel = decorator.brands!![0]
            val imageUrl = firstChannel.images?.let { images -> toImageUrl(images) }
            ImageBinder.bind(binding.firstChannelIcon, imageUrl)
            binding.firstChannelIcon.contentDescription = firstChannel.title
            binding.firstChannelIcon.show()
            if (decorator.brands!!.size > 1) {
                val secondChannel = decorator.brands!![1]
                val imageUrl = secondChannel.images?.let { images -> toImageUrl(images) }
                ImageBinder.bind(binding.secondChannelIcon, imageUrl)
                binding.secondChannelIcon.contentDescription = secondChannel.title
                binding.secondChannelIcon.show()
            }
        } else {
            binding.firstChannelIcon.hide()
            binding.secondChannelIcon.hide()
        }

        if (decorator.sound != null) {
            binding.moreInfoAtmos.show()
            binding.moreInfoAtmos.setImageResource(
                when (decorator.sound) {
                    Sound.DOLBY_5_1 -> R.drawable.ic_dolby_5_1
                    else -> R.drawable.ic_dolby_atmos
                }
            )
        } else {
            binding.moreInfoAtmos.hide()
        }

        // The HD and PP badges follow the quality flags directly, in both directions.
        binding.moreInfoHd.isVisible = decorator.quality.hd
        binding.moreInfoPp.isVisible = decorator.quality.pp

        // Copyrights
        if (decorator.copyrights != null) {
            if (decorator.copyrights!!.isEmpty()) {
                binding.moreInfoFirstCopyright.hide()
                binding.moreInfoSecondCopyright.hide()
            } else {
                if (decorator.copyrights!!.size > 1) {
                    binding.moreInfoSecondCopyright.text = getString(R.string.more_info_copyright, decorator.copyrights!![1])
                    binding.moreInfoSecondCopyright.show()
                }
                binding.moreInfoFirstCopyright.text = getString(R.string.more_info_copyright, decorator.copyrights!![0])
                binding.moreInfoFirstCopyright.show()
            }
        }
    }

    private fun setFallbackTitle() = with(binding) {
        // The logo drawable is cleared so that the text title replaces it.
        moreInfoLogo.setImageDrawable(null)
        moreInfoSeasonTitle.show()
        moreInfoSeasonTitle.text = decorator.title
    }

    private fun setBackgroundBitmap() {
        // A recycled bitmap can't be drawn, so the background is cleared instead.
        val bitmap = bitmapReference.bitmap()
        // A recycled bitmap is dropped before drawing; a null bitmap also ends up clearing the
        // background.
        if (bitmap?.isRecycled == true) {
            Timber.q(">>>> $bitmap was recycled. Canceling set background!")
            binding.moreInfoBackground.setImageBitmap(null)
            return
        }
        binding.moreInfoBackground.setImageBitmap(bitmapReference.bitmap())
    }

    private fun setUpTitleContainer() {
        if (decorator.logoUrl != null) {
            binding.moreInfoSeasonTitle.hide()
            // While the logo loads, the text title stays hidden; bindLogo receives the title view
            // and string as its fallback.
            ImageBinder.bindLogo(binding.moreInfoLogo,
                    decorator.logoUrl!!,
                    fallbackText = binding.moreInfoSeasonTitle,
                    fallbackTextString = decorator.title
            )
            // The logo image carries the title as its content description.
            binding.moreInfoLogo.contentDescription = decorator.title
        } else {
            setFallbackTitle()
        }

        // Back goes through the injected navigator using this fragment's NavController.
        binding.moreInfoBackButton.setOnClickListener {
            navigateBack(it)
        }
    }

    private fun setTransitionNames() = with(binding) {
        // These fixed names must equal the ones the entering shared elements are paired by.
        moreInfoTitle.transitionName = "transition_title"
        moreInfoGenreTextView.transitionName = "transition_genres"
        moreInfoSeasonInfo.transitionName = "transition_season_info"
        firstChannelIcon.transitionName = "transition_first_channel_info"
        secondChannelIcon.transitionName = "transition_second_channel_info"
        moreInfoDescription.transitionName = "transition_description"
    }

    private fun navigateBack(view: View) {
        navigator.navigateBack(findNavController())
    }

    /**
     * Tracking reports this screen as OTHER, with "Other" as both the screen name and the tracking
     * name.
     */
    override fun trackingAgofCode(): AgofCode? = AgofCode.OTHER

    override fun trackingScreenName(): String? = "Other"

    override fun trackingName(): String = "Other"

    companion object
}
