/*
 * Collects field values for a GraphQL AudienceText object: set the properties, then call build to
 * get them wrapped in a ReadOnlyFieldMap9.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.AdapterField
import apollo.api.CustomScalarAdapters
import app.adapters.EnumValueSevenAdapter

class AudienceTextQuery2 (customScalarAdapters: CustomScalarAdapters): AbstractBuilder<ReadOnlyFieldMap9>(
    customScalarAdapters = customScalarAdapters
) {
    init {
        this.typeName = "AudienceText"
    }
    /**
     * Goes through AdapterField with EnumValueSevenAdapter, unlike displayText, which uses the
     * plain field map.
     */
    var audience by AdapterField(adapter = EnumValueSevenAdapter)
    var displayText: FormattedTextMap? by newFieldMap()
    override fun build(): ReadOnlyFieldMap9 {
        return ReadOnlyFieldMap9(newFieldMap())
    }
}
