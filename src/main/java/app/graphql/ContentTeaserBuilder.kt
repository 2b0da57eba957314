/*
 * Builds a ContentTeaserMap: six optional teaser fields are declared as delegates obtained from
 * createMap(), and build() wraps the result of a further createMap() call in ContentTeaserMap.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters

class ContentTeaserBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : AbstractBuilder<ContentTeaserMap>(customScalarAdapters) {

  private var id: String? by createMap()

  private var anchorId: String? by createMap()

  private var assets: List<String>? by createMap()

  private var blockGroupId: String? by createMap()

  private var headline: String? by createMap()

  private var isPersonalized: Boolean? by createMap()

  override fun build(): ContentTeaserMap = ContentTeaserMap(createMap())
}
