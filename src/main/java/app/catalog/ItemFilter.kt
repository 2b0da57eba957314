/*
 * ItemFilterDefaults.filterSupportedItems only forwards to the given filter's own method, giving
 * Java callers a static entry point.
 */
package app.catalog

interface ItemFilter<T> {

  fun filterSupportedItems(items: List<T>, supportedItems: List<String>): List<T>

  object ItemFilterDefaults {

    @JvmStatic
    fun <T> filterSupportedItems(
      itemFilter: ItemFilter<T>,
      items: List<T>,
      supportedItems: List<String>
    ): List<T> = itemFilter.filterSupportedItems(items, supportedItems)

  }

}
