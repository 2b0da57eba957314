/*
 * Holds the fields of a "Brand" record as mutable properties, each backed by its own delegate
 * object, and builds a ReadOnlyMapFive from b() in a(). Most delegates come from b();
 * broadcasterType, accentColor and markings instead wrap a chain of b_2 calls in p_2.
 */
package app.graphql

import app.adapters.ListScalarAdapter
import app.adapters.StringScalarAdapter04
import de.ixviren.graphql.schema.type.BroadcasterType
import de.ixviren.graphql.schema.type.ImageMap
import de.ixviren.graphql.schema.type.LivestreamMap
import de.ixviren.graphql.schema.type.LivestreamV2Map
import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

class BrandQuery(customScalarAdapters: e0_2) : a1_2<ReadOnlyMapFive>(customScalarAdapters) {
    /**
     * Each delegate field sits just above its property because Kotlin runs initializers in
     * declaration order, so a property moved above its delegate field would capture that field
     * before it is set.
     */
    private val idValues = b()

    var id: String? by idValues

    private val brandVisibilityValues = b()

    var brandVisibility: String? by brandVisibilityValues

    /**
     * One of three delegates built through p_2 rather than b(); this one nests
     * StringScalarAdapter04 inside b_2.b.
     */
    private val broadcasterTypeAdapter = p_2(b_2.b(StringScalarAdapter04))

    var broadcasterType: BroadcasterType? by broadcasterTypeAdapter

    private val hasLivestreamValues = b()

    var hasLivestream: Boolean? by hasLivestreamValues

    private val distributionTenantsValues = b()

    var distributionTenants: List<Any?>? by distributionTenantsValues

    private val livestreamValues = b()

    var livestream: LivestreamMap? by livestreamValues

    private val livestreamsValues = b()

    var livestreams: List<Any?>? by livestreamsValues

    private val livestreamV2Values = b()

    var livestreamV2: LivestreamV2Map? by livestreamV2Values

    private val livestreamsV2Values = b()

    var livestreamsV2: List<Any?>? by livestreamsV2Values

    private val brandCodeValues = b()

    var brandCode: String? by brandCodeValues

    private val accentColorAdapter = p_2(b_2.a)

    var accentColor: String? by accentColorAdapter

    private val hasVodContentValues = b()

    var hasVodContent: Boolean? by hasVodContentValues

    private val logoValues = b()

    var logo: ImageMap? by logoValues

    private val pathValues = b()

    var path: String? by pathValues

    private val titleValues = b()

    var title: String? by titleValues

    private val isRadioValues = b()

    var isRadio: Boolean? by isRadioValues

    private val audioStreamsValues = b()

    var audioStreams: List<Any?>? by audioStreamsValues

    private val opacityValues = b()

    /**
     * This is the only property in the class declared non-nullable, so reads are typed Int, while
     * every sibling, logoOpacity included, is nullable.
     */
    var opacity: Int by opacityValues

    private val logoOpacityValues = b()

    var logoOpacity: Int? by logoOpacityValues

    /**
     * The deepest chain in the class: ListScalarAdapter is wrapped by b_2.b, then b_2.a, then
     * b_2.b again, before p_2.
     */
    private val markingsAdapter = p_2(b_2.b(b_2.a(b_2.b(ListScalarAdapter))))

    var markings: List<Any?>? by markingsAdapter

    private val viewersValues = b()

    var viewers: Int? by viewersValues

    /**
     * Declared after every property, so it runs only once all the delegates above exist.
     */
    init {
        c("Brand")
    }

    override fun a(): app.graphql.ReadOnlyMapFive {
        return ReadOnlyMapFive(b())
    }
}
