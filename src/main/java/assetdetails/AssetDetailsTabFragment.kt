/*
 * Shows the details tab for a cover. It watches the activity-scoped CoverViewModel and, each time
 * a cover event arrives, fills the tab's rows from that cover. Each series row goes to
 * renderOrHide with its label, a value taken from the cover and a small renderer that writes the
 * value into the view. Brand logos are built as image views at render time. The age-rating
 * renderer also sets a separate descriptor text view through the binding.
 */
package assetdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import uihelpers.getAgeRatingIcon
import de.ixviren.foundation.ui.viewBinding
import de.ixviren.mobile.app.legacyui.AlignableImageView
import de.ixviren.mobile.app.legacyui.HorizontalAlignment
import de.ixviren.mobile.app.legacyui.VerticalAlignment
import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverBrand
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.getCountriesAndYearsText
import de.renmezo.pluggable.core.cover.getDescriptionText
import de.renmezo.pluggable.core.cover.getHdQualityLabel
import de.renmezo.pluggable.core.cover.joinCopyrights
import de.renmezo.prirodor.R
import app.tracking.screen.TrackingKey
import app.ui.util.loadImage
import app.ui.util.renderOrHide
import javax.inject.Inject
import pluggableflags.PluggableFeatureFlag as FeatureFlag
import app.localization.LocaleProvider
import app.ui.binding.AssetDetailsTabBinding as FragmentAssetDetailsTabBinding
import app.core2.isNotNullOrEmpty
import app.core2.nullIfEmpty
import app.model2.formatDescriptors

class AssetDetailsTabFragment : BaseTabFragment() {

    companion object {
        /**
         * Takes no arguments; the fragment gets its cover from the shared view model, not from
         * fragment arguments.
         */
        fun createFragment(): Fragment {
            return AssetDetailsTabFragment()
        }
    }

    override val trackingScreen: TrackingKey get() = TrackingKey.Blank

    override val emptyTitle: String get() = "No Value"
    override val emptySubtitle: String get() = "No Value"

    private val binding by viewBinding(FragmentAssetDetailsTabBinding::bind)
    /**
     * Scoped to the hosting activity, so a cover posted by another screen of that activity reaches
     * this fragment.
     */
    private val viewModel: CoverViewModel by activityViewModels()

    /**
     * Read during rendering for the production-year text; as a lateinit property it must be
     * injected before the first cover event, or reading it throws.
     */
    @Inject
    lateinit var localeProvider: LocaleProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentAssetDetailsTabBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with the view lifecycle stops updates once the view is destroyed. A LiveData
        // that already holds a cover delivers it right away, so the tab fills even if the cover
        // was posted before this view existed.
        viewModel.liveEvent.observe(viewLifecycleOwner) { binding.renderCover(it.cover) }
    }

    private fun FragmentAssetDetailsTabBinding.renderCover(cover: Cover) {
        when (cover) {
            is SeriesCover -> {
                assetDescription.renderOrHide(
                    item = cover.texts?.getDescriptionText(),
                    renderer = ::renderTexts
                )
                assetGenres.renderOrHide(
                    lblGenre,
                    cover.genres?.nullIfEmpty()?.joinToString(", "),
                    ::renderGenres
                )
                assetLanguages.renderOrHide(
                    lblLanguages,
                    cover.languages?.nullIfEmpty()?.joinToString(", "),
                    ::renderLanguages
                )
                assetProdYear.renderOrHide(lblProdYear, cover.getCountriesAndYearsText(localeProvider.locale), ::renderProductionYear)
                assetAgeRating.renderOrHide(lblAgeRating, cover.ageRating) { renderAgeRating(this, it, cover) }
                // When the flag is off, the publisher row is not touched by this render.
                if (featureFlags().isEnabled(FeatureFlag.SHOW_LIZENZGEBER_INFO_ON_DETAILS_PAGE)) {
                    assetPublisher.renderOrHide(lblPublisher, cover.brands?.nullIfEmpty(), ::renderBrands)
                }
                assetCopyrights.renderOrHide(
                    lblCopyrights,
                    cover.joinCopyrights(resources.getString(R.string.cpyrt_tag)),
                    ::renderCopyright
                )
                productPlacementIndicator.renderOrHide(
                    lblProductPlacement,
                    cover.productPlacement?.takeIf { it }
                )
                assetMediaConfig.renderOrHide(
                    lblMediaConfig,
                    cover.getHdQualityLabel(requireContext()),
                    ::renderPremiereInfo
                )
            }
            is MovieCover -> TODO("Not yet supported!")
            is CompilationCover -> TODO("Not yet supported!")
        }
    }

    private fun renderTexts(view: TextView, text: String) {
        view.text = text
    }

    private fun renderPremiereInfo(view: TextView, text: String) {
        view.text = text
    }

    private fun renderGenres(view: TextView, text: String) {
        view.text = text
    }

    private fun renderLanguages(view: TextView, text: String) {
        view.text = text
    }

    private fun renderProductionYear(view: TextView, text: String) {
        view.text = text
    }

    private fun renderAgeRating(view: ImageView, ageRating: AgeRating, cover: SeriesCover) {
        view.background = ResourcesCompat.getDrawable(view.resources, ageRating.getAgeRatingIcon(), null)
        // A minAge of 16 gives the description "16"; a missing minAge leaves it null.
        view.contentDescription = ageRating.minAge?.toString()
        // The descriptor line is shown only when the rating has descriptor text; the Elvis
        // fallback on the next line clears old text when there is no rating.
        binding.lblAgeRatingValue.visibility = if (cover.ageRating?.descriptorsText.isNotNullOrEmpty()) View.VISIBLE else View.GONE
        binding.lblAgeRatingValue.text = cover.ageRating?.formatDescriptors("\u2022 ") ?: ""
    }

    private fun renderBrands(layout: LinearLayout, brands: List<CoverBrand>) {
        // Clearing first stops a second render from stacking new logos onto the old ones.
        binding.assetPublisher.removeAllViews()
        for (brand in brands) {
            addBrandView(binding.assetPublisher, brand)
        }
    }

    private fun addBrandView(layout: LinearLayout, brand: CoverBrand) {
        val imageView = createBrandImageView(brand.title)
        // A brand without images passes null to loadImage.
        imageView.loadImage(brand.images?.let { getBrandLogoImageUrl(it) })
        // Each logo takes its natural width, fills the row's height and is shifted by the start
        // margin.
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.marginStart = resources.getDimensionPixelOffset(
            R.dimen.detail_channel_margin_start
        )
        layout.addView(imageView, params)
    }

    private fun createBrandImageView(contentDescription: String?): AlignableImageView {
        return AlignableImageView(
            requireContext()
        ).apply {
            adjustViewBounds = true
            // Logos are anchored to the start edge and centered vertically.
            setAlignment(
                HorizontalAlignment.Start, VerticalAlignment.Center
            )
            scaleType = ImageView.ScaleType.MATRIX
            // The brand title becomes the accessibility description; a null title leaves none.
            this.contentDescription = contentDescription
            // Logos are drawn at half opacity.
            alpha = 0.5f
        }
    }

    private fun renderCopyright(view: TextView, text: String) {
        view.text = text
    }
}
