/*
 * Pairs each image profile entry with its profile string; marked deprecated in favor of platform
 * profiles.
 */
package ui.cutout

@Suppress("NAMING_CONVENTION")
@Deprecated(message = "Use platform profiles in tv:image or mobile:image")
enum class ImageProfile(val profile: String) {
  ART_LOGO_300x123("nextgen-aostablet-artlogo-300x123"),
  TABLET_HERO_LANDSCAPE_1563x("nextgen-aostablet-herolandscape-1536x"),
}
