/*
 * Describes the AudioFormat selection with three fields, where type is built on
 * EnumValueFiveAdapter, and an a() that returns a ReadOnlyFieldMap14 around b().
 */
package app.graphql

import app.adapters.EnumValueFiveAdapter
import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

class AudioFormatQuery(customScalarAdapters: e0_2) :
  a1_2<ReadOnlyFieldMap14>(customScalarAdapters) {
  private val type: p_2<*> =
    p_2(b_2.b(EnumValueFiveAdapter))

  private val languages: Map<String, Any?> = b()

  private val originalVersion: Map<String, Any?> = b()

  /**
   * This block comes after the three property initializers, so Kotlin runs it last.
   */
  init {
    c("AudioFormat")
  }

  override fun a(): ReadOnlyFieldMap14 = ReadOnlyFieldMap14(b())
}
