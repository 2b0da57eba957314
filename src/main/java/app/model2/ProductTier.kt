/*
 * Parses tier names by exact, case-sensitive match, so unmatched names become UNKNOWN.
 */
package app.model2

enum class ProductTier {
  PREMIUM,
  HD,
  PREVIEW,
  PLUS,
  JOYN_ORIGINAL,
  WITH_ADS,
  UNKNOWN,
  ;

  companion object {
    fun fromName(name: String) = values().find { it.name == name } ?: UNKNOWN
  }
}
