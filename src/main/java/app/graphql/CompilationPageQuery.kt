/*
 * Describes the CompilationPage selection: six fields are initialized by b() in declaration order,
 * and a() wraps b() in ReadOnlyFieldMap26.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class CompilationPageQuery(customScalarAdapters: e0_2) :
  a1_2<ReadOnlyFieldMap26>(customScalarAdapters) {
  private val id: Map<String, Any?> = b()

  private val compilation: Map<String, Any?> = b()

  private val seo: Map<String, Any?> = b()

  private val title: Map<String, Any?> = b()

  private val tracking: Map<String, Any?> = b()

  private val path: Map<String, Any?> = b()

  /**
   * This block is declared after all six field initializers, so it runs after each of them.
   */
  init {
    c("CompilationPage")
  }

  override fun a(): ReadOnlyFieldMap26 = ReadOnlyFieldMap26(b())
}
