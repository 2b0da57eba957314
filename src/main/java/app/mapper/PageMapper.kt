package app.mapper

import app.graphql.ImageType2
import app.graphql.query.PersonalizationSelectionPageQuery
import app.model2.SelectableSport
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Image.AccentColor
import de.renmezo.pluggable.core.apollo.Image.ColorHex
import de.renmezo.pluggable.core.apollo.Image.ImageType
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.Title2.TitleType
import epg.model.LaneType
import epg.model.PersonalizationSelectionLane
import epg.model.PersonalizationSelectionPageDto

/**
 * Maps the personalization selection page query result into the DTO used by the selection screen.
 */
internal object PageMapper {
    fun toPage(page: PersonalizationSelectionPageQuery.OnPersonalizationSelectionPage): PersonalizationSelectionPageDto = PersonalizationSelectionPageDto(
            id = page.id,
            lanes = toLanes(page.blocks),
            title = page.title,
            background = page.backgroundImage.let(::toBackground),
            artLogo = toArtLogo(page.artLogo),
            path = page.path
    )

    /**
     * An Image is always returned. A missing art logo yields a null url rather than a null Image.
     */
    private fun toArtLogo(image: PersonalizationSelectionPageQuery.ArtLogo?): Image =
            Image(
                    type = ImageType.fromName(ImageType2.ART_LOGO.rawValue),
                    url = image?.url
            )

    private fun toAssets(assets: List<PersonalizationSelectionPageQuery.Asset?>): List<SelectableSport> =
            assets.mapNotNull {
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
                    type = ImageType.fromName(ImageType2.BACKGROUND.rawValue),
                    url = image?.url,
                    accentColors = listOf(AccentColor(listOf(ColorHex(image?.accentColor, ColorHex.Format.HEX)), AccentColor.Type.VIBRANT))
            )

    /**
     * Null blocks are skipped. Any remaining block that is not a SportsSelectionLane throws
     * IllegalStateException, which fails the whole page.
     */
    private fun toLanes(blocks: List<PersonalizationSelectionPageQuery.Block?>): List<PersonalizationSelectionLane> = blocks.filterNotNull().map {
        // The lane type is taken from the GraphQL typename of the block.
        val type = LaneType.fromName(it.__typename)
        val sel = it.onSportsSelectionLane ?: error("Only SportsSelectionLane is allowed here.")
        PersonalizationSelectionLane(
                id = sel.id,
                title = sel.headline,
                assets = toAssets(sel.assets),
                type = type,
                maxSelectableItems = sel.maxSelectionCount,
                infoTitle = sel.infoTitle,
                infoDescription = sel.infoDescription
        )
    }
}
