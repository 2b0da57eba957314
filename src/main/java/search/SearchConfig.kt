/*
 * Holds the search input timing: a debounce delay in milliseconds and a minimum character count.
 */
package search

data class SearchConfig(
  val debounceInMillis: Long,
  val minimumCharacterCount: Int,
)
