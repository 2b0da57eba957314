package app.cover

import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Image.AccentColor.ColorType
import de.renmezo.pluggable.core.apollo.Title2.TitleType
import de.renmezo.pluggable.core.apollo.findAccentHexColor
import de.renmezo.pluggable.core.apollo.findTitleText
import de.renmezo.pluggable.core.apollo.label
import de.renmezo.pluggable.core.apollo.plusImage
import de.renmezo.pluggable.core.cover.CompilationItemCover
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.data.VideoProgress
import app.teaser2.WatchlistEntity
import app.model2.CompilationItem
import app.model2.containsHd
import app.model2.containsPremium
import app.model2.containsPreview
import app.model2.containsWithAds

object CompilationItemCoverMapper {
	fun toCompilationItemCover(input: CompilationItem): CompilationItemCover {
		val coverTexts = mutableListOf<CoverText>()

		// Order is title, description, parent title. Absent sources are skipped.
		input.titles?.findTitleText(TitleType.MAIN)?.let { coverTexts.add(CoverText(it, CoverTextType.TITLE)) }
		input.descriptions?.findTitleText(TitleType.MAIN)?.let { coverTexts.add(CoverText(it, CoverTextType.DESCRIPTION)) }
		input.compilationTitle?.let { coverTexts.add(CoverText(it, CoverTextType.PARENT_ASSET_TITLE)) }

		// The item's own images, extended by the art logo taken from the parent images
		val images = input.images?.plusImage(input.compilationImages?.firstOrNull { it.type == Image.ImageType.ART_LOGO })

		// Only darkVibrantColor falls back to the parent images; vibrantColor uses the item's own
		// images alone. When the item has no images at all, the parent art logo is dropped too,
		// because the plusImage call is skipped. Missing duration or position count as 0 for
		// progress. Genre names win over mapping the genre objects. A missing video gives an
		// empty playable id.
		return CompilationItemCover(
			id = input.id,
			texts = coverTexts,
			vibrantColor = input.images?.findAccentHexColor(),
			darkVibrantColor = input.images?.findAccentHexColor(colorType = ColorType.DARK_VIBRANT) ?: input.compilationImages?.findAccentHexColor(
				colorType = ColorType.DARK_VIBRANT
			),
			images = CoverImageMapper.toCoverImages(images),
			brands = CoverBrandMapper.toCoverBrands(input.brands),
			genres = input.trackingGenres ?: input.genres?.map { it.label() },
			contentType = ContentType.COMPILATION,
			playableId = input.video?.id ?: "",
			duration = input.duration,
			resumePosition = VideoProgress(
				input.duration ?: 0L,
				input.resumePosition ?: 0L,
				WatchlistEntity.calculatePercent(input.resumePosition ?: 0L, input.duration ?: 0L)
			),
			availabilityEndsAt = input.availabilityEnds,
			parentAssetId = input.parentId,
			licenseTypes = input.licenseTypes,
			tracking = input.tracking,
			isPremium = input.markings.containsPremium(),
			isHD = input.markings.containsHd(),
			isPreview = input.markings.containsPreview(),
			isWithAds = input.markings.containsWithAds(),
			ageRating = input.ageRating,
			createdAt = input.meta?.createdAt,
			airDate = input.broadcastDate,
			compilationVibrantColor = input.compilationImages?.findAccentHexColor(),
			markers = input.video?.markers,
			isDownloadable = input.isDownloadable == true
		)
	}
}
