/*
 * Builds a ClipCover from a Clip model. Cover texts are gathered from the main title, the
 * descriptions, the titles and the premium tags. Accent colors come from the clip's own images.
 * Images and brands are delegated to CoverImageMapper and CoverBrandMapper, and the premium, HD
 * and preview flags come from the markings helpers.
 */
package app.cover

import de.renmezo.pluggable.core.apollo.Image.AccentColor.ColorType
import de.renmezo.pluggable.core.apollo.Title2.TitleType
import de.renmezo.pluggable.core.apollo.findAccentHexColor
import de.renmezo.pluggable.core.apollo.findTitleText
import de.renmezo.pluggable.core.apollo.genreNameList
import de.renmezo.pluggable.core.apollo.getMainTitle
import de.renmezo.pluggable.core.cover.ClipCover
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import app.model2.Clip
import app.model2.containsHd
import app.model2.containsPremium
import app.model2.containsPreview

object ClipCoverMapper {
	fun toClipCover(input: Clip): ClipCover {
		// Texts go in the order title, description, tagline, info tag, subtitle, and any lookup
		// that yields null is left out. A clip with no titles, descriptions or premium tags
		// therefore gets an empty list.
		val coverTexts = mutableListOf<CoverText>()

		// getMainTitle is called on the clip itself rather than on its titles list.
		input.getMainTitle()?.let { coverTexts.add(CoverText(it, CoverTextType.TITLE)) }
		input.descriptions?.findTitleText(TitleType.MAIN)?.let { coverTexts.add(CoverText(it, CoverTextType.DESCRIPTION)) }
		input.titles?.findTitleText(TitleType.TAGLINE_MESSAGE)?.let { coverTexts.add(CoverText(it, CoverTextType.TAGLINE)) }
		input.premiumTags?.findTitleText(TitleType.MAIN)?.let { coverTexts.add(CoverText(it, CoverTextType.INFO_TAG)) }
		input.titles?.findTitleText(TitleType.SHORT)?.let { coverTexts.add(CoverText(it, CoverTextType.SUBTITLE)) }

		// A clip without a video gets an empty string here, so playableId is never given null.
		val videoId = input.video?.id ?: ""

		// vibrantColor relies on findAccentHexColor's default color type, while darkVibrantColor asks
		// for DARK_VIBRANT explicitly. Progress and parentId are always null for clips.
		return ClipCover(
			id = input.id,
			texts = coverTexts,
			vibrantColor = input.images?.findAccentHexColor(),
			darkVibrantColor = input.images?.findAccentHexColor(colorType = ColorType.DARK_VIBRANT),
			images = CoverImageMapper.toCoverImages(input.images),
			brands = CoverBrandMapper.toCoverBrands(input.brands),
			genres = input.genres.genreNameList(),
			contentType = ContentType.CLIP,
			playableId = videoId,
			duration = input.duration,
			resumePosition = null,
			availabilityEndsAt = input.availabilityEnds,
			parentAssetId = null,
			licenseTypes = null,
			tracking = input.tracking,
			isPremium = input.markings.containsPremium(),
			isHD = input.markings.containsHd(),
			isPreview = input.markings.containsPreview(),
			ageRating = input.ageRating
		)
	}
}
