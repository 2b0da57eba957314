/*
 * Converts Brand models into CoverBrand values, singly or as a list, and reuses CoverImageMapper
 * for the images.
 */
package app.cover

import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.apollo.colorToInt
import de.renmezo.pluggable.core.cover.CoverBrand

object CoverBrandMapper {
	/**
	 * logoOpacity scales a percentage down to a fraction, so 75 becomes 0.75, and a null
	 * percentage stays null.
	 */
	fun toCoverBrand(brand: Brand): CoverBrand = CoverBrand(
		id = brand.id,
		images = CoverImageMapper.toCoverImages(brand.images),
		title = brand.mainTitle,
		hasVodContent = brand.hasVodContent,
		channelId = brand.channelId,
		liveAgofCode = brand.liveAgofCode,
		vibrantColor = brand.vibrantColor?.colorToInt(),
		darkVibrantColor = brand.darkVibrantColor.colorToInt(),
		streams = brand.streams,
		path = brand.path,
		gracenoteId = brand.gracenoteId,
		logoOpacity = brand.logoOpacityPercentage?.let { it.toFloat() / 100f }
	)

	/**
	 * A null list maps to null rather than to an empty list, and an empty list stays empty.
	 */
	fun toCoverBrands(brands: List<Brand>?): List<CoverBrand>? = brands?.map { toCoverBrand(it) }
}
