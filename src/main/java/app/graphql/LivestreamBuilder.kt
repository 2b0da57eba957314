/*
 * Builds a LivestreamV2 object: each property setter stores its value in the inherited field map,
 * directly or through an adapter, and build() hands that map to a ReadOnlyVariableMap.
 */
package app.graphql

import app.adapters.ChannelMarkingAdapter
import app.adapters.LivestreamGroupAdapter
import app.adapters.LivestreamTypeAdapter
import app.adapters.VideoQualityAdapter
import apollo.api.AbstractBuilder
import apollo.api.AdapterField
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters

class LivestreamBuilder(customScalarAdapters: CustomScalarAdapters) : AbstractBuilder<ReadOnlyVariableMap>(customScalarAdapters) {
    // Plain values live in the shared field map; enum and list values go through their adapters.
    var id: String? by __fields
    var title: String? by __fields
    var type: LivestreamType? by AdapterField(Adapters.nullable(LivestreamTypeAdapter))
    var brand: BrandMap? by __fields
    var logo: ImageMap? by __fields
    var distributionTenant: String? by __fields
    /**
     * No declared type here: the property type is inferred from the adapter chain, a nullable list
     * whose elements may each be null.
     */
    var markings by AdapterField(Adapters.nullable(Adapters.list(Adapters.nullable(ChannelMarkingAdapter))))
    var agofCode: String? by __fields
    var externalIds: LivestreamExternalIdsV2Map? by __fields
    var livestreamGroups by AdapterField(Adapters.nullable(Adapters.list(Adapters.nullable(LivestreamGroupAdapter))))
    var joynPackages: List<Any?>? by __fields
    var gracenoteId: String? by __fields
    var quality: VideoQuality? by AdapterField(Adapters.nullable(VideoQualityAdapter))
    var epgEvents: List<Any?>? by __fields
    var epgEventsV2: EpgEventV2ConnectionMap? by __fields

    override fun build(): ReadOnlyVariableMap {
        return ReadOnlyVariableMap(__fields)
    }

    /**
     * The registered type name is LivestreamV2, which differs from the class name; because it is
     * set in init, every builder carries it from construction.
     */
    init {
        __typeName("LivestreamV2")
    }
}
