package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters

@Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
public class BookmarkResultQuery(
  customScalarAdapters: CustomScalarAdapters,
) : AbstractBuilder<BookmarkResultMap>(customScalarAdapters) {
  // Both properties read and write straight through the builder's field map.
  public var items: List<Any?> by fields

  /**
   * Reading before assignment throws, because map delegation requires the key to exist.
   */
  public var totalCount: Int by fields

  init {
    typename = "BookmarkResult"
  }

  override fun build(): BookmarkResultMap = BookmarkResultMap(fields)
}
