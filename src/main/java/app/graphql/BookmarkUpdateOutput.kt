/*
 * Gathers success and error values through delegated properties, then a() wraps the map returned
 * by b() in a ReadOnlyRecordMap.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class BookmarkUpdateOutput(
  customScalarAdapters: e0_2,
) : a1_2<ReadOnlyRecordMap>(customScalarAdapters) {
  private val successFields: MutableMap<String, Any?> = b()

  private val errorFields: MutableMap<String, Any?> = b()

  /**
   * Kotlin map delegation throws NoSuchElementException when success or error is read before it
   * has been set.
   */
  var success: Boolean by successFields

  var error: String? by errorFields

  init {
    c("BookmarkUpdateOutput")
  }

  // Builds the result from the collected field values
  override fun a(): ReadOnlyRecordMap = ReadOnlyRecordMap(b())
}
