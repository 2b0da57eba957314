/*
 * Maps a sports competition fragment into a SportsCompetition. Null entries are removed from the
 * brand, image, keyword and sport lists before each item is converted. Titles and the description
 * are wrapped as Title2 values, and each image gets light and dark accent colours.
 */
package app.mapper

import app.model2.Sport
import app.model2.SportsCompetition
import de.ixviren.graphql.schema.fragment.SportsCompetitionFragment
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.brand.Brand

object SportsCompetitionMapper: ResponseMapper<SportsCompetitionFragment, SportsCompetition> {

    /**
     * The brand id doubles as channelId, and the brand title is used both as the logo's text and as
     * the brand's MAIN title.
     */
    private fun mapBrand(brand: SportsCompetitionFragment.Brand): Brand {
        return Brand(id = brand.id,
                channelId = brand.id,
                images = listOf(Image(type = Image.ImageType.BRAND_LOGO,
                        url = brand.logo.url,
                        labels = listOf(Title2(Title2.TitleType.MAIN, brand.title)))),
                titles = listOf(Title2(Title2.TitleType.MAIN, brand.title)),
                logoOpacityPercentage = brand.logoOpacity)
    }

    /**
     * The description becomes a one-item list holding a MAIN title.
     */
    private fun mapDescriptions(response: SportsCompetitionFragment) =
            listOf(Title2(Title2.TitleType.MAIN, response.description))

    /**
     * The image type is resolved from the raw GraphQL value. Each image gets two accent colours,
     * light tagged VIBRANT and dark tagged DARK_VIBRANT, and no labels.
     */
    private fun mapImage(image: SportsCompetitionFragment.Image): Image {
        return Image(type = Image.ImageType.fromRawValue(image.type.rawValue),
                url = image.url,
                accentsColors = listOf(Image.AccentColor(listOf(Image.ColorValue(image.lightAccentColor, Image.ColorValue.ValueType.HEX)),
                        Image.AccentColor.ColorType.VIBRANT),
                        Image.AccentColor(listOf(Image.ColorValue(image.darkAccentColor, Image.ColorValue.ValueType.HEX)),
                        Image.AccentColor.ColorType.DARK_VIBRANT)),
                labels = null)

    }

    /**
     * A null list stays null; map removes null entries before this runs, so each sport keeps only
     * its id and title.
     */
    private fun mapSports(sports: List<SportsCompetitionFragment.Sport>?): List<Sport>? {
        return sports?.map {
            Sport(id = it.id,
                    title = it.title)
        }
    }

    /**
     * Both entries use the competition title, once as MAIN and once as TAGLINE_MESSAGE, so the
     * result always holds exactly two titles.
     */
    private fun buildTaglines(response: SportsCompetitionFragment): List<Title2> {
        return listOf(Title2(Title2.TitleType.MAIN, response.title),
                Title2(Title2.TitleType.TAGLINE_MESSAGE, response.title))
    }

    /**
     * Keywords keep their order with nulls dropped, and sports is null when the fragment has no
     * sports list.
     */
    override fun map(response: SportsCompetitionFragment): SportsCompetition {
        return SportsCompetition(
                id = response.id,
                titles = buildTaglines(response),
                brands = response.brands.filterNotNull().map { mapBrand(it) },
                descriptions = mapDescriptions(response),
                keywords = response.keywords.filterNotNull(),
                images = response.images.filterNotNull().map { mapImage(it) },
                sports = mapSports(response.sports?.filterNotNull())
        )
    }
}
