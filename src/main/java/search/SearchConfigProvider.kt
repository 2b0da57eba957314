/*
 * Supplies a SearchConfig through one synchronous, non-suspending call.
 */
package search

interface SearchConfigProvider {
  fun get(): SearchConfig
}
