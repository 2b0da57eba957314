package app.mapper

import de.ixviren.graphql.schema.fragment.GenreItemCoverFragment
import de.renmezo.pluggable.core.apollo.GenreItem
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title

internal object GenreCoverMapper {
    fun map(cover: GenreItemCoverFragment): GenreItem {
        // The item always holds exactly one image, even when cover.image is null. In that case the
        // type, url and accents are null. The light and dark colors become the image's VIBRANT and
        // DARK_VIBRANT accents. The cover's own accentColor is a separate item-level VIBRANT
        // accent.
        return GenreItem(
            id = cover.id,
            images = listOf(
                Image(
                    type = Image.ImageType.fromRawValue(cover.image?.type?.rawValue),
                    url = cover.image?.url,
                    accents = listOf(
                        Image.Accent(listOf(Image.AccentColor(cover.image?.lightAccentColor, Image.AccentColor.Format.HEX)), Image.Accent.Type.VIBRANT),
                        Image.Accent(listOf(Image.AccentColor(cover.image?.darkAccentColor, Image.AccentColor.Format.HEX)), Image.Accent.Type.DARK_VIBRANT),
                    )
                )
            ),
            titles = listOf(Title(Title.Type.MAIN, cover.title)),
            accents = listOf(Image.Accent(listOf(Image.AccentColor(cover.accentColor, Image.AccentColor.Format.HEX)), Image.Accent.Type.VIBRANT)),
            path = cover.path,
        )
    }
}
