/*
 * Resolved URLs for one cover, each null when not available.
 */
package coverimages

data class CoverImages(
    val imageUrl: String?,
    val landscapeUrl: String? = null,
    val fallbackImageUrl: String?,
    val artLogoUrl: String?
)
