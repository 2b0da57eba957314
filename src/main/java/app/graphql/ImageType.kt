/*
 * Maps image kind strings to enum constants. The companion exposes the known names as an EnumType
 * and looks up a constant by its raw string.
 */
package app.graphql

import apollo.api.EnumType

enum class ImageType(val rawValue: String) {
  ART_LOGO(rawValue = "ART_LOGO"),
  BACKGROUND(rawValue = "BACKGROUND"),
  BRAND_LOGO(rawValue = "BRAND_LOGO"),
  HERO_LANDSCAPE(rawValue = "HERO_LANDSCAPE"),
  HERO_PORTRAIT(rawValue = "HERO_PORTRAIT"),
  ICONIC(rawValue = "ICONIC"),
  LIVE_STILL(rawValue = "LIVE_STILL"),
  PRIMARY(rawValue = "PRIMARY"),
  THUMBNAIL(rawValue = "THUMBNAIL"),
  VIDEO_STILL(rawValue = "VIDEO_STILL"),
  HERO_VIDEO(rawValue = "HERO_VIDEO"),
  UNKNOWN__(rawValue = "UNKNOWN__"),
  ;

  companion object {
    /**
     * Names every constant except UNKNOWN__, which serves only as the fallback.
     */
    val type: EnumType = EnumType(
      name = "ImageType", values =
          listOf("ART_LOGO", "BACKGROUND", "BRAND_LOGO", "HERO_LANDSCAPE", "HERO_PORTRAIT", "ICONIC",
              "LIVE_STILL", "PRIMARY", "THUMBNAIL", "VIDEO_STILL", "HERO_VIDEO")
    )

    /**
     * The comparison is exact and case-sensitive, so "thumbnail" matches no constant and yields
     * UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): ImageType = ImageType.values().find { it.rawValue ==
        rawValue } ?: ImageType.UNKNOWN__
  }
}
