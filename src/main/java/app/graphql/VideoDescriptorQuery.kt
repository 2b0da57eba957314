/*
 * Gives the VideoDescriptor type its a1_2 subclass. It keeps two b() results, passes
 * "VideoDescriptor" to c(), and wraps a new b() result in a ReadOnlyMapThree.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class VideoDescriptorQuery(customScalarAdapters: e0_2) :
  a1_2<ReadOnlyMapThree>(customScalarAdapters) {
  private val typeAdapters = b()

  private val nameAdapters = b()

  init {
    c("VideoDescriptor")
  }

  override fun a(): ReadOnlyMapThree = ReadOnlyMapThree(b())
}
