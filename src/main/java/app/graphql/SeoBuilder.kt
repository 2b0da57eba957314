package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters

public class SeoBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : AbstractBuilder<ReadOnlyDataMap2>(customScalarAdapters) {
  // Each property reads and writes its entry in the builder's field map.
  private var canonical: String? by fields()

  private var content: SEOContentMap? by fields()

  private var description: String? by fields()

  private var doNotIndex: Boolean? by fields()

  private var keywords: List<String>? by fields()

  private var quote: String? by fields()

  private var socialMedia: List<Any?>? by fields()

  private var title: String? by fields()

  private var url: String? by fields()

  init {
    // Set at construction so every built map carries the "SEO" typename.
    setTypename("SEO")
  }

  /**
   * Wraps the current field map, which includes the typename and any properties that were set.
   */
  override fun build(): ReadOnlyDataMap2 = ReadOnlyDataMap2(fields())
}
