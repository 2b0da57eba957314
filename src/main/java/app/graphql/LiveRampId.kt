/*
 * Declares the LiveRampId object type and a factory whose newBuilder returns a
 * HashedIdentifiersBuilder made with the caller's scalar adapters.
 */
package app.graphql

import com.apollographql.apollo3.api.BuilderFactory
import apollo.api.CustomScalarAdapters
import apollo.api.ObjectType

class LiveRampId {
  companion object : BuilderFactory<HashedIdentifiersBuilder> {
    val type: ObjectType = ObjectType.Builder("LiveRampId").build()

    override fun newBuilder(customScalarAdapters: CustomScalarAdapters):
        HashedIdentifiersBuilder = HashedIdentifiersBuilder(customScalarAdapters)
  }
}
