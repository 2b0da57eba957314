/*
 * Builds standard asset cards for compilations, series and movies. The three create methods fill
 * the same card fields from each type's hero portrait, art logo, brand logo, markings and colours,
 * and share one helper for the preview tag. They differ mainly in the subtitle, which is an item
 * count, a season count or the first genre.
 */
package app.details.mapper

import android.content.Context
import androidx.compose.ui.graphics.Color
import app.catalog2.Compilation
import app.catalog2.Movie
import app.catalog2.Series
import app.catalog2.VideoTier
import asset.StandardAssetCardFactory
import asset.StandardAssetCardUiModel
import de.ixviren.mobile.ui.asset.R
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.ImageSpec
import text.PluralRes
import text.UiText

/**
 * The context is used only to resolve the season plural into a plain string in createFromSeries.
 */
internal class ContentCardMapper(private val context: Context) : StandardAssetCardFactory {

    /**
     * Only the PREVIEW marking produces an info tag here; availability is not consulted, unlike
     * the teaser cards.
     */
    private fun previewTag(markings: Set<VideoTier>): UiText? {
        return if (markings.contains(VideoTier.PREVIEW)) UiText.fromResource(R.string.preview_tag_text) else null
    }

    /**
     * The item count is passed both as the plural quantity and as the format argument, so a count
     * of 1 and a count of 12 select different plural forms and each shows its number.
     */
    override fun createFromCompilation(compilation: Compilation, onClick: () -> Unit): StandardAssetCardUiModel =
        StandardAssetCardUiModel(
            backgroundImage = AvatarImage.urlWithProfile(compilation.images.heroPortrait, ImageSpec.AssetCard),
            showPlusMarking = compilation.markings.contains(VideoTier.PLUS),
            showWithAdsMarking = compilation.markings.contains(VideoTier.WITH_ADS),
            infoMarking = previewTag(compilation.markings),
            channelLogo = AvatarImage.urlWithProfile(compilation.brand?.logoUrl, ImageSpec.ArtLogo183x75),
            title = UiText.fromString(compilation.title),
            artLogo = AvatarImage.urlWithProfile(compilation.images.artLogo, ImageSpec.ArtLogo300x123),
            vibrantColor = Color(compilation.colors.light.value),
            darkVibrantColor = Color(compilation.colors.dark.value),
            subtitle = PluralRes(
                R.plurals.video_number_format,
                compilation.numberOfItems,
                compilation.numberOfItems,
            ),
            onClick = onClick,
        )

    override fun createFromSeries(series: Series, onClick: () -> Unit): StandardAssetCardUiModel {
        // Resolved at once through the context rather than kept as a PluralRes like the
        // compilation subtitle. A season count of zero or below replaces the text with an empty
        // string.
        val formattedSeasonsString = context.resources.getQuantityString(
            R.plurals.seasons_number_format,
            series.numberOfSeasons,
            series.numberOfSeasons,
        ).takeIf { series.numberOfSeasons > 0 } ?: ""

        // Series read the brand logo without a null check, whereas compilations and movies allow a
        // missing brand.
        return StandardAssetCardUiModel(
            backgroundImage = AvatarImage.urlWithProfile(series.images.heroPortrait, ImageSpec.AssetCard),
            showPlusMarking = series.markings.contains(VideoTier.PLUS),
            showWithAdsMarking = series.markings.contains(VideoTier.WITH_ADS),
            infoMarking = previewTag(series.markings),
            channelLogo = AvatarImage.urlWithProfile(series.brand.logoUrl, ImageSpec.ArtLogo183x75),
            title = UiText.fromString(series.title),
            artLogo = AvatarImage.urlWithProfile(series.images.artLogo, ImageSpec.ArtLogo300x123),
            vibrantColor = Color(series.colors.light.value),
            darkVibrantColor = Color(series.colors.dark.value),
            subtitle = UiText.fromString(formattedSeasonsString),
            onClick = onClick,
        )
    }

    /**
     * The subtitle is the first genre's name, or an empty string when the movie has no genres.
     */
    override fun createFromMovie(movie: Movie, onClick: () -> Unit): StandardAssetCardUiModel =
        StandardAssetCardUiModel(
            backgroundImage = AvatarImage.urlWithProfile(movie.images.heroPortrait, ImageSpec.AssetCard),
            showPlusMarking = movie.markings.contains(VideoTier.PLUS),
            showWithAdsMarking = movie.markings.contains(VideoTier.WITH_ADS),
            infoMarking = previewTag(movie.markings),
            channelLogo = AvatarImage.urlWithProfile(movie.brand?.logoUrl, ImageSpec.ArtLogo183x75),
            title = UiText.fromString(movie.title),
            artLogo = AvatarImage.urlWithProfile(movie.images.artLogo, ImageSpec.ArtLogo300x123),
            vibrantColor = Color(movie.colors.light.value),
            darkVibrantColor = Color(movie.colors.dark.value),
            subtitle = UiText.fromString(movie.genres.firstOrNull()?.name ?: ""),
            onClick = onClick,
        )
}
