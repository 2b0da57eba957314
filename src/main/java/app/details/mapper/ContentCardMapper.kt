package app.details.mapper

import android.content.Context
import androidx.compose.ui.graphics.Color
import app.catalog2.Compilation
import app.catalog2.Movie
import app.catalog2.Series
import app.catalog2.VideoTier
import app.catalog2.getArtLogo
import app.catalog2.getHeroPortrait
import asset.StandardAssetCardFactory
import asset.StandardAssetCardUiModel
import de.ixviren.mobile.ui.asset.R
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.ImageSpec
import text.PluralRes
import text.UiText

/**
 * The context is used only to resolve the series season string eagerly. The compilation count
 * stays an unresolved `PluralRes`.
 */
internal class ContentCardMapper(private val context: Context) : StandardAssetCardFactory {

    /**
     * Standard cards show only the preview tag. Expiry is never shown here, unlike playable teaser
     * cards.
     */
    private fun previewTag(markings: Set<VideoTier>): UiText? {
        return if (markings.contains(VideoTier.PREVIEW)) UiText.fromResource(R.string.preview_tag_text) else null
    }

    /**
     * The item count is shown even when it is zero. There is no empty-string fallback as for
     * series.
     */
    override fun createFromCompilation(compilation: Compilation, onClick: () -> Unit): StandardAssetCardUiModel =
        StandardAssetCardUiModel(
            image = AvatarImage.urlWithProfile(getHeroPortrait(compilation.images), ImageSpec.AssetCard),
            showPlusMarking = compilation.markings.contains(VideoTier.PLUS),
            showWithAdsMarking = compilation.markings.contains(VideoTier.WITH_ADS),
            infoMarking = previewTag(compilation.markings),
            channelLogo = AvatarImage.urlWithProfile(compilation.brand?.logoUrl, ImageSpec.ArtLogo183x75),
            title = UiText.fromString(compilation.title),
            logo = AvatarImage.urlWithProfile(getArtLogo(compilation.images), ImageSpec.ArtLogo300x123),
            vibrantColor = Color(compilation.colors.primary),
            darkVibrantColor = Color(compilation.colors.secondary),
            subtitle = PluralRes.of(
                R.plurals.video_number_format,
                compilation.numberOfItems,
                compilation.numberOfItems,
            ),
            onClick = onClick,
        )

    override fun createFromSeries(series: Series, onClick: () -> Unit): StandardAssetCardUiModel {
        // The plural is resolved even for zero seasons, then discarded, so 0 gives an empty
        // subtitle while 3 gives the formatted plural.
        val formattedSeasonsString = context.resources.getQuantityString(
            R.plurals.seasons_number_format,
            series.numberOfSeasons,
            series.numberOfSeasons,
        ).takeIf { series.numberOfSeasons > 0 } ?: ""

        return StandardAssetCardUiModel(
            image = AvatarImage.urlWithProfile(getHeroPortrait(series.images), ImageSpec.AssetCard),
            showPlusMarking = series.markings.contains(VideoTier.PLUS),
            showWithAdsMarking = series.markings.contains(VideoTier.WITH_ADS),
            infoMarking = previewTag(series.markings),
            channelLogo = AvatarImage.urlWithProfile(series.brand.logoUrl, ImageSpec.ArtLogo183x75),
            title = UiText.fromString(series.title),
            logo = AvatarImage.urlWithProfile(getArtLogo(series.images), ImageSpec.ArtLogo300x123),
            vibrantColor = Color(series.colors.primary),
            darkVibrantColor = Color(series.colors.secondary),
            subtitle = UiText.fromString(formattedSeasonsString),
            onClick = onClick,
        )
    }

    /**
     * The subtitle is the first genre name, or empty when the movie has no genres.
     */
    override fun createFromMovie(movie: Movie, onClick: () -> Unit): StandardAssetCardUiModel =
        StandardAssetCardUiModel(
            image = AvatarImage.urlWithProfile(getHeroPortrait(movie.images), ImageSpec.AssetCard),
            showPlusMarking = movie.markings.contains(VideoTier.PLUS),
            showWithAdsMarking = movie.markings.contains(VideoTier.WITH_ADS),
            infoMarking = previewTag(movie.markings),
            channelLogo = AvatarImage.urlWithProfile(movie.brand?.logoUrl, ImageSpec.ArtLogo183x75),
            title = UiText.fromString(movie.title),
            logo = AvatarImage.urlWithProfile(getArtLogo(movie.images), ImageSpec.ArtLogo300x123),
            vibrantColor = Color(movie.colors.primary),
            darkVibrantColor = Color(movie.colors.secondary),
            subtitle = UiText.fromString(movie.genres.firstOrNull()?.name ?: ""),
            onClick = onClick,
        )
}
