/*
 * Exposes id, blocks, seo, title, tracking and path as properties delegated to b(); a() wraps b()
 * in ReadOnlyFieldsMap43.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class LandingPageBuilder(
    customScalarAdapters: e0_2,
) : a1_2<ReadOnlyFieldsMap43>(customScalarAdapters) {
    public var id: String by b()
    /**
     * The list is untyped, so its elements may be of any type or null.
     */
    public var blocks: List<Any?> by b()
    public var seo: SEOMap by b()
    public var title: String by b()
    public var tracking: PageTrackingMap by b()
    public var path: String by b()

    init {
        c("LandingPage")
    }

    override fun a(): ReadOnlyFieldsMap43 = ReadOnlyFieldsMap43(b())
}
