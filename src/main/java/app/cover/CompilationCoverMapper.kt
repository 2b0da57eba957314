package app.cover

import de.renmezo.pluggable.core.apollo.Image.AccentColor.ColorType
import de.renmezo.pluggable.core.apollo.Title2.TitleType
import de.renmezo.pluggable.core.apollo.findAccentHexColor
import de.renmezo.pluggable.core.apollo.findTitleText
import de.renmezo.pluggable.core.apollo.genreNameList
import de.renmezo.pluggable.core.apollo.getMainTitle
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import app.model2.Compilation
import app.core2.positiveOrZero
import app.model2.containsHd
import app.model2.containsPremium
import app.model2.containsPreview
import app.model2.containsWithAds

object CompilationCoverMapper {
	/**
	 * Both accent colors name an explicit color type, VIBRANT and DARK_VIBRANT. The whole
	 * watchNext object is also passed through unchanged, alongside the cover built from its item.
	 */
	fun toCompilationCover(input: Compilation): CompilationCover {
		// Texts go in the order title, description, tagline, info tag, subtitle, watch-next label,
		// each added only when its lookup is non-null.
		val coverTexts = mutableListOf<CoverText>()

		input.getMainTitle()?.let { coverTexts.add(CoverText(it, CoverTextType.TITLE)) }
		input.descriptions?.findTitleText(TitleType.MAIN)?.let { coverTexts.add(CoverText(it, CoverTextType.DESCRIPTION)) }
		input.titles?.findTitleText(TitleType.TAGLINE_MESSAGE)?.let { coverTexts.add(CoverText(it, CoverTextType.TAGLINE)) }
		input.premiumTags?.findTitleText(TitleType.MAIN)?.let { coverTexts.add(CoverText(it, CoverTextType.INFO_TAG)) }
		input.titles?.findTitleText(TitleType.SHORT)?.let { coverTexts.add(CoverText(it, CoverTextType.SUBTITLE)) }
		// The label only needs watchNext to be present. A compilation whose watch-next has a label
		// but no compilation item still gets this text, while its playableContent stays null.
		input.watchNext?.label?.let { coverTexts.add(CoverText(it, CoverTextType.WATCH_NEXT_LABEL)) }

		// The watch-next item and the trailer become nested covers only when present, otherwise
		// null. The with-ads flag follows the with-ads marking, and a null isBookmarked counts as false.
		return CompilationCover(
			id = input.id,
			texts = coverTexts,
			vibrantColor = input.images?.findAccentHexColor(colorType = ColorType.VIBRANT),
			darkVibrantColor = input.images?.findAccentHexColor(colorType = ColorType.DARK_VIBRANT),
			images = CoverImageMapper.toCoverImages(input.images),
			brands = CoverBrandMapper.toCoverBrands(input.brands),
			genres = input.genres.genreNameList(),
			contentType = ContentType.COMPILATION,
			licenseTypes = input.licenseTypes,
			keywords = input.keywords,
			countries = input.productionCountries,
			copyrights = input.copyrights,
			isBookmarked = input.isBookmarked == true,
			playableContent = input.watchNext?.compilationItem?.let { CompilationItemCoverMapper.toCompilationItemCover(it) },
			isPremium = input.markings.containsPremium(),
			isHD = input.markings.containsHd(),
			isPreview = input.markings.containsPreview(),
			isWithAds = input.markings.containsWithAds(),
			tracking = input.tracking,
			ageRating = input.ageRating,
			watchNext = input.watchNext,
			trailer = input.trailer?.let { EpisodeCoverMapper.toEpisodeCover(it) },
			numberOfItems = input.numberOfItems.positiveOrZero(),
			path = input.path
		)
	}
}
