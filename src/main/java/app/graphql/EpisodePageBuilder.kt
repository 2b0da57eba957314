/*
 * Collects the fields of an EpisodePage object: three nested values typed EpisodeMap, SEOMap and
 * PageTrackingMap, alongside three strings. Each property is delegated to its own map under its
 * own name, and a() wraps the result of b() in a ReadOnlyFieldMapC2.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class EpisodePageBuilder(customScalarAdapters: e0_2) : a1_2<ReadOnlyFieldMapC2>(customScalarAdapters) {
  private val idArgs: MutableMap<String, Any?> = b()

  private val episodeArgs: MutableMap<String, Any?> = b()

  private val seoArgs: MutableMap<String, Any?> = b()

  private val titleArgs: MutableMap<String, Any?> = b()

  private val trackingArgs: MutableMap<String, Any?> = b()

  private val pathArgs: MutableMap<String, Any?> = b()

  init {
    c("EpisodePage")
  }

  override fun a(): ReadOnlyFieldMapC2 = ReadOnlyFieldMapC2(b())

  var id: String? by idArgs

  var episode: EpisodeMap? by episodeArgs

  var seo: SEOMap? by seoArgs

  var title: String? by titleArgs

  var tracking: PageTrackingMap? by trackingArgs

  var path: String? by pathArgs
}
