package de.renmezo.pluggable.core.apollo

import app.cover.CompilationCoverMapper
import app.cover.MovieCoverMapper
import app.cover.SeriesCoverMapper
import app.model2.ClipInfo
import app.model2.Compilation
import app.model2.CompilationItem
import app.model2.ContentItem
import app.model2.Episode
import app.model2.MediaExtra
import app.model2.Movie
import app.model2.Series
import app.model2.SportsMatch
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.cover.TrackableCover

/**
 * Finds a title with the given [Title2.TitleType] and returns its text if possible
 */
fun Collection<Title2>.findTitleText(
    type: Title2.TitleType
): String? = find { title -> title.type == type }?.text

/**
 * Finds an image with the given [Image.ImageType] and returns its url if possible
 */
fun Collection<Image>.findImageUrl(
    type: Image.ImageType
): String? = find { image -> image.type == type }?.url

/**
 * Only the first image of imageType is checked. A missing image, accent list, color type or HEX
 * value each give null, with no PRIMARY fallback.
 */
fun List<Image>.findAccentHexColor(
    imageType: Image.ImageType = Image.ImageType.PRIMARY,
    colorType: Image.AccentColor.ColorType = Image.AccentColor.ColorType.VIBRANT,
): String? {
    val image = find { image -> image.type == imageType } ?: return null
    val accentColor = image.accentsColors?.find { accentColor -> accentColor.type == colorType } ?: return null

    return accentColor.colors?.find { colorValue -> colorValue.type == Image.ColorValue.ValueType.HEX }?.value
}

/**
 * Get the first brand of the content item if possible.
 */
fun Collection<Brand>?.getFirstBrand(): Brand? = this?.firstOrNull()

/**
 * Helper that retrieves the text of the [Title2] of type [Title2.TitleType.MAIN]
 */
val ClipInfo.mainTitle: String?
    get() = titles?.findTitleText(Title2.TitleType.MAIN)

/**
 * Get the item details ID from the ClipInfo.
 */
val ClipInfo.itemId: String?
    get() = when (this) {
        is Episode -> details?.id
        is ContentItem -> details?.id
        is Movie -> details?.id
        is CompilationItem -> details?.id
        is SportsMatch -> details?.id
        else -> null
    }

/**
 * Anything that is neither Series nor Compilation must be a Movie; any other subtype throws
 * ClassCastException on the cast.
 */
fun MediaExtra.toTrackableCover(): TrackableCover = when (this) {
    is Series -> SeriesCoverMapper.toSeriesCover(this)
    is Compilation -> CompilationCoverMapper.toCompilationCover(this)
    else -> MovieCoverMapper.toMovieCover(this as Movie)
}
