package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters

/**
 * Builds a FullFeaturedPlayerViewModel, although its type name is "AdvertisingId".
 */
class AdvertisingIdType2(customScalarAdapters: CustomScalarAdapters) :
    AbstractBuilder<FullFeaturedPlayerViewModel>(customScalarAdapters) {
  private val variables: MutableMap<String, Any?> = createFieldMap()

  init {
    setTypeName("AdvertisingId")
  }

  /**
   * Stored under the key "liveramp".
   */
  var liveramp: LiveRampIdMap? by variables

  override fun create(): FullFeaturedPlayerViewModel = FullFeaturedPlayerViewModel(createFieldMap())
}
