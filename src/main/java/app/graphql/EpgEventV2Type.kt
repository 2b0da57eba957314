/*
 * Exposes the EpgEventV2 object type and a factory that creates EpgEventBuilder instances bound to
 * the caller's scalar adapters.
 */
package app.graphql

import com.apollographql.apollo3.api.BuilderFactory
import apollo.api.CustomScalarAdapters
import apollo.api.ObjectType

class EpgEventV2Type {
  companion object : BuilderFactory<EpgEventBuilder> {
    val type: ObjectType = ObjectType.Builder("EpgEventV2").build()

    override fun newBuilder(customScalarAdapters: CustomScalarAdapters):
        EpgEventBuilder = EpgEventBuilder(customScalarAdapters)
  }
}
