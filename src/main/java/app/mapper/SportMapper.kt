/*
 * Builds a Sport model from a sport fragment, copying id and keywords and wrapping title and
 * description as main titles.
 */
package app.mapper

import de.ixviren.graphql.schema.fragment.SportFragment
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.TargetLinkPageType
import de.renmezo.pluggable.core.apollo.Title2
import app.model2.Sport
import app.model2.TargetLink

object SportMapper : ResponseMapper<SportFragment, Sport> {
    /**
     * Null images and null keywords are dropped; a missing target link leaves targetLink null.
     */
    override fun map(response: SportFragment) =
            Sport(
                    id = response.id,
                    titles = toTitles(response),
                    images = response.images.filterNotNull().map {
                        toImage(it)
                    },
                    descriptions = toDescriptions(response),
                    targetLink = toTargetLink(response.targetLink),
                    keywords = response.keywords.filterNotNull()
            )

    /**
     * Every target link produced here is typed as a sports page, whatever the fragment says.
     */
    private fun toTargetLink(targetLink: SportFragment.TargetLink?): TargetLink? {
        return targetLink?.let {
            TargetLink(
                    title = it.title,
                    url = it.url,
                    type = TargetLinkPageType.SPORTS_PAGE
            )
        }
    }

    /**
     * The description is stored as a one-element title list of type MAIN, the same shape as
     * toTitles.
     */
    private fun toDescriptions(response: SportFragment) = listOf(Title2(Title2.TitleType.MAIN, response.description))

    /**
     * Each image gets the light accent color as VIBRANT and the dark one as DARK_VIBRANT, both
     * hex; the trailing null fills the last positional parameter.
     */
    private fun toImage(image: SportFragment.Image) = Image(
            type = Image.ImageType.fromRawValue(image.type.rawValue),
            url = image.url,
            accentsColors = listOf(
                    Image.AccentColor(
                            colors = listOf(Image.ColorValue(image.lightAccentColor, Image.ColorValue.ValueType.HEX)),
                            type = Image.AccentColor.ColorType.VIBRANT
                    ),
                    Image.AccentColor(
                            colors = listOf(Image.ColorValue(image.darkAccentColor, Image.ColorValue.ValueType.HEX)),
                            type = Image.AccentColor.ColorType.DARK_VIBRANT
                    )
            ),
            null
    )

    private fun toTitles(response: SportFragment) = listOf(Title2(Title2.TitleType.MAIN, response.title))
}
