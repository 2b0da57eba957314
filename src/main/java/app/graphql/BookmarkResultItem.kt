package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

/**
 * Builder of the BookmarkResultItem union; declares no field properties, it only builds the BookmarkResultItemMap.
 */
class BookmarkResultItem(
  customScalarAdapters: e0_2,
) : a1_2<BookmarkResultItemMap>(customScalarAdapters) {
  override fun a(): BookmarkResultItemMap = BookmarkResultItemMap(b())
}
