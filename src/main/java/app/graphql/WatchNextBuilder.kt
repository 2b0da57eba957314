/*
 * Gathers a WatchNext value's asset, label, two requirement flags, position, watched percentage
 * and timestamp through delegated properties, and a wraps the result of b() in a ReadOnlyMapTwo.
 * Six properties delegate to plain maps; the timestamp instead delegates to a p_2 built from the
 * scalar adapter for TimestampType.type.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

class WatchNextBuilder(scalarAdapters: e0_2) : a1_2<ReadOnlyMapTwo>(scalarAdapters) {
    private val assetMap: MutableMap<String, Any?> = b()
    private val labelMap: MutableMap<String, Any?> = b()
    private val subscriptionRequiredMap: MutableMap<String, Any?> = b()
    private val registrationRequiredMap: MutableMap<String, Any?> = b()

    private val positionMap: MutableMap<String, Any?> = b()
    private val watchedPercentageMap: MutableMap<String, Any?> = b()
    // The timestamp is a custom scalar, so it is stored through its scalar adapter
    private val timestampWrapper = p_2(b_2.b(scalarAdapters.h<Long>(TimestampType.type)))

    init {
        c("WatchNext")
    }

    override fun a(): ReadOnlyMapTwo {
        return ReadOnlyMapTwo(b())
    }

    /**
     * Map delegation keys each value by its property name, so position = 30 puts "position" → 30
     * into positionMap.
     */
    var asset: PlayableAssetMap? by assetMap
    var label: String? by labelMap
    var isSubscriptionRequired: Boolean? by subscriptionRequiredMap
    var isRegistrationRequired: Boolean? by registrationRequiredMap
    var position: Int? by positionMap
    var watchedPercentage: Int? by watchedPercentageMap
    /**
     * Unlike the six properties above, this one delegates to timestampWrapper instead of a plain
     * map.
     */
    var timestamp: Long? by timestampWrapper
}
