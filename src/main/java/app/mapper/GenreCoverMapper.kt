/*
 * Maps a genre cover fragment to a GenreItem with a single image, a single MAIN title, a
 * genre-level accent colour and the cover's path.
 */
package app.mapper

import de.ixviren.graphql.schema.fragment.GenreItemCoverFragment
import de.renmezo.pluggable.core.apollo.GenreItem
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title
import de.renmezo.pluggable.core.apollo.Title2

internal object GenreCoverMapper {
    fun map(cover: GenreItemCoverFragment): GenreItem {
        // When cover.image is null, images still holds one Image with null type, url and colours.
        // The cover's own accentColor becomes one VIBRANT HEX entry, separate from the image's
        // light and dark pair.
        return GenreItem(
            id = cover.id,
            images = listOf(
                Image(
                    type = Image.ImageType.fromRawValue(cover.image?.type?.rawValue),
                    url = cover.image?.url,
                    accentsColors = listOf(
                        Image.AccentColor(listOf(Image.ColorValue(cover.image?.lightAccentColor, Image.ColorValue.ValueType.HEX)), Image.AccentColor.ColorType.VIBRANT),
                        Image.AccentColor(listOf(Image.ColorValue(cover.image?.darkAccentColor, Image.ColorValue.ValueType.HEX)), Image.AccentColor.ColorType.DARK_VIBRANT),
                    )
                )
            ),
            titles = listOf(Title(Title2.TitleType.MAIN, cover.title)),
            accentsColors = listOf(Image.AccentColor(listOf(Image.ColorValue(cover.accentColor, Image.ColorValue.ValueType.HEX)), Image.AccentColor.ColorType.VIBRANT)),
            path = cover.path,
        )
    }
}
