/*
 * Turns the builder's collected fields into a LaneMap, and sets no typename of its own.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters

class LaneBuilder(customScalarAdapters: CustomScalarAdapters) : AbstractBuilder<LaneMap>(customScalarAdapters) {
    override fun build(): LaneMap {
        return LaneMap(fields())
    }
}
