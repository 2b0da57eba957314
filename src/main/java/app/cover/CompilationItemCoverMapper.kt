package app.cover

import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Image.ImageColor.ColorType
import de.renmezo.pluggable.core.apollo.Title2.TitleType
import de.renmezo.pluggable.core.apollo.findImageUrl
import de.renmezo.pluggable.core.apollo.findTitleText
import de.renmezo.pluggable.core.apollo.genreName
import de.renmezo.pluggable.core.apollo.plusImage
import de.renmezo.pluggable.core.cover.CompilationItemCover
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.data.VideoProgress
import app.teaser2.WatchlistEntity
import app.model2.CompilationItem
import interactivity.containsHd
import interactivity.containsPremium
import interactivity.containsPreview
import interactivity.containsWithAds

object CompilationItemCoverMapper {
	fun toCompilationItemCover(input: CompilationItem): CompilationItemCover {
		val coverTexts = mutableListOf<CoverText>()

		// Order is title, description, parent title. Absent sources are skipped.
		input.titles?.findTitleText(TitleType.MAIN)?.let { coverTexts.add(CoverText(it, CoverTextType.TITLE)) }
		input.descriptions?.findTitleText(TitleType.MAIN)?.let { coverTexts.add(CoverText(it, CoverTextType.DESCRIPTION)) }
		input.parentTitle?.let { coverTexts.add(CoverText(it, CoverTextType.PARENT_ASSET_TITLE)) }

		// The item's own images, extended by the art logo taken from the parent images
		val images = input.images?.plusImage(input.parentImages?.firstOrNull { it.type == Image.ImageType.ART_LOGO })

		// Only darkVibrantColor falls back to the parent images; vibrantColor uses the item's own
		// images alone. When the item has no images at all, the parent art logo is dropped too,
		// because the plusImage call is skipped. Missing duration or position count as 0 for
		// progress. Genre names win over mapping the genre objects. A missing details gives an
		// empty video id.
		return CompilationItemCover(
			id = input.id,
			coverTexts = coverTexts,
			vibrantColor = input.images?.findImageUrl(),
			darkVibrantColor = input.images?.findImageUrl(colorType = ColorType.DARK_VIBRANT) ?: input.parentImages?.findImageUrl(
				colorType = ColorType.DARK_VIBRANT
			),
			coverImages = CoverImageMapper.toCoverImages(images),
			brands = CoverBrandMapper.toCoverBrands(input.brands),
			genres = input.genreNames ?: input.genres?.map { it.genreName() },
			type = ContentType.COMPILATION,
			videoId = input.details?.id ?: "",
			duration = input.duration,
			progress = VideoProgress(
				input.duration ?: 0L,
				input.position ?: 0L,
				WatchlistEntity.calculateProgress(input.position ?: 0L, input.duration ?: 0L)
			),
			availabilityEnds = input.availabilityEnds,
			parentId = input.parentId,
			licenseTypes = input.licenseTypes,
			tracking = input.tracking,
			hasPremiumBadge = input.markings.containsPremium(),
			hasHDBadge = input.markings.containsHd(),
			hasPreviewBadge = input.markings.containsPreview(),
			hasWatchLaterButton = input.markings.containsWithAds(),
			ageRating = input.ageRating,
			premiumDate = input.meta?.createdAt,
			broadcastDate = input.broadcastDate,
			parentVibrantColor = input.parentImages?.findImageUrl(),
			details = input.details?.brands,
			isDownloadable = input.isDownloadable == true
		)
	}
}
