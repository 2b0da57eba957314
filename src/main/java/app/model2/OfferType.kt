/*
 * Parses offer names by exact constant name, with UNKNOWN for anything unmatched instead of null.
 */
package app.model2

enum class OfferType {

  JOYN_ORIGINAL,
  PLUS_ONLY,
  UNKNOWN
  ;

  companion object {
    fun fromName(name: String): OfferType {
      return OfferType.values().find { it.name == name } ?: UNKNOWN
    }
  }
}
