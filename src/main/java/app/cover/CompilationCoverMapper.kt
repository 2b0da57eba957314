package app.cover

import de.renmezo.pluggable.core.apollo.Image.ImageColor.ColorType
import de.renmezo.pluggable.core.apollo.Title2.TitleType
import de.renmezo.pluggable.core.apollo.findImageUrl
import de.renmezo.pluggable.core.apollo.findTitleText
import de.renmezo.pluggable.core.apollo.genreNameList
import de.renmezo.pluggable.core.apollo.getMainTitle
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import app.model2.Compilation
import interactivity.containsHd
import interactivity.containsPremium
import interactivity.containsPreview
import interactivity.containsWithAds
import util.positiveOrZero

object CompilationCoverMapper {
	fun toCompilationCover(input: Compilation): CompilationCover {
		val coverTexts = mutableListOf<CoverText>()

		// Same text order as clips, with the watch-next label appended last. Any text whose source
		// is null is left out.
		input.getMainTitle()?.let { coverTexts.add(CoverText(it, CoverTextType.TITLE)) }
		input.descriptions?.findTitleText(TitleType.MAIN)?.let { coverTexts.add(CoverText(it, CoverTextType.DESCRIPTION)) }
		input.titles?.findTitleText(TitleType.TAGLINE_MESSAGE)?.let { coverTexts.add(CoverText(it, CoverTextType.TAGLINE)) }
		input.premiumTags?.findTitleText(TitleType.MAIN)?.let { coverTexts.add(CoverText(it, CoverTextType.INFO_TAG)) }
		input.titles?.findTitleText(TitleType.SHORT)?.let { coverTexts.add(CoverText(it, CoverTextType.SUBTITLE)) }
		input.watchNext?.label?.let { coverTexts.add(CoverText(it, CoverTextType.WATCH_NEXT_LABEL)) }

		// The watch-next item and the episode become nested covers only when present, otherwise
		// null. The watch-later button follows the with-ads marking. availabilityEnds is always
		// null, and a null isBookmarked counts as false.
		return CompilationCover(
			id = input.id,
			coverTexts = coverTexts,
			vibrantColor = input.images?.findImageUrl(colorType = ColorType.VIBRANT),
			darkVibrantColor = input.images?.findImageUrl(colorType = ColorType.DARK_VIBRANT),
			coverImages = CoverImageMapper.toCoverImages(input.images),
			brands = CoverBrandMapper.toCoverBrands(input.brands),
			genres = input.genres.genreNameList(),
			type = ContentType.COMPILATION,
			licenseTypes = input.licenseTypes,
			keywords = input.keywords,
			productionCountries = input.productionCountries,
			productPlacement = input.productPlacement,
			copyrights = input.copyrights,
			isBookmarked = input.isBookmarked == true,
			compilationItemCover = input.watchNext?.compilationItem?.let { CompilationItemCoverMapper.toCompilationItemCover(it) },
			hasPremiumBadge = input.markings.containsPremium(),
			hasHDBadge = input.markings.containsHd(),
			hasPreviewBadge = input.markings.containsPreview(),
			hasWatchLaterButton = input.markings.containsWithAds(),
			tracking = input.tracking,
			ageRating = input.ageRating,
			watchNext = input.watchNext,
			episodeCover = input.episode?.let { EpisodeCoverMapper.toEpisodeCover(it) },
			items = input.numberOfItems.positiveOrZero(),
			path = input.path,
			availabilityEnds = null
		)
	}
}
