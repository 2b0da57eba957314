/*
 * Gathers SportsMatchPage field values and returns them wrapped as a ReadOnlyFieldMap13.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters

public class SportsMatchPageBuilder(customScalarAdapters: CustomScalarAdapters) :
    AbstractBuilder<ReadOnlyFieldMap13>(customScalarAdapters) {
  /**
   * Each of these six maps refers to the inherited fields map, and build wraps that same map.
   */
  private val idMap: MutableMap<String, Any?> = fields

  private val sportsMatchMap: MutableMap<String, Any?> = fields

  private val seoMap: MutableMap<String, Any?> = fields

  private val titleMap: MutableMap<String, Any?> = fields

  private val trackingMap: MutableMap<String, Any?> = fields

  private val pathMap: MutableMap<String, Any?> = fields

  init {
    // Assigned at construction, before any caller can add fields.
    typename = "SportsMatchPage"
  }

  override fun build(): ReadOnlyFieldMap13 = ReadOnlyFieldMap13(fields)
}
