/*
 * Turns a Brand that stands for a channel into a ChannelCover. It gathers up to three cover texts
 * from the brand's main title and titles list. Images are converted through CoverImageMapper, and
 * the streaming, live and radio fields are copied straight across.
 */
package app.cover

import de.renmezo.pluggable.core.apollo.Title2.TitleType
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.apollo.findTitleText
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import app.model2.containsPreview

object ChannelCoverMapper {
	fun toChannelCover(input: Brand): ChannelCover {
		// Texts are added in a fixed order: title, then tagline, then subtitle. Each one is
		// skipped when its source is null, so the list holds zero to three entries.
		val coverTexts = mutableListOf<CoverText>()

		input.mainTitle?.let { coverTexts.add(CoverText(it, CoverTextType.TITLE)) }
		// A null titles list skips both the tagline lookup and the subtitle lookup.
		input.titles?.findTitleText(TitleType.TAGLINE_MESSAGE)?.let { coverTexts.add(CoverText(it, CoverTextType.TAGLINE)) }
		input.titles?.findTitleText(TitleType.SHORT)?.let { coverTexts.add(CoverText(it, CoverTextType.SUBTITLE)) }

		// Channels carry no genres here. Of the badges only preview
		// is derived. A null isBookmarked counts as false.
		return ChannelCover(
			id = input.id,
			texts = coverTexts,
			vibrantColor = input.vibrantColor,
			darkVibrantColor = input.darkVibrantColor,
			images = CoverImageMapper.toCoverImages(input.images),
			brands = null,
			genres = null,
			contentType = ContentType.CHANNEL,
			isPremium = false,
			isHD = false,
			isPreview = input.markings.containsPreview(),
			hasVodContent = input.hasVodContent,
			liveAgofCode = input.liveAgofCode,
			streams = input.streams,
			path = input.path,
			currentEpgEntry = input.currentEpgEntry,
			isRadio = input.isRadio,
			audioStreams = input.audioStreamUrl,
			tracking = null,
			ageRating = null,
			isBookmarked = input.isBookmarked == true,
			licenseTypes = null,
			keywords = null
		)
	}
}
