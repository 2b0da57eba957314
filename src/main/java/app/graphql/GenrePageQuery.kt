/*
 * Mirrors CompilationPageQuery with blocks in place of compilation: six fields come from b(),
 * GenrePage is passed to c in init, and a() wraps b() in ReadOnlyFieldsMap22.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class GenrePageQuery(customScalarAdapters: e0_2) :
  a1_2<ReadOnlyFieldsMap22>(customScalarAdapters) {
  private val id: Map<String, Any?> = b()

  private val blocks: Map<String, Any?> = b()

  private val seo: Map<String, Any?> = b()

  private val title: Map<String, Any?> = b()

  private val tracking: Map<String, Any?> = b()

  private val path: Map<String, Any?> = b()

  init {
    c("GenrePage")
  }

  override fun a(): ReadOnlyFieldsMap22 = ReadOnlyFieldsMap22(b())
}
