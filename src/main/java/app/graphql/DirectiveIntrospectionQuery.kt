/*
 * Collects field values for a GraphQL __Directive introspection object, whose type name is set at
 * construction; assign the properties, then call build to get a ReadOnlyFieldsMap2.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.AdapterField
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import app.adapters.DirectiveLocationAdapter

class DirectiveIntrospectionQuery(customScalarAdapters: CustomScalarAdapters): AbstractBuilder<ReadOnlyFieldsMap2>(
    customScalarAdapters = customScalarAdapters
){
    init {
        this.typeName = "__Directive"
    }

    var name: String? by newFieldMap()
    var description: String? by newFieldMap()
    /**
     * Each list element goes through DirectiveLocationAdapter via Adapters.list.
     */
    var locations by AdapterField(adapter = Adapters.list(DirectiveLocationAdapter ))
    var args: List<Any?>? by newFieldMap()
    var isRepeatable: Boolean by newFieldMap()
    override fun build(): ReadOnlyFieldsMap2 {
        return ReadOnlyFieldsMap2(newFieldMap())
    }
}
