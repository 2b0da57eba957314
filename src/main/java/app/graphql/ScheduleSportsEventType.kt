/*
 * Declares the compiled ScheduleSportsEvent object type, registered as implementing
 * AssetType.assetType so it can be selected through that interface, along with a builder factory.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

class ScheduleSportsEventType {
    companion object : BuilderFactory<ScheduleSportsEventBuilder> {
        val type = CompiledObjectType.Builder("ScheduleSportsEvent").interfaces(listOf(AssetType.assetType)).build()

        override fun adapt(it: CustomScalarAdapters): ScheduleSportsEventBuilder {
            return ScheduleSportsEventBuilder(it)
        }
    }
}
