/*
 * Turns a browse asset into a featured card model, choosing one of three builders by the asset's
 * subtype. Each builder fills the same fields from its catalog item: text wrapped in UiText, image
 * URLs paired with fixed image profiles, and genre names joined by a bullet helper. It also sets
 * light and dark colours and badge flags read from the item's markings. The click lambda in each
 * card later sends the caller's onClick a typed BrowseAction carrying only the item's id.
 */
package app.editorial.featured

import androidx.compose.ui.graphics.Color
import app.browse2.BlockAsset as Asset
import app.catalog2.Compilation
import app.catalog2.VideoTier as ContentLabel
import app.catalog2.Genre
import app.catalog2.Movie
import app.catalog2.Series
import app.orientation.joinWithBullet
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.ImageSpec as ImageProfile
import editorial.block.BrowseAction
import text.UiText

class FeaturedCardMapper {
    /**
     * The when expression has no else branch, so it compiles only while these three cases cover
     * every Asset subtype. A new subtype needs its own branch here.
     */
    fun toCard(
        asset: Asset,
        onClick: (BrowseAction) -> Unit,
    ): FeaturedCardUiModel = when (asset) {
        is Asset.SeriesAsset -> seriesCard(asset.series, onClick)
        is Asset.MovieAsset -> movieCard(asset.movie, onClick)
        is Asset.CompilationAsset -> compilationCard(asset.compilation, onClick)
    }

    /**
     * A null description stays null rather than becoming empty text. The series brand is read
     * without a safe call, whereas movies and compilations may have no brand.
     */
    private fun seriesCard(series: Series, onClick: (BrowseAction) -> Unit): FeaturedCardUiModel =
        FeaturedCardUiModel(
            id = series.id,
            title = UiText.from(series.title),
            description = series.description?.let { UiText.from(it) },
            backgroundImage = AvatarImage.urlWithProfile(series.images.primary, ImageProfile.Primary503),
            channelLogo = AvatarImage.urlWithProfile(series.brand.logoUrl, ImageProfile.ArtLogo183x75),
            artLogo = AvatarImage.urlWithProfile(series.images.artLogo, ImageProfile.ArtLogo210x86),
            genres = UiText.from(series.genres.joinWithBullet(creditName::invoke)),
            vibrantColor = Color(series.colors.light.value),
            darkVibrantColor = Color(series.colors.dark.value),
            showPlus = series.markings.contains(ContentLabel.PLUS),
            showWithAds = series.markings.contains(ContentLabel.WITH_ADS),
            showPreview = series.markings.contains(ContentLabel.PREVIEW),
            onItemClick = { notifySeriesClick(onClick, series) },
        )

    /**
     * Matches seriesCard field for field, except that the brand may be null, so the logo URL
     * passed for the channel logo may be null.
     */
    private fun movieCard(movie: Movie, onClick: (BrowseAction) -> Unit): FeaturedCardUiModel =
        FeaturedCardUiModel(
            id = movie.id,
            title = UiText.from(movie.title),
            description = movie.description?.let { UiText.from(it) },
            backgroundImage = AvatarImage.urlWithProfile(movie.images.primary, ImageProfile.Primary503),
            channelLogo = AvatarImage.urlWithProfile(movie.brand?.logoUrl, ImageProfile.ArtLogo183x75),
            artLogo = AvatarImage.urlWithProfile(movie.images.artLogo, ImageProfile.ArtLogo210x86),
            genres = UiText.from(movie.genres.joinWithBullet(creditName::invoke)),
            vibrantColor = Color(movie.colors.light.value),
            darkVibrantColor = Color(movie.colors.dark.value),
            showPlus = movie.markings.contains(ContentLabel.PLUS),
            showWithAds = movie.markings.contains(ContentLabel.WITH_ADS),
            showPreview = movie.markings.contains(ContentLabel.PREVIEW),
            onItemClick = { notifyMovieClick(onClick, movie) },
        )

    /**
     * Same mapping as movieCard for compilations, including the nullable brand for the channel
     * logo.
     */
    private fun compilationCard(compilation: Compilation, onClick: (BrowseAction) -> Unit): FeaturedCardUiModel =
        FeaturedCardUiModel(
            id = compilation.id,
            title = UiText.from(compilation.title),
            description = compilation.description?.let { UiText.from(it) },
            backgroundImage = AvatarImage.urlWithProfile(compilation.images.primary, ImageProfile.Primary503),
            channelLogo = AvatarImage.urlWithProfile(compilation.brand?.logoUrl, ImageProfile.ArtLogo183x75),
            artLogo = AvatarImage.urlWithProfile(compilation.images.artLogo, ImageProfile.ArtLogo210x86),
            genres = UiText.from(compilation.genres.joinWithBullet(creditName::invoke)),
            vibrantColor = Color(compilation.colors.light.value),
            darkVibrantColor = Color(compilation.colors.dark.value),
            showPlus = compilation.markings.contains(ContentLabel.PLUS),
            showWithAds = compilation.markings.contains(ContentLabel.WITH_ADS),
            showPreview = compilation.markings.contains(ContentLabel.PREVIEW),
            onItemClick = { notifyCompilationClick(onClick, compilation) },
        )

    /**
     * Declared after the builders, but mapping runs only on a constructed instance, so this
     * property is initialised before any builder reads it.
     */
    private val creditName: (Genre) -> String = { it.name }

    /**
     * Each notify method wraps the item's id in the matching BrowseAction subtype and passes it to
     * the caller's handler.
     */
    private fun notifySeriesClick(onClick: (BrowseAction) -> Unit, series: Series) {
        onClick.invoke(BrowseAction.SeriesClick(id = series.id))
    }

    private fun notifyMovieClick(onClick: (BrowseAction) -> Unit, movie: Movie) {
        onClick.invoke(BrowseAction.MovieClick(id = movie.id))
    }

    private fun notifyCompilationClick(onClick: (BrowseAction) -> Unit, compilation: Compilation) {
        onClick.invoke(BrowseAction.CompilationClick(id = compilation.id))
    }
}
