/*
 * Collects asset fields as nullable delegated properties, one private delegate per field, and a()
 * turns what b() returns into a ReadOnlyFieldMapCopy2. Most delegates come from b().
 * visibilityStart instead goes through a p_2 wrapper around the TimestampType.type adapter taken
 * from customScalarAdapters.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

class AssetBuilder(customScalarAdapters : e0_2) : a1_2<ReadOnlyFieldMapCopy2>(customScalarAdapters) {
    private val adfreeArgs = b()
    private val agfMetadataArgs = b()
    private val agofCodeArgs = b()
    private val brandArgs = b()
    private val durationArgs = b()
    private val externalAssetIdArgs = b()
    private val genresArgs = b()
    private val parentAssetIdArgs = b()
    private val primaryAirdateBrandArgs = b()
    private val promamsIdArgs = b()
    private val trackingIdArgs = b()
    private val urlArgs = b()

    var adfree: Boolean? by adfreeArgs
    var agfMetadata: String? by agfMetadataArgs
    var agofCode: String? by agofCodeArgs
    var brand: String? by brandArgs
    var duration: Int? by durationArgs
    var externalAssetId: String? by externalAssetIdArgs
    var genres: List<Any?>? by genresArgs
    var parentAssetId: String? by parentAssetIdArgs
    var primaryAirdateBrand: String? by primaryAirdateBrandArgs
    var promamsId: String? by promamsIdArgs
    var trackingId: String? by trackingIdArgs
    var url: String? by urlArgs
    // Stored through the custom scalar adapter registered for the timestamp type
    private val visibilityStartArgs = p_2(b_2.b(customScalarAdapters.h<Long>(TimestampType.type)))
    /**
     * Kotlin initializes members in the order they are written, so visibilityStartArgs must be
     * declared above this line, because its delegate expression is evaluated when visibilityStart
     * is initialized.
     */
    var visibilityStart: Long? by visibilityStartArgs
    private val webExclusiveArgs = b()
    var webExclusive: Boolean? by webExclusiveArgs

    init {
        c("JalveRix")
    }

    /**
     * Builds a new ReadOnlyFieldMapCopy2 around the result of b() on each call.
     */
    override fun a(): ReadOnlyFieldMapCopy2 {
        return ReadOnlyFieldMapCopy2(b())
    }
}
