package app.editorial.featured

import androidx.compose.ui.graphics.Color
import asset.Asset
import app.catalog2.Compilation
import content.ContentLabel
import app.catalog2.Genre
import content.ImageSelector
import app.catalog2.Movie
import app.catalog2.Series
import de.ixviren.mobile.ui.widget.ImageProfile
import de.ixviren.mobile.ui.widget.ImageUrl
import editorial.block.BrowseAction
import text.UiText
import util.joinWithBullet

/**
 * Turns a catalogue Asset into the FeaturedCard shown in the featured row, including its click
 * callback.
 */
class FeaturedCardMapper {
    /**
     * The when is an expression, so it must cover every Asset subtype. A new subtype will not
     * compile until it gets a mapper here.
     */
    fun toCard(
        asset: Asset,
        onClick: (BrowseAction) -> Unit,
    ): FeaturedCard = when (asset) {
        is Asset.Series -> seriesCard(asset.getSeries(), onClick)
        is Asset.Movie -> movieCard(asset.getMovie(), onClick)
        is Asset.Compilation -> compilationCard(asset.getCompilation(), onClick)
    }

    private fun seriesCard(series: Series, onClick: (BrowseAction) -> Unit): FeaturedCard =
        FeaturedCard(
            id = series.getId(),
            title = UiText.create(series.getTitle()),
            description = series.getDescription()?.let { UiText.create(it) },
            image = ImageUrl.of(ImageSelector.getPrimary(series.getImages()), ImageProfile.Primary503),
            brandLogo = ImageUrl.of(series.getBrand().getLogoUrl(), ImageProfile.ArtLogo183x75),
            artLogo = ImageUrl.of(ImageSelector.getArtLogo(series.getImages()), ImageProfile.ArtLogo210x86),
            genre = UiText.create(series.getGenres().joinWithBullet(creditName::invoke)),
            vibrantColor = Color(series.colors().getVibrant()),
            dominantColor = Color(series.colors().getDominant()),
            isPlus = series.getLabels().contains(ContentLabel.PLUS),
            hasAds = series.getLabels().contains(ContentLabel.WITH_ADS),
            isPreview = series.getLabels().contains(ContentLabel.PREVIEW),
            notifyClick = { notifySeriesClick(onClick, series) },
        )

    private fun movieCard(movie: Movie, onClick: (BrowseAction) -> Unit): FeaturedCard =
        FeaturedCard(
            id = movie.getId(),
            title = UiText.create(movie.getTitle()),
            description = movie.getDescription()?.let { UiText.create(it) },
            image = ImageUrl.of(ImageSelector.getPrimary(movie.getImages()), ImageProfile.Primary503),
            brandLogo = ImageUrl.of(movie.getBrand()?.getLogoUrl(), ImageProfile.ArtLogo183x75),
            artLogo = ImageUrl.of(ImageSelector.getArtLogo(movie.getImages()), ImageProfile.ArtLogo210x86),
            genre = UiText.create(movie.getGenres().joinWithBullet(creditName::invoke)),
            vibrantColor = Color(movie.colors().getVibrant()),
            dominantColor = Color(movie.colors().getDominant()),
            isPlus = movie.getLabels().contains(ContentLabel.PLUS),
            hasAds = movie.getLabels().contains(ContentLabel.WITH_ADS),
            isPreview = movie.getLabels().contains(ContentLabel.PREVIEW),
            notifyClick = { notifyMovieClick(onClick, movie) },
        )

    private fun compilationCard(compilation: Compilation, onClick: (BrowseAction) -> Unit): FeaturedCard =
        FeaturedCard(
            id = compilation.getId(),
            title = UiText.create(compilation.getTitle()),
            description = compilation.getDescription()?.let { UiText.create(it) },
            image = ImageUrl.of(ImageSelector.getPrimary(compilation.getImages()), ImageProfile.Primary503),
            brandLogo = ImageUrl.of(compilation.getBrand()?.getLogoUrl(), ImageProfile.ArtLogo183x75),
            artLogo = ImageUrl.of(ImageSelector.getArtLogo(compilation.getImages()), ImageProfile.ArtLogo210x86),
            genre = UiText.create(compilation.getGenres().joinWithBullet(creditName::invoke)),
            vibrantColor = Color(compilation.colors().getVibrant()),
            dominantColor = Color(compilation.colors().getDominant()),
            isPlus = compilation.getLabels().contains(ContentLabel.PLUS),
            hasAds = compilation.getLabels().contains(ContentLabel.WITH_ADS),
            isPreview = compilation.getLabels().contains(ContentLabel.PREVIEW),
            notifyClick = { notifyCompilationClick(onClick, compilation) },
        )

    /**
     * This property is initialised when the mapper is constructed, so it is already set before any
     * toCard call even though it is declared below.
     */
    private val creditName: (Genre) -> String = { it.getName() }

    private fun notifySeriesClick(onClick: (BrowseAction) -> Unit, series: Series) {
        onClick.invoke(BrowseAction.SeriesClick(seriesId = series.getId()))
    }

    private fun notifyMovieClick(onClick: (BrowseAction) -> Unit, movie: Movie) {
        onClick.invoke(BrowseAction.MovieClick(movieId = movie.getId()))
    }

    private fun notifyCompilationClick(onClick: (BrowseAction) -> Unit, compilation: Compilation) {
        onClick.invoke(BrowseAction.CompilationClick(compilationId = compilation.getId()))
    }
}
