/*
 * Collects the fields of a ClipPage, mixing plain strings with nested map types, through
 * properties delegated to maps from b(). a() then wraps b() in a ReadOnlyFieldsMapD.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class ClipPageQuery(
  customScalarAdapters: e0_2,
) : a1_2<ReadOnlyFieldsMapD>(customScalarAdapters) {

  private val idField: MutableMap<String, Any?> = b()

  /**
   * Kotlin map delegation stores this value under the key "id", the property name, not under the
   * name idField.
   */
  var id: String? by idField

  private val clipField: MutableMap<String, Any?> = b()

  var clip: ClipMap? by clipField

  private val seoField: MutableMap<String, Any?> = b()

  var seo: SEOMap? by seoField

  private val titleField: MutableMap<String, Any?> = b()

  var title: String? by titleField

  private val trackingField: MutableMap<String, Any?> = b()

  var tracking: PageTrackingMap? by trackingField

  private val pathField: MutableMap<String, Any?> = b()

  var path: String? by pathField

  init {
    // typename of the built object
    c("ClipPage")
  }

  override fun a(): ReadOnlyFieldsMapD = ReadOnlyFieldsMapD(b())
}
