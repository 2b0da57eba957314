/*
 * Supplies the current presentational context string, or null, for ad content metadata.
 */
package ads3

fun interface PresentationalContextProvider {
  fun get(): String?
}
