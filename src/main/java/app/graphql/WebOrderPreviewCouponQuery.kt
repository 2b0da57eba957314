/*
 * Collects field values for a GraphQL WebOrderPreviewCoupon object; set applies, code and error,
 * then call build to get them as a ReadOnlyFieldMapAlt.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters

class WebOrderPreviewCouponQuery (customScalarAdapters: CustomScalarAdapters) : AbstractBuilder<ReadOnlyFieldMapAlt>(
    customScalarAdapters = customScalarAdapters
) {
    init {
        this.typeName = "WebOrderPreviewCoupon"
    }

    /**
     * Each of the three fields is declared nullable.
     */
    var applies: Boolean? by newFieldMap()
    var code: String? by newFieldMap()
    var error: String? by newFieldMap()

    override fun build(): ReadOnlyFieldMapAlt {
        return ReadOnlyFieldMapAlt(newFieldMap())
    }
}
