/*
 * Turns the personalization selection page from a GraphQL query into a
 * PersonalizationSelectionPageDto. toPage drives the conversion: the page blocks become lanes of
 * selectable sports, and the background and art logo become Images with fixed types. Those Images
 * are built even when their source is null.
 */
package app.mapper

import app.graphql.ImageType as ImageType2
import app.graphql.query.PersonalizationSelectionPageQuery
import app.model2.SelectableSport
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Image.AccentColor
import de.renmezo.pluggable.core.apollo.Image.ColorValue
import de.renmezo.pluggable.core.apollo.Image.ImageType
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.Title2.TitleType
import epg.model.LaneType
import epg.model.Lane
import epg.model.PersonalizationSelectionPageDto

internal object PageMapper {
    fun toPage(page: PersonalizationSelectionPageQuery.OnPersonalizationSelectionPage): PersonalizationSelectionPageDto = PersonalizationSelectionPageDto(
            id = page.id,
            lanes = toLanes(page.blocks),
            title = page.title,
            backgroundImage = page.backgroundImage.let(::toBackground),
            artLogo = toArtLogo(page.artLogo),
            path = page.path
    )

    /**
     * The type always comes from the GraphQL ART_LOGO raw value, whatever the source. A null logo
     * gives an Image with a null url.
     */
    private fun toArtLogo(image: PersonalizationSelectionPageQuery.ArtLogo?): Image =
            Image(
                    type = ImageType.fromRawValue(ImageType2.ART_LOGO.rawValue),
                    url = image?.url
            )

    private fun toAssets(assets: List<PersonalizationSelectionPageQuery.Asset?>): List<SelectableSport> =
            assets.mapNotNull {
                // Assets that are null or not a selectable sport are dropped. A missing selected
                // flag counts as not selected.
                it?.onSelectableSport?.let {
                    SelectableSport(
                            id = it.id,
                            titles = listOf(Title2(TitleType.MAIN, it.title)),
                            isSelected = it.selected ?: false
                    )
                }
            }

    private fun toBackground(image: PersonalizationSelectionPageQuery.BackgroundImage?): Image =
            Image(
                    type = ImageType.fromRawValue(ImageType2.BACKGROUND.rawValue),
                    url = image?.url,
                    accentsColors = listOf(AccentColor(listOf(ColorValue(image?.accentColor, ColorValue.ValueType.HEX)), AccentColor.ColorType.VIBRANT))
            )

    private fun toLanes(blocks: List<PersonalizationSelectionPageQuery.Block?>): List<Lane> = blocks.filterNotNull().map {
        // The lane type is looked up from the block's GraphQL typename.
        val type = LaneType.findByLabel(it.__typename)
        // Any non-null block that is not a sports selection lane throws IllegalStateException and
        // aborts the whole page mapping. Null blocks were already filtered out.
        val sel = it.onSportsSelectionLane ?: error("Only SportsSelectionLane is allowed here.")
        Lane(
                id = sel.id,
                headline = sel.headline,
                assets = toAssets(sel.assets),
                type = type,
                maxSelectionCount = sel.maxSelectionCount,
                infoTitle = sel.infoTitle,
                infoDescription = sel.infoDescription
        )
    }
}
