/*
 * Builds an ActorMap from the builder's collected fields, with the typename set to Actor after the
 * property initializers have run.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters

class ActorLane(customScalarAdapters: CustomScalarAdapters) : AbstractBuilder<ActorMap>(customScalarAdapters) {
    private val nameValues: Map<String, Any?> = fields()

    private val roleValues: Map<String, Any?> = fields()

    init {
        setTypename("Actor")
    }

    override fun build(): ActorMap {
        return ActorMap(fields())
    }
}
