/*
 * Builder that sets its type name to "AdvertisingId" when constructed and stores liveramp in a
 * delegated field map under the key "liveramp"; create() builds an AdvertisingIdMap from the
 * result of a createFieldMap() call.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters

/**
 * Builds the AdvertisingId map.
 */
class AdvertisingIdType2(customScalarAdapters: CustomScalarAdapters) :
    AbstractBuilder<AdvertisingIdMap>(customScalarAdapters) {
  private val variables: MutableMap<String, Any?> = createFieldMap()

  init {
    setTypeName("AdvertisingId")
  }

  var liveramp: LiveRampIdMap? by variables

  override fun create(): AdvertisingIdMap = AdvertisingIdMap(createFieldMap())
}
