/*
 * Gives the Sport type its a1_2 subclass. Its nine properties each take a b() result, the init
 * block passes "Sport" to c(), and a() wraps a new b() result in a ReadOnlyFieldMapB5.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class SportQuery(customScalarAdapters: e0_2) :
  a1_2<ReadOnlyFieldMapB5>(customScalarAdapters) {
  private val idAdapters = b()

  private val titleAdapters = b()

  private val pathAdapters = b()

  private val iconAdapters = b()

  private val imagesAdapters = b()

  private val imageAdapters = b()

  private val descriptionAdapters = b()

  private val keywordsAdapters = b()

  private val targetLinkAdapters = b()

  init {
    c("Sport")
  }

  override fun a(): ReadOnlyFieldMapB5 = ReadOnlyFieldMapB5(b())
}
