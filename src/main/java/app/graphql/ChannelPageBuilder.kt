/*
 * Holds channel page fields as nullable delegated properties, each backed by its own delegate from
 * b(), and produces a ReadOnlyMap from a(). The fields include plain strings, the nested
 * PageTrackingMap, SEOMap and BrandMap values, and untyped lists for assets, blocks and
 * highlights.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class ChannelPageBuilder(customScalarAdapters : e0_2) : a1_2<ReadOnlyMap>(customScalarAdapters) {
    private val idArgs = b()
    private val titleArgs = b()
    private val trackingArgs = b()
    private val seoArgs = b()
    private val seoWithTypeArgs = b()
    private val headlineArgs = b()
    private val assetsArgs = b()
    private val pathArgs = b()
    private val brandArgs = b()
    private val blocksArgs = b()
    private val highlightsArgs = b()

    var id: String? by idArgs
    var title: String? by titleArgs
    var tracking: PageTrackingMap? by trackingArgs
    var seo: SEOMap? by seoArgs
    var seoWithType: SEOMap? by seoWithTypeArgs
    var headline: String? by headlineArgs
    var assets: List<Any?>? by assetsArgs
    var path: String? by pathArgs
    var brand: BrandMap? by brandArgs
    var blocks: List<Any?>? by blocksArgs
    var highlights: List<Any?>? by highlightsArgs

    init {
        c("ChannelPage")
    }

    /**
     * Wraps what b() returns in a new ReadOnlyMap each time it is called.
     */
    override fun a(): ReadOnlyMap {
        return ReadOnlyMap(b())
    }
}
