/*
 * Collects FSKStatus field values for a GraphQL object; set the properties, then call build to get
 * a ReadOnlyFieldMap10.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters

class FskStatusQuery(customScalarAdapters: CustomScalarAdapters):
    AbstractBuilder<ReadOnlyFieldMap10>(
        customScalarAdapters = customScalarAdapters
    ) {
    init {
        this.typeName = "FSKStatus"
    }

    /**
     * Declared non-null, unlike the two string fields.
     */
    var isPinSet: Boolean by newFieldMap()
    var pinSetDate: String? by newFieldMap()
    var rating: String? by newFieldMap()

    override fun build(): ReadOnlyFieldMap10 {
        return ReadOnlyFieldMap10(newFieldMap())

    }
}
