/*
 * Describes the Image selection with five fields, two of which go through p_2, and an a() that
 * wraps b() in ReadOnlyFieldsMap32.
 */
package app.graphql

import app.adapters.EnumValueSixAdapter
import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

class ImageQuery(customScalarAdapters: e0_2) :
  a1_2<ReadOnlyFieldsMap32>(customScalarAdapters) {
  private val id: Map<String, Any?> = b()

  private val accentColor: p_2<*> = p_2(b_2.a)

  private val copyright: Map<String, Any?> = b()

  /**
   * This adapter goes straight to p_2, whereas AudioFormatQuery wraps its enum adapter in b_2.b
   * first.
   */
  private val type: p_2<*> = p_2(EnumValueSixAdapter)

  private val url: Map<String, Any?> = b()

  init {
    c("Image")
  }

  override fun a(): ReadOnlyFieldsMap32 = ReadOnlyFieldsMap32(b())
}
