/*
 * Carries four nullable parent attributes for short-form content; its toString lists each by name.
 */
package app.metadata

data class ShortFormParentData(
	val parentVibrantColor: String?,
	val parentAgeRating: Int?,
	val parentTitleImage: String?,
	val parentTitle: String?) {
	override fun toString(): String {
		return "ShortFormParentData(parentVibrantColor=$parentVibrantColor, parentAgeRating=$parentAgeRating, parentTitleImage=$parentTitleImage, parentTitle=$parentTitle)"
	}
}
