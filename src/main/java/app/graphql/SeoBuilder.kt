/*
 * Collects SEO fields into a map through delegated properties and turns that map into a
 * ReadOnlyDataMap2. The typename is recorded as "SEO" at construction, before a caller can set any
 * property.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters

public class SeoBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : AbstractBuilder<ReadOnlyDataMap2>(customScalarAdapters) {
  // Each property reads and writes its entry in the builder's field map.
  public var canonical: String? by fields()

  public var content: SEOContentMap? by fields()

  public var description: String? by fields()

  public var doNotIndex: Boolean? by fields()

  public var keywords: List<String>? by fields()

  public var quote: String? by fields()

  public var socialMedia: List<Any?>? by fields()

  public var title: String? by fields()

  public var url: String? by fields()

  init {
    setTypename("SEO")
  }

  /**
   * Wraps the accumulated field map, typename entry included.
   */
  override fun build(): ReadOnlyDataMap2 = ReadOnlyDataMap2(fields())
}
